package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

import java.util.List;

/**
 * Placeholder ids and their replacement texts, paired by index.
 */
class Italic {

    @FieldAlias("formatId")
    @ExposedField
    public List<String> formatId = null;
    @FieldAlias("formatValue")
    @ExposedField
    public List<String> formatValue = null;
}
