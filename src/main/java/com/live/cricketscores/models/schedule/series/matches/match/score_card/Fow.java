/*
 * Holds one fall-of-wicket entry read from JSON: the team score, the dismissed player's id and
 * name, the wicket number and the over, all as strings. Inning keeps a list of these.
 */
package com.live.cricketscores.models.schedule.series.matches.match.score_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fow implements Serializable {

    @Expose
    @SerializedName("score")
    private String score;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("player")
    private String player;

    @Expose
    @SerializedName("wkt_nbr")
    private String wicketNumber;

    @Expose
    @SerializedName("over")
    private String over;

    public String getId() {
        return id;
    }

    public String getOver() {
        return over;
    }

    public String getPlayer() {
        return player;
    }

    public String getScore() {
        return score;
    }
}
