package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

import java.util.List;

/**
 * End-of-over figures attached to a commentary entry. A null boxed field shows as the text "null"
 * in commentary lines. Name lists pair by index with id lists.
 */
class OverSeparator {

    @FieldAlias("overNum")
    @ExposedField
    public Double overNum;
    /**
     * Space-separated ball outcomes, split into a list for over summaries.
     */
    @FieldAlias("o_summary")
    @ExposedField
    public String oSummary;
    @FieldAlias("runs")
    @ExposedField
    public Integer runs;
    @FieldAlias("score")
    @ExposedField
    public Integer score;
    @FieldAlias("wickets")
    @ExposedField
    public Integer wickets;
    @FieldAlias("batNonStrikerRuns")
    @ExposedField
    public Integer batNonStrikerRuns;
    @FieldAlias("batStrikerBalls")
    @ExposedField
    public Integer batStrikerBalls;
    @FieldAlias("batStrikerRuns")
    @ExposedField
    public Integer batStrikerRuns;
    @FieldAlias("batNonStrikerBalls")
    @ExposedField
    public Integer batNonStrikerBalls;
    @FieldAlias("bowlOvers")
    @ExposedField
    public Double bowlOvers;
    @FieldAlias("inningsId")
    @ExposedField
    public Integer inningsId;
    @FieldAlias("bowlRuns")
    @ExposedField
    public Integer bowlRuns;
    @FieldAlias("batTeamName")
    @ExposedField
    public String batTeamName;
    @FieldAlias("bowlWickets")
    @ExposedField
    public Integer bowlWickets;
    @FieldAlias("event")
    @ExposedField
    public String event;
    @FieldAlias("bowlMaidens")
    @ExposedField
    public Integer bowlMaidens;
    @FieldAlias("batStrikerIds")
    @ExposedField
    public List<Integer> batStrikerIds = null;
    @FieldAlias("batStrikerNames")
    @ExposedField
    public List<String> batStrikerNames = null;
    @FieldAlias("batNonStrikerIds")
    @ExposedField
    public List<Integer> batNonStrikerIds = null;
    @FieldAlias("batNonStrikerNames")
    @ExposedField
    public List<String> batNonStrikerNames = null;
    @FieldAlias("bowlIds")
    @ExposedField
    public List<Integer> bowlIds = null;
    @FieldAlias("bowlNames")
    @ExposedField
    public List<String> bowlNames = null;
}
