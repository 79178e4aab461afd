package com.live.cricketscores.models.schedule.series.matches.match;

import com.live.cricketscores.models.player.Player;
import com.live.cricketscores.models.schedule.series.matches.match.commentary.CommentaryLine;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;
import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;
import com.live.cricketscores.models.schedule.series.team.Team;
import com.live.cricketscores.models.schedule.series.venue.Venue;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import items.MatchItem;

/**
 * Serializing a Match also writes every object its fields reach. Team, Venue, Player, Inning,
 * Batsman, Bowler and CommentaryLine instances held here must be serializable, or writing throws
 * NotSerializableException.
 */
public class Match extends MatchItem implements Serializable{

    private String note;
    @c_2("comm_lines")
    @a_2
    private List<CommentaryLine> commentaryLines = null;
    /**
     * crr, rrr, target and overs_left are held as text. Any numeric use must parse them and allow
     * for null.
     */
    @c_2("crr")
    @a_2
    private String crr;
    @c_2("header")
    @a_2
    private Header header;
    @c_2("Innings")
    @a_2
    private List<Inning> Innings = null;
    @c_2("match_id")
    @a_2
    private String matchId;
    @c_2("overs_left")
    @a_2
    private String overs_left;
    @c_2("players")
    @a_2
    private List<Player> players;
    @c_2("prtshp")
    @a_2
    private String prtshp;
    private String result;
    @c_2("rrr")
    @a_2
    private String rrr;
    @c_2("series_id")
    @a_2
    private String seriesId;
    @c_2("series_name")
    @a_2
    private String seriesName;
    @c_2("target")
    @a_2
    private String target;
    @c_2("team1")
    @a_2
    private Team team1;
    @c_2("team1_name")
    @a_2
    private String team1Name;
    @c_2("team2")
    @a_2
    private Team team2;
    @c_2("team2_name")
    @a_2
    private String team2Name;
    /**
     * Starts at 4 and stays there until setBallsPerOver is called. getBallsPerOver overrides
     * MatchItem, so code holding a MatchItem reads this value.
     */
    private int ballsPerOver = 4;
    private boolean finished = false;

    @c_2("data_path")
    @a_2
    private String dataPath;
    @c_2("bat_team")
    @a_2
    private Team batTeam;
    @c_2("bow_team")
    @a_2
    private Team bowTeam;
    @c_2("last_wkt")
    @a_2
    private String lastWkt;
    @c_2("last_wkt_name")
    @a_2
    private String lastWktName;
    @c_2("last_wkt_score")
    @a_2
    private String lastWktScore;
    @c_2("alerts")
    @a_2
    private String alerts;
    @c_2("venue")
    @a_2
    private Venue venue;
    /**
     * The only list field here that starts empty rather than null.
     */
    @c_2("srs_category")
    @a_2
    private List<Integer> srsCategory = new ArrayList<>();

    @c_2("batsman")
    @a_2
    private List<Batsman> batsman = null;

    @c_2("bowler")
    @a_2
    private List<Bowler> bowler = null;

    public Team getBatTeam() {
        return batTeam;
    }

    public Team getBowTeam() {
        return bowTeam;
    }

    /**
     * Raw List parameters on these setters accept lists of any element type. A wrong type surfaces
     * only later, as a ClassCastException where elements are read as Batsman, Bowler and so on.
     */
    public void setBatsman(List batsman) {
        this.batsman = batsman;
    }

    public void setBowTeam(Team bowTeam) {
        this.bowTeam = bowTeam;
    }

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

    /**
     * The field name starts with an uppercase letter, so the parameter innings does not shadow it
     * and the assignment needs no this.
     */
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

    public void setBallsPerOver(int ballsPerOver) {
        this.ballsPerOver = ballsPerOver;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public int getBallsPerOver() {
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

    /**
     * Starts false and changes only through setFinished.
     */
    public boolean isFinished() {
        return finished;
    }

    public void setBatTeam(Team teams) {
        this.batTeam = teams;
    }
}
