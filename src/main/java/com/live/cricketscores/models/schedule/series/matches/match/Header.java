/*
 * Carries a match's header block as Gson reads it: each field is bound to a JSON key by
 * @SerializedName and marked with @Expose, so it is still read when Gson is set to skip unexposed
 * fields. Values are kept as received, as strings or lists, with no parsing or checks.
 * Implementing Serializable lets a Match that holds a Header be serialized along with it.
 */
package com.live.cricketscores.models.schedule.series.matches.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Header implements Serializable {

    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("match_desc")
    @Expose
    private String matchDesc;
    /**
     * mom and momName are two separate lists, and nothing here keeps their sizes or order in step,
     * so code that pairs them by index must check both lengths.
     */
    @SerializedName("mom")
    @Expose
    private List<Integer> mom = null;
    @SerializedName("momName")
    @Expose
    private List<String> momName = null;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("state_title")
    @Expose
    private String stateTitle;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("toss")
    @Expose
    private String toss;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("winning_team_id")
    @Expose
    private String winning_team_id;

    public String getMatchDesc() {
        return matchDesc;
    }

    /**
     * Returns the list Gson built, or null when the key was absent or null. setMom takes a raw
     * List, so its elements are not checked to be Integer.
     */
    public List getMom() {
        return mom;
    }

    public List getMomName() {
        return momName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStateTitle() {
        return stateTitle;
    }

    public String getToss() {
        return toss;
    }

    public String getType() {
        return type;
    }

    public String getWinningTeamId() {
        return winning_team_id;
    }

    public void setMatchDesc(String matchDesc) {
        this.matchDesc = matchDesc;
    }

    public void setMom(List mom) {
        this.mom = mom;
    }

    public void setMomName(List momName) {
        this.momName = momName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWinningTeamId(String winning_team_id) {
        this.winning_team_id = winning_team_id;
    }
}
