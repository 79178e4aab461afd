package com.live.cricketscores.models.conveter;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * Both lists start null, so check them before iterating.
 */
class Bold {

    @a_2
    @c_2("formatId")
    public List<String> formatId = null;

    @a_2
    @c_2("formatValue")
    public List<String> formatValue = null;
}
