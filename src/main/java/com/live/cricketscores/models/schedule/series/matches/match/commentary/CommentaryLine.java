/*
 * Holds one commentary entry as Gson reads it: the comm and evt text, the running score, runs and
 * wkts, the over fields o_no and o_summary, figures for two batsmen under the bat_s and bat_ns
 * keys, and the bowler's figures. Every value is a String kept as received, so counts and overs
 * must be parsed before arithmetic or numeric comparison. ballNumber has no annotation and is set
 * through setBallNumber.
 */
package com.live.cricketscores.models.schedule.series.matches.match.commentary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentaryLine implements Serializable {

    /**
     * The bat_ns fields and the bat_s fields form separate groups. Nothing checks that either name
     * comes with matching runs and balls, so any of them may be null.
     */
    @SerializedName("bat_ns_balls")
    @Expose
    private String batNsBalls;
    @SerializedName("bat_ns_name")
    @Expose
    private String batNsName;
    @SerializedName("bat_ns_runs")
    @Expose
    private String batNsRuns;
    @SerializedName("bat_s_balls")
    @Expose
    private String batSBalls;
    @SerializedName("bat_s_name")
    @Expose
    private String batSName;
    @SerializedName("bat_s_runs")
    @Expose
    private String batSRuns;
    /**
     * The bowling figures are text, and comparing them as strings puts "10" before "9", so parse
     * them first.
     */
    @SerializedName("bowl_maidens")
    @Expose
    private String bowlMaidens;
    @SerializedName("bowl_name")
    @Expose
    private String bowlName;
    @SerializedName("bowl_overs")
    @Expose
    private String bowlOvers;
    @SerializedName("bowl_runs")
    @Expose
    private String bowlRuns;
    @SerializedName("bowl_wickets")
    @Expose
    private String bowlWickets;
    /**
     * comm and evt are stored as given, and no setter or getter here inspects or validates their
     * content.
     */
    @SerializedName("comm")
    @Expose
    private String comm;
    @SerializedName("evt")
    @Expose
    private String evt;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("wkts")
    @Expose
    private String wkts;
    /**
     * Holds o_no as a plain string, while OverSummary reads the same key and rounds it in
     * getRoundedOver.
     */
    @SerializedName("o_no")
    @Expose
    private String oNo;
    /**
     * Here o_summary is a single String, but OverSummary binds the same key to a list of strings,
     * so each class expects a different JSON shape.
     */
    @SerializedName("o_summary")
    @Expose
    private String oSummary;
    @SerializedName("i_id")
    @Expose
    private String iId;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    /**
     * Not annotated, so with a Gson that skips unexposed fields it stays null until setBallNumber
     * is called.
     */
    private String ballNumber;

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

    /**
     * Stores the ball number as text. Like every setter here, it does no parsing and no null
     * check.
     */
    public void setBallNumber(String ballNumber) {
        this.ballNumber = ballNumber;
    }
}
