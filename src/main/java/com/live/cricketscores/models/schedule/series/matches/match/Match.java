/*
 * Models one match. Gson fills the annotated fields from the JSON keys named in @SerializedName,
 * including nested Header, Team, Venue, Inning, CommentaryLine, Player, Batsman and Bowler
 * objects. The fields note, result, finished, matchType and ballsPerOver carry no binding
 * annotation and have setters here. Match extends MatchItem and overrides both getViewType and
 * setViewType onto ballsPerOver, so one int serves as that field and as the item's view type. Most
 * values stay as the strings received, so rates, targets and scores must be parsed before any
 * arithmetic.
 */
package com.live.cricketscores.models.schedule.series.matches.match;

import com.live.cricketscores.models.player.Player;
import com.live.cricketscores.models.schedule.series.matches.match.commentary.CommentaryLine;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;
import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;
import com.live.cricketscores.models.schedule.series.team.Team;
import com.live.cricketscores.models.schedule.series.venue.Venue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import items.MatchItem;

public class Match extends MatchItem implements Serializable{

    private String note;
    @SerializedName("comm_lines")
    @Expose
    private List<CommentaryLine> commentaryLines = null;
    @SerializedName("crr")
    @Expose
    private String crr;
    @SerializedName("header")
    @Expose
    private Header header;
    /**
     * The JSON key is the capitalised "Innings". The field shares that name, so setInnings assigns
     * it without this.
     */
    @SerializedName("Innings")
    @Expose
    private List<Inning> Innings = null;
    @SerializedName("match_id")
    @Expose
    private String matchId;
    @SerializedName("overs_left")
    @Expose
    private String overs_left;
    @SerializedName("players")
    @Expose
    private List<Player> players;
    @SerializedName("prtshp")
    @Expose
    private String prtshp;
    private String result;
    @SerializedName("rrr")
    @Expose
    private String rrr;
    @SerializedName("series_id")
    @Expose
    private String seriesId;
    @SerializedName("series_name")
    @Expose
    private String seriesName;
    /**
     * target, crr and rrr stay as text. Parse them before comparing, since as strings "10" sorts
     * before "9".
     */
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("team1")
    @Expose
    private Team team1;
    @SerializedName("team1_name")
    @Expose
    private String team1Name;
    @SerializedName("team2")
    @Expose
    private Team team2;
    @SerializedName("team2_name")
    @Expose
    private String team2Name;
    /**
     * Starts at 4 and stays there until setViewType is called. getViewType overrides
     * MatchItem, so code holding a MatchItem reads this value.
     */
    private int ballsPerOver = 4;
    /**
     * Starts false and changes only through setFinished. Unlike hasWinner, it is not read from an
     * annotated key.
     */
    private boolean finished = false;
    private String matchType;

    @SerializedName("data_path")
    @Expose
    private String dataPath;
    @SerializedName("bat_team")
    @Expose
    private Team batTeam;
    @SerializedName("bow_team")
    @Expose
    private Team bowTeam;
    @SerializedName("last_wkt")
    @Expose
    private String lastWkt;
    @SerializedName("last_wkt_name")
    @Expose
    private String lastWktName;
    @SerializedName("last_wkt_score")
    @Expose
    private String lastWktScore;
    @SerializedName("alerts")
    @Expose
    private String alerts;
    @SerializedName("venue")
    @Expose
    private Venue venue;
    /**
     * Starts as an empty list, unlike the other list fields, which start null. An explicit null in
     * the JSON still replaces it with null.
     */
    @SerializedName("srs_category")
    @Expose
    private List<Integer> srsCategory = new ArrayList<>();
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * This is a primitive boolean, so a missing key leaves it false rather than null. hasWinner()
     * returns it, and there is no setter.
     */
    @SerializedName("has_winner")
    @Expose
    private boolean hasWinner;

    @SerializedName("batsman")
    @Expose
    private List<Batsman> batsman = null;

    @SerializedName("bowler")
    @Expose
    private List<Bowler> bowler = null;

    public Team getBatTeam() {
        return batTeam;
    }

    public Team getBowTeam() {
        return bowTeam;
    }

    /**
     * Takes a raw List, so the assignment is unchecked and the elements are not verified to be
     * Batsman. getBatsman returns the same stored reference.
     */
    public void setBatsman(List batsman) {
        this.batsman = batsman;
    }

    public void setBowTeam(Team bowTeam) {
        this.bowTeam = bowTeam;
    }

    /**
     * Uses the same unchecked raw-List assignment as setBatsman, so the elements are not verified
     * to be Bowler.
     */
    public void setBowler(List bowler) {
        this.bowler = bowler;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCommentaryLines(List commentaryLines) {
        this.commentaryLines = commentaryLines;
    }

    public void setCrr(String crr) {
        this.crr = crr;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setInnings(List innings) {
        Innings = innings;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPrtshp(String prtshp) {
        this.prtshp = prtshp;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRrr(String rrr) {
        this.rrr = rrr;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTeam1(Team team1) {
        this.team1 = team1;
    }

    public void setTeam2(Team team2) {
        this.team2 = team2;
    }

    /**
     * Writes ballsPerOver, which getViewType returns. After setViewType(6), getViewType() returns
     * 6 whether it is called through Match or through MatchItem.
     */
    @Override
    public void setViewType(int ballsPerOver) {
        this.ballsPerOver = ballsPerOver;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    @Override
    public int getViewType() {
        return ballsPerOver;
    }

    public List getBatsman() {
        return batsman;
    }

    public List getBowler() {
        return bowler;
    }

    public String getNote() {
        return note;
    }

    public List getCommentaryLines() {
        return commentaryLines;
    }

    public String getCrr() {
        return crr;
    }

    public Header getHeader() {
        return header;
    }

    public List getInnings() {
        return Innings;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Returns the text under overs_left as received. Nothing in this class sets it after parsing.
     */
    public String getOversLeft() {
        return overs_left;
    }

    public List getPlayers() {
        return players;
    }

    public String getPrtshp() {
        return prtshp;
    }

    public String getResult() {
        return result;
    }

    public String getRrr() {
        return rrr;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getTarget() {
        return target;
    }

    public Team getTeam1() {
        return team1;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public Team getTeam2() {
        return team2;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public Venue getVenue() {
        return venue;
    }

    public String getCategory() {
        return category;
    }

    public boolean hasWinner() {
        return hasWinner;
    }

    /**
     * Reports only what setFinished stored. It is not derived from the header's state or status,
     * or from hasWinner.
     */
    public boolean isFinished() {
        return finished;
    }

    public void setBatTeam(Team batTeam) {
        this.batTeam = batTeam;
    }
}
