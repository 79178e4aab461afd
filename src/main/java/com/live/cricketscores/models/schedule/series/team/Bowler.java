/*
 * Holds one bowler's figures on a scorecard. JSON can fill the string fields under the short keys
 * o, m, r and w, or the numeric fields with the bowl prefix. The constructor converts a bowler
 * parsed in the numeric shape into the string shape, and the getters return those strings.
 */
package com.live.cricketscores.models.schedule.series.team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bowler implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("o")
    private String overs;

    @Expose
    @SerializedName("m")
    private String maidens;

    @Expose
    @SerializedName("r")
    private String runs;

    @Expose
    @SerializedName("w")
    private String wickets;

    @Expose
    @SerializedName("bowlId")
    private int bowlId;

    @Expose
    @SerializedName("bowlMaidens")
    private int bowlMaidens;

    @Expose
    @SerializedName("bowlName")
    private String bowlName;

    @Expose
    @SerializedName("bowlRuns")
    private int bowlRuns;

    @Expose
    @SerializedName("bowlOvs")
    private float bowlOvs;

    @Expose
    @SerializedName("bowlWides")
    private int bowlWides;

    @Expose
    @SerializedName("bowlWkts")
    private int bowlWkts;

    /**
     * Each value is copied through String.valueOf. Because bowlOvs is a float, 4 overs become
     * "4.0" and 3.4 becomes "3.4", so the overs string can differ in format from the "o" value
     * that JSON supplies. A null argument throws a NullPointerException.
     */
    public Bowler(Bowler bowler) {
        id = String.valueOf(bowler.bowlId);
        name = bowler.bowlName;
        overs = String.valueOf(bowler.bowlOvs) ;
        maidens = String.valueOf(bowler.bowlMaidens);
        runs = String.valueOf(bowler.bowlRuns);
        // Filled from key "w" in one shape and from bowlWkts here.
        wickets = String.valueOf(bowler.bowlWkts);
    }

    public String getId() {
        return id;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }


}
