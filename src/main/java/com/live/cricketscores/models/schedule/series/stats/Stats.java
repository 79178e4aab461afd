/*
 * Wraps two SeriesStats objects that share one class, read from the "series-stats" and "top-stats"
 * JSON keys.
 */
package com.live.cricketscores.models.schedule.series.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stats {

    @Expose
    @SerializedName("series-stats")
    private SeriesStats seriesStats;

    @Expose
    @SerializedName("top-stats")
    private SeriesStats topStats;

    public SeriesStats getSeriesStats() {
        return seriesStats;
    }
}
