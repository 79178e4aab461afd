/*
 * A series category made of an Integer id and a title read from JSON, with no accessors of its
 * own.
 */
package com.live.cricketscores.models.schedule.newest.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeriesCategory implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    public SeriesCategory() {
    }

}
