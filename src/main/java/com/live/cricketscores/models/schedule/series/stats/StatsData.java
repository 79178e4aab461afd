/*
 * Holds one player's row in a stats table, and one class covers batting and bowling figures.
 * Counts and averages use boxed Integer and Double. A key that is missing from the JSON therefore
 * leaves null, and unboxing a getter's result into an int or double throws a NullPointerException.
 * The fields sr, bbw and overs stay strings. Gson matches keys by exact case, so the capitalised
 * "Id" and "Overs" must appear exactly like that in the feed.
 */
package com.live.cricketscores.models.schedule.series.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsData {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("team")
    private String team;

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("matches")
    private Integer matches;

    @Expose
    @SerializedName("innings")
    private Integer innings;

    @Expose
    @SerializedName("runs")
    private Integer runs;

    @Expose
    @SerializedName("bbw")
    private String bbw;

    @Expose
    @SerializedName("sixes")
    private Integer sixes;

    @Expose
    @SerializedName("fours")
    private Integer fours;

    @Expose
    @SerializedName("hundreds")
    private Integer hundreds;

    @Expose
    @SerializedName("fifties")
    private Integer fifties;

    @Expose
    @SerializedName("highestscore")
    private Integer highestscore;

    /**
     * The average arrives as a JSON number and is stored as a Double, so formatting it for display
     * is left to the caller.
     */
    @Expose
    @SerializedName("avg")
    private Double avg;

    @Expose
    @SerializedName("wickets")
    private Integer wickets;

    /**
     * The strike rate is stored as a String, unlike avg and econ, so any arithmetic on it needs
     * parsing first.
     */
    @Expose
    @SerializedName("sr")
    private String sr;

    @Expose
    @SerializedName("econ")
    private Double econ;

    @Expose
    @SerializedName("Overs")
    private String overs;

    @Expose
    @SerializedName("balls")
    private Integer balls;

    @Expose
    @SerializedName("versus")
    private String versus;

    public Double getAvg() {
        return avg;
    }

    public Integer getBalls() {
        return balls;
    }

    public String getBbw() {
        return bbw;
    }

    public Double getEcon() {
        return econ;
    }

    public Integer getFifties() {
        return fifties;
    }

    public Integer getFours() {
        return fours;
    }

    public Integer getHighestscore() {
        return highestscore;
    }

    public Integer getHundreds() {
        return hundreds;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInnings() {
        return innings;
    }

    public Integer getMatches() {
        return matches;
    }

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public Integer getRuns() {
        return runs;
    }

    public Integer getSixes() {
        return sixes;
    }

    public String getSr() {
        return sr;
    }

    public String getTeam() {
        return team;
    }

    public String getVersus() {
        return versus;
    }

    public Integer getWickets() {
        return wickets;
    }
}
