/*
 * One over-break record: the over's totals, the striker, non-striker and bowler figures, and
 * parallel lists of player ids and names. toCommentaryLines copies its figures into a
 * CommentaryLine, and toOverSummaries splits oSummary and pairs the id and name lists by index.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class OverSeparator {

    @SerializedName("overNum")
    @Expose
    public Double overNum;
    @SerializedName("o_summary")
    @Expose
    public String oSummary;
    /**
     * Numeric fields are boxed, so an absent key leaves null, which String.valueOf turns into the
     * text "null".
     */
    @SerializedName("runs")
    @Expose
    public Integer runs;
    @SerializedName("score")
    @Expose
    public Integer score;
    @SerializedName("wickets")
    @Expose
    public Integer wickets;
    @SerializedName("batNonStrikerRuns")
    @Expose
    public Integer batNonStrikerRuns;
    @SerializedName("batStrikerBalls")
    @Expose
    public Integer batStrikerBalls;
    @SerializedName("batStrikerRuns")
    @Expose
    public Integer batStrikerRuns;
    @SerializedName("batNonStrikerBalls")
    @Expose
    public Integer batNonStrikerBalls;
    @SerializedName("bowlOvers")
    @Expose
    public Double bowlOvers;
    @SerializedName("inningsId")
    @Expose
    public Integer inningsId;
    @SerializedName("bowlRuns")
    @Expose
    public Integer bowlRuns;
    @SerializedName("batTeamName")
    @Expose
    public String batTeamName;
    @SerializedName("bowlWickets")
    @Expose
    public Integer bowlWickets;
    @SerializedName("event")
    @Expose
    public String event;
    @SerializedName("bowlMaidens")
    @Expose
    public Integer bowlMaidens;
    /**
     * Each names list is read at the same index as its ids list, and toCommentaryLines reads index
     * 0 of each names list.
     */
    @SerializedName("batStrikerIds")
    @Expose
    public List<Integer> batStrikerIds = null;
    @SerializedName("batStrikerNames")
    @Expose
    public List<String> batStrikerNames = null;
    @SerializedName("batNonStrikerIds")
    @Expose
    public List<Integer> batNonStrikerIds = null;
    @SerializedName("batNonStrikerNames")
    @Expose
    public List<String> batNonStrikerNames = null;
    @SerializedName("bowlIds")
    @Expose
    public List<Integer> bowlIds = null;
    @SerializedName("bowlNames")
    @Expose
    public List<String> bowlNames = null;
}
