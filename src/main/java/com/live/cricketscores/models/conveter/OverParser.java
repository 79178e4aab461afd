/*
 * Holds a payload whose commentary list contains CommentaryParser objects, and converts its
 * commentary entries through CommentaryParser's static converters. Only the first element's
 * commentaryList is used. getCommentaryList returns an empty list, never null, whenever any link
 * in that chain is missing or empty, so the other two methods can iterate without null checks.
 */
package com.live.cricketscores.models.conveter;

import com.live.cricketscores.models.schedule.series.matches.match.over.Overs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OverParser {

    @SerializedName("commentary")
    @Expose
    private List<CommentaryParser> commentary;

    public static List getCommentaryLines(OverParser overParser) {
        return CommentaryParser.toCommentaryLines(getCommentaryList(overParser));
    }

    /**
     * Keeps only entries that carry an overSeparator, since toOverSummaries reads it on every
     * entry; when there are none, the summaries set on Overs are null.
     */
    public static Overs buildOvers(OverParser overParser) {
        List commentaryList = getCommentaryList(overParser);
        List commentaries = new ArrayList<>();
        for (int i = 0; i < commentaryList.size(); i++) {
            if (((Commentary) commentaryList.get(i)).overSeparator != null) {
                commentaries.add(commentaryList.get(i));
            }
        }
        Overs overs = new Overs();
        overs.setOverSummaries(CommentaryParser.toOverSummaries(commentaries));
        return overs;
    }

    public static List getCommentaryList(OverParser overParser) {
        if (overParser != null
                && overParser.commentary != null
                && !overParser.commentary.isEmpty()
                && overParser.commentary.get(0) != null
                && overParser.commentary.get(0).commentaryList != null
                && !overParser.commentary.get(0).commentaryList.isEmpty()) {
            return overParser.commentary.get(0).commentaryList;
        }
        return new ArrayList<>();
    }
}
