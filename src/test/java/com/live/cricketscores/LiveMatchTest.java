/*
 * Tests the live-match screen end to end. Each test edits the host's data files, boots the app,
 * taps a match card on the home screen, launches the LiveScoreActivity it starts, then runs the
 * looper until views show the expected texts. Helpers find cards by scrolling FeedAdapter lists,
 * take tab pages from the fragment manager, and read texts by view id. JSON literals are written
 * with single quotes, which become double quotes before parsing or writing. The parser test alone
 * skips the UI and passes Gson-built objects straight to the build methods.
 */
package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.activities.TeamActivity;
import com.live.cricketscores.models.conveter.Commentary;
import com.live.cricketscores.models.conveter.CommentaryParser;
import com.live.cricketscores.models.conveter.OverParser;
import com.live.cricketscores.models.schedule.series.matches.match.commentary.CommentaryLine;
import com.live.cricketscores.models.schedule.series.matches.match.over.OverSummary;
import com.live.cricketscores.models.schedule.series.team.Bowler;
import com.live.cricketscores.models.schedule.series.team.Team;

import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.cricket.ui.FeedAdapter;
import app.live.screens.LiveScoreFragment;
import app.live.screens.MatchInfoFragment;
import app.live.screens.OversFragment;
import app.live.screens.ScorecardFragment;
import app.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Issue 8: the live-match screen opened from a match card, its tabs, its data paths and the parsers. */
@Config(qualifiers = "h3000dp")
public class LiveMatchTest extends HostedTest {
    /**
     * Runs as well as the base class's data reset. It clears the static overs field and any time
     * zone a test set; setDefault(null) restores the zone the JVM started with.
     */
    @After
    public void reset() throws Exception {
        LiveScoreActivity.overs = null;
        TimeZone.setDefault(null);
    }

    /** A fallback feed of match 9102: India batting. */
    private static String feed(String score, String status, String recent) {
        // score is spliced raw into India's innings object, so it must be key-value pairs such as
        // 'score':80,'wickets':2. status goes into both customStatus and the only commentary line.
        // recent fills recentOvsStats, for example '1 4 | 6 W 2'. The overs are fixed at 14.2 and
        // the team ids at India 2 and Australia 4.
        return "{'matchHeader':{'matchId':9102,'state':'In Progress','team1':{'id':'2','name':'India','shortName':'IND'},"
                + "'team2':{'id':'4','name':'Australia','shortName':'AUS'}},'miniscore':{'inningsId':1,'recentOvsStats':'" + recent
                + "','matchScoreDetails':{'customStatus':'" + status + "','inningsScoreList':[{'inningsId':1,'batTeamId':2,'batTeamName':'India',"
                + score + ",'overs':14.2}]}},'commentaryList':[{'commText':'" + status + "','event':'NONE'}]}";
    }

    private static <T> T parse(String json, Class<T> type) {
        // Every ' becomes ", so a value cannot hold an apostrophe. Commentary.OverDeserializer is
        // registered for any Commentary in the target type.
        return new GsonBuilder().registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer()).create().fromJson(json.replace('\'', '"'), type);
    }

    /** The card showing the text in the FeedAdapter lists under root. */
    private static View card(View root, String text) {
        View found = null;
        // In a FeedAdapter list, each position is scrolled to and the looper is run 200 ms so its
        // holder gets bound, because positions off screen have no holder.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof FeedAdapter) {
            RecyclerView list = (RecyclerView) root;
            // Stops at the first card found; each position costs about 200 ms of looper clock.
            for (int p = 0; found == null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                Host.run(200);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                View inner = holder == null ? null : holder.itemView.findViewById(R.id.recycler);
                // A holder with an inner R.id.recycler is searched again as a nested list.
                // Otherwise its item view is the card when its shown texts contain the text
                // exactly.
                found = inner != null ? card(inner, text) : holder != null && Host.texts(holder.itemView).contains(text) ? holder.itemView : null;
            }
        } else if (root instanceof ViewGroup) {
            // Other groups are only walked, so a RecyclerView with a different adapter is searched
            // only through the child views it holds now.
            for (int i = 0; found == null && i < ((ViewGroup) root).getChildCount(); i++) found = card(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** Boots and finds the match card on the home screen. */
    private static View homeCard(String text) {
        // boot starts the app again from the launcher, so the home list loads from the data as
        // edited before this call.
        View home = Host.boot().getWindow().getDecorView();
        // The search runs once more after the wait because the lambda's result is not kept; the
        // view returned is the one bound at that moment.
        Host.waitFor(() -> card(home, text) != null, 30000);
        return card(home, text);
    }

    /** Taps the home card and waits for the tabs of the screen it opens. */
    private static LiveScoreActivity open(String text) {
        // The wait ends once the tab layout is VISIBLE, which these tests take as the screen being
        // ready.
        homeCard(text).performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        Host.waitFor(() -> live.findViewById(R.id.tabLayout).getVisibility() == View.VISIBLE, 20000);
        return live;
    }

    private static <T extends Fragment> T page(LiveScoreActivity live, Class<T> type) {
        // Returns the first fragment of the type; the cast is unchecked but guarded by isInstance.
        // It fails with the class name when the pager has not created that page.
        for (Fragment fragment : live.getSupportFragmentManager().getFragments()) if (type.isInstance(fragment)) return (T) fragment;
        throw new AssertionError(type.getName());
    }

    private static String text(Object root, int id) {
        // root must be a View or the activity, or a ClassCastException follows. An id whose view
        // is not a TextView also throws, and an id that is missing gives NullPointerException.
        return ((TextView) (root instanceof View ? ((View) root).findViewById(id) : ((LiveScoreActivity) root).findViewById(id))).getText().toString();
    }

    private static List<String> texts(Object root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(text(root, id));
        return texts;
    }

    private static List<String> bubbles(LiveScoreActivity live) {
        // Tests compare this list with the balls after the last '|' in recentOvsStats; for
        // example, '1 4 | 6 W 2' is expected to show 6, W and 2.
        return Host.texts(live.findViewById(R.id.fm_over_boll));
    }

    /** What a finished pull does: it calls the page's refresh listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads the private mListener field by reflection and calls onRefresh directly, with no
        // drag gesture and no spinner. If no listener was set, the call throws
        // NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The test's JSON is written with ' for ". */
    private static void write(String file, String json) throws Exception {
        Host.writeData(file, json.replace('\'', '"'));
    }

    private static void replace(String file, String from, String to) throws Exception {
        // Quotes are swapped in both the search text and the new text, and every occurrence is
        // replaced. A search text that is not present leaves the file as it was, with no error.
        Host.writeData(file, Host.readData(file).replace(from.replace('\'', '"'), to.replace('\'', '"')));
    }

    @Test
    public void parsersKeepTeamsAndBowlerWickets() {
        // The first replace puts an Australia innings with inningsId 2 before India's. The second
        // adds a bowler on strike with 3 wickets and sets the miniscore's inningsId to 2. India is
        // still expected as the batting side and Australia as the bowling side.
        var match = CommentaryParser.buildMatch(parse(feed("'score':80,'wickets':2", "x", "1").replace("'inningsScoreList':[",
                "'inningsScoreList':[{'inningsId':2,'batTeamId':4,'batTeamName':'Australia','score':40},").replace("'inningsId':1,'recent",
                "'bowlerStriker':{'bowlName':'Reid','bowlWkts':3,'bowlWides':1},'inningsId':2,'recent"), CommentaryParser.class));
        assertEquals(asList("2", "India", "4", "Australia"), asList(match.getBatTeam().getId(), match.getBatTeam().getName(),
                match.getBowTeam().getId(), match.getBowTeam().getName()));
        assertEquals("3", ((Bowler) match.getBowler().get(0)).getWickets());

        // One over-break line at 4.6 carries the separator, followed by one wicket ball. The
        // summary is expected to round 4.6 to over 5 and to give '1 W 4' as the list [1, W, 4].
        OverParser overs = parse("{'commentary':[{'commentaryList':[{'overNumber':4.6,'commText':'End of over','event':'over-break',"
                + "'overSeparator':{'o_summary':'1 W 4','runs':5,'batStrikerIds':[1],'batStrikerNames':['A'],'batNonStrikerIds':[2],"
                + "'batNonStrikerNames':['B'],'bowlIds':[9],'bowlNames':['Reid'],'bowlWickets':3}},"
                + "{'overNumber':4.5,'commText':'Reid to A, out','event':'WICKET'}]}]}", OverParser.class);
        List<?> summaries = OverParser.buildOvers(overs).getOverSummaries();
        OverSummary over = (OverSummary) summaries.get(0);
        assertEquals(asList("5", "5", "[1, W, 4]", "[Reid]"), asList(over.getRoundedOver(), over.getRuns(),
                over.getOSummaryList().toString(), over.getBowlerName().toString()));
        List<CommentaryLine> lines = OverParser.getCommentaryLines(overs);
        // Only the over-break line becomes a summary, while three commentary lines are expected
        // from the two inputs; the first carries bowlWickets "3".
        assertEquals(asList(1, 3, "3"), asList(summaries.size(), lines.size(), lines.get(0).getBowlWickets()));
    }

    @Test
    public void screenFromCardShowsHeaderTabsFabAndBack() {
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("112 / 3"), 20000);
        // CRR 8.20 is 112 runs over 13.4 overs, which is 13 + 4/6 = 13.667 overs: 112 / 13.667 =
        // 8.195, rounded to 8.20.
        assertEquals(asList("IND vs AUS", "India", "13.4 Overs", "CRR : 8.20", "Australia", "India opt to bat"), texts(live, R.id.live_title,
                R.id.tv_match_team1, R.id.tv_team1_over, R.id.tv_team1_crr, R.id.tv_match_team2, R.id.tv_match_status));
        int[] colors = ((GradientDrawable) live.findViewById(R.id.llMatchBackground).getBackground()).getColors();
        // The header gradient is expected to run from India's team color to Australia's.
        assertEquals(asList(live.getColor(R.color.ind), live.getColor(R.color.aus)), asList(colors[0], colors[1]));
        TabLayout tabs = live.findViewById(R.id.tabLayout);
        // A live match is expected to have five tabs with a badge on the last one, and to open on
        // index 1 rather than the first tab.
        assertEquals(5, tabs.getTabCount());
        assertNotNull(tabs.getTabAt(4).getBadge());
        assertEquals(1, ((ViewPager) live.findViewById(R.id.viewPager)).getCurrentItem());

        // The FAB's ACTION_VIEW intent for the configured game link is read from the started queue
        // without being launched.
        live.findViewById(R.id.fabExternalAds).performClick();
        Intent game = Host.nextStarted();
        assertEquals(asList(Intent.ACTION_VIEW, MainActivity.config.externalAds.link.game), asList(game.getAction(), game.getDataString()));
        // Leaving through onBack must finish the screen and clear the static match, so no later
        // test sees it.
        live.onBack(null);
        assertTrue(live.isFinishing());
        assertNull(LiveScoreActivity.match);
    }

    @Test
    public void fallbackHindiFeedBubblesOversAndTimedRefresh() throws Exception {
        // With live/9102.json gone and feed/9102.json holding only a line with no header, the
        // Hindi feed is left as the only source of the score.
        assertTrue(new File(Host.DATA, "live/9102.json").delete());
        write("feed/9102.json", "{'commentaryList':[{'commText':'Hindi updates only','event':'NONE'}]}");
        write("feed/9102-hindi.json", feed("'score':112,'wickets':3", "भारत", "1 4 | 6 W 2"));
        LiveScoreActivity live = open("2nd T20I");
        // Both the status and the bubbles must come from the Hindi feed; the bubbles are 6, W and
        // 2, the balls after the last '|'.
        Host.waitFor(() -> text(live, R.id.tv_match_status).equals("भारत") && bubbles(live).equals(asList("6", "W", "2")), 20000);
        OversFragment overs = page(live, OversFragment.class);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 3, 10000);
        View board = page(live, LiveScoreFragment.class).getView();
        // The newest over card of the fallback feed's overs (feed/9102-overs.json): score 106, 3 wickets.
        Host.waitFor(() -> board.findViewById(R.id.tv_board_scores) != null, 10000);
        assertEquals("106-3", text(board, R.id.tv_board_scores));

        // Nothing on the screen is touched here, so only a timed refresh can pick up the rewrite.
        // The 20 s of real time allows up to about 200 s of looper clock for the header, the
        // bubbles and the board to show 118 / 4.
        write("feed/9102-hindi.json", feed("'score':118,'wickets':4", "भारत", "6 W 2 | 4"));
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("118 / 4") && bubbles(live).equals(asList("4"))
                && text(board, R.id.tv_live_score).equals("118 / 4"), 20000);
    }

    @Test
    public void detailsErrorShowsRetryThatReloads() throws Exception {
        // The card is found before matches.json is emptied, so the home list still holds the
        // match; the details load after the tap is then expected to show the error container.
        View card = homeCard("2nd T20I");
        write("matches.json", "{'matches':[]}");
        card.performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        View error = live.findViewById(R.id.llErrorContainer);
        Host.waitFor(() -> error.getVisibility() == View.VISIBLE, 20000);
        // The data is restored before retry is tapped, so the reload is expected to fill the
        // header.
        Host.resetData();
        error.performClick();
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("112 / 3"), 20000);
    }

    @Test
    public void inningsOrderStaysOnEachRedraw() throws Exception {
        Host.editMatch("9102", match -> match.getAsJsonObject("bat_team").getAsJsonArray("innings")
                .add(JsonParser.parseString("{'id':'3','score':'60','wkts':'1','overs':'9.0'}")));
        replace("config.json", "'boosterServer': false", "'boosterServer': true");
        write("feed/9102.json", "{'commentaryList':[{'commText':'no header','event':'NONE'}]}");
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_team1_score).contains("&"), 20000);
        // The assertion runs on every looper step until four refresh intervals of looper uptime
        // have passed, so any redraw that changes the order fails on the step it happens.
        long until = SystemClock.uptimeMillis() + 4 * AppController.refreshIntervalMs;
        Host.waitFor(() -> {
            assertEquals(asList("60 & 112/3", "13.4 Overs"), texts(live, R.id.tv_team1_score, R.id.tv_team1_over));
            return SystemClock.uptimeMillis() > until;
        }, 60000);
    }

    @Test
    public void bowlingSideYetToBatShowsPlaceholders() throws Exception {
        // Australia with an empty innings list has yet to bat; its score and overs are expected as
        // dash placeholders.
        Host.editMatch("9102", match -> match.add("bow_team", JsonParser.parseString("{'id':'4','name':'Australia','innings':[]}")));
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_match_status).equals("India opt to bat"), 20000);
        assertEquals(asList("112 / 3", "- / -", "( -- )"), texts(live, R.id.tv_team1_score, R.id.tv_team2_score, R.id.tv_team2_over));
    }

    @Test
    public void overSummaryAnsweredAfterBackIsDropped() {
        LiveScoreActivity live = open("2nd T20I");
        // The request goes out and the screen is left before the reply. Running 3 s of looper
        // clock lets the reply arrive, and match must still be null afterwards.
        live.loadOverSummary(true);
        live.onBack(null);
        Host.run(3000);
        assertNull(LiveScoreActivity.match);
    }

    @Test
    public void oversTabListsOverCardsAndPullRefreshes() throws Exception {
        // 'liverate' is raised from 15 to 900 before the app boots, as in the other tests here
        // that check exact counts after a pull.
        replace("config.json", "'liverate': 15", "'liverate': 900");
        LiveScoreActivity live = open("2nd T20I");
        OversFragment overs = page(live, OversFragment.class);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 4, 20000);
        assertEquals(asList("1", "4", "1", "0"), bubbles(live));
        ((ViewPager) live.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // The page must be current and laid out, because Host.texts skips views that are not
        // shown.
        Host.run(500);
        // The newest over card is expected at 13.4 with 6 runs, naming the batter and the bowler.
        assertTrue(Host.texts(overs.recyclerView).containsAll(asList("OVER - 13.4", "RUNS - 6", "Aditya Kumar", "Mason Reid")));

        // With the first comm_lines entry removed, a pull is expected to leave three over cards
        // and six bubbles.
        Host.editData("overs/9102.json", data -> data.getAsJsonArray("comm_lines").remove(0));
        pull(overs.swipeRefresh);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 3, 20000);
        assertEquals(asList("2", "1", "4", "0", "1", "1"), bubbles(live));
    }

    @Test
    public void upcomingMatchWithoutPredictionOrFabCountsDown() throws Exception {
        // Local noon: a start 10 minutes ahead is today, the only date with a countdown.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        replace("matches.json", "{{now+172800}}", "{{now+600}}");
        // Moving this config time into the past and turning the ads entry off is expected to drop
        // one tab, leaving four with the first one open, and to hide the FAB.
        replace("config.json", "{{nowMs+172800000}}", "{{nowMs-1000}}");
        replace("config.json", "'enable': true,\n      'link'", "'enable': false,\n      'link'");
        LiveScoreActivity live = open("3rd T20I");
        assertEquals(0, ((ViewPager) live.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(4, ((TabLayout) live.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(View.GONE, live.findViewById(R.id.fabExternalAds).getVisibility());
        LiveScoreFragment board = page(live, LiveScoreFragment.class);
        OversFragment overs = page(live, OversFragment.class);
        // The board and the Overs page are both expected to count down with zero hours, and the
        // board's no-live container must show.
        Host.waitFor(() -> board.matchTimerView.getText().toString().startsWith("Start in 00:") && board.noLiveContainer.isShown()
                && overs.matchTimerView.getText().toString().startsWith("Start in 00:"), 20000);
    }

    @Test
    public void liveTabRatesOfANewBatsmanAndOfBothSides() throws Exception {
        replace("config.json", "'liverate': 15", "'liverate': 900");
        // Australia's finished 180/6 in 20 overs gives India a target. The second batsman has 0
        // runs off 0 balls and the first bowler 0 overs, which must show as 0.0 and 0.00.
        Host.editMatch("9102", match -> match.add("bow_team", JsonParser.parseString("{'id':'4','name':'Australia','innings':[{'id':'1','score':'180','wkts':'6','overs':'20'}]}")));
        Host.editData("live/9102.json", data -> {
            data.getAsJsonArray("batsman").get(1).getAsJsonObject().addProperty("r", "0");
            data.getAsJsonArray("batsman").get(1).getAsJsonObject().addProperty("b", "0");
            data.getAsJsonArray("bowler").get(0).getAsJsonObject().addProperty("o", "0");
        });
        View view = page(open("2nd T20I"), LiveScoreFragment.class).getView();
        // 180 - 112 = 68 runs in 20 - 13.4 = 6.2 overs (38 balls), once this screen's data is in.
        Host.waitFor(() -> text(view, R.id.tv_live_score).equals("112 / 3") && text(view, R.id.tv_live_rr).equals("RR : 10.74"), 20000);
        List<String> board = Host.texts(view.findViewById(R.id.cv_status));
        // The list is the failure message, so every text shows when the check fails. The pattern
        // rejects any NaN or Infinity text.
        assertTrue(board.toString(), board.contains("0.0") && board.contains("0.00") && !board.toString().matches(".*(NaN|Infinity).*"));
    }

    @Test
    public void upcomingMatchNextMonthShowsItsDateNotACountdown() throws Exception {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, 1);
        // The start becomes plain epoch seconds a month ahead, so the board is expected to show
        // the date from AppUtils.formatDateTime rather than a countdown.
        replace("matches.json", "{{now+172800}}", String.valueOf(start.getTimeInMillis() / 1000));
        LiveScoreFragment board = page(open("3rd T20I"), LiveScoreFragment.class);
        Host.waitFor(() -> board.noLiveContainer.isShown() && board.matchTimerView.getText().length() > 0, 20000);
        assertEquals(AppUtils.formatDateTime(start.getTimeInMillis() / 1000), board.matchTimerView.getText().toString());
    }

    @Test
    public void infoTabShowsTheMatchAndOpensEachTeam() {
        LiveScoreActivity live = open("2nd T20I");
        View info = page(live, MatchInfoFragment.class).getView();
        // The toss line is expected in lower case, unlike the header's status.
        assertEquals(asList("India", "Australia", "2nd T20I", "Australia tour of India 2025", "india opt to bat", "Wankhede Stadium", "Mumbai"),
                texts(info, R.id.tv_match_team1, R.id.tv_match_team2, R.id.tv_info_match, R.id.tv_info_series, R.id.tv_info_toss, R.id.tv_info_stadium, R.id.tv_info_city));
        // Only 'at' is checked, so the test does not depend on the time zone or the date.
        assertTrue(text(info, R.id.tv_info_date).contains("at"));
        // Each team name opens TeamActivity with that team and series id 7002. follow takes the
        // intent off the queue, so the second pass waits for a new one.
        for (int id : new int[]{R.id.tv_match_team1, R.id.tv_match_team2}) {
            info.findViewById(id).performClick();
            Intent team = Host.follow(TeamActivity.class, 10000).getIntent();
            assertEquals(text(info, id), ((Team) team.getSerializableExtra(TeamActivity.extraTeam)).getName());
            assertEquals("7002", team.getStringExtra(TeamActivity.extraSeriesId));
        }
    }

    @Test
    public void liveTabBoardTablesEightLinesBannerAndPull() throws Exception {
        replace("config.json", "'liverate': 15", "'liverate': 900");
        // The untouched live data is kept here for the pull later in the test.
        String full = Host.readData("live/9102.json");
        // asList gives a view backed by the array, so clearing entries 8 to 11 edits the data and
        // leaves the eight lines the list is expected to show.
        Host.editData("live/9102.json", data -> data.getAsJsonArray("comm_lines").asList().subList(8, 12).clear());
        LiveScoreActivity live = open("2nd T20I");
        LiveScoreFragment board = page(live, LiveScoreFragment.class);
        View view = board.getView(), more = view.findViewById(R.id.btnMoreCommentary);
        RecyclerView lines = view.findViewById(R.id.rv_commentary);
        Host.waitFor(() -> text(view, R.id.tv_live_score).equals("112 / 3"), 20000);
        assertEquals(asList("India", "( 13.4 )", "CRR : 8.20", "41 (27)"), texts(view, R.id.tv_live_match, R.id.tv_live_over, R.id.tv_live_crr, R.id.tv_live_pship));
        // With the target empty in the sample, the target row is expected to stay hidden.
        assertEquals(View.GONE, view.findViewById(R.id.ll_target).getVisibility());
        assertTrue(Host.texts(view.findViewById(R.id.cv_status)).containsAll(asList("Aditya Kumar*", "41", "Kabir Nair", "Mason Reid", "2.4", "23")));
        assertEquals(8, lines.getAdapter().getItemCount());
        assertEquals(View.GONE, more.getVisibility());
        // The banner text is expected from the sample ad unit in the config.
        Host.waitFor(() -> Host.texts(view).contains("Banner sample-admob-banner"), 10000);

        // The pull loads the full file with rrr 9.50 and target 170. The list still shows eight
        // lines until 'more' is tapped, which shows all twelve.
        Host.writeData("live/9102.json", full.replace("\"rrr\": \"\"", "\"rrr\": \"9.50\"").replace("\"target\": \"\"", "\"target\": \"170\""));
        pull(board.swipeRefresh);
        Host.waitFor(() -> text(view, R.id.tv_live_target).equals("170"), 20000);
        assertEquals("RR : 9.50", text(view, R.id.tv_live_rr));
        assertEquals(8, lines.getAdapter().getItemCount());
        assertTrue(more.isShown());
        more.performClick();
        assertEquals(12, lines.getAdapter().getItemCount());
    }

    @Test
    public void boardViewMadeAgainDrawsAtOnceWithOneReceiver() throws Exception {
        replace("config.json", "'liverate': 15", "'liverate': 900");
        LiveScoreActivity live = open("2nd T20I");
        LiveScoreFragment board = page(live, LiveScoreFragment.class);
        Host.waitFor(() -> text(board.getView(), R.id.tv_live_score).equals("112 / 3"), 20000);
        Intent reload = new Intent(LiveScoreActivity.class.getSimpleName());
        // Counts the receivers for the screen's reload action, the activity's simple class name,
        // before the page's view is made again.
        int receivers = shadowOf(live.getApplication()).getReceiversForIntent(reload).size();
        // The page's view goes and is made again while the live data stays.
        live.getSupportFragmentManager().beginTransaction().detach(board).commitNow();
        live.getSupportFragmentManager().beginTransaction().attach(board).commitNow();
        // Without running the looper, the new view must already show the score and the receiver
        // count must stay the same, so making the view again neither loses nor doubles the
        // registration.
        assertEquals("112 / 3", text(board.getView(), R.id.tv_live_score));
        assertEquals(receivers, shadowOf(live.getApplication()).getReceiversForIntent(reload).size());
    }

    @Test
    public void completedMatchScorecardAndManOfTheMatch() {
        // '1st T20I' is the completed sample match. Its Scorecard tab, index 2, is expected to
        // show two innings cards with totals, dismissals and extras.
        LiveScoreActivity live = open("1st T20I");
        RecyclerView innings = page(live, ScorecardFragment.class).recyclerView;
        ((ViewPager) live.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        Host.waitFor(() -> innings.getChildCount() == 2, 20000);
        assertTrue(Host.texts(innings).containsAll(asList("176 / 5 (20)", "c Hollis b Boyd", "Total:9 B:0 LB:4 WD:4 NB:1",
                "152 / 6 (20)", "Dev Malhotra", "Total:8 B:0 LB:4 WD:3 NB:1", "141", "18.6")));

        View mom = page(live, LiveScoreFragment.class).getView().findViewById(R.id.cv_mom);
        // The man-of-the-match card sits on the Live page; its PlayerActivity extras are expected
        // to contain '106'.
        Host.waitFor(() -> mom.isShown() && text(mom, R.id.tv_mom).equals("Aditya Kumar"), 20000);
        mom.performClick();
        assertTrue(Host.follow(PlayerActivity.class, 10000).getIntent().getExtras().toString().contains("106"));
    }

    @Test
    public void seriesCardScoresInTeamColumnsOpenMatch() throws Exception {
        // England is set as the batting side with 250/8 and New Zealand as the bowling side with
        // 200/10.
        Host.editMatch("9301", match -> {
            match.add("bat_team", JsonParser.parseString("{'id':'9','name':'England','innings':[{'id':'1','score':'250','wkts':'8','overs':'50'}]}"));
            match.add("bow_team", JsonParser.parseString("{'id':'13','name':'New Zealand','innings':[{'id':'2','score':'200','wkts':'10','overs':'45.3'}]}"));
        });
        View card = homeCard("1st ODI");
        // The card is expected to put New Zealand, the bowling side, in the first column, and the
        // opened screen's title to read 'NZ vs ENG'.
        assertEquals(asList("New Zealand", "200-10 (45.3)", "England", "250-8 (50)"), texts(card, R.id.tv_team1_name, R.id.tv_team1_score, R.id.tv_team2_name, R.id.tv_team2_score));
        card.performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        assertEquals("NZ vs ENG", text(live, R.id.live_title));
    }
}
