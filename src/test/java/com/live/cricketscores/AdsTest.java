/*
 * Drives the app's ad paths under Robolectric through the hosted test harness. Each test rewrites
 * the JSON config with Host.editConfig and empties chosen unit ids so that those loads fail. It
 * then boots or launches screens and checks what analytics logged, which views show and which
 * activity started next. The @Before step rebuilds the AdsManager singleton and its static flags
 * through reflection, because they live for the whole process and would carry ads and observers
 * between tests. The helpers order, enable and noFill edit the config's ads and units sections,
 * logged reads FirebaseAnalytics.loggedEvents, and stepUntil fails any fallback chain that keeps
 * reloading.
 */
package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PredictionActivity;
import com.live.cricketscores.activities.SplashActivity;
import com.live.cricketscores.activities.ThanksActivity;
import com.live.cricketscores.fragments.ads.NativeActivity;
import com.live.cricketscores.manager.AdsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cricket.ui.FeedAdapter;
import home.HomeFragment;
import prediction.PredictionFragment;

/**
 * Issue 11: banner, native, interstitial, native interstitial, app-open and splash ads on the
 * stand-in networks, where an empty unit id fails as no fill so each fallback runs by the config.
 */
public class AdsTest extends HostedTest {
    /** AdsManager and its flags are made once per process: each test starts them afresh. */
    @Before
    public void freshAds() throws Exception {
        // The singleton is reached reflectively through its private static field named instance.
        Field instance = AdsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The old manager is taken off the process lifecycle first; otherwise the previous test's
        // manager would still get the ON_STOP and ON_START events that
        // appOpenShowsAtStartAndOnComingBack drives.
        if (instance.get(null) != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver((AdsManager) instance.get(null));
        }
        // Cleared so that nothing in this test can reach the previous test's manager through this
        // field.
        instance.set(null, null);
        // These booleans are static, so replacing the instance alone would leave them as the last
        // test set them.
        for (String flag : new String[] {"appOpenShowing", "wasInBackground"}) {
            Field f = AdsManager.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(null, false);
        }
        // Cast because init takes the app's AppController rather than a plain Application.
        AdsManager.init((AppController) RuntimeEnvironment.getApplication());
        // The static nativeAds list is cleared after init, so rows built from it come only from
        // this test's loads.
        AdsManager.nativeAds.clear();
        // Static, so it is switched back on whatever a previous test left.
        AppController.adsEnabled = true;
        // Emptied so that logged() sees only events from this test.
        FirebaseAnalytics.loggedEvents.clear();
        // Both show-failure switches start off; only failedShowsGoOnAndDropTheirAds turns them on.
        AppOpenAd.failShows = false;
        InterstitialAd.failShows = false;
    }

    /** Sets an ad kind's network order and fallbacks (aof is on). */
    private static void order(JsonObject config, String kind, boolean fbAds, boolean fbOnFail, boolean adsOnFail) {
        // The ads.<kind> object must already exist in the sample config: getAsJsonObject returns
        // null for a missing member, and addProperty would then throw. For example, order(c,
        // "banner", true, false, true) sets fbAds true, fbOnFail false and adsOnFail true.
        JsonObject flags = config.getAsJsonObject("ads").getAsJsonObject(kind);
        flags.addProperty("fbAds", fbAds);
        // aof is always set true here; a test that needs the AOF step to fail empties its unit
        // instead.
        flags.addProperty("aof", true);
        flags.addProperty("fbOnFail", fbOnFail);
        flags.addProperty("adsOnFail", adsOnFail);
    }

    /**
     * Writes ads.<kind>.enable in the JSON, which only matters before the app reads the config.
     */
    private static void enable(JsonObject config, String kind, boolean on) {
        config.getAsJsonObject("ads").getAsJsonObject(kind).addProperty("enable", on);
    }

    /** Empties an ad unit, e.g. noFill(c, "adMob", "banner", "normal"). */
    private static void noFill(JsonObject config, String network, String kind, String unit) {
        // Only this one unit is emptied, so the other units of the same kind still load; the
        // nested units objects must exist or the call throws.
        config.getAsJsonObject("units").getAsJsonObject(network).getAsJsonObject(kind).addProperty(unit, "");
    }

    /** The values logged for an analytics event (ads_event: screen/unit/action). */
    private static List<String> logged(String event) {
        // Values are kept in logging order, so tests can compare them with exact lists.
        List<String> values = new ArrayList<>();
        for (Pair<String, Bundle> e : FirebaseAnalytics.loggedEvents) {
            if (e.first.equals(event)) {
                Bundle b = e.second;
                // An event with a value key contributes that string; otherwise the three ad
                // parameters are joined with slashes, so screen_name main_screen, ad_unit_name
                // interstitial and action back_show give main_screen/interstitial/back_show.
                values.add(b.containsKey("value") ? b.getString("value")
                        : b.getString("screen_name") + "/" + b.getString("ad_unit_name") + "/" + b.getString("action"));
            }
        }
        return values;
    }

    /** A view of the matches tabs' own layout (its pages have views of the same ids). */
    private static View tabsView(MainActivity main, int id) {
        // Only the direct children of the fragment's root are searched, because the pages inside
        // the tabs reuse the same ids and a findViewById on the root could return one of theirs.
        ViewGroup root = (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        }
        // Failing here names the missing id instead of letting a later NullPointerException hide
        // it.
        throw new AssertionError("no view " + id);
    }

    /** Waits for the first home row of the view type, lays it out and returns its holder. */
    private static RecyclerView.ViewHolder homeRow(MainActivity main, int viewType) {
        // Searches the child fragments of the fragment in R.id.fragment; the last HomeFragment
        // found wins, and if there is none, list stays null and the wait below throws.
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) list = f.getView().findViewById(R.id.recyclerView);
        }
        // Copied into an effectively final local so the lambda can use it.
        RecyclerView home = list;
        // A one-element array the lambda can write to; -1 means no row found yet.
        int[] at = {-1};
        Host.waitFor(() -> {
            // Because at[0] < 0 is part of the loop condition, the scan stops at the first
            // matching position, and later polls skip the loop once a match is stored.
            for (int p = 0; p < home.getAdapter().getItemCount() && at[0] < 0; p++) {
                if (home.getAdapter().getItemViewType(p) == viewType) at[0] = p;
            }
            return at[0] >= 0;
        }, 20000);
        // Scrolling and then running the host lets the RecyclerView bind and lay out that row;
        // without it, findViewHolderForAdapterPosition returns null for an off-screen position.
        home.scrollToPosition(at[0]);
        Host.run(300);
        // This can still be null if the row has not been laid out, which is why
        // feedSlotChainEndsWhenEveryNetworkFails retries through Host.waitFor.
        return home.findViewHolderForAdapterPosition(at[0]);
    }

    /**
     * Runs the main looper a task at a time until done. Tasks that keep coming without a pause, as
     * two fallbacks reloading each other make them, fail the test instead of running forever.
     */
    private static void stepUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30000;
        // Each pass checks done before running a single main-looper task, so the check sees the
        // state after every task.
        for (int busy = 0; !done.getAsBoolean(); looper.runOneTask()) {
            // busy counts the tasks run back to back with no idle moment, and an idle looper
            // resets it to 0; two loaders reloading each other keep the looper busy until busy
            // reaches 2000 and the assertion fails.
            busy = looper.isIdle() ? 0 : busy + 1;
            // The 30-second limit from entry also catches a looper that keeps going idle while
            // done never becomes true.
            assertTrue("the main looper never rests", busy < 2000 && System.currentTimeMillis() < end);
            // While the looper is idle, a short sleep gives background threads time to post their
            // results before the next check.
            if (busy == 0) Thread.sleep(5);
        }
    }

    /** Boots, taps the first home match and checks the interstitial shown before the match opens. */
    private static void tapShows(String ad) {
        MainActivity main = Host.boot();
        Host.run(1000);
        // Events from the boot, such as the splash interstitial, are dropped so that only the
        // tap's ad is checked.
        FirebaseAnalytics.loggedEvents.clear();
        // Uses view type 2, the row whose click opens LiveScoreActivity in these tests.
        homeRow(main, 2).itemView.performClick();
        Host.run(1000);
        // Exactly one interstitialAds event must appear, and its value names what finally showed,
        // such as normal_aof when both first networks failed.
        assertEquals(Collections.singletonList(ad), logged("interstitialAds"));
        // The match opens only after the ad, so the start is checked last.
        assertNotNull(Host.nextStarted(LiveScoreActivity.class));
    }

    @Test
    public void bannersFallBackAsTheConfigSays() throws Exception {
        // Audience Network first; it and Google fail, so adsOnFail leads on to Google AOF.
        Host.editConfig(c -> {
            order(c, "banner", true, false, true);
            noFill(c, "fb", "banner", "normal");
            // The aof unit keeps its id, so the chain ends by filling from it.
            noFill(c, "adMob", "banner", "normal");
        });
        MainActivity main = Host.boot();
        Host.run(1000);
        // The tabs' own banner container holds just the AOF banner, whose text carries its unit
        // name.
        assertEquals(Collections.singletonList("Banner sample-admob-banner-aof"), Host.texts(tabsView(main, R.id.flBannerContainer)));

        // A second screen with a banner reads the same config; it is opened with the first
        // prediction's first data item as its extra.
        Intent open = new Intent(main, PredictionActivity.class)
                .putExtra(PredictionActivity.EXTRA_PREDICTION_DATA, MainActivity.config.prediction.get(0).data.get(0));
        ActivityController<PredictionActivity> controller = Robolectric.buildActivity(PredictionActivity.class, open).create();
        // The placeholder is checked between create and start, before any ad can have loaded.
        TextView placeholder = controller.get().findViewById(R.id.tvPlaceholder);
        assertEquals("Advertisement", placeholder.getText().toString());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        controller.start().resume().visible();
        Host.run(1000);
        // Once the banner has loaded, the placeholder is gone and the container holds the same AOF
        // banner.
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(Collections.singletonList("Banner sample-admob-banner-aof"), Host.texts(controller.get().findViewById(R.id.flBannerContainer)));
    }

    @Test
    public void bannerGoesWhenEveryNetworkFails() throws Exception {
        // Google, then Audience Network (fbOnFail), whose failure reports and tries Google AOF.
        Host.editConfig(c -> {
            order(c, "banner", false, true, false);
            noFill(c, "adMob", "banner", "normal");
            // All three units are empty, including aof, so no step of the chain can fill.
            noFill(c, "adMob", "banner", "aof");
            noFill(c, "fb", "banner", "normal");
        });
        MainActivity main = Host.boot();
        Host.run(1000);
        // With nothing loaded, the placeholder is hidden rather than left showing, and the
        // container has no children.
        assertEquals(View.GONE, tabsView(main, R.id.tvPlaceholder).getVisibility());
        assertEquals(0, ((ViewGroup) tabsView(main, R.id.flBannerContainer)).getChildCount());
    }

    @Test
    public void listsShowTheLoadedNativeAds() throws Exception {
        // Google's native fails; the Audience Network one loads once and the home list shows it.
        Host.editConfig(c -> {
            order(c, "native", false, true, false);
            noFill(c, "adMob", "native", "normal");
        });
        MainActivity main = Host.boot();
        Host.run(1000);
        // The first row of view type 77 is checked field by field, in the order Host.texts returns
        // its texts.
        RecyclerView.ViewHolder row = homeRow(main, 77);
        assertEquals(Arrays.asList("Ad", "Advertiser sample-fb-native", "Social sample-fb-native", "Body sample-fb-native", "Sponsored",
                "Action sample-fb-native"), Host.texts(row.itemView));
        assertEquals(0xffe9ebf1 /* the config's color */, ((ColorDrawable) row.itemView.findViewById(R.id.nativeAdLayout).getBackground()).getColor());
    }

    @Test
    public void feedSlotLoadsItsOwnAdThroughTheChain() throws Exception {
        // With isLoaded off the list gets slots; Audience Network goes first, fails, and
        // fbOnFail brings in Google AOF, styled with the config's border and colour.
        Host.editConfig(c -> {
            c.addProperty("isLoaded", false);
            // The string #ff0000 parses to the ARGB int 0xffff0000, which is the colour checked on
            // nativeAdView below.
            c.addProperty("adsColor", "#ff0000");
            order(c, "native", true, true, false);
            noFill(c, "fb", "native", "normal");
        });
        MainActivity main = Host.boot();
        Host.run(1000);
        RecyclerView.ViewHolder slot = homeRow(main, 71);
        // Extra time after the row is bound, so the slot's own load chain can finish.
        Host.run(500);
        assertEquals(Arrays.asList("Headline sample-admob-native-aof", "Body sample-admob-native-aof", "Action sample-admob-native-aof"),
                Host.texts(slot.itemView));
        assertEquals(0xffff0000, ((ColorDrawable) slot.itemView.findViewById(R.id.nativeAdView).getBackground()).getColor());
        // The border is checked only as a positive top padding on google_border.
        assertTrue(slot.itemView.findViewById(R.id.google_border).getPaddingTop() > 0);
    }

    @Test
    public void feedSlotChainEndsWhenEveryNetworkFails() throws Exception {
        // Every fallback on and every network failing: each loader is tried once, then the slot is empty.
        Host.editConfig(c -> {
            c.addProperty("isLoaded", false);
            order(c, "native", true, true, true);
            noFill(c, "fb", "native", "normal");
            noFill(c, "adMob", "native", "normal");
            noFill(c, "adMob", "native", "aof");
            // Native ads start disabled so nothing loads during boot; enable is switched on only
            // after the slot is found, so every load counted below comes from the attach.
            enable(c, "native", false);
        });
        MainActivity main = Host.boot();
        Host.run(1000);
        RecyclerView.ViewHolder[] row = {null};
        // homeRow can return null while the slot is not laid out, so it is retried until it gives
        // a holder.
        Host.waitFor(() -> (row[0] = homeRow(main, 71)) != null, 20000);
        RecyclerView.ViewHolder slot = row[0];
        // The parsed config is changed in memory rather than in the JSON, because the app has
        // already read the file.
        MainActivity.config.ads.nativeAds.enable = true;
        ViewGroup container = slot.itemView.findViewById(R.id.native_container);
        int[] added = {0};
        // The listener counts every view added to the container, including views removed again
        // later, which the final child count cannot show.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { added[0]++; }
            public void onChildViewRemoved(View parent, View child) { }
        });
        // What the list does when the row comes into view; then the loads that are due.
        ((FeedAdapter) ((RecyclerView) slot.itemView.getParent()).getAdapter()).onViewAttachedToWindow(slot);
        // stepUntil is used instead of a timed run, so a fallback loop fails the test rather than
        // hanging it.
        stepUntil(() -> shadowOf(Looper.getMainLooper()).isIdle());
        // Three additions, one for each of the three emptied units in the chain; each failure
        // removes its view again, which leaves the container empty.
        assertEquals(3, added[0]);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void liveScreenNativeSlotFallsBackToAof() throws Exception {
        // The live screen's slot asks Google's "inside" unit, which fails; adsOnFail brings AOF.
        Host.editConfig(c -> {
            order(c, "native", false, false, true);
            noFill(c, "adMob", "native", "inside");
        });
        MainActivity main = Host.boot();
        homeRow(main, 2).itemView.performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 20000);
        View slot = live.findViewById(R.id.native_containers);
        // The slot's texts show the headline of the small native unit once the fallback has filled
        // it.
        Host.waitFor(() -> Host.texts(slot).contains("Headline sample-admob-native-small"), 20000);
    }

    @Test
    public void interstitialGatesNavigationAndItsCounter() throws Exception {
        // Audience Network's interstitial first; after one shown ad, manual taps go by the counter.
        Host.editConfig(c -> {
            order(c, "interstitial", true, false, false);
            // With a counter of 2, every second manual tap shows an ad, as the taps below check.
            c.addProperty("interstitialCounter", 2);
        });
        MainActivity main = Host.boot();
        Host.run(1000);
        FirebaseAnalytics.loggedEvents.clear();
        View match = homeRow(main, 2).itemView;
        // The first tap shows the ad that has already loaded and holds the match back, so nothing
        // has started yet.
        match.performClick();
        assertNull(Host.nextStarted(LiveScoreActivity.class));
        Host.run(1000);
        assertEquals(Collections.singletonList("facebook"), logged("interstitialAds"));
        assertNotNull(Host.nextStarted(LiveScoreActivity.class));

        match.performClick(); // 1 of 2: no ad, the match opens at once
        assertNotNull(Host.nextStarted(LiveScoreActivity.class));
        match.performClick(); // 2 of 2: the reloaded ad shows first
        assertNull(Host.nextStarted(LiveScoreActivity.class));
        Host.run(1000);
        // Both events are facebook, so the ad reloaded after the first show came from the same
        // network.
        assertEquals(Arrays.asList("facebook", "facebook"), logged("interstitialAds"));
        assertNotNull(Host.nextStarted(LiveScoreActivity.class));
    }

    @Test
    public void interstitialFallsBackFromGoogleToAudienceNetworkToAof() throws Exception {
        Host.editConfig(c -> {
            // Google goes first, with Audience Network after it through fbOnFail; both normal
            // units are empty, so the chain ends at Google's AOF unit, which is logged as
            // normal_aof.
            order(c, "interstitial", false, true, false);
            noFill(c, "adMob", "interstitial", "normal");
            noFill(c, "fb", "interstitial", "normal");
        });
        tapShows("normal_aof");
    }

    @Test
    public void interstitialFallsBackFromAudienceNetworkToGoogleToAof() throws Exception {
        Host.editConfig(c -> {
            // Audience Network goes first, with Google after it through adsOnFail; the same two
            // units are empty, so this order also ends at normal_aof.
            order(c, "interstitial", true, false, true);
            noFill(c, "adMob", "interstitial", "normal");
            noFill(c, "fb", "interstitial", "normal");
        });
        tapShows("normal_aof");
    }

    @Test
    public void exitShowsTheBackInterstitialThenThanks() throws Exception {
        // With rateApi off, back goes straight to the back ad with no rate dialog in between.
        Host.editConfig(c -> c.addProperty("rateApi", false));
        MainActivity main = Host.boot();
        Host.run(1000);
        assertEquals(Collections.singletonList("splash"), logged("interstitialAds")); // the sample's splash ad
        FirebaseAnalytics.loggedEvents.clear();
        main.onBackPressed();
        Host.run(1000);
        assertEquals(Collections.singletonList("back"), logged("interstitialAds"));
        // Besides the interstitialAds value, ads_event records the screen, unit and action of the
        // back show.
        assertEquals(Collections.singletonList("main_screen/interstitial/back_show"), logged("ads_event"));
        assertNotNull(Host.nextStarted(ThanksActivity.class));
    }

    @Test
    public void exitGoesOnWhenTheBackInterstitialFails() throws Exception {
        Host.editConfig(c -> {
            c.addProperty("rateApi", false);
            // Only the back unit is emptied; the splash ad still shows at boot, which is why the
            // log is cleared after it.
            noFill(c, "adMob", "interstitial", "back");
        });
        MainActivity main = Host.boot();
        Host.run(1000);
        FirebaseAnalytics.loggedEvents.clear();
        main.onBackPressed();
        Host.run(1000);
        // No interstitial is logged, yet the exit still reaches ThanksActivity.
        assertEquals(Collections.emptyList(), logged("interstitialAds"));
        assertNotNull(Host.nextStarted(ThanksActivity.class));
    }

    @Test
    public void nativeInterstitialCountsDownThenATapGoesOn() throws Exception {
        Host.editConfig(c -> {
            // With the splash ad off and the native interstitial on, the launcher leads to
            // NativeActivity.
            enable(c, "splash", false);
            enable(c, "nativeInterstitial", true);
            // The countdown starts at 3, which shows as the text 3 next to the headline.
            c.addProperty("nativeFullCounter", 3);
        });
        Host.openLauncher();
        NativeActivity screen = Host.follow(NativeActivity.class, 20000);
        View root = screen.getWindow().getDecorView();
        // The headline carries the unit id read from R.string.adMob_native_full.
        assertTrue(Host.texts(root).containsAll(Arrays.asList("Headline " + screen.getString(R.string.adMob_native_full), "3")));
        // The tap prompt is absent during the countdown; it and Close appear only once the count
        // ends.
        assertFalse(Host.texts(root).contains("Tap to continue"));
        Host.waitFor(() -> Host.texts(root).containsAll(Arrays.asList("Tap to continue", "Close")), 20000);
        // Main is not started until the prompt is tapped.
        assertNull(Host.nextStarted(MainActivity.class));
        screen.findViewById(R.id.tvTapToContinue).performClick();
        assertTrue(screen.isFinishing());
        assertNotNull(Host.nextStarted(MainActivity.class));
        // Exactly one show event is logged, under the splash screen.
        assertEquals(Collections.singletonList("splash_screen/interstitial/show"), logged("ads_event"));
    }

    @Test
    public void nativeInterstitialClosesOnceOnTheBroadcast() throws Exception {
        Host.editConfig(c -> {
            enable(c, "splash", false);
            enable(c, "nativeInterstitial", true);
        });
        Host.openLauncher();
        NativeActivity screen = Host.follow(NativeActivity.class, 20000);
        // A broadcast with action NativeActivity finishes the screen and starts main.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("NativeActivity"));
        Host.run(100);
        assertTrue(screen.isFinishing());
        assertNotNull(Host.nextStarted(MainActivity.class));
        // A later tap does not start main a second time.
        screen.findViewById(R.id.tvTapToContinue).performClick();
        assertNull(Host.nextStarted(MainActivity.class));
    }

    @Test
    public void appOpenShowsAtStartAndOnComingBack() throws Exception {
        Host.editConfig(c -> {
            enable(c, "splash", false);
            c.addProperty("opBackground", false);
        });
        Host.boot();
        Host.run(1000);
        // At start, the app-open show is logged under splash_screen and not yet under
        // on_background.
        assertTrue(logged("ads_event").contains("splash_screen/app_open/show"));
        assertFalse(logged("ads_event").contains("on_background/app_open/show"));
        // The process lifecycle is driven by hand: it is set to RESUMED so that ON_STOP is a valid
        // next event, and then stop and start stand for leaving the app and coming back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.RESUMED);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // The pause between stop and start lets the manager react to the backgrounding before the
        // return.
        Host.run(1000);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        Host.run(1000);
        assertTrue(logged("ads_event").contains("on_background/app_open/show"));
    }

    @Test
    public void startGoesOnWhenTheAppOpenAdFails() throws Exception {
        Host.editConfig(c -> {
            enable(c, "splash", false);
            c.addProperty("opBackground", false);
            // Only the app-open unit (kind ao) is emptied; with the splash ad off, boot must
            // finish without any appOpenAds event.
            noFill(c, "adMob", "ao", "normal");
        });
        Host.boot();
        assertEquals(Collections.emptyList(), logged("appOpenAds"));
    }

    @Test
    public void splashAdFallsBackToAudienceNetworkThenHome() throws Exception {
        Host.editConfig(c -> {
            // Google goes first with fbOnFail on; Google's splash unit is empty, so Audience
            // Network's splash ad shows and is logged as splash_fb.
            order(c, "splash", false, true, false);
            noFill(c, "adMob", "interstitial", "splash");
        });
        SplashActivity splash = Host.openLauncher();
        Host.follow(MainActivity.class, 20000);
        // By the time MainActivity starts, the splash screen is finishing.
        assertTrue(splash.isFinishing());
        assertEquals(Collections.singletonList("splash_fb"), logged("interstitialAds"));
    }

    @Test
    public void splashGoesHomeWhenEveryNetworkFails() throws Exception {
        Host.editConfig(c -> {
            // Audience Network goes first with adsOnFail on, and both splash units are empty; boot
            // still reaches the home with nothing logged.
            order(c, "splash", true, false, true);
            noFill(c, "fb", "interstitial", "splash");
            noFill(c, "adMob", "interstitial", "splash");
        });
        Host.boot();
        assertEquals(Collections.emptyList(), logged("interstitialAds"));
    }

    /**
     * aof with both fallbacks and every unit empty, with either network first: each network is
     * asked once, then the splash goes on to the home.
     */
    private static void startReachesHomeEitherNetworkFirst(BiConsumer<JsonObject, Boolean> failingAds) throws Exception {
        // Runs the same failing setup twice, with Google first and then Audience Network first,
        // each round starting from the launcher.
        for (boolean fbFirst : new boolean[] {false, true}) {
            Host.editConfig(c -> failingAds.accept(c, fbFirst));
            Host.openLauncher();
            // stepUntil waits for MainActivity to start and fails if the fallbacks keep reloading
            // each other.
            stepUntil(() -> Host.nextStarted(MainActivity.class) != null);
        }
    }

    @Test
    public void interstitialFallbacksEndWhenEveryNetworkFails() throws Exception {
        startReachesHomeEitherNetworkFirst((c, fbFirst) -> {
            // The splash ad is off, so the interstitial is the chain that loads, with every one of
            // its units empty.
            enable(c, "splash", false);
            order(c, "interstitial", fbFirst, true, true);
            noFill(c, "adMob", "interstitial", "normal");
            noFill(c, "adMob", "interstitial", "aof");
            noFill(c, "fb", "interstitial", "normal");
        });
    }

    @Test
    public void splashFallbacksEndWhenEveryNetworkFails() throws Exception {
        startReachesHomeEitherNetworkFirst((c, fbFirst) -> {
            // Both splash units are empty with both fallbacks on.
            order(c, "splash", fbFirst, true, true);
            noFill(c, "adMob", "interstitial", "splash");
            noFill(c, "fb", "interstitial", "splash");
        });
    }

    @Test
    public void predictionFallbacksEndWhenEveryNetworkFails() throws Exception {
        // Two rounds, as in startReachesHomeEitherNetworkFirst, but the ad is reached through a
        // prediction item.
        for (boolean fbFirst : new boolean[] {false, true}) {
            Host.editConfig(c -> {
                // The second data item of the first prediction becomes an interstitial item, so
                // tapping it loads the prediction ad.
                c.getAsJsonArray("prediction").get(0).getAsJsonObject().getAsJsonArray("data").get(1).getAsJsonObject()
                        .addProperty("type", "interstitial");
                order(c, "prediction", fbFirst, true, true);
                noFill(c, "adMob", "interstitial", "prediction");
                noFill(c, "fb", "interstitial", "splash"); // the prediction ad's Audience Network unit
            });
            while (Host.nextStarted() != null) {
                // drops what the round before asked for
            }
            MainActivity main = Host.boot();
            Host.run(1000);
            ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
            // The select takes effect only after the looper runs.
            Host.run(500);
            RecyclerView list = null;
            for (Fragment tab : main.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager().getFragments()) {
                // The pager may hold a PredictionFragment that has no view; only one with a view
                // has a list to tap.
                if (tab instanceof PredictionFragment && tab.getView() != null) list = tab.getView().findViewById(R.id.recyclerView);
            }
            // Position 3 is scrolled into view and laid out first, because findViewByPosition
            // returns null for a row that is not laid out.
            list.scrollToPosition(3);
            Host.run(300);
            // Reset so the check below sees only this round's toast.
            ShadowToast.reset();
            list.getLayoutManager().findViewByPosition(3).performClick(); // "Who will win the toss?"
            // The round ends when the failure toast appears, meaning the chain ended instead of
            // looping; stepUntil fails if loads keep coming.
            stepUntil(() -> "Failed to connect due to improper data".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void failedShowsGoOnAndDropTheirAds() throws Exception {
        // The app-open ad of the start, a tap's interstitial and the back one all fail to show.
        Host.editConfig(c -> {
            enable(c, "splash", false);
            c.addProperty("opBackground", false);
            // A counter of 1 makes the first tap try an ad, and rateApi off sends back straight to
            // the back ad.
            c.addProperty("interstitialCounter", 1);
            c.addProperty("rateApi", false);
        });
        // With both switches on, each ad loads but its show fails.
        AppOpenAd.failShows = true;
        InterstitialAd.failShows = true;
        Host.openLauncher();
        MainActivity main = Host.follow(MainActivity.class, 20000);
        // The failed app-open show dropped its ad, and main still opened.
        assertFalse(AdsManager.getInstance().hasAppOpenAd());
        Host.run(1000);
        // An interstitial has loaded by now, so the tap below tries to show it.
        assertTrue(AdsManager.getInstance().isInterstitialReady());
        homeRow(main, 2).itemView.performClick();
        Host.run(1000);
        assertNotNull(Host.nextStarted(LiveScoreActivity.class));
        // The tap's failed show still opened the match, and the interstitial is no longer ready.
        assertFalse(AdsManager.getInstance().isInterstitialReady());
        main.onBackPressed();
        Host.run(1000);
        // The back ad fails to show as well, and the exit still reaches the thanks screen.
        assertNotNull(Host.nextStarted(ThanksActivity.class));
    }

    @Test
    public void adsGoToTheScreenInFrontNotOneLeftBehind() throws Exception {
        MainActivity main = Host.boot();
        Intent open = new Intent(main, PredictionActivity.class)
                .putExtra(PredictionActivity.EXTRA_PREDICTION_DATA, MainActivity.config.prediction.get(0).data.get(0));
        // setup runs the activity through create, start, resume and visible.
        ActivityController<PredictionActivity> behind = Robolectric.buildActivity(PredictionActivity.class, open).setup();
        // The old screen pauses before the new one resumes, as it does when one screen replaces
        // another.
        behind.pause();
        ActivityController<PredictionActivity> front = Robolectric.buildActivity(PredictionActivity.class, open).setup();
        behind.stop().destroy(); // the old screen's stop and destroy come last
        Field current = AdsManager.class.getDeclaredField("currentActivity");
        current.setAccessible(true);
        // currentActivity, read reflectively, stays on the front screen even though the old one
        // was stopped and destroyed after the front screen resumed.
        assertSame(front.get(), current.get(AdsManager.getInstance()));
        front.pause().stop().destroy();
        // Once the front screen is destroyed, the field is cleared, so no destroyed activity is
        // kept.
        assertNull(current.get(AdsManager.getInstance()));
    }

    @Test
    public void anUncaughtExceptionGoesOnToTheHandlerBefore() throws Exception {
        List<Throwable> passedOn = new ArrayList<>();
        // The current default handler is saved and restored in finally, so later tests keep it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A recording handler is installed before boot; the test then expects the app's handling
        // to pass the exception on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            Host.boot(); // reopen is off in the sample config
            Thread crash = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            crash.start();
            // join returns after the thread has died, and by then its uncaught exception has been
            // dispatched.
            crash.join();
            // Exactly one call, so the exception reached the earlier handler once.
            assertEquals(1, passedOn.size());
            assertEquals("crash", passedOn.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
