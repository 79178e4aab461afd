/*
 * Holds one innings of a scorecard as Gson fills it from JSON: the batting team, score, wickets
 * and overs as strings, plus lists of Batsman, Bowler and Fow entries and an Extras object.
 * Getters return the stored values as they are, except for two that reshape them: the team name
 * passes through AppUtils.getDisplayTeamName, and completed overs are rounded up. The setters let
 * code build or patch an innings without JSON.
 */
package com.live.cricketscores.models.schedule.series.matches.match.score_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;

import java.io.Serializable;
import java.util.List;

import app.util.AppUtils;

public class Inning implements Serializable {

    /**
     * Overs are read from the "overs" key, while ovr comes from the separate "ovr" key. Only overs
     * is reshaped by getOvers.
     */
    @Expose
    @SerializedName("overs")
    private String overs;

    @Expose
    @SerializedName("ovr")
    private String ovr;

    @Expose
    @SerializedName("score")
    private String score;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("bat_team_id")
    private String batTeamId;

    @Expose
    @SerializedName("bat_team_name")
    private String batTeamName;

    @Expose
    @SerializedName("batsmen")
    private List<Batsman> batsmen = null;

    @Expose
    @SerializedName("extras")
    private Extras extras = null;

    @Expose
    @SerializedName("bowlers")
    private List<Bowler> bowlers = null;

    @Expose
    @SerializedName("fow")
    private final List<Fow> fow = null;

    @Expose
    @SerializedName("next_batsman")
    private String nextBatsman;

    @Expose
    @SerializedName("next_batsman_name")
    private String nextBatsmanName;

    @Expose
    @SerializedName("wkts")
    private String wkts;

    public String getBatTeamId() {
        return batTeamId;
    }

    /**
     * The stored name stays unformatted and AppUtils.getDisplayTeamName runs on every read, so
     * setBatTeamName should be given the raw name.
     */
    public String getBatTeamName() {
        return AppUtils.getDisplayTeamName(batTeamName);
    }

    /**
     * This returns a raw List, and its elements are Batsman objects according to the field's type.
     * It is null when the JSON has no "batsmen" key.
     */
    public List getBatsmen() {
        return batsmen;
    }

    /**
     * This returns a raw List, and its elements are Bowler objects.
     */
    public List getBowlers() {
        return bowlers;
    }

    public Extras getExtras() {
        return extras;
    }

    /**
     * This returns a raw List of Fow entries. It stays null unless deserialization supplies a
     * value.
     */
    public List getFow() {
        return fow;
    }

    public String getId() {
        return id;
    }

    public String getNextBatsman() {
        return nextBatsman;
    }

    public String getNextBatsmanName() {
        return nextBatsmanName;
    }

    // An over given as "x.6" is complete, so it is rounded up to the next whole over.
    public String getOvers() {
        // With overs "19.6", Float.parseFloat gives 19.6, Math.ceil gives 20.0 and the cast yields
        // "20". The value "19.4" comes back unchanged. A null overs throws a NullPointerException
        // at contains.
        return overs.contains(".6") ? String.valueOf((int) Math.ceil(Float.parseFloat(overs))) : overs;
    }

    public String getOvr() {
        return ovr;
    }

    public String getScore() {
        return score;
    }

    public String getWkts() {
        return wkts;
    }

    public void setBatTeamName(String batTeamName) {
        this.batTeamName = batTeamName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A value set here goes through the same ".6" rounding when getOvers reads it.
     */
    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWkts(String wkts) {
        this.wkts = wkts;
    }
}
