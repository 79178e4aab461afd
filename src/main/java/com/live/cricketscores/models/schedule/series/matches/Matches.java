/*
 * A series matches response holding the Match list under "matches", past results as History under
 * "history" and SeriesCategory entries under "srs_category".
 */
package com.live.cricketscores.models.schedule.series.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.cricketscores.models.schedule.newest.series.SeriesCategory;
import com.live.cricketscores.models.schedule.series.matches.match.Match;

import java.io.Serializable;
import java.util.List;

/**
 * Match list model
 */

public class Matches implements Serializable {

    @Expose
    @SerializedName("matches")
    private List<Match> matches = null;

    @Expose
    @SerializedName("history")
    private List<History> history = null;

    /**
     * Package-private with no getter, unlike the other two lists.
     */
    @Expose
    @SerializedName("srs_category")
    List<SeriesCategory> srsCategory = null;

    public Matches() {
    }

    /**
     * Both getters return raw Lists whose elements are History and Match respectively, and each
     * list is null when its key is absent.
     */
    public List getHistory() {
        return history;
    }

    public List getMatches() {
        return matches;
    }
}
