/*
 * Checks the main screen under Robolectric: drawer items, the matches and series homes, the home
 * feed rows, the series list, the rate dialog and the exit. Most tests boot through the local
 * boot(), which drains every intent started during startup, then tap drawer items or views and
 * read what started through started(). started() consumes Host.nextStarted until it finds a match.
 * Before boot, config.json is changed by exact string replacement, and matches.json or series.json
 * are rewritten, where writing "{" makes a load fail. The @After step resets PreferenceStore,
 * whose single instance would otherwise carry reviews and polls from one test to the next.
 */
package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PointActivity;
import com.live.cricketscores.activities.PollsActivity;
import com.live.cricketscores.activities.StatsActivity;
import com.live.cricketscores.activities.ThanksActivity;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.ui.tabs.MatchTabsFragment;
import app.ui.tabs.SeriesTabsFragment;
import home.HomeFragment;
import series.SeriesListFragment;

/** Issue 6: the main screen, the matches home, the home feed and the series list. */
public class HomeTest extends HostedTest {
    /**
     * The four items that end both drawers, with a trailing comma because drawer() appends one
     * after every visible title.
     */
    private static final String MORE = "Disclaimer,Share App,Rate App,More Apps,";

    @After
    public void reset() throws Exception {
        // PreferenceStore keeps the first test's preferences for the whole class
        PreferenceStore.getInstance().setHasReview(false);
        PreferenceStore.getInstance().setPolls(Collections.emptySet());
    }

    private static void config(String from, String to) throws Exception {
        // The assert fails with the searched text as its message if the sample no longer contains
        // it, since replace would otherwise change nothing without notice.
        String json = Host.readData("config.json");
        assertTrue(from, json.contains(from));
        Host.writeData("config.json", json.replace(from, to));
    }

    private static Fragment home(MainActivity main) {
        // The fragment in R.id.fragment is the current home, either MatchTabsFragment or
        // SeriesTabsFragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static ViewPager pager(MainActivity main) {
        // The cast is unchecked, so this is only valid while the matches home is shown.
        return ((MatchTabsFragment) home(main)).viewPager;
    }

    private static String seriesShown(MainActivity main) {
        // requireArguments throws if the fragment has no arguments.
        return home(main).requireArguments().getString(SeriesTabsFragment.seriesIdExtra);
    }

    private static <T extends Fragment> T page(ViewPager pager, int index) {
        return (T) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static String shown(ViewPager pager) {
        // String.valueOf turns a null title into the text null instead of throwing.
        return String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    private static String titles(ViewPager pager) {
        // Every title is followed by a comma, for example Prediction,Matches,Series, for the
        // matches home.
        String titles = "";
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles += pager.getAdapter().getPageTitle(i) + ",";
        }
        return titles;
    }

    private static String drawer(MainActivity main) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        String items = "";
        for (int i = 0; i < menu.size(); i++) {
            // Only visible items are listed, so items hidden for the current home do not appear.
            items += menu.getItem(i).isVisible() ? menu.getItem(i).getTitle() + "," : "";
        }
        return items;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever becomes due, including delayed
        // posts such as the refresh timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(id, 0);
        // Half a second lets the item's fragment changes and activity starts finish.
        idle(500);
    }

    private static Intent started(String name) {
        // Consumes started intents in order and discards the ones before the match, so a later
        // call cannot see them again.
        for (Intent intent = Host.nextStarted(); intent != null; intent = Host.nextStarted()) {
            // Explicit intents match by class name, and implicit ones by action.
            if (name.equals(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + name);
    }

    private static MainActivity boot() {
        MainActivity main = Host.boot();
        // Lets the boot's posted work run before the drain, so later started() calls see only what
        // the test's own actions start.
        Host.run(500);
        while (Host.nextStarted() != null) {
            // drop what the boot started
        }
        return main;
    }

    private static String feed(HomeFragment feed) {
        // Measured and laid out at 1080 by 20000 px so every row is bound at once and Host.texts
        // can reach them all; OR-ing EXACTLY into a size gives an exact MeasureSpec.
        feed.recyclerView.measure(1080 | View.MeasureSpec.EXACTLY, 20000 | View.MeasureSpec.EXACTLY);
        feed.recyclerView.layout(0, 0, 1080, 20000);
        return Host.texts(feed.recyclerView).toString();
    }

    private static String row(RecyclerView list, int position) {
        // Gives the view type and the first text of the row, for example 2 1st ODI; the row must
        // be laid out, or the holder is null.
        return list.getAdapter().getItemViewType(position) + " " + Host.texts(list.findViewHolderForAdapterPosition(position).itemView).get(0);
    }

    /**
     * Job 1: the matches home's drawer items; the FAB opens the running series and back returns; the toolbar ad
     * opens the quiz link in a Custom Tab; a denied notification permission offers the settings.
     */
    @Test
    public void matchesHomeToolbarDrawerAndFab() throws Exception {
        MainActivity main = boot();
        // The running series name appears as a drawer item between Series and the MORE items.
        String matchesItems = "Matches,Series,Australia tour of India 2025," + MORE;
        assertEquals(matchesItems, drawer(main));
        assertTrue(Host.texts(main.findViewById(R.id.extended_fab)).contains("Australia tour of India 2025"));
        main.findViewById(R.id.extended_fab).performClick();
        idle(500);
        // The FAB opens series 7002, and the drawer switches to that series' pages.
        assertEquals("7002", seriesShown(main));
        assertEquals("Live,Schedule,Teams,Point Table,News,History," + MORE, drawer(main));
        // Back restores the matches home along with its drawer.
        main.onBackPressed();
        idle(500);
        assertTrue(home(main) instanceof MatchTabsFragment);
        assertEquals(matchesItems, drawer(main));

        // The toolbar ad opens ApiClient.apiUrl plus pages/quiz as ACTION_VIEW; the customtabs
        // session extra marks it as a Custom Tab launch.
        main.findViewById(R.id.ivExternalAds).performClick();
        Intent tab = started(Intent.ACTION_VIEW);
        assertEquals(ApiClient.apiUrl + "pages/quiz", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // Boot asked for POST_NOTIFICATIONS, and the test answers with a denial itself.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        // The dialog's positive button opens the app's notification settings, with the package
        // passed as EXTRA_APP_PACKAGE.
        assertEquals(main.getPackageName(), started(Settings.ACTION_APP_NOTIFICATION_SETTINGS).getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /**
     * Jobs 1, 2 and 5: the series home as the config says, no toolbar ad when disabled; its Home FAB opens the
     * matches home, here without predictions (pages and jumps start at 0), back returns; nav_home.
     */
    @Test
    public void seriesHomeFromConfig() throws Exception {
        // Each config call asserts that its text is present, so these three edits depend on the
        // exact formatting of the sample config.json, including its newline and indentation.
        config("\"isSeriesEnable\": false", "\"isSeriesEnable\": true");
        config("\"externalAds\": {\n      \"enable\": true", "\"externalAds\": {\n      \"enable\": false");
        // Puts the same time offset before now instead of after it, which leaves the matches home
        // without predictions.
        config("{{nowMs+172800000}}", "{{nowMs-172800000}}");
        MainActivity main = boot();
        assertTrue(home(main) instanceof SeriesTabsFragment);
        assertEquals("Home,Live,Schedule,Teams,Point Table,News,History," + MORE, drawer(main));
        // With externalAds off, the toolbar ad is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.ivExternalAds).getVisibility());
        main.findViewById(R.id.extended_fab).performClick();
        idle(500);
        assertEquals("Matches,Series," + MORE, drawer(main));
        ViewPager matches = pager(main);
        // This matches home has only two pages, so Matches is at index 0.
        assertEquals("Matches,Series,", titles(matches));
        assertEquals("Matches", shown(matches));
        tap(main, R.id.nav_series);
        assertEquals("Series", shown(matches));
        // The first back returns the pager to Matches; the second back leaves for the series home.
        main.onBackPressed();
        assertEquals("Matches", shown(matches));
        main.onBackPressed();
        idle(500);
        assertTrue(home(main) instanceof SeriesTabsFragment);
        tap(main, R.id.nav_home);
        assertTrue(home(main) instanceof MatchTabsFragment);
    }

    /** Job 2: the pages of both homes (after Prediction), the running series, the point table and the stats. */
    @Test
    public void drawerOpensPages() throws Exception {
        MainActivity main = boot();
        ViewPager matches = pager(main);
        tap(main, R.id.nav_series);
        assertEquals("Series", shown(matches));
        tap(main, R.id.nav_matches);
        assertEquals("Matches", shown(matches));

        // nav_running_series switches to the series home, whose pager is read next.
        tap(main, R.id.nav_running_series);
        ViewPager series = ((SeriesTabsFragment) home(main)).viewPager;
        // Pairs of a drawer id suffix and the expected page title; nav_live shows the page titled
        // Today.
        String[] jumps = {"news", "News", "history", "History", "schedule", "Schedule", "teams", "Teams", "live", "Today"};
        for (int i = 0; i < jumps.length; i += 2) {
            // Ids are looked up by name as nav_ plus the suffix, for example nav_news.
            tap(main, main.getResources().getIdentifier("nav_" + jumps[i], "id", main.getPackageName()));
            assertEquals(jumps[i + 1], shown(series));
        }
        tap(main, R.id.nav_point_table);
        // The point table and stats items start activities that carry the running series id 7002.
        assertEquals("7002", started(PointActivity.class.getName()).getStringExtra(SeriesTabsFragment.seriesIdExtra));
        tap(main, R.id.nav_stats);
        assertEquals("7002", started(StatsActivity.class.getName()).getStringExtra(SeriesTabsFragment.seriesIdExtra));
    }

    /** Job 2: the disclaimer dialog, then the share, review and more-apps intents. */
    @Test
    public void drawerDisclaimerAndLinks() throws Exception {
        MainActivity main = boot();
        tap(main, R.id.nav_dis);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the T20 disclaimer string.
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.dis_msg_t20)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        tap(main, R.id.nav_share_app);
        // Share and review both go through a chooser, and the real intent is its EXTRA_INTENT.
        Intent share = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
        tap(main, R.id.nav_review_app);
        Intent review = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=" + main.getPackageName(), review.getDataString());
        tap(main, R.id.nav_more_app);
        assertTrue(started(Intent.ACTION_VIEW).getDataString().endsWith("developer?id=Sample+Studio"));
    }

    /** Job 3: from the launch on the badge counts the unanswered polls; the item opens the polls. */
    @Test
    public void pollBadge() throws Exception {
        // Set before boot, because the badge is counted at launch; with poll2 stored, the badge
        // reads 1.
        PreferenceStore.getInstance().setPolls(Collections.singleton("poll2"));
        MainActivity main = boot();
        Object badge = MainActivity.badgeIcon.findDrawableByLayerId(R.id.ic_badge);
        // The badge drawable's count field is read reflectively and holds a String.
        assertEquals("1", ReflectionHelpers.getField(badge, "count"));
        shadowOf(main).clickMenuItem(R.id.menu_poll);
        started(PollsActivity.class.getName());
    }

    /** Jobs 4 and 5: back returns to Matches, then the rate dialog's Later, the back ad and the exit screen. */
    @Test
    public void backLeavesThroughRateDialogAdAndThanks() throws Exception {
        MainActivity main = boot();
        ViewPager pager = pager(main);
        // From page 2, the first back only returns to Matches, and no dialog appears.
        pager.setCurrentItem(2);
        main.onBackPressed();
        assertEquals("Matches", shown(pager));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.onBackPressed();
        // The rate dialog's neutral Later button lets the exit go on through the back ad.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1000);
        Intent thanks = started(ThanksActivity.class.getName());
        assertTrue(main.isFinishing());
        // Host.launch starts the thanks screen, which finishes itself within the second idled
        // after it.
        ThanksActivity exit = Host.launch(thanks);
        idle(1000);
        assertTrue(exit.isFinishing());
    }

    /** Job 4: Rate Now opens the store and the app stays; once reviewed, back skips the dialog. */
    @Test
    public void rateDialogOnlyUntilReviewed() throws Exception {
        MainActivity main = boot();
        main.onBackPressed();
        // Rate Now opens a chooser, and the main screen stays open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        started(Intent.ACTION_CHOOSER);
        assertFalse(main.isFinishing());

        // Reset so the null check below sees only dialogs from the second back.
        ShadowAlertDialog.reset();
        main.onBackPressed();
        idle(1000);
        // After rating, back skips the dialog and goes to thanks; the @After reset keeps this
        // state from reaching other tests.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        started(ThanksActivity.class.getName());
    }

    /** Job 5: the tabs, the banner, and a refresh broadcast every interval that pauses in the background. */
    @Test
    public void matchesHomeTabsBannerAndRefresh() throws Exception {
        MainActivity main = boot();
        MatchTabsFragment matches = (MatchTabsFragment) home(main);
        assertEquals("Prediction,Matches,Series,", titles(matches.viewPager));
        assertEquals("Matches", shown(matches.viewPager));
        assertTrue(Host.texts(matches.getView()).contains("Banner sample-admob-banner"));

        // Each refresh sends a broadcast with action MatchTabsFragment, and refreshes() counts all
        // of those sent so far.
        assertEquals(15000, AppController.refreshIntervalMs);
        int before = refreshes();
        idle(30000);
        // 30 s at 15 s intervals gives two broadcasts.
        assertEquals(before + 2, refreshes());
        // performPause is called directly, so only the activity pauses and no other lifecycle step
        // runs.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        idle(30000);
        // While paused, 30 s adds no broadcast.
        assertEquals(before + 2, refreshes());
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // After the resume, 15 s gives one more broadcast, three in all since before.
        idle(15000);
        assertEquals(before + 3, refreshes());
    }

    private static int refreshes() {
        int n = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            n += "MatchTabsFragment".equals(intent.getAction()) ? 1 : 0;
        }
        return n;
    }

    /** Job 6: the featured carousel, the international section, each series with its matches, the ad slot. */
    @Test
    public void homeFeedSections() throws Exception {
        MainActivity main = boot();
        // Page 1 of the matches pager is the home feed.
        HomeFragment feed = page(pager(main), 1);
        // Waits until the last series' match appears, which means the whole feed has loaded.
        Host.waitFor(() -> feed(feed).contains("1st ODI"), 30000);
        RecyclerView list = feed.recyclerView;
        // Each entry is a row's view type and first text, in adapter order; the item count is
        // checked first, so an extra row also fails.
        String[] rows = {"31 Premier League 2025", "31 International Matches", "76 Headline sample-admob-native",
                "3 Australia tour of India 2025", "2 3rd T20I", "3 Premier League 2025", "2 Match 2", "2 Match 3",
                "3 New Zealand v England ODI Series 2025", "2 1st ODI"};
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], row(list, i));
        }
        // Row 8 is the New Zealand v England series row, and its click opens series 7003.
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        idle(500);
        assertEquals("7003", seriesShown(main));
    }

    /** A highlight card bound again to a match where only one side has batted shows no old score for the other. */
    @Test
    public void highlightCardReboundClearsTheOtherScore() throws Exception {
        MainActivity main = boot();
        HomeFragment feed = page(pager(main), 1);
        // 171 / 8 is a score shown before the edit.
        Host.waitFor(() -> feed(feed).contains("171 / 8"), 30000);
        // Match 9201 loses bow_team and gets a batting status, so only one side has batted.
        Host.editMatch("9201", m -> {
            m.remove("bow_team");
            m.getAsJsonObject("header").addProperty("status", "Chennai Super Kings batting");
        });
        // One refresh interval makes the feed reload the changed match.
        idle(AppController.refreshIntervalMs);
        Host.waitFor(() -> feed(feed).contains("Chennai Super Kings batting"), 30000);
        // The batting side's 188 / 4 remains, and the other side's 171 / 8 is gone from the
        // rebound card.
        assertTrue(feed(feed).contains("188 / 4"));
        assertFalse(feed(feed).contains("171 / 8"));
    }

    /** Job 6: the error view's retry, reload on the refresh broadcast and on a pull; a failed pull stops the spinner. */
    @Test
    public void homeFeedReloads() throws Exception {
        String matches = Host.readData("matches.json");
        // Writing "{" makes matches.json unparsable, so the first load fails.
        Host.writeData("matches.json", "{");
        MainActivity main = Host.boot();
        HomeFragment feed = page(pager(main), 1);
        Host.waitFor(() -> feed.errorContainer.getVisibility() == View.VISIBLE, 30000);
        Host.writeData("matches.json", matches);
        // The error view is also the retry button, and the restored file now loads.
        feed.errorContainer.performClick();
        Host.waitFor(() -> feed(feed).contains("New Zealand v England ODI Series 2025"), 30000);

        Host.writeData("matches.json", matches.replace("New Zealand v England", "Sri Lanka v Pakistan"));
        // One refresh interval reloads the feed with the renamed series.
        idle(AppController.refreshIntervalMs);
        Host.waitFor(() -> feed(feed).contains("Sri Lanka v Pakistan ODI Series 2025"), 30000);

        Host.writeData("matches.json", "{");
        long t = SystemClock.uptimeMillis();
        // A drag from y 100 to 1500 in 100 px steps, with the first event as DOWN and the rest as
        // MOVE, followed by UP, pulls far enough for SwipeRefreshLayout to start a refresh.
        for (int y = 100; y <= 1500; y += 100) {
            feed.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        feed.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 1500, 0));
        assertTrue(feed.swipeRefresh.isRefreshing());
        // The pull's load fails on "{", yet the spinner stops, the old feed stays and no error
        // view shows.
        Host.waitFor(() -> !feed.swipeRefresh.isRefreshing(), 30000);
        assertTrue(feed(feed).contains("Sri Lanka v Pakistan ODI Series 2025"));
        assertEquals(View.GONE, feed.errorContainer.getVisibility());
    }

    /** Job 6: with the config's server flag on, the feed comes through the queued request. */
    @Test
    public void homeFeedQueuedRequest() throws Exception {
        config("\"server\": false", "\"server\": true");
        HomeFragment feed = page(pager(Host.boot()), 1);
        Host.waitFor(() -> feed(feed).contains("New Zealand v England ODI Series 2025"), 30000);
        // The response is cached under homeUrl in the request queue, which shows the load went
        // through that queue.
        assertNotNull(ApiClient.getInstance().getRequestQueue().getCache().get(ApiClient.homeUrl));
    }

    /** Job 7: retry; from Prediction to Series it loads once its new view is there; type pages, months, a tap. */
    @Test
    public void seriesList() throws Exception {
        // The static list is cleared so the page loads from series.json and not from an earlier
        // test.
        MainActivity.seriesList = null;
        Host.writeData("series.json", "{");
        MainActivity main = boot();
        tap(main, R.id.nav_series);
        SeriesListFragment list = page(pager(main), 2);
        Host.waitFor(() -> list.errorContainer.getVisibility() == View.VISIBLE, 30000);
        // Single quotes are swapped for double quotes so the JSON stays readable as a Java string.
        Host.writeData("series.json", ("{'months': ['May 2025', 'June 2025'], 'types': ['league', 'international'], 'data': ["
                + "{'id': 7101, 'name': 'Alpha Cup', 'type': 'international', 'month': 'June 2025'},"
                + "{'id': 7102, 'name': 'Beta League', 'type': 'league', 'month': 'May 2025'},"
                + "{'id': 7103, 'name': 'Gamma Series', 'type': 'international', 'month': 'May 2025'}]}").replace('\'', '"'));
        list.errorContainer.performClick();
        // The load has finished once the static seriesList is set.
        Host.waitFor(() -> MainActivity.seriesList != null, 30000);

        // Moving to Prediction and back makes the page build a new view, which must show the
        // loaded list.
        pager(main).setCurrentItem(0, false);
        idle(500);
        tap(main, R.id.nav_series);
        ViewPager types = list.getView().findViewById(R.id.viewPager);
        assertEquals("league,international,", titles(types));
        // The international page is shown first.
        assertEquals("international", shown(types));
        RecyclerView rows = null;
        for (Fragment page : list.getChildFragmentManager().getFragments()) {
            // The page whose EXTRA_TABS argument is international supplies the list.
            rows = "international".equals(page.requireArguments().getString(SeriesListFragment.EXTRA_TABS)) ? page.getView().findViewById(R.id.recyclerView) : rows;
        }
        // Each month header is followed by that month's series, and Beta League is on the league
        // page instead.
        assertEquals("[May 2025, Gamma Series, June 2025, Alpha Cup]", Host.texts(rows).toString());
        // Position 3 is Alpha Cup, id 7101.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(1000);
        assertEquals("7101", seriesShown(main));
    }
}
