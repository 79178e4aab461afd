package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

/**
 * An unset id stays 0 and is passed on as "0".
 */
class Result {

    @FieldAlias("winningteamId")
    @ExposedField
    public int winningteamId;
}
