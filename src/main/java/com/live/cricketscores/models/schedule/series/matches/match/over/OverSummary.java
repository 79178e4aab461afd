/*
 * Holds one over's summary from Gson: id and name lists for batsmen and bowlers, runs, score,
 * wkts, the over number and a list of o_summary entries. The setters replace an id list and its
 * name list together. getRoundedOver turns an over number containing ".6" into a whole number.
 */
package com.live.cricketscores.models.schedule.series.matches.match.over;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OverSummary implements Serializable {

    /**
     * The key batsman holds ids and batsmanName holds the names. Nothing checks that the two lists
     * have equal length.
     */
    @SerializedName("batsman")
    @Expose
    private List<String> batsmanIds = null;
    @SerializedName("batsmanName")
    @Expose
    private List<String> batsmanName = null;
    @SerializedName("bowler")
    @Expose
    private List<String> bowlerIds = null;
    @SerializedName("bowlerName")
    @Expose
    private List<String> bowlerName = null;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("wkts")
    @Expose
    private String wkts;
    @SerializedName("o_no")
    @Expose
    private String oNo;
    @SerializedName("o_summary")
    @Expose
    private List<String> oSummaryList = null;
    private String ballNumber;

    public List getBatsmanIds() {
        return batsmanIds;
    }

    public List getBatsmanName() {
        return batsmanName;
    }

    public List getBowlerIds() {
        return bowlerIds;
    }

    public List getBowlerName() {
        return bowlerName;
    }

    public String getRuns() {
        return runs;
    }

    /**
     * For example, "12.6" parses to 12.6f, and Math.round gives 13, which is returned as "13",
     * while "12.3" is returned unchanged. A null oNo throws NullPointerException.
     */
    public String getRoundedOver() {
        return oNo.contains(".6") ? String.valueOf(Math.round(Float.parseFloat(oNo))) : oNo;
    }

    public List getOSummaryList() {
        return oSummaryList;
    }

    public void setBatsmen(List batsmanIds, List batsmanName) {
        this.batsmanIds = batsmanIds;
        this.batsmanName = batsmanName;
    }

    public void setBowlers(List bowlerIds, List bowlerName) {
        this.bowlerIds = bowlerIds;
        this.bowlerName = bowlerName;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setONo(String oNo) {
        this.oNo = oNo;
    }

    public void setOSummaryList(List oSummaryList) {
        this.oSummaryList = oSummaryList;
    }

    public void setBallNumber(String ballNumber) {
        this.ballNumber = ballNumber;
    }
}
