/*
 * Holds one batsman's line on a scorecard. JSON can fill either the string fields (name, r, b, 4s,
 * 6s, strike, out_desc) or the numeric fields with the bat prefix. The constructor takes a batsman
 * parsed in the numeric shape and builds a new object that carries the string fields, which are
 * what the getters read.
 */
package com.live.cricketscores.models.schedule.series.team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Batsman implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("out_desc")
    private String outDesc;

    @Expose
    @SerializedName("strike")
    private String strike;

    @Expose
    @SerializedName("r")
    private String runs;

    @Expose
    @SerializedName("b")
    private String balls;

    @Expose
    @SerializedName("4s")
    private String fours;

    @Expose
    @SerializedName("6s")
    private String sixes;

    @Expose
    @SerializedName("batBalls")
    private int batBalls;

    @Expose
    @SerializedName("batFours")
    private int batFours;

    @Expose
    @SerializedName("batId")
    private int batId;

    @Expose
    @SerializedName("batName")
    private String batName;

    @Expose
    @SerializedName("batRuns")
    private int batRuns;

    @Expose
    @SerializedName("batSixes")
    private int batSixes;

    /**
     * The strike field becomes "1" when onStrike is true and "0" otherwise. Example: batRuns 45
     * and batBalls 30 give runs "45" and balls "30", and an int field that was never filled holds
     * 0 and becomes "0". The outDesc field is not copied and stays null. A null argument throws a
     * NullPointerException.
     */
    public Batsman(Batsman batsman, boolean onStrike) {

        id = String.valueOf(batsman.batId);
        name = batsman.batName;
        strike = onStrike ? "1" : "0";
        runs = String.valueOf(batsman.batRuns);
        balls = String.valueOf(batsman.batBalls);

        fours = String.valueOf(batsman.batFours);
        sixes = String.valueOf(batsman.batSixes);
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getBalls() {
        return balls;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOutDesc() {
        return outDesc;
    }

    public String getRuns() {
        return runs;
    }

    public String getStrike() {
        return strike;
    }
}
