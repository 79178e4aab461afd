/*
 * Match-level details read by buildMatch and buildHeader: ids, series, format, state, teams, toss,
 * result and players of the match. The Team objects are the app's own model and are handed to
 * Match as they are.
 */
package com.live.cricketscores.models.conveter;

import com.live.cricketscores.models.schedule.series.team.Team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class MatchHeader {

    @SerializedName("matchId")
    @Expose
    public int matchId;
    @SerializedName("matchDescription")
    @Expose
    public String matchDescription;
    @SerializedName("matchFormat")
    @Expose
    public String matchFormat;
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * buildHeader integer-divides this by 1000 before storing it as text.
     */
    @SerializedName("matchStartTimestamp")
    @Expose
    public long matchStartTimestamp;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("seriesId")
    @Expose
    public int seriesId;
    @SerializedName("seriesName")
    @Expose
    public String seriesName;
    @SerializedName("matchType")
    @Expose
    public String matchType;
    @SerializedName("team1")
    @Expose
    public Team team1;
    @SerializedName("team2")
    @Expose
    public Team team2;
    /**
     * Only the first entry is used.
     */
    @SerializedName("playersOfTheMatch")
    @Expose
    public List<PlayersOfTheMatch> playersOfTheMatch;
    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("tossResults")
    @Expose
    public TossResults tossResults;
}
