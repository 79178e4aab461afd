/*
 * A top-level schedule response holding month and type labels under "months" and "types" and
 * series entries under "data", each null when its key is absent.
 */
package com.live.cricketscores.models.schedule.newest.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Schedule list model
 */

public class SeriesList {

    @Expose
    @SerializedName("months")
    private List<String> months = null;

    @Expose
    @SerializedName("types")
    private List<String> types = null;

    @Expose
    @SerializedName("data")
    private List<SeriesDetail> seriesDetails = null;

    public List getMonths() {
        return months;
    }

    /**
     * A raw List whose elements are SeriesDetail, so callers must cast them.
     */
    public List getSeriesDetails() {
        return seriesDetails;
    }

    public List getTypes() {
        return types;
    }

}
