package com.live.cricketscores.models.schedule.series.matches.match.over;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Overs implements Serializable {

    /**
     * Under the key "comm_lines", each element is an OverSummary, not a CommentaryLine.
     */
    @SerializedName("comm_lines")
    @Expose
    private List<OverSummary> overSummaries = null;

    public List getOverSummaries() {
        return overSummaries;
    }

    public void setOverSummaries(List overSummaries) {
        this.overSummaries = overSummaries;
    }
}
