/*
 * One prediction entry read from JSON and shown as a MatchItem with view type 62, plus a selected
 * flag held only in memory.
 */
package com.live.cricketscores.models.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import items.MatchItem;

public class PredictionInfo extends MatchItem implements Serializable {
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("team1")
    public String team1;
    @Expose
    @SerializedName("team2")
    public String team2;
    public boolean selected = false;

    @Override
    public int getViewType() {
        return 62;
    }
}
