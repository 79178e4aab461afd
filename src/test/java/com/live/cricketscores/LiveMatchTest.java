package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.activities.TeamActivity;
import com.live.cricketscores.models.conveter.Commentary;
import com.live.cricketscores.models.conveter.CommentaryParser;
import com.live.cricketscores.models.conveter.OverParser;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.commentary.CommentaryLine;
import com.live.cricketscores.models.schedule.series.matches.match.over.OverSummary;
import com.live.cricketscores.models.schedule.series.matches.match.over.Overs;
import com.live.cricketscores.models.schedule.series.team.Bowler;
import com.live.cricketscores.models.schedule.series.team.Team;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cricket.ui.FeedAdapter;
import app.live.screens.LiveScoreFragment;
import app.live.screens.MatchInfoFragment;
import app.live.screens.OversFragment;
import app.live.screens.ScorecardFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 8: the live-match screen opened from a match card, its tabs, its data paths and the parsers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LiveMatchTest {
    private static final Gson FEED = new GsonBuilder().registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer()).create();

    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @After
    public void reset() throws Exception {
        Host.resetData();
        LiveScoreActivity.match = null;
        LiveScoreActivity.overs = null;
    }

    /** The live feed of match 9102 as the fallback server sends it. */
    private static String feed(String score, String wkts, String status, String recent) {
        return "{\"matchHeader\":{\"matchId\":9102,\"matchDescription\":\"2nd T20I\",\"matchFormat\":\"T20\",\"state\":\"In Progress\","
                + "\"matchStartTimestamp\":1700000000000,\"seriesId\":7002,\"seriesName\":\"S\",\"team1\":{\"id\":\"2\",\"name\":\"India\",\"shortName\":\"IND\"},"
                + "\"team2\":{\"id\":\"4\",\"name\":\"Australia\",\"shortName\":\"AUS\"}},\"miniscore\":{\"inningsId\":1,\"recentOvsStats\":\"" + recent + "\","
                + "\"matchScoreDetails\":{\"customStatus\":\"" + status + "\",\"inningsScoreList\":[{\"inningsId\":1,\"batTeamId\":2,\"batTeamName\":\"India\","
                + "\"score\":" + score + ",\"wickets\":" + wkts + ",\"overs\":14.2}]}},\"commentaryList\":[{\"commText\":\"" + status + "\",\"event\":\"NONE\"}]}";
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof FeedAdapter) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
    }

    /** The match card showing the text, in the FeedAdapter lists under the view (carousels included). */
    private static View card(View root, String text) {
        List<RecyclerView> found = new ArrayList<>();
        lists(root, found);
        for (RecyclerView list : found) {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                Host.run(200);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                View inner = holder == null ? null : holder.itemView.findViewById(R.id.recycler);
                View card = inner != null ? card(inner, text) : holder != null && Host.texts(holder.itemView).contains(text) ? holder.itemView : null;
                if (card != null) return card;
            }
        }
        return null;
    }

    /** Boots, taps the home card of the match and waits for the tabs of the screen it opens. */
    private static LiveScoreActivity open(String desc) {
        MainActivity main = Host.boot();
        Host.waitFor(() -> card(main.getWindow().getDecorView(), desc) != null, 30000);
        card(main.getWindow().getDecorView(), desc).performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        Host.waitFor(() -> live.findViewById(R.id.tabLayout).getVisibility() == View.VISIBLE, 20000);
        return live;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(LiveScoreActivity live, Class<T> type) {
        for (Fragment fragment : live.getSupportFragmentManager().getFragments()) if (type.isInstance(fragment)) return (T) fragment;
        throw new AssertionError(type.getName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(LiveScoreActivity live, int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    private static List<String> bubbles(LiveScoreActivity live) {
        return Host.texts(live.findViewById(R.id.fm_over_boll));
    }

    /** A pull down on the swipe-to-refresh layout, as a finger does it. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 810; y += 40) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 810, 0));
        System.out.println("DBG refreshing " + ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) layout).isRefreshing() + " h " + layout.getHeight() + " shown " + layout.isShown());
        Host.run(1000);
    }

    private static void slowRefresh() throws Exception {
        Host.writeData("config.json", Host.readData("config.json").replace("\"liverate\": 15", "\"liverate\": 900"));
    }

    @Test
    public void parsersKeepEachTeamAndTheBowlersWickets() {
        CommentaryParser parsed = FEED.fromJson(feed("80", "2", "x", "1 W").replace("\"inningsScoreList\":[",
                "\"inningsScoreList\":[{\"inningsId\":2,\"batTeamId\":4,\"batTeamName\":\"Australia\",\"score\":40,\"wickets\":1,\"overs\":5.0},")
                .replace("\"inningsId\":1,\"recent", "\"bowlerStriker\":{\"bowlName\":\"Reid\",\"bowlWkts\":3,\"bowlWides\":1},\"inningsId\":2,\"recent"), CommentaryParser.class);
        Match match = CommentaryParser.buildMatch(parsed);
        assertEquals(Arrays.asList("2", "India", "4", "Australia"), Arrays.asList(match.getBatTeam().getId(), match.getBatTeam().getName(),
                match.getBowTeam().getId(), match.getBowTeam().getName()));
        assertEquals("3", ((Bowler) match.getBowler().get(0)).getWides());
        assertEquals(2, LiveScoreActivity.inningId);

        OverParser overs = FEED.fromJson("{\"commentary\":[{\"commentaryList\":[{\"overNumber\":4.6,\"inningsId\":2,\"commText\":\"End of over\","
                + "\"event\":\"over-break\",\"overSeparator\":{\"o_summary\":\"1 W 4\",\"runs\":5,\"wickets\":2,\"batStrikerIds\":[1],\"batStrikerNames\":[\"A\"],"
                + "\"batNonStrikerIds\":[2],\"batNonStrikerNames\":[\"B\"],\"bowlIds\":[9],\"bowlNames\":[\"Reid\"],\"bowlWickets\":3}},"
                + "{\"overNumber\":4.5,\"commText\":\"Reid to A, out\",\"event\":\"WICKET\"}]}]}", OverParser.class);
        Overs built = OverParser.buildOvers(overs);
        assertEquals(1, built.getCommentaryLines().size());
        OverSummary over = (OverSummary) built.getCommentaryLines().get(0);
        assertEquals(Arrays.asList("5", "5", "[1, W, 4]", "[Reid]"), Arrays.asList(over.getRoundedOver(), over.getRuns(),
                over.getOSummaryList().toString(), over.getBowlerName().toString()));
        List<CommentaryLine> lines = OverParser.getCommentaryLines(overs);
        assertEquals(3, lines.size());
        assertEquals("3", lines.get(0).getBowlWickets());
    }

    @Test
    public void screenFromHomeCardShowsHeaderTabsFabAndBack() throws Exception {
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("112 / 3"), 20000);
        assertEquals(Arrays.asList("IND vs AUS", "India", "13.4 Overs", "CRR : 8.20", "Australia", "India opt to bat"), Arrays.asList(text(live, R.id.live_title),
                text(live, R.id.tv_match_team1), text(live, R.id.tv_team1_over), text(live, R.id.tv_team1_crr), text(live, R.id.tv_match_team2), text(live, R.id.tv_match_status)));
        int[] colors = ((GradientDrawable) live.findViewById(R.id.llMatchBackground).getBackground()).getColors();
        assertEquals(live.getColor(R.color.ind), colors[0]);
        assertEquals(live.getColor(R.color.aus), colors[1]);
        TabLayout tabs = live.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Info", "Live", "Scorecard", "Overs", "Prediction"), titles);
        assertNotNull(tabs.getTabAt(4).getBadge());
        assertEquals(1, ((ViewPager) live.findViewById(R.id.viewPager)).getCurrentItem());

        live.findViewById(R.id.fabExternalAds).performClick();
        Intent game = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals(MainActivity.config.externalAds.link.game, game.getDataString());
        live.onBack(null);
        assertTrue(live.isFinishing());
        assertNull(LiveScoreActivity.match);
    }

    @Test
    public void fallbackFeedInHindiWithBubblesOversAndTimedRefresh() throws Exception {
        assertTrue(new File(Host.DATA, "live/9102.json").delete());
        Host.writeData("feed/9102.json", "{\"commentaryList\":[{\"commText\":\"Hindi updates only\",\"event\":\"NONE\"}]}");
        Host.writeData("feed/9102-hindi.json", feed("112", "3", "भारत ने बल्लेबाजी चुनी", "1 4 | 6 W 2"));
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_match_status).equals("भारत ने बल्लेबाजी चुनी") && bubbles(live).size() == 3, 20000);
        assertEquals(Arrays.asList("6", "W", "2"), bubbles(live));
        assertEquals("112 / 3", text(live, R.id.tv_team1_score));
        OversFragment overs = page(live, OversFragment.class);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 3, 10000);
        assertTrue(Host.texts(overs.recyclerView).contains("OVER - 13"));

        Host.writeData("feed/9102-hindi.json", feed("118", "4", "भारत ने बल्लेबाजी चुनी", "6 W 2 | 4"));
        Host.run(AppController.refreshIntervalMs + 1000);
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("118 / 4") && bubbles(live).equals(Arrays.asList("4")), 20000);
    }

    @Test
    public void detailsErrorShowsRetryThatReloads() throws Exception {
        MainActivity main = Host.boot();
        Host.waitFor(() -> card(main.getWindow().getDecorView(), "2nd T20I") != null, 30000);
        String matches = Host.readData("matches.json");
        Host.writeData("matches.json", "{\"matches\":[]}");
        card(main.getWindow().getDecorView(), "2nd T20I").performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        View error = live.findViewById(R.id.llErrorContainer);
        Host.waitFor(() -> error.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, live.findViewById(R.id.tabLayout).getVisibility());
        Host.writeData("matches.json", matches);
        error.performClick();
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("112 / 3"), 20000);
    }

    @Test
    public void inningsOrderStaysOnEachRedraw() throws Exception {
        JsonObject all = JsonParser.parseString(Host.readData("matches.json")).getAsJsonObject();
        for (JsonElement match : all.getAsJsonArray("matches")) {
            if (match.getAsJsonObject().get("match_id").getAsString().equals("9102")) {
                JsonArray innings = match.getAsJsonObject().getAsJsonObject("bat_team").getAsJsonArray("innings");
                innings.add(JsonParser.parseString("{\"id\":\"3\",\"score\":\"60\",\"wkts\":\"1\",\"overs\":\"9.0\"}"));
            }
        }
        Host.writeData("matches.json", all.toString());
        assertTrue(new File(Host.DATA, "live/9102.json").delete());
        Host.writeData("feed/9102.json", "{\"commentaryList\":[{\"commText\":\"no header\",\"event\":\"NONE\"}]}");
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_team1_score).contains("&"), 20000);
        assertEquals("60 & 112/3", text(live, R.id.tv_team1_score));
        Host.run(AppController.refreshIntervalMs + 1000);
        Host.run(AppController.refreshIntervalMs + 1000);
        assertEquals("60 & 112/3", text(live, R.id.tv_team1_score));
        assertEquals("13.4 Overs", text(live, R.id.tv_team1_over));
    }

    @Test
    public void oversTabListsOverCardsAndPullRefreshes() throws Exception {
        slowRefresh();
        LiveScoreActivity live = open("2nd T20I");
        OversFragment overs = page(live, OversFragment.class);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 4, 20000);
        assertEquals(Arrays.asList("1", "4", "1", "0"), bubbles(live));
        ((ViewPager) live.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        Host.run(500);
        List<String> shown = Host.texts(overs.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("OVER - 13.4", "RUNS - 6", "Aditya Kumar", "Kabir Nair", "Mason Reid")));

        JsonObject data = JsonParser.parseString(Host.readData("overs/9102.json")).getAsJsonObject();
        data.getAsJsonArray("comm_lines").remove(0);
        Host.writeData("overs/9102.json", data.toString());
        pull(overs.swipeRefresh);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 3, 20000);
        assertEquals(Arrays.asList("2", "1", "4", "0", "1", "1"), bubbles(live));
    }

    @Test
    public void upcomingMatchCountsDownOnLiveAndOversTabs() throws Exception {
        Host.writeData("matches.json", Host.readData("matches.json").replace("{{now+172800}}", "{{now+120}}"));
        LiveScoreActivity live = open("3rd T20I");
        assertEquals(0, ((ViewPager) live.findViewById(R.id.viewPager)).getCurrentItem());
        LiveScoreFragment board = page(live, LiveScoreFragment.class);
        OversFragment overs = page(live, OversFragment.class);
        Host.waitFor(() -> board.matchTimerView.getText().toString().startsWith("Start in 00:0") && overs.matchTimerView.isShown(), 20000);
        assertTrue(overs.matchTimerView.getText().toString().startsWith("Start in 00:0"));
        assertEquals(View.VISIBLE, board.noLiveContainer.getVisibility());
    }

    @Test
    public void infoTabShowsTheMatchAndOpensEachTeam() {
        LiveScoreActivity live = open("2nd T20I");
        View info = page(live, MatchInfoFragment.class).getView();
        assertEquals(Arrays.asList("2nd T20I", "Australia tour of India 2025", "india opt to bat", "Wankhede Stadium", "Mumbai"), Arrays.asList(text(info, R.id.tv_info_match),
                text(info, R.id.tv_info_series), text(info, R.id.tv_info_toss), text(info, R.id.tv_info_stadium), text(info, R.id.tv_info_city)));
        assertTrue(text(info, R.id.tv_info_date).contains("at"));
        String[] names = {"India", "Australia"};
        int[] ids = {R.id.tv_match_team1, R.id.tv_match_team2};
        for (int i = 0; i < 2; i++) {
            TextView team = info.findViewById(ids[i]);
            assertEquals(names[i], team.getText().toString());
            team.performClick();
            TeamActivity opened = Host.follow(TeamActivity.class, 10000);
            assertEquals(names[i], ((Team) opened.getIntent().getSerializableExtra(TeamActivity.extraTeam)).getName());
            assertEquals("7002", opened.getIntent().getStringExtra(TeamActivity.extraSeriesId));
        }
    }

    @Test
    public void liveTabShowsBoardTablesEightLinesMoreAndPullRefresh() throws Exception {
        slowRefresh();
        LiveScoreActivity live = open("2nd T20I");
        LiveScoreFragment board = page(live, LiveScoreFragment.class);
        View view = board.getView();
        Host.waitFor(() -> text(view, R.id.tv_live_score).equals("112 / 3"), 20000);
        assertEquals(Arrays.asList("India", "( 13.4 )", "CRR : 8.20", "41 (27)"), Arrays.asList(text(view, R.id.tv_live_match),
                text(view, R.id.tv_live_over), text(view, R.id.tv_live_crr), text(view, R.id.tv_live_pship)));
        assertEquals(View.GONE, view.findViewById(R.id.ll_target).getVisibility());
        List<String> tables = Host.texts(view.findViewById(R.id.cv_status));
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("Aditya Kumar*", "41", "Kabir Nair", "Mason Reid", "2.4", "23")));
        RecyclerView lines = view.findViewById(R.id.rv_commentary);
        assertEquals(8, lines.getAdapter().getItemCount());
        View more = view.findViewById(R.id.btnMoreCommentary);
        assertTrue(more.isShown());
        more.performClick();
        assertEquals(12, lines.getAdapter().getItemCount());
        Host.waitFor(() -> Host.texts(view).contains("Banner sample-admob-banner"), 10000);

        JsonObject data = JsonParser.parseString(Host.readData("live/9102.json")).getAsJsonObject();
        JsonArray eight = new JsonArray();
        for (int i = 0; i < 8; i++) eight.add(data.getAsJsonArray("comm_lines").get(i));
        data.add("comm_lines", eight);
        data.addProperty("rrr", "9.50");
        data.addProperty("target", "170");
        Host.writeData("live/9102.json", data.toString());
        pull(board.swipeRefresh);
        Host.waitFor(() -> text(view, R.id.tv_live_target).equals("170"), 20000);
        assertEquals("RR : 9.50", text(view, R.id.tv_live_rr));
        assertEquals(8, lines.getAdapter().getItemCount());
    }

    @Test
    public void manOfTheMatchCardOpensThePlayer() {
        LiveScoreActivity live = open("1st T20I");
        LiveScoreFragment board = page(live, LiveScoreFragment.class);
        View mom = board.getView().findViewById(R.id.cv_mom);
        Host.waitFor(() -> mom.getVisibility() == View.VISIBLE && text(mom, R.id.tv_mom).equals("Aditya Kumar"), 20000);
        mom.performClick();
        PlayerActivity player = Host.follow(PlayerActivity.class, 10000);
        assertTrue(player.getIntent().getExtras().toString(), player.getIntent().getExtras().toString().contains("106"));
    }

    @Test
    public void scorecardShowsEachInnings() {
        LiveScoreActivity live = open("1st T20I");
        ScorecardFragment scorecard = page(live, ScorecardFragment.class);
        ((ViewPager) live.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        Host.waitFor(() -> scorecard.recyclerView.getAdapter() != null && scorecard.recyclerView.getAdapter().getItemCount() == 2, 20000);
        Host.run(1000);
        System.out.println("DBG sc children " + scorecard.recyclerView.getChildCount() + " h " + scorecard.recyclerView.getHeight());
        List<String> shown = Host.texts(scorecard.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("India", "Australia", "176 / 5 (20)", "152 / 6 (20)")));
        System.out.println("DBG scorecard " + shown);
    }

    @Test
    public void teamMatchCardPutsEachScoreInItsTeamsColumn() {
        LiveScoreActivity live = open("2nd T20I");
        page(live, MatchInfoFragment.class).getView().findViewById(R.id.tv_match_team1).performClick();
        TeamActivity team = Host.follow(TeamActivity.class, 10000);
        Host.run(3000);
        System.out.println("DBG team " + Host.texts(team.getWindow().getDecorView()));
        Host.waitFor(() -> card(team.getWindow().getDecorView(), "India won by 24 runs") != null, 20000);
        View card = card(team.getWindow().getDecorView(), "India won by 24 runs");
        System.out.println("DBG card " + Host.texts(card));
        assertEquals("176-5 (20)", text(card, R.id.tv_team1_score));
        assertEquals("152-6 (20)", text(card, R.id.tv_team2_score));
        card.performClick();
        LiveScoreActivity opened = Host.follow(LiveScoreActivity.class, 10000);
        assertEquals("9101", ((Match) opened.getIntent().getSerializableExtra(LiveScoreActivity.EXTRA_MATCH)).getMatchId());
    }
}
