package com.live.cricketscores.models.schedule.series.matches.match.commentary;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;

/**
 * Every value, including runs, balls, overs, wickets and score, is held as a String. Callers must
 * parse it before arithmetic or comparison, and handle null for anything never set.
 */
public class CommentaryLine implements Serializable {

    /**
     * The bat_s and bat_ns fields come in matching sets of name, runs and balls. Keep the two sets
     * in step when adding or renaming one.
     */
    @c_2("bat_ns_balls")
    @a_2
    private String batNsBalls;
    @c_2("bat_ns_name")
    @a_2
    private String batNsName;
    @c_2("bat_ns_runs")
    @a_2
    private String batNsRuns;
    @c_2("bat_s_balls")
    @a_2
    private String batSBalls;
    @c_2("bat_s_name")
    @a_2
    private String batSName;
    @c_2("bat_s_runs")
    @a_2
    private String batSRuns;
    @c_2("bowl_maidens")
    @a_2
    private String bowlMaidens;
    @c_2("bowl_name")
    @a_2
    private String bowlName;
    @c_2("bowl_overs")
    @a_2
    private String bowlOvers;
    @c_2("bowl_runs")
    @a_2
    private String bowlRuns;
    @c_2("bowl_wickets")
    @a_2
    private String bowlWickets;
    @c_2("comm")
    @a_2
    private String comm;
    @c_2("evt")
    @a_2
    private String evt;
    @c_2("runs")
    @a_2
    private String runs;
    @c_2("score")
    @a_2
    private String score;
    @c_2("wkts")
    @a_2
    private String wkts;
    /**
     * oNo is a single String here, while OverSummary keeps o_summary as a list, so the two types
     * cannot stand in for each other.
     */
    @c_2("o_no")
    @a_2
    private String oNo;
    @c_2("o_summary")
    @a_2
    private String oSummary;
    @c_2("i_id")
    @a_2
    private String iId;
    @c_2("timestamp")
    @a_2
    private String timestamp;

    /**
     * Setters sit in two groups, here and at the end of the class. Check both before adding one.
     */
    public void setBowlOvers(String bowlOvers) {
        this.bowlOvers = bowlOvers;
    }

    public void setBowlRuns(String bowlRuns) {
        this.bowlRuns = bowlRuns;
    }

    public void setBowlWickets(String bowlWickets) {
        this.bowlWickets = bowlWickets;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public void setEvt(String evt) {
        this.evt = evt;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWkts(String wkts) {
        this.wkts = wkts;
    }

    public void setONo(String oNo) {
        this.oNo = oNo;
    }

    public void setOSummary(String oSummary) {
        this.oSummary = oSummary;
    }

    public String getBatNsBalls() {
        return batNsBalls;
    }

    public String getBatNsName() {
        return batNsName;
    }

    public String getBatNsRuns() {
        return batNsRuns;
    }

    public String getBatSBalls() {
        return batSBalls;
    }

    public String getBatSName() {
        return batSName;
    }

    public String getBatSRuns() {
        return batSRuns;
    }

    public String getBowlMaidens() {
        return bowlMaidens;
    }

    public String getBowlName() {
        return bowlName;
    }

    public String getBowlOvers() {
        return bowlOvers;
    }

    public String getBowlRuns() {
        return bowlRuns;
    }

    public String getBowlWickets() {
        return bowlWickets;
    }

    public String getComm() {
        return comm;
    }

    public String getEvt() {
        return evt;
    }

    public String getRuns() {
        return runs;
    }

    public String getScore() {
        return score;
    }

    public String getWkts() {
        return wkts;
    }

    public String getONo() {
        return oNo;
    }

    public String getOSummary() {
        return oSummary;
    }

    public void setBatNsBalls(String batNsBalls) {
        this.batNsBalls = batNsBalls;
    }

    public void setBatNsName(String batNsName) {
        this.batNsName = batNsName;
    }

    public void setBatNsRuns(String batNsRuns) {
        this.batNsRuns = batNsRuns;
    }

    public void setBatSBalls(String batSBalls) {
        this.batSBalls = batSBalls;
    }

    public void setBatSName(String batSName) {
        this.batSName = batSName;
    }

    public void setBatSRuns(String batSRuns) {
        this.batSRuns = batSRuns;
    }

    public void setBowlMaidens(String bowlMaidens) {
        this.bowlMaidens = bowlMaidens;
    }

    public void setBowlName(String bowlName) {
        this.bowlName = bowlName;
    }
}
