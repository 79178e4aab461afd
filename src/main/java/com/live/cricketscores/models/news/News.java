/*
 * Holds one news article read from JSON by Gson, each @SerializedName tying a field to its JSON
 * key, and as a MatchItem it gives a fixed view type so it can share lists with the other
 * MatchItem models here. Any field whose key is missing from the JSON stays null.
 */
package com.live.cricketscores.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import items.MatchItem;

/**
 * News model
 */
public class News extends MatchItem implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    @Expose
    @SerializedName("language")
    private String language;

    public News() {
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Always 16, a value no other model in these packages returns, so changing it can make this
     * type collide with another one.
     */
    @Override
    public int getViewType() {
        return 16;
    }

}
