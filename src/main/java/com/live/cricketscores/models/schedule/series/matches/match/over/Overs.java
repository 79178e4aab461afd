package com.live.cricketscores.models.schedule.series.matches.match.over;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;
import java.util.List;

public class Overs implements Serializable {

    /**
     * Despite the field name, each element is an OverSummary, not a CommentaryLine.
     */
    @c_2("comm_lines")
    @a_2
    private List<OverSummary> commentaryLines = null;

    public List getCommentaryLines() {
        return commentaryLines;
    }

    public void setCommentaryLines(List commentaryLines) {
        this.commentaryLines = commentaryLines;
    }
}
