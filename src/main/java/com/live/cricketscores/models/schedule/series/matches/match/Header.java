package com.live.cricketscores.models.schedule.series.matches.match;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the fields. Adding,
 * removing or retyping a field makes earlier serialized Headers fail to read with
 * InvalidClassException.
 */
public class Header implements Serializable {

    @c_2("end_time")
    @a_2
    private String endTime;
    @c_2("match_desc")
    @a_2
    private String matchDesc;
    /**
     * mom starts null, not empty, so readers must check it before iterating. setMom takes a raw
     * List, so Integer elements are not enforced when the list is set.
     */
    @c_2("mom")
    @a_2
    private List<Integer> mom = null;
    @c_2("momName")
    @a_2
    private List<String> momName = null;
    @c_2("start_time")
    @a_2
    private String startTime;
    @c_2("state")
    @a_2
    private String state;
    @c_2("state_title")
    @a_2
    private String stateTitle;
    @c_2("status")
    @a_2
    private String status;
    @c_2("toss")
    @a_2
    private String toss;
    @c_2("type")
    @a_2
    private String type;
    @c_2("winning_team_id")
    @a_2
    private String winning_team_id;

    public String getMatchDesc() {
        return matchDesc;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this Header.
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
