package com.live.cricketscores.models.schedule.series.matches.match.over;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;
import java.util.List;

public class OverSummary implements Serializable {

    @c_2("batsman")
    @a_2
    private List<String> batsman = null;
    @c_2("batsmanName")
    @a_2
    private List<String> batsmanName = null;
    @c_2("bowler")
    @a_2
    private List<String> bowler = null;
    @c_2("bowlerName")
    @a_2
    private List<String> bowlerName = null;
    @c_2("runs")
    @a_2
    private String runs;
    @c_2("score")
    @a_2
    private String score;
    @c_2("wkts")
    @a_2
    private String wkts;
    @c_2("o_no")
    @a_2
    private String oNo;
    @c_2("o_summary")
    @a_2
    private List<String> oSummaryList = null;

    public List getBatsman() {
        return batsman;
    }

    public List getBatsmanName() {
        return batsmanName;
    }

    public List getBowler() {
        return bowler;
    }

    public List getBowlerName() {
        return bowlerName;
    }

    public String getRuns() {
        return runs;
    }

    /**
     * Any oNo containing ".6" is parsed as a float and rounded to a whole over, so "4.6" gives
     * "5". Other values come back unchanged, e.g. "4.3". A null oNo throws NullPointerException,
     * and non-numeric text containing ".6" throws NumberFormatException.
     */
    public String getRoundedOver() {
        return oNo.contains(".6") ? String.valueOf(Math.round(Float.parseFloat(oNo))) : oNo;
    }

    public List getOSummaryList() {
        return oSummaryList;
    }

    /**
     * Replaces ids and names together, as given, with no check that the two lists are the same
     * length.
     */
    public void setBatsmen(List batsmanId, List batsmanName) {
        this.batsman = batsmanId;
        this.batsmanName = batsmanName;
    }

    public void setBowlers(List bowlerId, List bowlerName) {
        this.bowler = bowlerId;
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
}
