package com.live.cricketscores.models.conveter;

import com.live.cricketscores.models.schedule.series.team.Team;

import annotations.ExposedField;
import annotations.FieldAlias;

import java.util.List;

/**
 * Header section of the commentary payload.
 */
class MatchHeader {

    @FieldAlias("matchId")
    @ExposedField
    public int matchId;
    @FieldAlias("matchDescription")
    @ExposedField
    public String matchDescription;
    @FieldAlias("matchFormat")
    @ExposedField
    public String matchFormat;
    @FieldAlias("status")
    @ExposedField
    public String status;
    /**
     * Divided by 1000 when copied into the Header.
     */
    @FieldAlias("matchStartTimestamp")
    @ExposedField
    public long matchStartTimestamp;
    @FieldAlias("state")
    @ExposedField
    public String state;
    @FieldAlias("seriesId")
    @ExposedField
    public int seriesId;
    @FieldAlias("seriesName")
    @ExposedField
    public String seriesName;
    @FieldAlias("matchType")
    @ExposedField
    public String matchType;
    /**
     * team1 and team2 are read without a null check when the match is built.
     */
    @FieldAlias("team1")
    @ExposedField
    public Team team1;
    @FieldAlias("team2")
    @ExposedField
    public Team team2;
    @FieldAlias("playersOfTheMatch")
    @ExposedField
    public List<PlayersOfTheMatch> playersOfTheMatch;
    @FieldAlias("result")
    @ExposedField
    public Result result;
    /**
     * Yields toss text only when both of its fields are present.
     */
    @FieldAlias("tossResults")
    @ExposedField
    public TossResults tossResults;
}
