package com.live.cricketscores.models.ads;

import g9.a_2;
import g9.c_2;

/**
 * Every value starts null, so callers must null-check before use.
 */
public class Tag {
    @a_2
    @c_2("normal")
    public String normal = null;

    @a_2
    @c_2("aof")
    public String aof = null;

    @a_2
    @c_2("prediction")
    public String prediction = null;

    @a_2
    @c_2("splash")
    public String splash = null;

    @a_2
    @c_2("back")
    public String back = null;

    @a_2
    @c_2("inside")
    public String inside = null;

    @a_2
    @c_2("banner")
    public String banner = null;

    @a_2
    @c_2("small")
    public String small = null;
}
