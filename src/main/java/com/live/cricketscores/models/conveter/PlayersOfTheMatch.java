package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

/**
 * Only the first entry's id and name reach the header.
 */
class PlayersOfTheMatch {

    @FieldAlias("id")
    @ExposedField
    public int id;
    @FieldAlias("name")
    @ExposedField
    public String name;
}
