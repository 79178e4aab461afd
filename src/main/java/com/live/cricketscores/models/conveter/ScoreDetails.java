/*
 * Per-innings scores that buildTeam splits into two sides, plus customStatus, which buildHeader
 * prefers over matchHeader.status when it is non-empty.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class ScoreDetails {

    @SerializedName("inningsScoreList")
    @Expose
    public List<Inning> inningsScoreList;
    @SerializedName("customStatus")
    @Expose
    public String customStatus;
}
