/*
 * Describes one stats category read from JSON by its header, url, type and flagUrl keys.
 * SeriesStats holds lists of these.
 */
package com.live.cricketscores.models.schedule.series.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatsType implements Serializable {

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("flagUrl")
    private String flagUrl;
}
