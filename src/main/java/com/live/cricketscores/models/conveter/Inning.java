package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

/**
 * One entry of the innings score list. Odd inningsId values belong to team 1 and even ones to team
 * 2.
 */
class Inning {

    @FieldAlias("batTeamId")
    @ExposedField
    public int batTeamId;
    @FieldAlias("inningsId")
    @ExposedField
    public int inningsId;
    @FieldAlias("batTeamName")
    @ExposedField
    public String batTeamName;
    @FieldAlias("overs")
    @ExposedField
    public float overs;
    @FieldAlias("wickets")
    @ExposedField
    public int wickets;
    @FieldAlias("score")
    @ExposedField
    public int score;
}
