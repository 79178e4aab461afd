/*
 * Gathers the stats feed for a series: header strings, player rows split by format into Odi, T20
 * and Test lists of StatsData, and StatsType lists that describe the fastest, batting, bowling and
 * general stat categories. Getters cover the headers and the three format lists, and they return
 * raw Lists whose elements are StatsData.
 */
package com.live.cricketscores.models.schedule.series.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeriesStats {
    @Expose
    @SerializedName("feedHeader")
    private String feedHeader;

    @Expose
    @SerializedName("displayHeader")
    private String displayHeader;

    @Expose
    @SerializedName("Odi")
    private List<StatsData> odis;

    @Expose
    @SerializedName("T20")
    private List<StatsData> t20s;

    @Expose
    @SerializedName("Test")
    private List<StatsData> tests;

    @Expose
    @SerializedName("fastestStats")
    private List<StatsType> fastestStats;

    @Expose
    @SerializedName("battingStats")
    private List<StatsType> battingStats;

    @Expose
    @SerializedName("bowlingStats")
    private List<StatsType> bowlingStats;

    @Expose
    @SerializedName("statsType")
    private List<StatsType> statsTypes;

    @Expose
    @SerializedName("header")
    private String header;

    public String getFeedHeader() {
        return feedHeader;
    }

    public String getHeader() {
        return header;
    }

    public List getOdis() {
        return odis;
    }

    public List getT20s() {
        return t20s;
    }

    public List getTests() {
        return tests;
    }
}
