/*
 * One past result of a series read from JSON, with the winner, runner-up, both team codes, a
 * headline, a mom name with its id and the year, all as Strings. As a MatchItem it reports view
 * type 15.
 */
package com.live.cricketscores.models.schedule.series.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import items.MatchItem;

public class History extends MatchItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("winner")
    private String winner;

    @Expose
    @SerializedName("runnerup")
    private String runnerup;

    /**
     * These fields keep the underscored JSON key names, and getTeam1Code and getTeam2Code expose
     * them under camel-case names.
     */
    @Expose
    @SerializedName("team1_code")
    private String team1_code;

    @Expose
    @SerializedName("team2_code")
    private String team2_code;

    @Expose
    @SerializedName("headline")
    private String headline;

    @Expose
    @SerializedName("mom")
    private String mom;

    @Expose
    @SerializedName("mom_id")
    private String momId;

    @Expose
    @SerializedName("year")
    private String year;

    public History() {
    }

    public String getHeadline() {
        return headline;
    }

    public String getId() {
        return id;
    }

    public String getMom() {
        return mom;
    }

    public String getRunnerup() {
        return runnerup;
    }

    public String getTeam1Code() {
        return team1_code;
    }

    public String getTeam2Code() {
        return team2_code;
    }

    public String getWinner() {
        return winner;
    }

    /**
     * year is a String, so ordering by it compares text, not numbers.
     */
    public String getYear() {
        return year;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
