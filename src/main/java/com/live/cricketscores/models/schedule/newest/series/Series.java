/*
 * A series summary read from JSON with ids, names, type, category ids, count and alert text, all
 * Strings except the category list. Only id and title have getters.
 */
package com.live.cricketscores.models.schedule.newest.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Series model
 */

public class Series implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("cbid")
    private String cbid;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("srs_category")
    private final List<Integer> srsCategory = null;

    @Expose
    @SerializedName("count")
    private String count;

    @Expose
    @SerializedName("alert")
    private String alert;

    public Series() {
    }

    /**
     * Both getters return null when their JSON key is missing, so any caller that shows the title
     * has to allow for that.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
