package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.live.cricketscores.models.schedule.series.team.Bowler;
import com.live.cricketscores.models.schedule.series.team.Team;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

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

    /** A fallback feed of match 9102: India batting. */
    private static String feed(String score, String status, String recent) {
        return "{\"matchHeader\":{\"matchId\":9102,\"state\":\"In Progress\",\"team1\":{\"id\":\"2\",\"name\":\"India\",\"shortName\":\"IND\"},"
                + "\"team2\":{\"id\":\"4\",\"name\":\"Australia\",\"shortName\":\"AUS\"}},\"miniscore\":{\"inningsId\":1,\"recentOvsStats\":\"" + recent
                + "\",\"matchScoreDetails\":{\"customStatus\":\"" + status + "\",\"inningsScoreList\":[{\"inningsId\":1,\"batTeamId\":2,\"batTeamName\":\"India\","
                + score + ",\"overs\":14.2}]}},\"commentaryList\":[{\"commText\":\"" + status + "\",\"event\":\"NONE\"}]}";
    }

    private static <T> T parse(String json, Class<T> type) {
        return new GsonBuilder().registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer()).create().fromJson(json, type);
    }

    /** The card showing the text in the FeedAdapter lists under the view, carousels included. */
    private static View card(View root, String text) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof FeedAdapter) {
            RecyclerView list = (RecyclerView) root;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                Host.run(200);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                View inner = holder == null ? null : holder.itemView.findViewById(R.id.recycler);
                View card = inner != null ? card(inner, text) : holder != null && Host.texts(holder.itemView).contains(text) ? holder.itemView : null;
                if (card != null) return card;
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View card = card(((ViewGroup) root).getChildAt(i), text);
                if (card != null) return card;
            }
        }
        return null;
    }

    /** Boots, taps the home card and waits for the tabs of the screen it opens. */
    private static LiveScoreActivity open(String text) {
        MainActivity main = Host.boot();
        Host.waitFor(() -> card(main.getWindow().getDecorView(), text) != null, 30000);
        card(main.getWindow().getDecorView(), text).performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        Host.waitFor(() -> live.findViewById(R.id.tabLayout).getVisibility() == View.VISIBLE, 20000);
        return live;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(LiveScoreActivity live, Class<T> type) {
        for (Fragment fragment : live.getSupportFragmentManager().getFragments()) if (type.isInstance(fragment)) return (T) fragment;
        throw new AssertionError(type.getName());
    }

    private static String text(Object root, int id) {
        return ((TextView) (root instanceof View ? ((View) root).findViewById(id) : ((LiveScoreActivity) root).findViewById(id))).getText().toString();
    }

    private static List<String> texts(Object root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(text(root, id));
        return texts;
    }

    private static List<String> bubbles(LiveScoreActivity live) {
        return Host.texts(live.findViewById(R.id.fm_over_boll));
    }

    /** What a finished pull on the layout does: it calls the refresh listener the page gave it. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void replace(String file, String from, String to) throws Exception {
        Host.writeData(file, Host.readData(file).replace(from, to));
    }

    private static void edit(String file, Consumer<JsonObject> change) throws Exception {
        JsonObject data = JsonParser.parseString(Host.readData(file)).getAsJsonObject();
        change.accept(data);
        Host.writeData(file, data.toString());
    }

    private static void editMatch(String id, Consumer<JsonObject> change) throws Exception {
        edit("matches.json", all -> {
            for (JsonElement match : all.getAsJsonArray("matches"))
                if (match.getAsJsonObject().get("match_id").getAsString().equals(id)) change.accept(match.getAsJsonObject());
        });
    }

    @Test
    public void parsersKeepEachTeamAndTheBowlersWickets() {
        Match match = CommentaryParser.buildMatch(parse(feed("\"score\":80,\"wickets\":2", "x", "1").replace("\"inningsScoreList\":[",
                "\"inningsScoreList\":[{\"inningsId\":2,\"batTeamId\":4,\"batTeamName\":\"Australia\",\"score\":40},").replace("\"inningsId\":1,\"recent",
                "\"bowlerStriker\":{\"bowlName\":\"Reid\",\"bowlWkts\":3,\"bowlWides\":1},\"inningsId\":2,\"recent"), CommentaryParser.class));
        assertEquals(Arrays.asList("2", "India", "4", "Australia"), Arrays.asList(match.getBatTeam().getId(), match.getBatTeam().getName(),
                match.getBowTeam().getId(), match.getBowTeam().getName()));
        assertEquals("3", ((Bowler) match.getBowler().get(0)).getWides());
        assertEquals(2, LiveScoreActivity.inningId);

        OverParser overs = parse("{\"commentary\":[{\"commentaryList\":[{\"overNumber\":4.6,\"commText\":\"End of over\",\"event\":\"over-break\","
                + "\"overSeparator\":{\"o_summary\":\"1 W 4\",\"runs\":5,\"batStrikerIds\":[1],\"batStrikerNames\":[\"A\"],\"batNonStrikerIds\":[2],"
                + "\"batNonStrikerNames\":[\"B\"],\"bowlIds\":[9],\"bowlNames\":[\"Reid\"],\"bowlWickets\":3}},"
                + "{\"overNumber\":4.5,\"commText\":\"Reid to A, out\",\"event\":\"WICKET\"}]}]}", OverParser.class);
        List<?> summaries = OverParser.buildOvers(overs).getCommentaryLines();
        assertEquals(1, summaries.size());
        OverSummary over = (OverSummary) summaries.get(0);
        assertEquals(Arrays.asList("5", "5", "[1, W, 4]", "[Reid]"), Arrays.asList(over.getRoundedOver(), over.getRuns(),
                over.getOSummaryList().toString(), over.getBowlerName().toString()));
        List<CommentaryLine> lines = OverParser.getCommentaryLines(overs);
        assertEquals(3, lines.size());
        assertEquals("3", lines.get(0).getBowlWickets());
    }

    @Test
    public void screenFromHomeCardShowsHeaderTabsFabAndBack() {
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("112 / 3"), 20000);
        assertEquals(Arrays.asList("IND vs AUS", "India", "13.4 Overs", "CRR : 8.20", "Australia", "India opt to bat"), texts(live, R.id.live_title,
                R.id.tv_match_team1, R.id.tv_team1_over, R.id.tv_team1_crr, R.id.tv_match_team2, R.id.tv_match_status));
        int[] colors = ((GradientDrawable) live.findViewById(R.id.llMatchBackground).getBackground()).getColors();
        assertEquals(Arrays.asList(live.getColor(R.color.ind), live.getColor(R.color.aus)), Arrays.asList(colors[0], colors[1]));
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
        Host.writeData("feed/9102-hindi.json", feed("\"score\":112,\"wickets\":3", "भारत ने बल्लेबाजी चुनी", "1 4 | 6 W 2"));
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_match_status).equals("भारत ने बल्लेबाजी चुनी") && bubbles(live).size() == 3, 20000);
        assertEquals(Arrays.asList("6", "W", "2"), bubbles(live));
        assertEquals("112 / 3", text(live, R.id.tv_team1_score));
        OversFragment overs = page(live, OversFragment.class);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 3, 10000);
        assertTrue(Host.texts(overs.recyclerView).contains("OVER - 13"));

        Host.writeData("feed/9102-hindi.json", feed("\"score\":118,\"wickets\":4", "भारत ने बल्लेबाजी चुनी", "6 W 2 | 4"));
        Host.run(AppController.refreshIntervalMs + 1000);
        View board = page(live, LiveScoreFragment.class).getView();
        Host.waitFor(() -> text(live, R.id.tv_team1_score).equals("118 / 4") && bubbles(live).equals(Arrays.asList("4"))
                && text(board, R.id.tv_live_score).equals("118 / 4"), 20000);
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
        editMatch("9102", match -> match.getAsJsonObject("bat_team").getAsJsonArray("innings")
                .add(JsonParser.parseString("{\"id\":\"3\",\"score\":\"60\",\"wkts\":\"1\",\"overs\":\"9.0\"}")));
        replace("config.json", "\"boosterServer\": false", "\"boosterServer\": true");
        Host.writeData("feed/9102.json", "{\"commentaryList\":[{\"commText\":\"no header\",\"event\":\"NONE\"}]}");
        LiveScoreActivity live = open("2nd T20I");
        Host.waitFor(() -> text(live, R.id.tv_team1_score).contains("&"), 20000);
        Set<List<String>> seen = new HashSet<>();
        long until = SystemClock.uptimeMillis() + 4 * AppController.refreshIntervalMs;
        Host.waitFor(() -> !seen.add(texts(live, R.id.tv_team1_score, R.id.tv_team1_over)) && SystemClock.uptimeMillis() > until, 60000);
        assertEquals(1, seen.size());
        assertTrue(seen.contains(Arrays.asList("60 & 112/3", "13.4 Overs")));
    }

    @Test
    public void oversTabListsOverCardsAndPullRefreshes() throws Exception {
        replace("config.json", "\"liverate\": 15", "\"liverate\": 900");
        LiveScoreActivity live = open("2nd T20I");
        OversFragment overs = page(live, OversFragment.class);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 4, 20000);
        assertEquals(Arrays.asList("1", "4", "1", "0"), bubbles(live));
        ((ViewPager) live.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        Host.run(500);
        List<String> shown = Host.texts(overs.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("OVER - 13.4", "RUNS - 6", "Aditya Kumar", "Kabir Nair", "Mason Reid")));

        edit("overs/9102.json", data -> data.getAsJsonArray("comm_lines").remove(0));
        pull(overs.swipeRefresh);
        Host.waitFor(() -> overs.recyclerView.getAdapter().getItemCount() == 3, 20000);
        assertEquals(Arrays.asList("2", "1", "4", "0", "1", "1"), bubbles(live));
    }

    @Test
    public void upcomingMatchOpensOnInfoWithoutPredictionOrFabAndCountsDown() throws Exception {
        replace("matches.json", "{{now+172800}}", "{{now+120}}");
        replace("config.json", "{{nowMs+172800000}}", "{{nowMs-1000}}");
        replace("config.json", "\"enable\": true,\n      \"link\"", "\"enable\": false,\n      \"link\"");
        LiveScoreActivity live = open("3rd T20I");
        assertEquals(0, ((ViewPager) live.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(4, ((TabLayout) live.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(View.GONE, live.findViewById(R.id.fabExternalAds).getVisibility());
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
        assertEquals(Arrays.asList("India", "Australia", "2nd T20I", "Australia tour of India 2025", "india opt to bat", "Wankhede Stadium", "Mumbai"),
                texts(info, R.id.tv_match_team1, R.id.tv_match_team2, R.id.tv_info_match, R.id.tv_info_series, R.id.tv_info_toss, R.id.tv_info_stadium, R.id.tv_info_city));
        assertTrue(text(info, R.id.tv_info_date).contains("at"));
        for (int id : new int[]{R.id.tv_match_team1, R.id.tv_match_team2}) {
            info.findViewById(id).performClick();
            Intent team = Host.follow(TeamActivity.class, 10000).getIntent();
            assertEquals(text(info, id), ((Team) team.getSerializableExtra(TeamActivity.extraTeam)).getName());
            assertEquals("7002", team.getStringExtra(TeamActivity.extraSeriesId));
        }
    }

    @Test
    public void liveTabShowsBoardTablesEightLinesMoreBannerAndPullRefresh() throws Exception {
        replace("config.json", "\"liverate\": 15", "\"liverate\": 900");
        LiveScoreActivity live = open("2nd T20I");
        LiveScoreFragment board = page(live, LiveScoreFragment.class);
        View view = board.getView();
        Host.waitFor(() -> text(view, R.id.tv_live_score).equals("112 / 3"), 20000);
        assertEquals(Arrays.asList("India", "( 13.4 )", "CRR : 8.20", "41 (27)"), texts(view, R.id.tv_live_match, R.id.tv_live_over, R.id.tv_live_crr, R.id.tv_live_pship));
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

        edit("live/9102.json", data -> {
            JsonArray eight = new JsonArray();
            for (int i = 0; i < 8; i++) eight.add(data.getAsJsonArray("comm_lines").get(i));
            data.add("comm_lines", eight);
            data.addProperty("rrr", "9.50");
            data.addProperty("target", "170");
        });
        pull(board.swipeRefresh);
        Host.waitFor(() -> text(view, R.id.tv_live_target).equals("170"), 20000);
        assertEquals("RR : 9.50", text(view, R.id.tv_live_rr));
        assertEquals(8, lines.getAdapter().getItemCount());
    }

    @Test
    public void manOfTheMatchCardOpensThePlayer() {
        LiveScoreActivity live = open("1st T20I");
        View mom = page(live, LiveScoreFragment.class).getView().findViewById(R.id.cv_mom);
        Host.waitFor(() -> mom.getVisibility() == View.VISIBLE && text(mom, R.id.tv_mom).equals("Aditya Kumar"), 20000);
        mom.performClick();
        String extras = Host.follow(PlayerActivity.class, 10000).getIntent().getExtras().toString();
        assertTrue(extras, extras.contains("106"));
    }

    @Test
    public void scorecardShowsEachInnings() {
        LiveScoreActivity live = open("1st T20I");
        RecyclerView innings = page(live, ScorecardFragment.class).recyclerView;
        ((ViewPager) live.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        Host.waitFor(() -> innings.getAdapter() != null && innings.getAdapter().getItemCount() == 2, 20000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            int position = i;
            innings.scrollToPosition(i);
            Host.waitFor(() -> innings.findViewHolderForAdapterPosition(position) != null, 5000);
            shown.addAll(Host.texts(innings.findViewHolderForAdapterPosition(i).itemView));
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("India", "176 / 5 (20)", "c Hollis b Boyd", "Total:9 B:0 LB:4 WD:4 NB:1",
                "Australia", "152 / 6 (20)", "Dev Malhotra", "26", "Total:8 B:0 LB:4 WD:3 NB:1", "Sam Pike", "141", "18.6")));
    }

    @Test
    public void seriesCardPutsEachScoreInItsTeamsColumnAndOpensTheMatch() throws Exception {
        editMatch("9301", match -> {
            match.add("bat_team", JsonParser.parseString("{\"id\":\"9\",\"name\":\"England\",\"innings\":[{\"id\":\"1\",\"score\":\"250\",\"wkts\":\"8\",\"overs\":\"50\"}]}"));
            match.add("bow_team", JsonParser.parseString("{\"id\":\"13\",\"name\":\"New Zealand\",\"innings\":[{\"id\":\"2\",\"score\":\"200\",\"wkts\":\"10\",\"overs\":\"45.3\"}]}"));
            match.getAsJsonObject("header").addProperty("status", "England won by 50 runs");
        });
        MainActivity main = Host.boot();
        Host.waitFor(() -> card(main.getWindow().getDecorView(), "1st ODI") != null, 30000);
        View card = card(main.getWindow().getDecorView(), "1st ODI");
        assertEquals(Arrays.asList("New Zealand", "200-10 (45.3)", "England", "250-8 (50)"), texts(card, R.id.tv_team1_name, R.id.tv_team1_score, R.id.tv_team2_name, R.id.tv_team2_score));
        card.performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        assertEquals("9301", ((Match) live.getIntent().getSerializableExtra(LiveScoreActivity.EXTRA_MATCH)).getMatchId());
        assertEquals("NZ vs ENG", text(live, R.id.live_title));
    }
}
