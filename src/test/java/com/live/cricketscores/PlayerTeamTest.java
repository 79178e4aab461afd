/*
 * Drives the app the way a user would, on sample data that each test edits before boot: the player
 * profile, the team page, the points table and the stats rankings. Each test changes the served
 * JSON files through Host.editData, starts the home screen with Host.boot, clicks through views it
 * finds by their text or id, follows each new screen with Host.follow, and polls with Host.waitFor
 * until the loaded data is shown. Data edits must come before the boot or launch whose screens are
 * meant to read them. The private helpers lay the window out on a fixed 1080 by 6000 frame before
 * they read it, so only shown views count, and long lists have their rows bound.
 */
package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.activities.PointActivity;
import com.live.cricketscores.activities.StatsActivity;
import com.live.cricketscores.activities.TeamActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 9: player profile, team page, points table and stats rankings, reached as a user would. */
public class PlayerTeamTest extends HostedTest {
    /** Job 1: a batsman row of the live match opens the profile, one interstitial request a tap. */
    @Test
    public void playerProfileFromBatsmanRow() throws Exception {
        // With the counter at 2, the two taps below on the same row must log exactly one
        // interstitial request, which is what the difference taken after the second tap checks.
        Host.editData("config.json", c -> c.getAsJsonObject("config").addProperty("interstitialCounter", 2));
        // Profile 106 gets a known birth date and IPL figures. The date "1990-01-31" is expected
        // back as "31 Jan 1990", runs as "1500", wickets as "9", and "4w" as "3" on the bowling
        // view.
        Host.editData("profiles.json", p -> {
            JsonObject player = p.getAsJsonObject("106");
            player.getAsJsonObject("info").addProperty("DoB", "1990-01-31");
            player.getAsJsonObject("batting").getAsJsonObject("stats").getAsJsonObject("ipl").addProperty("runs", "1500");
            JsonObject bowling = player.getAsJsonObject("bowling").getAsJsonObject("stats").getAsJsonObject("ipl");
            bowling.addProperty("wickets", "9");
            bowling.addProperty("4w", "3");
        });
        MainActivity main = Host.boot();
        Host.waitFor(() -> texts(main).contains("2nd T20I"), 10000);
        cardOf(withText(main, "2nd T20I")).performClick();
        Activity live = Host.follow(LiveScoreActivity.class, 10000);
        // The live row shows the batsman with a trailing asterisk, while the profile is expected
        // to show the plain name.
        Host.waitFor(() -> texts(live).contains("Aditya Kumar*"), 10000);
        View batsman = cardOf(withText(live, "Aditya Kumar*"));
        // The event list is not cleared between screens, so the count is taken here and only the
        // growth from the two taps is compared.
        int shown = interstitials();
        batsman.performClick();
        Host.follow(PlayerActivity.class, 10000);
        batsman.performClick(); // the second tap the counter of 2 asks for
        PlayerActivity player = Host.follow(PlayerActivity.class, 10000);
        assertEquals(1, interstitials() - shown);
        // The profile loads after the screen opens, so its texts are read only once the edited
        // runs value appears.
        Host.waitFor(() -> texts(player).contains("1500"), 10000);
        List<String> texts = texts(player);
        for (String text : new String[] {"Aditya Kumar", "Batsman", "Right-hand bat", "Right-arm offbreak", "India",
                "31 Jan 1990", "2019", "48", "9", "Banner sample-admob-banner"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The photo arrives apart from the texts, so it gets its own wait.
        Host.waitFor(() -> ((ImageView) player.findViewById(R.id.ivPlayer)).getDrawable() != null, 10000);
        player.findViewById(R.id.tvBowling).performClick();
        texts = texts(player);
        // The value is taken as the text that directly follows the "4w" label, so this relies on
        // the label and its value being adjacent in view order.
        assertEquals("3", texts.get(texts.indexOf("4w") + 1));
        assertTrue(texts.contains("Maidens"));
    }

    /** Job 1, error path: a failed profile shows the error view, whose tap loads it again. */
    @Test
    public void playerProfileRetriesAfterError() throws Exception {
        Host.boot();
        // Id 999 is not in profiles.json at this point, so the first load fails and the error
        // container is shown.
        PlayerActivity.launchWithAd(RuntimeEnvironment.getApplication(), "999", "Nobody", "abcd");
        PlayerActivity player = Host.follow(PlayerActivity.class, 10000);
        View error = player.findViewById(R.id.llErrorContainer);
        Host.waitFor(error::isShown, 10000);
        // The profile is added only after the error is on screen, so only the tap on the error
        // view can have loaded it. It is a copy of 106, with a name of its own to tell it apart.
        Host.editData("profiles.json", p -> {
            JsonObject profile = p.getAsJsonObject("106").deepCopy();
            profile.getAsJsonObject("info").addProperty("name", "Late Comer");
            p.add("999", profile);
        });
        error.performClick();
        Host.waitFor(() -> texts(player).contains("Late Comer"), 10000);
        assertFalse(error.isShown());
    }

    /**
     * Job 2: a points-table row of a highlight card's series opens the team with that series:
     * the squad grid (a card opens the player by name) and the team's matches, an ad every 4.
     */
    @Test
    public void teamFromPointsTableRow() throws Exception {
        // Nine copies of the fourth match, with ids "950" to "958", make ten matches for the team.
        // The wait expects ten "Match 1" texts, and the row types expect ten match rows.
        Host.editData("matches.json", m -> {
            JsonArray matches = m.getAsJsonArray("matches");
            for (int i = 0; i < 9; i++) {
                JsonObject match = matches.get(3).getAsJsonObject().deepCopy();
                match.addProperty("match_id", "95" + i);
                matches.add(match);
            }
        });
        // The first player of squad 58 is renamed, so the first grid card can be traced to the
        // player screen by that name.
        Host.editData("squads.json", s -> {
            JsonArray players = s.getAsJsonObject("58").getAsJsonArray("players");
            players.get(0).getAsJsonObject().addProperty("name", "Squad Star");
        });
        MainActivity main = Host.boot();
        Host.waitFor(() -> !find(main, R.id.labelpt).isEmpty(), 10000);
        find(main, R.id.labelpt).get(0).performClick();
        PointActivity points = Host.follow(PointActivity.class, 10000);
        Host.waitFor(() -> texts(points).contains("Chennai Super Kings"), 10000);
        // The points screen must carry the highlight card's series id, and the team screen then
        // shows that series.
        assertEquals("7001", points.getIntent().getStringExtra("extra_series_id"));
        ((RecyclerView) points.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        TeamActivity team = Host.follow(TeamActivity.class, 10000);
        Host.waitFor(() -> texts(team).contains("Squad Star") && texts(team).stream().filter("Match 1"::equals).count() == 10, 10000);
        // The search returns views in depth-first order, so the squad grid is the first list and
        // the match list is the second.
        List<View> lists = find(team, R.id.recyclerView);
        RecyclerView squad = (RecyclerView) lists.get(0);
        assertEquals(2, ((StaggeredGridLayoutManager) squad.getLayoutManager()).getSpanCount());
        assertTrue(texts(team).contains("Squad Star"));
        assertTrue(texts(team).contains("Banner sample-admob-banner"));
        // Ten match rows of type 4, with an ad row after every fourth: 4 + ad + 4 + ad + 2 gives
        // twelve rows.
        assertEquals("4 4 4 4 ad 4 4 4 4 ad 4 4", types((RecyclerView) lists.get(1)));
        squad.getChildAt(0).performClick();
        PlayerActivity player = Host.follow(PlayerActivity.class, 10000);
        // The card hands the player screen the squad name as an extra.
        assertEquals("Squad Star", player.getIntent().getStringExtra(PlayerActivity.EXTRA_PLAYER_NAME));
    }

    /** Job 2 without preloaded ads: placeholder ad rows every 4 matches; an empty squad says so. */
    @Test
    public void teamWithPlaceholderAdsAndEmptySquad() throws Exception {
        // The ads are marked as not loaded, yet the same placeholder pattern of one ad row per
        // four matches is expected.
        Host.editData("config.json", c -> c.getAsJsonObject("config").addProperty("isLoaded", false));
        // Team 13's squad is emptied, so the squad area must show its "not available" text instead
        // of a grid.
        Host.editData("squads.json", s -> s.getAsJsonObject("13").add("players", new JsonArray()));
        // Nine copies of the seventh match are added, ids unchanged, giving ten rows of matches.
        Host.editData("matches.json", m -> {
            for (int i = 0; i < 9; i++) {
                m.getAsJsonArray("matches").add(m.getAsJsonArray("matches").get(6).getAsJsonObject().deepCopy());
            }
        });
        Host.boot();
        // Skips the points table and builds the extras a table row would pass: a Team parsed from
        // JSON and the series id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class);
        intent.putExtra(TeamActivity.extraTeam, new com.google.gson.Gson().fromJson(
                "{\"id\":\"13\",\"name\":\"New Zealand\",\"shortName\":\"NZ\"}",
                com.live.cricketscores.models.schedule.series.team.Team.class));
        intent.putExtra(TeamActivity.extraSeriesId, "7003");
        TeamActivity team = Host.launch(intent);
        Host.waitFor(() -> texts(team).contains("Squad information not available"), 10000);
        Host.waitFor(() -> texts(team).contains("1st ODI"), 10000);
        assertEquals("4 4 4 4 ad 4 4 4 4 ad 4 4", types((RecyclerView) find(team, R.id.recyclerView).get(1)));
    }

    /** Job 3: the drawer's points table of the running series: groups, header, rows, ad; a row opens the team. */
    @Test
    public void pointsTableFromDrawer() throws Exception {
        // Series 7002's one group is split three ways. Group X keeps India, with nr set to "7".
        // Group Y gets the removed Australia row. Group Z is left empty and must add no rows.
        Host.editData("points.json", p -> {
            JsonObject groups = new JsonObject();
            JsonArray x = p.getAsJsonObject("7002").getAsJsonObject("group").getAsJsonArray("T20I series");
            x.get(0).getAsJsonObject().addProperty("nr", "7");
            JsonArray y = new JsonArray();
            y.add(x.remove(1));
            groups.add("Group X", x);
            groups.add("Group Y", y);
            groups.add("Group Z", new JsonArray());
            p.getAsJsonObject("7002").add("group", groups);
        });
        MainActivity main = Host.boot();
        NavigationView drawer = main.findViewById(R.id.navigationView);
        // The running series is chosen first, and Host.run gives it time to load, so the
        // points-table item opens that series.
        drawer.getMenu().performIdentifierAction(R.id.nav_running_series, 0);
        Host.run(3000);
        drawer.getMenu().performIdentifierAction(R.id.nav_point_table, 0);
        PointActivity points = Host.follow(PointActivity.class, 10000);
        Host.waitFor(() -> texts(points).contains("Australia"), 10000);
        List<String> texts = texts(points);
        // Each group shows its name, the six column headers and its team row. India's NR column
        // shows the "7" set above.
        assertEquals(List.of("Group X", "P", "W", "L", "NR", "Pts", "NRR", "India", "1", "1", "0", "7", "2", "+1.200",
                "Group Y", "P", "W", "L", "NR", "Pts", "NRR", "Australia", "1", "0", "1", "0", "0", "-1.200"),
                texts.subList(0, 28));
        RecyclerView list = points.findViewById(R.id.recyclerView);
        // Each group gives three rows of types 61, 43 and 44. The empty Group Z gives none, and
        // one ad closes the list.
        assertEquals("61 43 44 61 43 44 ad", types(list));
        // From the types above, adapter positions 0 to 5 are Group X's three rows and then Group
        // Y's. So position 5 is Australia's team row.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        TeamActivity team = Host.follow(TeamActivity.class, 10000);
        assertEquals("7002", team.getIntent().getStringExtra(TeamActivity.extraSeriesId));
        Host.waitFor(() -> texts(team).contains("3rd T20I"), 10000);
    }

    /** Job 3, a series without a table: the screen says so. */
    @Test
    public void pointsTableNotAvailable() throws Exception {
        Host.boot();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointActivity.class);
        // Series 7003 is launched directly, under the fragment's series id key, and is expected to
        // have no table.
        intent.putExtra(app.ui.tabs.SeriesTabsFragment.seriesIdExtra, "7003");
        PointActivity points = Host.launch(intent);
        Host.waitFor(() -> texts(points).contains("Point Table not available"), 10000);
    }

    /** Job 4: the drawer's stats item: Orange and Purple Cap rankings by the given columns; a row opens the player. */
    @Test
    public void statsRankingsFromDrawer() throws Exception {
        // Each stats block pairs display headers with feedHeader field names, which are read from
        // each entry. The runs list sits under "T20" and the wickets list under "Odi". Both are
        // expected to show: name, team and runs for the first, name and wickets for the second.
        Host.editData("stats.json", s -> {
            JsonObject series = s.getAsJsonObject("7002");
            series.add("mostRuns", JsonParser.parseString("{\"series-stats\":{\"header\":\"Batter,Side,Runs\","
                    + "\"feedHeader\":\"name,team,runs\",\"T20\":[{\"Id\":555,\"name\":\"Top Scorer\",\"team\":\"NZ\",\"runs\":321}]}}"));
            series.add("mostWickets", JsonParser.parseString("{\"series-stats\":{\"header\":\"Bowler,Wkts\","
                    + "\"feedHeader\":\"name,wickets\",\"Odi\":[{\"Id\":556,\"name\":\"Top Taker\",\"wickets\":17}]}}"));
        });
        MainActivity main = Host.boot();
        NavigationView drawer = main.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(R.id.nav_running_series, 0);
        Host.run(3000);
        drawer.getMenu().performIdentifierAction(R.id.nav_stats, 0);
        StatsActivity stats = Host.follow(StatsActivity.class, 10000);
        Host.waitFor(() -> texts(stats).contains("Top Taker"), 10000);
        List<String> texts = texts(stats);
        // The seven texts from "Orange Cap" on are the two tab labels, then the runs row, then the
        // wickets row.
        assertEquals(List.of("Orange Cap", "Purple Cap", "Top Scorer", "NZ", "321", "Top Taker", "17"),
                texts.subList(texts.indexOf("Orange Cap"), texts.indexOf("Orange Cap") + 7));
        ((RecyclerView) find(stats, R.id.recyclerView).get(0)).getChildAt(0).performClick();
        PlayerActivity player = Host.follow(PlayerActivity.class, 10000);
        // The numeric Id 555 reaches the player screen as the string "555".
        assertEquals("555", player.getIntent().getStringExtra(PlayerActivity.EXTRA_PLAYER_ID));
        assertEquals("Top Scorer", player.getIntent().getStringExtra(PlayerActivity.EXTRA_PLAYER_NAME));
    }

    /**
     * Counts every logged event named "interstitialAds" since the list was last cleared. The
     * caller compares counts before and after.
     */
    private static int interstitials() {
        return (int) FirebaseAnalytics.loggedEvents.stream().filter(e -> e.first.equals("interstitialAds")).count();
    }

    /** The shown texts of the screen, laid out on a tall phone screen. */
    private static List<String> texts(Activity activity) {
        // Measures and lays out with exact specs, so the lists bind as many rows as a 6000 pixel
        // tall screen holds before the texts are read.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 6000);
        return Host.texts(screen);
    }

    private static List<View> find(Activity activity, int id) {
        // Called only for its layout pass; the texts it returns are dropped.
        texts(activity);
        return collect(activity.getWindow().getDecorView(), v -> v.getId() == id, new ArrayList<>());
    }

    private static View withText(Activity activity, String text) {
        texts(activity);
        return collect(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text), new ArrayList<>()).get(0);
    }

    /**
     * Pre-order walk that appends matches to found in child order, which callers rely on when they
     * take get(0) or get(1).
     */
    private static List<View> collect(View view, java.util.function.Predicate<View> match, List<View> found) {
        if (view.isShown() && match.test(view)) {
            found.add(view);
        }
        // Putting the isShown check in the loop condition stops the walk from going into hidden
        // groups, so nothing under a hidden view is collected.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), match, found);
        }
        return found;
    }

    /** The list row (a child of a RecyclerView) that holds the view. */
    private static View cardOf(View view) {
        // The view must sit inside a RecyclerView row. The walk climbs until it reaches the child
        // directly under the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view types of a list, ad rows as "ad". */
    private static String types(RecyclerView list) {
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            // Joins the types with single spaces, and turns types 71, 76 and 77 into "ad". For
            // example, types 4, 4, 71 give "4 4 ad".
            types.append(i == 0 ? "" : " ").append(type == 71 || type == 76 || type == 77 ? "ad" : String.valueOf(type));
        }
        return types.toString();
    }
}
