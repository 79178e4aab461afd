package com.live.cricketscores.models.schedule.series.matches.match.over;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Overs implements Serializable {

    /**
     * Despite the field name, each element is an OverSummary, not a CommentaryLine.
     */
    @SerializedName("comm_lines")
    @Expose
    private List<OverSummary> commentaryLines = null;

    public List getCommentaryLines() {
        return commentaryLines;
    }

    public void setCommentaryLines(List commentaryLines) {
        this.commentaryLines = commentaryLines;
    }
}
