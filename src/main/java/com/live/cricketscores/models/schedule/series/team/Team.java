/*
 * Holds one team as Gson reads it from JSON: identity and display fields, points-table figures
 * (played, wins, losses, ties, no-result, points, net run rate) as strings, and a list of Inning
 * objects for scorecards. As a MatchItem, it also reports a view type taken from its playerCount
 * field. getDisplayName formats the name through AppUtils, while the other getters return stored
 * values as they are.
 */
package com.live.cricketscores.models.schedule.series.team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;

import java.io.Serializable;
import java.util.List;

import items.MatchItem;

import app.util.AppUtils;

public class Team extends MatchItem implements Serializable {

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("shortName")
    private String shortName;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("s_name")
    private String sName;

    /**
     * The keys p, w, l and t hold points-table counts, which are kept as strings the way the feed
     * sends them.
     */
    @Expose
    @SerializedName("p")
    private String played;

    @Expose
    @SerializedName("w")
    private String wins;

    @Expose
    @SerializedName("l")
    private String losses;

    @Expose
    @SerializedName("t")
    private String ties;

    @Expose
    @SerializedName("nr")
    private String nr;

    @Expose
    @SerializedName("points")
    private String points;

    @Expose
    @SerializedName("nrr")
    private String nrr;

    @Expose
    @SerializedName("tag")
    private String tag;

    @Expose
    @SerializedName("captain")
    private String captain;

    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("flag")
    private String flag;


    /**
     * This list is null when the JSON has no "innings" key, and it can also be replaced through
     * setInnings.
     */
    @Expose
    @SerializedName("innings")
    private List<Inning> innings = null;

    @Override
    public int getViewType() {
        // The same int serves as both the view type and the player count, so changing one changes
        // the other.
        return playerCount;
    }

    /**
     * The initializer runs at construction even though the field is declared below getViewType, so
     * a new Team reports 11 until setViewType is called.
     */
    private int playerCount = 11;

    public String getId() {
        return id;
    }

    public List getInnings() {
        return innings;
    }

    public String getLosses() {
        return losses;
    }

    /**
     * getDisplayName formats through AppUtils.getDisplayTeamName, while getName and setName keep
     * the raw value.
     */
    public String getDisplayName() {
        return AppUtils.getDisplayTeamName(name);
    }

    public String getNr() {
        return nr;
    }

    public String getNrr() {
        return nrr;
    }

    public String getName() {
        return name;
    }

    public String getPlayed() {
        return played;
    }

    public String getPoints() {
        return points;
    }

    public String getSName() {
        return sName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getWins() {
        return wins;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The method accepts a raw List and stores it in a List<Inning>. The elements must be Inning
     * objects, or a later read that treats them as Inning throws a ClassCastException.
     */
    public void setInnings(List innings) {
        this.innings = innings;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    @Override
    public void setViewType(int playerCount) {
        this.playerCount = playerCount;
    }
}
