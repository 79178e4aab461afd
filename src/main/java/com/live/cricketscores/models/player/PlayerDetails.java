/*
 * Carries one player's career statistics read from JSON by Gson, with batting and bowling figures
 * such as runs, avg, 4s, wickets and eco under the JSON's own key names. Every value is kept as
 * the String the JSON supplies, so callers must parse it before doing arithmetic and must handle
 * null for any key the JSON leaves out. Gson fills the fields by reflection through the
 * no-argument constructor, and the class offers getters only.
 */
package com.live.cricketscores.models.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Player Info model
 */
public class PlayerDetails {

    @Expose
    @SerializedName("current")
    private String current;

    @Expose
    @SerializedName("best")
    private String best;

    @Expose
    @SerializedName("trend")
    private String trend;

    @Expose
    @SerializedName("deviation")
    private String deviation;

    @Expose
    @SerializedName("matches")
    private String matches;

    @Expose
    @SerializedName("innings")
    private String innings;

    @Expose
    @SerializedName("balls")
    private String balls;

    @Expose
    @SerializedName("no")
    private String no;

    @Expose
    @SerializedName("runs")
    private String runs;

    @Expose
    @SerializedName("highest")
    private String highest;

    @Expose
    @SerializedName("avg")
    private String avg;

    @Expose
    @SerializedName("sr")
    private String sr;

    @Expose
    @SerializedName("0s")
    private String _0s;

    @Expose
    @SerializedName("4s")
    private String _4s;

    @Expose
    @SerializedName("6s")
    private String _6s;

    @Expose
    @SerializedName("50s")
    private String _50s;

    @Expose
    @SerializedName("100s")
    private String _100s;

    @Expose
    @SerializedName("200s")
    private String _200s;

    @Expose
    @SerializedName("300s")
    private String _300s;

    @Expose
    @SerializedName("400s")
    private String _400s;

    @Expose
    @SerializedName("wickets")
    private String wickets;

    @Expose
    @SerializedName("bbi")
    private String bbi;

    @Expose
    @SerializedName("bbm")
    private String bbm;

    @Expose
    @SerializedName("eco")
    private String eco;

    /**
     * The same underscore rule applies to the "4w", "5w" and "10w" keys.
     */
    @Expose
    @SerializedName("4w")
    private String _4w;

    @Expose
    @SerializedName("5w")
    private String _5w;

    @Expose
    @SerializedName("10w")
    private String _10w;

    @Expose
    @SerializedName("maidens")
    private String maidens;

    public PlayerDetails() {
    }

    /**
     * Each getter returns the raw String unchanged, or null when its key was absent, so passing
     * the result to Integer.parseInt or Double.parseDouble can throw for null or for text that is
     * not a number.
     */
    public String getAvg() {
        return avg;
    }

    public String getBalls() {
        return balls;
    }

    public String getBbi() {
        return bbi;
    }

    public String getBbm() {
        return bbm;
    }

    public String getEco() {
        return eco;
    }

    public String getHighest() {
        return highest;
    }

    public String getInnings() {
        return innings;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getMatches() {
        return matches;
    }

    public String getNo() {
        return no;
    }

    public String getRuns() {
        return runs;
    }

    public String getSr() {
        return sr;
    }

    public String getWickets() {
        return wickets;
    }

    public String get0s() {
        return _0s;
    }

    public String get100s() {
        return _100s;
    }

    public String get4s() {
        return _4s;
    }

    public String get50s() {
        return _50s;
    }

    public String get4w() {
        return _4w;
    }

    public String get5w() {
        return _5w;
    }

    public String get6s() {
        return _6s;
    }

}
