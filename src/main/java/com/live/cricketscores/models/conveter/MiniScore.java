/*
 * Live score snapshot read by buildMatch and its builders: current batsmen and bowler, run rates,
 * target, partnership, recent overs and per-innings scores.
 */
package com.live.cricketscores.models.conveter;

import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class MiniScore {

    @SerializedName("batsmanStriker")
    @Expose
    public Batsman batsmanStriker;
    @SerializedName("bowlerStriker")
    @Expose
    public Bowler bowlerStriker;
    @SerializedName("batsmanNonStriker")
    @Expose
    public Batsman batsmanNonStriker;
    /**
     * Defaults to an empty ScoreDetails so buildHeader and buildTeam can read it when the key is
     * absent.
     */
    @SerializedName("matchScoreDetails")
    @Expose
    public ScoreDetails matchScoreDetails = new ScoreDetails();
    @SerializedName("partnerShip")
    @Expose
    public PartnerShip partnerShip;
    @SerializedName("recentOvsStats")
    @Expose
    public String recentOvsStats;
    /**
     * Defaults to 1 when the key is absent; buildMatch also turns an explicit 0 into 1.
     */
    @SerializedName("inningsId")
    @Expose
    public int inningsId = 1;
    @SerializedName("currentRunRate")
    @Expose
    public float currentRunRate;
    @SerializedName("requiredRunRate")
    @Expose
    public float requiredRunRate;
    @SerializedName("target")
    @Expose
    public int target;
}
