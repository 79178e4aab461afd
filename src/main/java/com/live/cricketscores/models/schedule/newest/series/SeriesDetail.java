/*
 * One series entry for a schedule list, read from JSON and shown as a MatchItem with the fixed
 * view type 27. Dates, month and the timestamps stay as Strings in whatever form the JSON sends,
 * while id and status are boxed Integers that are null when missing.
 */
package com.live.cricketscores.models.schedule.newest.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import items.MatchItem;

/**
 * Schedule model
 */

public class SeriesDetail extends MatchItem {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("dates")
    private String dates;

    /**
     * This id is an Integer here but a String in Series, so comparing ids from the two models with
     * equals always returns false.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * The JSON key "type" fills seriesType, which is read through getSeriesType.
     */
    @Expose
    @SerializedName("type")
    private String seriesType;

    @Expose
    @SerializedName("month")
    private String month;


    public SeriesDetail() {
    }

    public String getDates() {
        return dates;
    }

    public Integer getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getSeriesType() {
        return seriesType;
    }

    @Override
    public int getViewType() {
        return 27;
    }
}
