/*
 * Converts a Gson-mapped live match payload (header, mini score and commentary entries) into the
 * app's Match model and into lists of CommentaryLine and OverSummary objects. buildMatch is the
 * entry point. It checks for a header and writes the current innings id into the static
 * LiveScoreActivity.inningId. It then fills the header, the two sides, run rates, partnership,
 * players and commentary through the private builders. Every builder reads the miniscore and
 * matchHeader fields of the same instance. The two list converters are static and keep no state,
 * so OverParser also calls them with commentary taken from its own payload.
 */
package com.live.cricketscores.models.conveter;

import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.models.schedule.series.matches.match.Header;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.commentary.CommentaryLine;
import com.live.cricketscores.models.schedule.series.matches.match.over.OverSummary;
import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;
import com.live.cricketscores.models.schedule.series.team.Team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CommentaryParser {

    /**
     * buildMatch and buildHeader both return null when this is null, so the header-reading steps
     * inside buildMatch run only when it is set.
     */
    @SerializedName("matchHeader")
    @Expose
    private MatchHeader matchHeader;
    /**
     * Starts as an empty MiniScore; the builders read its fields directly and rely on this default
     * when the key is absent.
     */
    @SerializedName("miniscore")
    @Expose
    private MiniScore miniscore = new MiniScore();
    /**
     * Public because OverParser reads it straight from the first element of its own commentary
     * list.
     */
    @SerializedName("commentaryList")
    @Expose
    public List<Commentary> commentaryList;

    /**
     * Returns null when matchHeader is null; otherwise builds a Header from the match header, with
     * status taken first from the mini score's customStatus.
     */
    private static Header buildHeader(CommentaryParser commentaryParser) {
        if (commentaryParser.matchHeader != null) {
            Header header = new Header();
            // The timestamp is integer-divided by 1000 before being turned into text, so 1234567
            // becomes "1234" and the remainder is dropped.
            header.setStartTime("" + (commentaryParser.matchHeader.matchStartTimestamp / 1000));
            header.setStatus(commentaryParser.miniscore.matchScoreDetails.customStatus);
            header.setType(commentaryParser.matchHeader.matchFormat);
            // state is kept twice: lower-cased in state and as received in stateTitle. It is read
            // here without a null check.
            header.setState(commentaryParser.matchHeader.state.toLowerCase());
            header.setStateTitle(commentaryParser.matchHeader.state);
            header.setMatchDesc(commentaryParser.matchHeader.matchDescription);

            // A null or empty customStatus falls back to the header's own status string.
            if (header.getStatus() == null || header.getStatus().isEmpty()) {
                header.setStatus(commentaryParser.matchHeader.status);
            }
            // Toss text is set only when winner and decision are both present, and the whole
            // phrase is lower-cased, e.g. "Team A" and "Bat" give "team a opt to bat".
            if (commentaryParser.matchHeader.tossResults != null) {
                if (commentaryParser.matchHeader.tossResults.tossWinnerName != null && commentaryParser.matchHeader.tossResults.decision != null) {
                    header.setToss((commentaryParser.matchHeader.tossResults.tossWinnerName + " opt to " + commentaryParser.matchHeader.tossResults.decision).toLowerCase());
                }
            }
            return header;
        }
        return null;
    }

    /**
     * Returns null for a null parser or a missing matchHeader. Otherwise it fills a new Match step
     * by step; the header is built first because the player-of-the-match and winning-team steps
     * below write into it.
     */
    public static Match buildMatch(CommentaryParser commentaryParser) {
        if (commentaryParser != null && commentaryParser.matchHeader != null) {
            Match match = new Match();

            match.setMatchId(commentaryParser.matchHeader.matchId + "");

            // Side effect: the mini score's innings id is published through the static
            // LiveScoreActivity.inningId, so each call replaces whatever value that activity held.
            LiveScoreActivity.inningId = commentaryParser.miniscore.inningsId;

            // An innings id of 0 from the payload is stored as 1, so after this step the stored id
            // is never 0.
            if (LiveScoreActivity.inningId == 0)
                LiveScoreActivity.inningId = 1;

            match.setHeader(buildHeader(commentaryParser));
            if (commentaryParser.matchHeader != null) {
                match.setSeriesId(commentaryParser.matchHeader.seriesId + "");
                match.setSeriesName(commentaryParser.matchHeader.seriesName);
                match.setMatchType(commentaryParser.matchHeader.matchType);

                // The Team objects from the header are passed on as they are, then each gets its
                // SName from its own short name.
                match.setTeam1(commentaryParser.matchHeader.team1);
                match.setTeam2(commentaryParser.matchHeader.team2);

                // Set Team Short Name
                match.getTeam1().setSName(commentaryParser.matchHeader.team1.getShortName());
                match.getTeam2().setSName(commentaryParser.matchHeader.team2.getShortName());
            }
            // true selects odd-numbered innings and false even-numbered ones (see buildTeam);
            // either side is null when it has no innings yet.
            match.setBatTeam(buildTeam(commentaryParser, true));
            match.setBowTeam(buildTeam(commentaryParser, false));
            // Numbers are turned into text as they are: a float rate of 7.5 gives "7.5", and a
            // target absent from the payload stays 0 and gives "0".
            match.setCrr(commentaryParser.miniscore.currentRunRate + "");
            match.setRrr(commentaryParser.miniscore.requiredRunRate + "");
            match.setTarget(commentaryParser.miniscore.target + "");
            // Partnership appears as runs then balls in brackets, e.g. 45 and 30 give "45 (30)";
            // with no partnership data Prtshp is left unset.
            if (commentaryParser.miniscore.partnerShip != null) {
                match.setPrtshp(commentaryParser.miniscore.partnerShip.runs + " (" + commentaryParser.miniscore.partnerShip.balls + ")");
            }

            // recentOvsStats goes into the result field only when non-empty; otherwise result is
            // left unset.
            String recentOvsStats = commentaryParser.miniscore.recentOvsStats;
            if (recentOvsStats != null && !recentOvsStats.isEmpty())
                match.setResult(commentaryParser.miniscore.recentOvsStats);

            // Player of the match
            if (commentaryParser.matchHeader.playersOfTheMatch != null && match.getHeader() != null) {
                Header header = match.getHeader();
                if (!commentaryParser.matchHeader.playersOfTheMatch.isEmpty()) {
                    // Only the first listed player is kept, wrapped in single-element lists for
                    // both id and name; an empty list leaves Mom and MomName unset.
                    header.setMom(Collections.singletonList(commentaryParser.matchHeader.playersOfTheMatch.get(0).id));
                    header.setMomName(Collections.singletonList(commentaryParser.matchHeader.playersOfTheMatch.get(0).name));
                }
            }

            // Winning team
            if (match.getHeader() != null && commentaryParser.matchHeader.result != null) {
                // winningteamId is a primitive int, so a result without that key yields "0".
                match.getHeader().setWinningTeamId(String.valueOf(commentaryParser.matchHeader.result.winningteamId));
            }

            // Batsmen and bowlers come from the mini score; both lists are non-null but may be
            // empty.
            match.setBatsman(buildBatsmen(commentaryParser));
            match.setBowler(buildBowlers(commentaryParser));

            // This is null when the payload has no commentary entries, because toCommentaryLines
            // returns null for a null or empty list.
            match.setCommentaryLines(toCommentaryLines(commentaryParser.commentaryList));
            return match;
        }
        return null;
    }

    /**
     * Collects one side's innings by the parity of inningsId: odd ids for isTeam1 true, even ids
     * for false, so ids 1, 2, 3 give [1, 3] and [2]. Returns null when inningsScoreList is null or
     * no innings fall on the requested side. An id of 0 counts as even, and a negative odd id
     * matches neither side, since Java's % keeps the sign.
     */
    private static Team buildTeam(CommentaryParser commentaryParser, boolean isTeam1) {
        List<Inning> inningsScoreList = commentaryParser.miniscore.matchScoreDetails.inningsScoreList;
        if (inningsScoreList != null) {
            Team team = new Team();

            List inningsList = new ArrayList<>();

            for (int j = 0; j < inningsScoreList.size(); j++) {
                Inning inning = inningsScoreList.get(j);
                // Every innings is converted, with each number turned into text, but only those on
                // the requested side are kept below.
                com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning inningsItem = new com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning();
                inningsItem.setId("" + inning.inningsId);
                inningsItem.setScore("" + inning.score);
                inningsItem.setWkts("" + inning.wickets);
                inningsItem.setOvers("" + inning.overs);

                // Set only from innings on the requested side, so id and name are that side's
                // batting team.
                if (inning.inningsId % 2 == (isTeam1 ? 1 : 0)) {
                    // Each matching innings overwrites id and name, so the last matching entry in
                    // list order decides them.
                    team.setId("" + inning.batTeamId);
                    team.setName("" + inning.batTeamName);
                }

                // The odd and even tests exclude each other, so an innings lands in at most one
                // side's list.
                if (inningsScoreList.get(j).inningsId % 2 == 1 && isTeam1) {
                    inningsList.add(inningsItem);
                }
                if (inningsScoreList.get(j).inningsId % 2 == 0 && !isTeam1) {
                    inningsList.add(inningsItem);
                }
            }
            if (inningsList.isEmpty()) {
                return null;
            }
            team.setInnings(inningsList);
            return team;
        }
        return null;
    }

    /**
     * Returns the striker first, marked true, then the non-striker, marked false. Either is
     * skipped when absent, giving an empty list rather than null when both are missing.
     */
    private static List buildBatsmen(CommentaryParser commentaryParser) {
        List batsmenList = new ArrayList<>();
        Batsman batsmanStriker = commentaryParser.miniscore.batsmanStriker;
        if (batsmanStriker != null) {
            batsmenList.add(0, new Batsman(batsmanStriker, true));
        }
        Batsman batsmanNonStriker = commentaryParser.miniscore.batsmanNonStriker;
        if (batsmanNonStriker != null) {
            batsmenList.add(new Batsman(batsmanNonStriker, false));
        }
        return batsmenList;
    }

    /**
     * Holds at most one entry, the mini score's bowlerStriker, and is empty when that is absent.
     */
    private static List buildBowlers(CommentaryParser commentaryParser) {
        List bowlersList = new ArrayList<>();
        Bowler bowlerStriker = commentaryParser.miniscore.bowlerStriker;
        if (bowlerStriker != null) {
            bowlersList.add(0, new Bowler(bowlerStriker));
        }
        return bowlersList;
    }

    /**
     * Returns null for a null or empty list. Otherwise it gives one CommentaryLine per entry in
     * input order, plus an extra line after each over-break entry, so the output can be longer
     * than the input.
     */
    public static List toCommentaryLines(List<Commentary> commentaries) {
        if (commentaries != null && !commentaries.isEmpty()) {
            List<CommentaryLine> commentaryLines = new ArrayList<>();

            for (int position = 0; position < commentaries.size(); position++) {
                CommentaryLine commentaryLine = new CommentaryLine();

                Commentary commentary = commentaries.get(position);
                String commText = commentary.commText;

                if (commText != null) {
                    if (commentary.commentaryFormats != null) {
                        if (commentary.commentaryFormats.bold != null) {
                            // Bold placeholders are replaced by their values wrapped in HTML bold
                            // tags, pairing ids and values by index, so formatValue needs at least
                            // as many entries as formatId. For example, text "X1 to X2" with ids
                            // X1, X2 and values Ann, Bo becomes Ann to Bo with each name in bold
                            // tags. Ids and values are trimmed first, and replace swaps every
                            // occurrence.
                            List<String> formatIds = commentary.commentaryFormats.bold.formatId;
                            List<String> formatValues = commentary.commentaryFormats.bold.formatValue;

                            for (int k = 0; k < formatIds.size(); k++) {
                                String formatValue = formatValues.get(k).trim();
                                formatValue = "<b>" + formatValue + "</b>";
                                commText = commText.replace(formatIds.get(k).trim(), formatValue);
                            }
                        }
                        if (commentary.commentaryFormats.italic != null) {
                            // Italic placeholders get the trimmed value with no tag added, using
                            // the same index pairing.
                            List<String> formatIds = commentary.commentaryFormats.italic.formatId;
                            List<String> formatValues = commentary.commentaryFormats.italic.formatValue;

                            for (int k = 0; k < formatIds.size(); k++) {
                                String formatValue = formatValues.get(k).trim();
                                commText = commText.replace(formatIds.get(k).trim(), formatValue);
                            }
                        }
                    }
                    // The Java literal "\\n" is a backslash followed by n, so this swaps that
                    // two-character sequence, not a real newline, for an HTML line-break tag;
                    // without commText, comm is left unset.
                    commentaryLine.setComm(commText.replace("\\n", "<br/>"));
                }
                // The event is lower-cased once and reused by both checks below; an event
                // containing "none" leaves evt unset and adds no break line.
                String event = commentary.event.toLowerCase();
                if (!event.contains("none")) {
                    if (event.contains("over-break")) {
                        // Over-break entries copy the separator's totals and player figures, and
                        // only the first name of each striker, non-striker and bowler list is
                        // used. Boxed numbers that are absent become the text "null" through
                        // String.valueOf.
                        if (commentary.overSeparator != null) {
                            OverSeparator separator = commentary.overSeparator;
                            commentaryLine.setScore(String.valueOf(separator.score));
                            commentaryLine.setWkts(String.valueOf(separator.wickets));
                            commentaryLine.setOSummary(String.valueOf(separator.oSummary));
                            commentaryLine.setRuns(String.valueOf(separator.runs));
                            commentaryLine.setBatSName(String.valueOf(separator.batStrikerNames.get(0)));
                            commentaryLine.setBatSRuns(String.valueOf(separator.batStrikerRuns));
                            commentaryLine.setBatSBalls(String.valueOf(separator.batStrikerBalls));
                            commentaryLine.setBatNsName(String.valueOf(separator.batNonStrikerNames.get(0)));
                            commentaryLine.setBatNsRuns(String.valueOf(separator.batNonStrikerRuns));
                            commentaryLine.setBatNsBalls(String.valueOf(separator.batNonStrikerBalls));
                            commentaryLine.setBowlName(String.valueOf(separator.bowlNames.get(0)));
                            commentaryLine.setBowlOvers(String.valueOf(separator.bowlOvers));
                            commentaryLine.setBowlMaidens(String.valueOf(separator.bowlMaidens));
                            commentaryLine.setBowlRuns(String.valueOf(separator.bowlRuns));
                            commentaryLine.setBowlWickets(String.valueOf(separator.bowlWickets));
                        }
                    }
                    commentaryLine.setEvt(event);
                }
                float overNumber = commentary.overNumber;
                // A float over number such as 12.3 becomes "12.3", while 0 leaves ONo unset.
                if (overNumber != 0) {
                    commentaryLine.setONo(String.valueOf(overNumber));
                }

                // The ball number is set on every line, whatever the event.
                commentaryLine.setBallNumber(String.valueOf(commentary.ballNbr));

                commentaryLines.add(commentaryLine);
                // After the stats line, an over-break event adds a plain second line with the same
                // text and over number. Its event keeps everything except the "over-break" text,
                // so "wicket,over-break" gives "wicket,", and an event equal to "over-break"
                // leaves evt unset.
                if (!event.contains("none") && event.contains("over-break")) {
                    CommentaryLine overBreakLine = new CommentaryLine();
                    overBreakLine.setComm(commentaryLine.getComm());

                    if (overNumber != 0)
                        overBreakLine.setONo(String.valueOf(overNumber));
                    if (!event.equals("over-break"))
                        overBreakLine.setEvt(event.replace("over-break", ""));
                    commentaryLines.add(overBreakLine);
                }
            }
            return commentaryLines;
        }
        return null;
    }

    /**
     * Returns null for a null or empty list; otherwise it gives one OverSummary per entry. Every
     * entry must carry an overSeparator, which OverParser.buildOvers ensures by filtering.
     */
    public static List toOverSummaries(List<Commentary> commentaries) {
        if (commentaries != null && !commentaries.isEmpty()) {
            List summaries = new ArrayList<>();

            for (int i = 0; i < commentaries.size(); i++) {
                OverSummary summary = new OverSummary();

                Commentary commentary = commentaries.get(i);
                OverSeparator overSeparator = commentary.overSeparator;
                // The summary string is split on single spaces, e.g. "1 4 0 W" gives four items;
                // two spaces in a row yield an empty item.
                summary.setOSummaryList(Arrays.asList(overSeparator.oSummary.split(" ")));
                summary.setRuns("" + overSeparator.runs);

                // Batsmen
                List batsmenIds = new ArrayList<>();
                List batsmenNames = new ArrayList<>();

                // Strikers come before non-strikers, and names are matched to ids by index, so
                // each names list must be at least as long as its ids list.
                for (int j = 0; j < overSeparator.batStrikerIds.size(); j++) {
                    batsmenIds.add(String.valueOf(overSeparator.batStrikerIds.get(j)));
                    batsmenNames.add(String.valueOf(overSeparator.batStrikerNames.get(j)));
                }
                for (int j = 0; j < overSeparator.batNonStrikerIds.size(); j++) {
                    batsmenIds.add(String.valueOf(overSeparator.batNonStrikerIds.get(j)));
                    batsmenNames.add(String.valueOf(overSeparator.batNonStrikerNames.get(j)));
                }

                summary.setBatsmen(batsmenIds, batsmenNames);

                // Bowlers
                List bowlerIds = new ArrayList<>();
                List bowlerNames = new ArrayList<>();

                // Bowler ids and names follow the same index pairing.
                for (int j = 0; j < overSeparator.bowlIds.size(); j++) {
                    bowlerIds.add(String.valueOf(overSeparator.bowlIds.get(j)));
                    bowlerNames.add(String.valueOf(overSeparator.bowlNames.get(j)));
                }

                summary.setBowlers(bowlerIds, bowlerNames);

                // Unlike toCommentaryLines, the over number is always set here, so 0 gives "0.0".
                summary.setONo("" + commentary.overNumber);
                summary.setBallNumber("" + commentary.ballNbr);
                summaries.add(summary);
            }

            return summaries;
        }
        return null;
    }
}
