package com.live.cricketscores.models.conveter;

import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;

import annotations.ExposedField;
import annotations.FieldAlias;

/**
 * Live score snapshot for the current innings.
 */
class MiniScore {

    @FieldAlias("batsmanStriker")
    @ExposedField
    public Batsman batsmanStriker;
    @FieldAlias("bowlerStriker")
    @ExposedField
    public Bowler bowlerStriker;
    @FieldAlias("batsmanNonStriker")
    @ExposedField
    public Batsman batsmanNonStriker;
    @FieldAlias("matchScoreDetails")
    @ExposedField
    public ScoreDetails matchScoreDetails = new ScoreDetails();
    @FieldAlias("partnerShip")
    @ExposedField
    public PartnerShip partnerShip;
    @FieldAlias("recentOvsStats")
    @ExposedField
    public String recentOvsStats;
    /**
     * Defaults to 1; a value of 0 is mapped to 1 before it is published.
     */
    @FieldAlias("inningsId")
    @ExposedField
    public int inningsId = 1;
    @FieldAlias("currentRunRate")
    @ExposedField
    public float currentRunRate;
    @FieldAlias("requiredRunRate")
    @ExposedField
    public float requiredRunRate;
    @FieldAlias("target")
    @ExposedField
    public int target;
}
