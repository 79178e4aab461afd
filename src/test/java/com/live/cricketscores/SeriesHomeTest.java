/*
 * Checks the series home screen end to end. Each test first shapes the served JSON files through
 * Host, then boots MainActivity and opens the series tabs from the navigation drawer. It then
 * inspects the child pages by their class. seriesHome has to run before page, because page
 * searches only the child fragments that the tabs fragment has already attached. Data edits must
 * come before the boot, or before the request they are meant to change, and Host.resetData brings
 * back the good files for the retry paths. The Today tests count Volley requests tagged for the
 * Today card, to prove its periodic refresh runs once per interval.
 */
package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.cricketscores.activities.FullNewsActivity;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.TeamActivity;
import com.live.cricketscores.activities.ThanksActivity;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.team.Team;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ads.banner.BannerAdFragment;
import app.matchlist.MatchListFragment;
import app.news.NewsFragment;
import app.ui.tabs.SeriesTabsFragment;
import cricket.fragments.SeriesMatchesFragment;
import live.LiveState;
import matchhistory.ui.MatchHistoryFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Issue 7: the series home (today, schedule, teams, news with articles, finals history). */
public class SeriesHomeTest extends HostedTest {
    /** Boots, then opens the running series from the drawer, as the user does. */
    private static SeriesTabsFragment seriesHome(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_running_series, 0);
        // The drawer action swaps fragments asynchronously, so this waits until the container
        // R.id.fragment holds a SeriesTabsFragment before casting it.
        Host.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SeriesTabsFragment, 10000);
        SeriesTabsFragment home = (SeriesTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Waits for at least five child pages to be attached; returning earlier could make page
        // throw for a tab whose fragment was not yet added.
        Host.waitFor(() -> home.getChildFragmentManager().getFragments().size() >= 5, 10000);
        return home;
    }

    /**
     * Returns the first attached child of home that is an instance of type, so a subclass also
     * matches; fails the test with the class name when none is attached.
     */
    private static <T extends BannerAdFragment> T page(Fragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Reads the view type of every adapter position in order, including rows not yet laid out, so
     * a test can compare the whole row layout as one list such as [45, 4, 4, 4].
     */
    private static List<Integer> types(BannerAdFragment page) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < page.recyclerView.getAdapter().getItemCount(); i++) {
            types.add(page.recyclerView.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * The page's visible texts as Host.texts renders them, turned into the list string that the
     * assertions match with contains and startsWith.
     */
    private static String shown(BannerAdFragment page) {
        return Host.texts(page.getView()).toString();
    }

    /**
     * Parses a served file into a mutable JsonObject, so a test can change it and write it back
     * with Host.writeData.
     */
    private static JsonObject data(String name) throws Exception {
        return JsonParser.parseString(Host.readData(name)).getAsJsonObject();
    }

    /**
     * Linear search on the "match_id" string that returns the object inside the array itself, so
     * edits to it change the enclosing document; an unknown id fails with the id as the message.
     */
    private static JsonObject match(JsonArray matches, String id) {
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getAsJsonObject().get("match_id").getAsString().equals(id)) {
                return matches.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Rewrites the first innings score in the feed of match 9102, so the next fetch of that feed
     * returns the new value; setScore(150) makes the card show "150 / 3".
     */
    private static void setScore(int score) throws Exception {
        JsonObject feed = data("feed/9102.json");
        feed.getAsJsonObject("miniscore").getAsJsonObject("matchScoreDetails").getAsJsonArray("inningsScoreList")
                .get(0).getAsJsonObject().addProperty("score", score);
        Host.writeData("feed/9102.json", feed.toString());
    }

    /** The Today card refresh requests queued in one refresh interval of clock (none still in flight from before). */
    private static int refreshRequestsOfOneInterval() {
        // A one-element array, because the listener lambda may only capture effectively final
        // variables but still has to count.
        int[] requests = {0};
        // Adds 1 only for a QUEUED event of a request tagged "today_live_score_recycler"; other
        // tags and other event kinds add 0.
        ApiClient.getInstance().getRequestQueue().addRequestEventListener((request, event) -> requests[0] +=
                event == RequestQueue.RequestEvent.REQUEST_QUEUED && "today_live_score_recycler".equals(request.getTag()) ? 1 : 0);
        // Moves the main looper clock on by exactly one refresh interval, so each scheduled
        // refresh task fires once; two stacked tasks would queue two requests and push the count
        // to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppController.refreshIntervalMs));
        // Lets the queued work run, so the request events are delivered before the count is read.
        Host.run(2000);
        return requests[0];
    }

    /** The live match 9102 without a score yet, so the Today card fetches it, and 9103 a year from today. */
    private static void writeTodayMatches() throws Exception {
        // The matches file is edited as a whole and written back at the end, so both changes land
        // in one document.
        JsonObject m = data("matches.json");
        JsonObject live = match(m.getAsJsonArray("matches"), "9102");
        // Without bat_team the match list carries no score for 9102, so the Today card has to
        // fetch the live feed to show one.
        live.remove("bat_team");
        live.getAsJsonObject("header").addProperty("start_time", "{{now}}");
        // One year ahead in epoch seconds (milliseconds divided by 1000), so 9103 falls outside
        // today and the Today page keeps a single card.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        match(m.getAsJsonArray("matches"), "9103").getAsJsonObject("header")
                .addProperty("start_time", String.valueOf(nextYear.getTimeInMillis() / 1000));
        Host.writeData("matches.json", m.toString());
    }

    @Test
    public void seriesHomeShowsItsPagesFromOneRequest() {
        SeriesTabsFragment home = seriesHome(Host.boot());
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            tabs.add(home.tabLayout.getTabAt(i).getText().toString());
        }
        // Prediction is the first tab, yet the pager opens on index 1, the Today tab.
        assertEquals("[Prediction, Today, Schedule, Teams, News, History]", tabs.toString());
        assertEquals(1, home.viewPager.getCurrentItem());
        MatchListFragment schedule = page(home, MatchListFragment.class);
        // Four rows means the schedule has been filled: the promoted card and the three matches.
        Host.waitFor(() -> schedule.recyclerView.getAdapter().getItemCount() == 4, 10000);
        // The promoted app's card first, then the three matches of series 7002.
        assertEquals("[45, 4, 4, 4]", types(schedule).toString());
        // The teams page is the SeriesMatchesFragment; it fills from the same series request as
        // the schedule.
        assertTrue(shown(page(home, SeriesMatchesFragment.class)).contains("Australia"));
        // The sample config has the T20 flag on: the T20 World Cup finals, newest first.
        MatchHistoryFragment history = page(home, MatchHistoryFragment.class);
        assertTrue(shown(history).startsWith("[2021, Australia, New Zealand"));
        // Further down, the 2010 final's winner and runner-up: England over Australia.
        history.recyclerView.scrollToPosition(history.recyclerView.getAdapter().getItemCount() - 3);
        Host.run(100);
        // The shown text is passed as the failure message, so a miss prints what the page held.
        assertTrue(shown(history), shown(history).contains("2010, England, Australia"));
    }

    @Test
    public void failedAnswerReachesThePagesAndRetryRefetches() throws Exception {
        MainActivity main = Host.boot();
        // Unparsable data written after the boot but before the series home opens makes the one
        // series request fail.
        Host.writeData("matches.json", "not json");
        SeriesTabsFragment home = seriesHome(main);
        MatchListFragment schedule = page(home, MatchListFragment.class);
        SeriesMatchesFragment teams = page(home, SeriesMatchesFragment.class);
        // All three error views must show together, which proves the single failure reaches every
        // page and the home itself.
        Host.waitFor(() -> schedule.errorContainer.isShown() && teams.errorContainer.isShown() && home.noDataContainer.isShown(), 10000);
        assertFalse(schedule.loadingContainer.isShown());
        // Restores the good files, so the retry gets a valid answer.
        Host.resetData();
        // The retry comes from the schedule alone, yet the wait also needs the teams page to clear
        // its error, because both pages take their data from the same request.
        schedule.errorContainer.performClick();
        Host.waitFor(() -> schedule.recyclerView.getAdapter().getItemCount() == 4 && !teams.errorContainer.isShown(), 10000);
        assertFalse(home.noDataContainer.isShown());
        assertTrue(shown(teams).contains("India"));
    }

    @Test
    public void todayRefreshesTheLiveMatchAndATapOpensIt() throws Exception {
        writeTodayMatches();
        SeriesTabsFragment home = seriesHome(Host.boot());
        LiveState today = page(home, LiveState.class);
        // "112 / 3" comes from the feed of 9102, which proves the card fetched the feed rather
        // than using the match list.
        Host.waitFor(() -> shown(today).contains("112 / 3"), 10000);
        // Only 9102 is listed; 9103 was moved a year ahead.
        assertEquals(1, today.recyclerView.getAdapter().getItemCount());
        assertTrue(shown(today).contains("Match Live"));
        // After the feed changes, one refresh interval of clock must make the card refetch and
        // show the new score without any user action.
        setScore(150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppController.refreshIntervalMs));
        Host.waitFor(() -> shown(today).contains("150 / 3"), 10000);
        // Tapping the card of a live match must start LiveScoreActivity with EXTRA_MATCH_IS_LIVE
        // set to true.
        today.recyclerView.getChildAt(0).findViewById(R.id.watch_card).performClick();
        Intent intent = Host.started(LiveScoreActivity.class, 10000);
        assertTrue(intent.getBooleanExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, false));
    }

    @Test
    public void todayRefreshTasksAreNotStackedOnRebind() throws Exception {
        writeTodayMatches();
        SeriesTabsFragment home = seriesHome(Host.boot());
        LiveState today = page(home, LiveState.class);
        Host.waitFor(() -> shown(today).contains("112 / 3"), 10000);
        // Each refetch of the series home rebinds the card.
        for (int i = 0; i < 3; i++) {
            // Each onRefresh refetches the series and rebinds the card; if every bind scheduled
            // its own refresh, three rebinds would give four requests per interval instead of one.
            home.onRefresh();
            Host.run(1000);
        }
        assertEquals(1, refreshRequestsOfOneInterval());
    }

    @Test
    public void todayCardWithoutStatusShowsItsScore() throws Exception {
        writeTodayMatches();
        // The status is removed from the list entry, the feed header and the feed's customStatus,
        // so the card has no status text at all.
        Host.editData("matches.json", m -> match(m.getAsJsonArray("matches"), "9102").getAsJsonObject("header").remove("status"));
        Host.editData("feed/9102.json", f -> {
            f.getAsJsonObject("matchHeader").remove("status");
            f.getAsJsonObject("miniscore").getAsJsonObject("matchScoreDetails").remove("customStatus");
        });
        LiveState today = page(seriesHome(Host.boot()), LiveState.class);
        Host.waitFor(() -> shown(today).contains("112 / 3"), 10000);
        // Without a status the card still shows the score and the match description.
        assertTrue(shown(today).contains("2nd T20I"));
    }

    @Test
    public void todayCardKeepsItsMatchOnANullOrLateAnswer() throws Exception {
        writeTodayMatches();
        String feed = Host.readData("feed/9102.json");
        // A feed without matchHeader gives an answer the card cannot read as a match header; the
        // card must still keep 9102 as its match.
        Host.editData("feed/9102.json", f -> f.remove("matchHeader"));
        SeriesTabsFragment home = seriesHome(Host.boot());
        LiveState today = page(home, LiveState.class);
        // One card with its loaders hidden means the incomplete answer has been handled.
        Host.waitFor(() -> today.recyclerView.getChildCount() == 1 && !today.recyclerView.getChildAt(0).findViewById(R.id.loaders).isShown(), 10000);
        today.recyclerView.getChildAt(0).findViewById(R.id.watch_card).performClick();
        Intent intent = Host.started(LiveScoreActivity.class, 10000);
        // The tap passes the card's own match, 9102, in EXTRA_MATCH.
        assertEquals("9102", ((Match) intent.getSerializableExtra(LiveScoreActivity.EXTRA_MATCH)).getMatchId());

        // The card asks again, and is bound to 9103 before the answer for 9102 comes.
        Host.writeData("feed/9102.json", feed);
        RecyclerView.ViewHolder card = today.recyclerView.findViewHolderForAdapterPosition(0);
        // autoRefresh starts a new fetch of 9102's feed.
        card.itemView.findViewById(R.id.autoRefresh).performClick();
        // The private "items" list backs the adapter; setting position 0 to 9103 from the home's
        // last result and rebinding the same holder makes the card hold 9103 before the 9102
        // answer comes back.
        List<Object> items = ReflectionHelpers.getField(today, "items");
        for (Object m : ((Matches) home.lastResult.getSerializableExtra(SeriesTabsFragment.matchExtra)).getMatches()) {
            if (((Match) m).getMatchId().equals("9103")) items.set(0, m);
        }
        today.recyclerView.getAdapter().bindViewHolder(card, 0);
        // Lets the late 9102 answer arrive.
        Host.run(2000);
        // The late answer must not overwrite a card now bound to 9103: it shows 9103's description
        // and not 9102's score.
        assertTrue(Host.texts(card.itemView).contains("3rd T20I"));
        assertFalse(Host.texts(card.itemView).contains("112 / 3"));
    }

    @Test
    public void todayRefreshStopsWhenTheSeriesHomeIsLeft() throws Exception {
        writeTodayMatches();
        MainActivity main = Host.boot();
        LiveState first = page(seriesHome(main), LiveState.class);
        Host.waitFor(() -> shown(first).contains("112 / 3"), 10000);
        // Back leaves the series home; the wait confirms that the container now holds another
        // fragment.
        main.onBackPressed();
        Host.waitFor(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SeriesTabsFragment), 10000);
        // Opening the home again creates a fresh Today page; exactly one request per interval then
        // shows that the first page's refresh stopped when it was left.
        LiveState today = page(seriesHome(main), LiveState.class);
        Host.waitFor(() -> shown(today).contains("112 / 3"), 10000);
        assertEquals(1, refreshRequestsOfOneInterval());
    }

    @Test
    public void scheduleHasAdRowsAndTeamsLeaveOutPlaceholders() throws Exception {
        JsonObject m = data("matches.json");
        JsonArray all = m.getAsJsonArray("matches");
        // Adds eight copies of 9103 with the ids "950" to "957", so the schedule grows past 11
        // rows and holds several ad slots.
        for (int k = 0; k < 8; k++) {
            JsonObject copy = match(all, "9103").deepCopy();
            copy.addProperty("match_id", "95" + k);
            // The copy with k == 3 gets a team2 named TBC with id "0", a placeholder that the
            // teams page has to leave out.
            if (k == 3) {
                copy.getAsJsonObject("team2").addProperty("name", "TBC");
                copy.getAsJsonObject("team2").addProperty("id", "0");
            }
            all.add(copy);
        }
        Host.writeData("matches.json", m.toString());
        SeriesTabsFragment home = seriesHome(Host.boot());
        MatchListFragment schedule = page(home, MatchListFragment.class);
        Host.waitFor(() -> schedule.recyclerView.getAdapter().getItemCount() > 11, 10000);
        List<Integer> types = types(schedule);
        // Row 0 is the promoted card, type 45.
        assertEquals(45, (int) types.get(0));
        // After it, exactly the rows 4, 8, 12 and so on have a type of 71 or more: three match
        // rows, then one ad row.
        for (int i = 1; i < types.size(); i++) {
            assertEquals("row " + i + " of " + types, i % 4 == 0, types.get(i) >= 71);
        }
        SeriesMatchesFragment teams = page(home, SeriesMatchesFragment.class);
        // Only the two real teams appear, although eight copies were added and one of them names
        // TBC.
        assertEquals("[India, ( IND ), Australia, ( AUS )]", shown(teams));
        // Child 1 is the Australia card; the intent must carry that team and the id of series
        // 7002.
        teams.recyclerView.getChildAt(1).performClick();
        Intent intent = Host.started(TeamActivity.class, 10000);
        assertEquals("Australia", ((Team) intent.getSerializableExtra(TeamActivity.extraTeam)).getName());
        assertEquals("7002", intent.getStringExtra(TeamActivity.extraSeriesId));
    }

    @Test
    public void newsPagesSwitchLanguageAndOpenTheArticle() throws Exception {
        JsonObject n = data("news.json");
        // perPage 6 with four added English copies spreads the English list over two pages: six
        // items on the first and three on the second, as the later row lists show.
        n.addProperty("perPage", 6);
        JsonArray english = n.getAsJsonArray("english");
        for (int k = 0; k < 4; k++) {
            JsonObject copy = english.get(k).getAsJsonObject().deepCopy();
            copy.addProperty("id", "more" + k);
            english.add(copy);
        }
        Host.writeData("news.json", n.toString());
        // Hindi is stored before the boot, so the first news load is Hindi.
        PreferenceStore.getInstance().setLanguage("hindi");
        MainActivity main = Host.boot();
        SeriesTabsFragment home = seriesHome(main);
        NewsFragment news = page(home, NewsFragment.class);
        // The news page stays empty until it is opened from the drawer.
        assertEquals(0, news.recyclerView.getAdapter().getItemCount());
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_news, 0);
        // The Hindi list has four items, with no ad row yet.
        Host.waitFor(() -> news.recyclerView.getAdapter().getItemCount() == 4, 10000);
        assertTrue(shown(news).startsWith("[दूसरे टी20"));
        // The fab switches the language; the wait and the stored preference both show English
        // afterwards.
        news.getView().findViewById(R.id.fab).performClick();
        Host.waitFor(() -> shown(news).startsWith("[Kumar and Nair"), 10000);
        assertEquals("english", PreferenceStore.getInstance().getLanguage());
        // Type 16 is a news row and 71 an ad row, here after the fourth item.
        assertEquals("[16, 16, 16, 16, 71, 16, 16]", types(news).toString());
        // The next page: one loading row until it comes, the ad row at the page boundary.
        news.recyclerView.scrollBy(0, 5000);
        Host.run(300);
        assertEquals("[16, 16, 16, 16, 71, 16, 16, 17]", types(news).toString());
        // The answer replaces the loading row with an ad row at the page boundary and the three
        // remaining items, 11 rows in all.
        Host.waitFor(() -> types(news).size() == 11, 10000);
        assertEquals("[16, 16, 16, 16, 71, 16, 16, 71, 16, 16, 16]", types(news).toString());
        // The last page: scrolling on adds no loading row.
        news.recyclerView.scrollBy(0, 5000);
        Host.run(1500);
        assertEquals(11, types(news).size());

        news.recyclerView.scrollToPosition(0);
        Host.run(300);
        news.recyclerView.getChildAt(0).performClick();
        // Host.launch creates the article from the started intent, so its texts can be read.
        Activity article = Host.launch(Host.started(FullNewsActivity.class, 10000));
        Host.waitFor(() -> Host.texts(article.getWindow().getDecorView()).contains("Kumar and Nair steady India in the 2nd T20I"), 10000);
        assertTrue(Host.texts(article.getWindow().getDecorView()).toString().contains("10:07 , Aditya Kumar struck an unbeaten 41"));
    }

    @Test
    public void failedNewsAndArticleRequestsShowTheRetry() throws Exception {
        // The news file is unparsable before the boot, so the first news fetch fails.
        Host.writeData("news.json", "not json");
        MainActivity main = Host.boot();
        SeriesTabsFragment home = seriesHome(main);
        NewsFragment news = page(home, NewsFragment.class);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_news, 0);
        Host.waitFor(() -> news.errorContainer.isShown(), 10000);
        // The loading view must be hidden once the error view shows.
        assertFalse(news.loadingContainer.isShown());
        Host.resetData();
        news.errorContainer.performClick();
        Host.waitFor(() -> news.recyclerView.getAdapter().getItemCount() > 0 && !news.errorContainer.isShown(), 10000);

        // The article: an answer that does not parse, then the retry.
        String good = Host.readData("news.json");
        JsonObject bad = data("news.json");
        // An object in place of the first Hindi title keeps the file valid JSON but makes the
        // article answer fail to parse.
        bad.getAsJsonArray("hindi").get(0).getAsJsonObject().add("title", new JsonObject());
        Host.writeData("news.json", bad.toString());
        // The article is launched directly for id "n11", not from the list.
        Intent intent = new Intent(main, FullNewsActivity.class).putExtra(FullNewsActivity.EXTRA_NEWS_ID, "n11");
        Activity article = Host.launch(intent);
        Host.waitFor(() -> article.findViewById(R.id.llErrorContainer).isShown(), 10000);
        // Good data back, then the error view's tap must refetch and show the article.
        Host.writeData("news.json", good);
        article.findViewById(R.id.llErrorContainer).performClick();
        Host.waitFor(() -> Host.texts(article.getWindow().getDecorView()).toString().contains("दूसरे टी20"), 10000);
    }

    @Test
    public void backLeavesTheOnePageSeasonOfAFinalWhilePredictionsExist() throws Exception {
        // With isT20s off, the history page lists the other set of finals.
        Host.editConfig(c -> c.addProperty("isT20s", false));
        MatchHistoryFragment history = page(seriesHome(Host.boot()), MatchHistoryFragment.class);
        // Tapping a final starts ThanksActivity, which hosts a SeriesTabsFragment under the fixed
        // id 10101010.
        history.recyclerView.getChildAt(0).performClick();
        ThanksActivity thanks = Host.follow(ThanksActivity.class, 10000);
        SeriesTabsFragment season = (SeriesTabsFragment) thanks.getSupportFragmentManager().findFragmentById(10101010);
        // A single child page is the season view of that final.
        Host.waitFor(() -> season.getChildFragmentManager().getFragments().size() == 1, 10000);
        // True means the season fragment handles back itself while the sample's predictions exist.
        assertTrue(season.onBackPressed());
    }

    @Test
    public void iplFinalOpensItsSeasonInWinModeAndTheHomeKeepsItsSeries() throws Exception {
        JsonObject c = data("config.json");
        c.getAsJsonObject("config").addProperty("isT20s", false);
        // An empty prediction array drops the Prediction tab, so Today becomes tab 0.
        c.getAsJsonObject("config").add("prediction", new JsonArray());
        Host.writeData("config.json", c.toString());
        JsonObject m = data("matches.json");
        // A copy of 9201 placed in series 5945 and described as "Final" gives that season's
        // schedule a final to show.
        JsonObject final2023 = match(m.getAsJsonArray("matches"), "9201").deepCopy();
        final2023.addProperty("series_id", "5945");
        final2023.getAsJsonObject("header").addProperty("match_desc", "Final");
        m.getAsJsonArray("matches").add(final2023);
        Host.writeData("matches.json", m.toString());
        MainActivity main = Host.boot();
        SeriesTabsFragment home = seriesHome(main);
        assertEquals("Today", home.tabLayout.getTabAt(0).getText().toString());
        MatchHistoryFragment history = page(home, MatchHistoryFragment.class);
        // The IPL finals 2008-2023, newest first, with ad rows.
        assertTrue(types(history).size() > 16 && types(history).get(4) >= 71);
        assertTrue(shown(history).startsWith("[2023, Chennai Super Kings, Gujarat Titans"));
        history.recyclerView.getChildAt(0).performClick();
        // Pauses main by reflection, as leaving it would, before the started ThanksActivity is
        // followed.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ThanksActivity thanks = Host.follow(ThanksActivity.class, 10000);
        SeriesTabsFragment season = (SeriesTabsFragment) thanks.getSupportFragmentManager().findFragmentById(10101010);
        Host.waitFor(() -> season.getChildFragmentManager().getFragments().size() == 1, 10000);
        MatchListFragment schedule = page(season, MatchListFragment.class);
        // The season shows the final on its one page, with the tab strip gone.
        Host.waitFor(() -> shown(schedule).contains("Final"), 10000);
        assertEquals(View.GONE, season.tabLayout.getVisibility());

        // Back from the season: the series home's team cards open the teams of its own series.
        thanks.finish();
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        page(home, SeriesMatchesFragment.class).recyclerView.getChildAt(0).performClick();
        Intent intent = Host.started(TeamActivity.class, 10000);
        // The home's team card still carries series 7002, not the season's 5945.
        assertEquals("7002", intent.getStringExtra(TeamActivity.extraSeriesId));
    }
}
