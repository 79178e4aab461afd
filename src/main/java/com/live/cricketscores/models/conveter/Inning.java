/*
 * One entry of inningsScoreList; buildTeam assigns it to a side by whether inningsId is odd or
 * even and copies its numbers as text into a score card Inning.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Inning {

    @SerializedName("batTeamId")
    @Expose
    public int batTeamId;
    @SerializedName("inningsId")
    @Expose
    public int inningsId;
    @SerializedName("batTeamName")
    @Expose
    public String batTeamName;
    @SerializedName("overs")
    @Expose
    public float overs;
    @SerializedName("wickets")
    @Expose
    public int wickets;
    @SerializedName("score")
    @Expose
    public int score;
}
