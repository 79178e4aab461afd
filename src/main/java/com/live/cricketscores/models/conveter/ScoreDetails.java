package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

import java.util.List;

/**
 * customStatus wins over the header status unless it is null or empty.
 */
class ScoreDetails {

    @FieldAlias("inningsScoreList")
    @ExposedField
    public List<Inning> inningsScoreList;
    @FieldAlias("customStatus")
    @ExposedField
    public String customStatus;
}
