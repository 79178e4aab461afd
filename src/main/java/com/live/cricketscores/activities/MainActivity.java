/*
 * Hosts the app's main screen: it shows either a matches-tab or a series-tab fragment, fits the
 * navigation drawer and a floating button to whichever of them starts, and runs ads, the poll
 * badge and the exit flow. The static fields polls, config and badgeIcon are shared state:
 * fetchConfig replaces polls and config, and updatePollBadge draws from polls onto badgeIcon. The
 * drawer handler expects the lifecycle callback set up in onCreate to have stored the started
 * fragment first. The badge only changes once onCreateOptionsMenu has stored the toolbar icon.
 */
package com.live.cricketscores.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.ads.Format;
import com.live.cricketscores.models.config.Config;
import com.live.cricketscores.models.config.ConfigData;
import com.live.cricketscores.models.config.Promote;
import com.live.cricketscores.models.poll.Poll;
import com.live.cricketscores.models.schedule.newest.series.SeriesList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.activity.result.contract.ActivityResultContracts;

import cache.ConfigCache;
import drawables.PollBadgeDrawable;

import listeners.BackPressHandler;
import callbacks.LaterCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.tabs.MatchTabsFragment;
import app.ui.tabs.SeriesTabsFragment;

import app.util.AppUtils;

public class MainActivity extends BaseAdActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Replaced wholesale by fetchConfig; read by updatePollBadge and by the poll menu item, which
     * opens PollsActivity only when the list is non-empty.
     */
    public static List<Poll> polls = new ArrayList<>();
    /**
     * Starts as a default Config and is swapped by fetchConfig; onCreate, the drawer handler,
     * onBackPressed and onFabClick all read whatever instance it holds at call time.
     */
    public static Config config = new Config();
    public static SeriesList seriesList;
    public static Promote promote;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    ExtendedFloatingActionButton extendedFab;
    NavigationView navigationView;
    ImageView externalAdsImage;
    /**
     * Null until a MatchTabsFragment starts; the drawer cases that touch its pager assume it is
     * set.
     */
    MatchTabsFragment matchesFragment = null;
    /**
     * Null until a SeriesTabsFragment starts; the live, history, schedule, teams and news cases
     * dereference it.
     */
    SeriesTabsFragment tabsFragment = null;
    /**
     * Static so that fetchConfig, which has no activity instance, can redraw the badge;
     * onCreateOptionsMenu stores it.
     */
    public static LayerDrawable badgeIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void bindViews() {
        // onCreate dereferences toolbar, externalAdsImage and the other views right after
        // super.onCreate returns, so these lookups must have run by then.
        super.bindViews();
        drawerLayout = findViewById(R.id.drawerLayout);
        toolbar = findViewById(R.id.toolbar);
        extendedFab = findViewById(R.id.extended_fab);
        navigationView = findViewById(R.id.navigationView);
        externalAdsImage = findViewById(R.id.ivExternalAds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        // Those lines load external ads in toolbar
        if (config.externalAds.enable && config.externalAds.link != null) {
            // The image is a bundled drawable; only the click target comes from config. The null
            // check above guarantees the listener never runs with a null link object.
            com.bumptech.glide.Glide.with(this)
                    .load(R.drawable.ads1)
                    .into(externalAdsImage);

            externalAdsImage.setOnClickListener(this::onExternalAdClicked);

        } else {
            externalAdsImage.setVisibility(View.GONE);
        }

        // Preloads the back interstitial that onBackPressed and showExitAd later ask AdsManager to
        // show.
        if (config.isBack()) {
            AdsManager.getInstance().loadBackInterstitial();
        }

        Format ads = config.ads;
        // With splash ads on, exactly one interstitial kind is preloaded: the native one when it
        // is enabled, else the regular one.
        if (ads.splash.enable) {
            if (ads.nativeInterstitial.enable)
                AdsManager.getInstance().loadNativeInterstitialIfEnabled();
            else
                AdsManager.getInstance().loadInterstitial();
        }

        //Show Native Ads
        if (config.isMainNative())
            AdsManager.getInstance().loadNative();

        // Both thanks-screen paths set this flag to false before finishing. The next onCreate
        // therefore skips the app-open ad once and re-arms the flag on the following line.
        if (AppController.adsEnabled)
            AdsManager.getInstance().showAppOpenAd(MainActivity::trackAppOpenEvent);

        AppController.adsEnabled = true;

        navigationView.setNavigationItemSelectedListener(this);

        // The options menu may not be inflated yet. If badgeIcon is still null this is a no-op,
        // and onCreateOptionsMenu repeats the call.
        updatePollBadge(this, badgeIcon, polls);

        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.close_drawer,
                R.string.open_drawer);

        // Syncs the hamburger icon with the drawer's current open state; the listener added next
        // keeps it in step afterwards.
        toggle.syncState();
        drawerLayout.addDrawerListener(toggle);

        // Registered recursively, so nested fragments are reported too. On each start of either
        // tab fragment, every section item and the FAB are hidden first, then only that fragment's
        // set is shown again. Other fragments leave the drawer as it was.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentStarted(fm, f);
                if (f instanceof MatchTabsFragment || f instanceof SeriesTabsFragment) {
                    Menu menu = navigationView.getMenu();
                    menu.findItem(R.id.nav_home).setVisible(false);
                    menu.findItem(R.id.nav_live).setVisible(false);
                    menu.findItem(R.id.nav_schedule).setVisible(false);
                    menu.findItem(R.id.nav_teams).setVisible(false);
                    menu.findItem(R.id.nav_point_table).setVisible(false);
                    menu.findItem(R.id.nav_news).setVisible(false);
                    menu.findItem(R.id.nav_stats).setVisible(false);
                    menu.findItem(R.id.nav_history).setVisible(false);
                    menu.findItem(R.id.nav_matches).setVisible(false);
                    menu.findItem(R.id.nav_series).setVisible(false);
                    menu.findItem(R.id.nav_running_series).setVisible(false);

                    extendedFab.hide();

                    // Matches branch: the matches and series items are shown. The running-series
                    // entry and an extended FAB appear only when matches is home (isSeriesEnable
                    // false) and series details exist.
                    if (f instanceof MatchTabsFragment) {
                        matchesFragment = (MatchTabsFragment) f;
                        menu.findItem(R.id.nav_matches).setVisible(true);
                        menu.findItem(R.id.nav_series).setVisible(true);

                        // The running-series item and FAB need both matches-as-home and a running
                        // series, so getSeriesDetails() is non-null whenever they are shown.
                        if (!config.isSeriesEnable() && config.getSeriesDetails() != null) {
                            menu.findItem(R.id.nav_running_series).setVisible(true);
                            navigationView.getMenu().findItem(R.id.nav_running_series).setTitle(config.getSeriesDetails().getTitle());
                            extendedFab.setIconResource(R.drawable.ic_matches);
                            extendedFab.setText(config.getSeriesDetails().getTitle());
                            extendedFab.show();
                        }

                        navigationView.setCheckedItem(R.id.nav_matches);
                    } else {
                        // Series branch: stats is hidden explicitly and running-series stays
                        // hidden from the reset above.
                        tabsFragment = (SeriesTabsFragment) f;
                        menu.findItem(R.id.nav_live).setVisible(true);
                        menu.findItem(R.id.nav_schedule).setVisible(true);
                        menu.findItem(R.id.nav_teams).setVisible(true);
                        menu.findItem(R.id.nav_point_table).setVisible(true);
                        menu.findItem(R.id.nav_news).setVisible(true);
                        menu.findItem(R.id.nav_stats).setVisible(false);
                        menu.findItem(R.id.nav_history).setVisible(true);

                        // When series is home, onFabClick pushes a new MatchTabsFragment, so this
                        // collapsed "home" FAB and nav_home lead to the matches tabs.
                        if (config.isSeriesEnable()) {
                            menu.findItem(R.id.nav_home).setVisible(true);
                            extendedFab.setIconResource(R.drawable.ic_home);
                            extendedFab.setText(R.string.home);
                            extendedFab.setExtended(false);
                            extendedFab.show();
                        }

                        navigationView.setCheckedItem(R.id.nav_live);
                    }
                }
            }
        }, true);

        // The first fragment follows isSeriesEnable: false shows the matches tabs, and true shows
        // the series tabs for settings.getSeries().
        AppUtils.showFragment(this, !config.isSeriesEnable() ? new MatchTabsFragment() : createSeriesFragment(settings.getSeries()), false);

        extendedFab.setOnClickListener(this::onFabClick);

        // Notification permission is a runtime permission only from Android 13. The launcher is
        // registered here in onCreate because registration must happen before the activity is
        // started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                androidx.core.content.ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean isGranted) {
                            handlePermissionResult(isGranted);
                        }

                        public void handlePermissionResult(Boolean isGranted) {
                            // A grant does nothing. A denial shows a dialog whose button opens
                            // this app's notification settings page.
                            if (!isGranted) {
                                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                                alertDialogBuilder.setTitle("Allow Notification")
                                        .setMessage("Stay update with latest Score and News, allow Notification Permission from here.")
                                        .setPositiveButton("Go to Setting", (dialog, which) -> {
                                            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                            startActivity(intent);
                                            dialog.dismiss();
                                        });
                                alertDialogBuilder.create().show();
                            }
                        }
                    }
            ).launch(Manifest.permission.POST_NOTIFICATIONS);
        }

    }

    /**
     * Logs the click, then opens the quiz URL of the configured external ad link.
     */
    private void onExternalAdClicked(View v) {
        AnalyticsManager.getInstance().logAdsEvent(
                "externalAds",
                "toolbar",
                "home"
        );

        openExternalBrowser(config.externalAds.link.quiz);
    }

    /**
     * Opens the URL in a Custom Tab instead of a WebView inside the app.
     */
    private void openExternalBrowser(String url) {
        new CustomTabsIntent.Builder()
                .build()
                .launchUrl(this, Uri.parse(url));
    }

    /**
     * The completion callback of showExitAd. AdsManager passes logAd, and the event is logged only
     * when it is true. The app-open flag is cleared before ThanksActivity starts and this activity
     * finishes.
     */
    private void showThanksScreenAfterAd(boolean logAd) {
        if (logAd) {
            AnalyticsManager.getInstance().logAdsEvent(
                    "main_screen",
                    "interstitial",
                    "back_show"
            );
        }

        AppController.adsEnabled = false;

        startActivity(new Intent(this, ThanksActivity.class)
                .putExtra(ThanksActivity.extraThank, true));

        finish();
    }

    /**
     * The "Later" path of the rate dialog: the back interstitial runs first, then the thanks
     * screen.
     */
    private void showExitAd() {
        AdsManager.getInstance().showBackInterstitial(this::showThanksScreenAfterAd);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A non-empty prediction list adds one leading tab, so every tab index below is shifted by
        // this offset. For example, with predictions, live is index 1 instead of 0.
        int seriesOffset = config.prediction.isEmpty() ? 0 : 1;
        // The selected state is set by hand here because the method returns false.
        navigationView.setCheckedItem(item.getItemId());

        switch (item.getItemId()) {
            case R.id.nav_live:
                tabsFragment.viewPager.setCurrentItem(seriesOffset);
                break;
            case R.id.nav_history:
                // Five tabs after the offset puts history fourth after live, otherwise third. With
                // predictions and six tabs: 1 + 4 = 5. With predictions and five tabs: 1 + 3 = 4.
                int offset = tabsFragment.tabLayout.getTabCount() == 5 + seriesOffset ? 4 : 3;
                tabsFragment.viewPager.setCurrentItem(seriesOffset + offset);
                break;
            case R.id.nav_series:
                // The matches pager has the same leading prediction tab.
                matchesFragment.viewPager.setCurrentItem(seriesOffset + 1);
                break;
            case R.id.nav_matches:
                matchesFragment.viewPager.setCurrentItem(seriesOffset);
                break;
            case R.id.nav_home:
                // Shown only on the series home when matches is not the configured home: it does
                // what the FAB does there.
                onFabClick(extendedFab);
                break;

            // Passes the static SeriesTabsFragment.seriesId under the same extra key that the
            // series fragment uses.
            case R.id.nav_point_table: {
                Intent intent = new Intent(this, PointActivity.class);
                intent.putExtra(SeriesTabsFragment.seriesIdExtra, SeriesTabsFragment.seriesId);
                startActivity(intent);
            }
            break;

            // Schedule is at offset + 1 when there are five tabs after the offset, otherwise at
            // the offset itself. Teams and news below follow the same five-tab test, one step
            // further each.
            case R.id.nav_schedule:
                tabsFragment.viewPager.setCurrentItem(tabsFragment.tabLayout.getTabCount() == 5 + seriesOffset ?
                        seriesOffset + 1 :
                        seriesOffset
                );
                break;

            // Both branches of the lifecycle callback hide this item, so it shows only if
            // something else makes it visible.
            case R.id.nav_stats: {
                Intent intent = new Intent(this, StatsActivity.class);
                intent.putExtra(SeriesTabsFragment.seriesIdExtra, SeriesTabsFragment.seriesId);
                startActivity(intent);
            }
            break;

            case R.id.nav_teams:
                tabsFragment.viewPager.setCurrentItem(tabsFragment.tabLayout.getTabCount() == 5 + seriesOffset ?
                        seriesOffset + 2 :
                        seriesOffset + 1
                );
                break;
            case R.id.nav_news:
                tabsFragment.viewPager.setCurrentItem(tabsFragment.tabLayout.getTabCount() == 5 + seriesOffset ?
                        seriesOffset + 3 :
                        seriesOffset + 2
                );
                break;
            case R.id.nav_running_series:
                // Pushes the running series with its id. The item is visible only when
                // getSeriesDetails() is non-null.
                AppUtils.showFragment(this, createSeriesFragment(config.getSeriesDetails().getId()), true);
                break;
            // The message picks the T20 variant when the preference store reports isT20s.
            case R.id.nav_dis:
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle(R.string.dis)
                        .setMessage(PreferenceStore.getInstance().isT20s() ? R.string.dis_msg_t20 : R.string.dis_msg)
                        .setPositiveButton("OK", MainActivity::dismissDialog);
                builder.create().show();
                break;

            case R.id.nav_share_app:
                AppUtils.shareApp(this);
                break;

            case R.id.nav_review_app:
                AppUtils.openMarketPage(this, getPackageName());
                break;

            case R.id.nav_more_app:
                // Passes a fixed developer name in the form the store search expects, with '+' for
                // spaces.
                AppUtils.openDeveloperPage(this, "Sample+Studio");
                break;

            default:
                break;
        }

        // Returning false keeps NavigationView from marking the item selected itself; the earlier
        // setCheckedItem has already done so.
        drawerLayout.closeDrawers();
        return false;
    }

    /**
     * Back does nothing unless the fragment in R.id.fragment is a BackPressHandler whose
     * onBackPressed returns true. Then a non-empty back stack is popped. At the root, the app goes
     * straight to the interstitial and the thanks screen if the user has reviewed or the rate API
     * is off. Otherwise the rate dialog opens first.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();

        if ((fm.findFragmentById(R.id.fragment) instanceof BackPressHandler) &&
                ((BackPressHandler) fm.findFragmentById(R.id.fragment)).onBackPressed()) {
            if (fm.getBackStackEntryCount() != 0)
                super.onBackPressed();
            else if (settings.isHasReview() || !config.isRateApi()) {
                AdsManager.getInstance().showBackInterstitial(this::showThanksScreen);
            } else {
                showRateDialog(this::showExitAd);
            }
        }
    }

    /**
     * The same steps as showThanksScreenAfterAd, used as the back interstitial callback when the
     * rate dialog is skipped.
     */
    private void showThanksScreen(boolean logAd) {
        if (logAd) {
            AnalyticsManager.getInstance().logAdsEvent(
                    "main_screen",
                    "interstitial",
                    "back_show"
            );
        }

        AppController.adsEnabled = false;

        startActivity(new Intent(this, ThanksActivity.class)
                .putExtra(ThanksActivity.extraThank, true));

        finish();
    }

    /**
     * The inverse of the initial choice: with matches as home it pushes the running series, whose
     * details exist whenever the FAB is shown; with series as home it pushes a fresh matches-tab
     * fragment.
     */
    private void onFabClick(View v) {
        Fragment fragment = !config.isSeriesEnable() ? createSeriesFragment(config.getSeriesDetails().getId()) : new MatchTabsFragment();
        AppUtils.showFragment(this, fragment, true);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Logs only when AdsManager reports the app-open ad as shown.
     */
    private static void trackAppOpenEvent(boolean shown) {
        if (shown)
            AnalyticsManager.getInstance().logAdsEvent(
                    "splash_screen",
                    "app_open",
                    "show"
            );
    }

    /**
     * The id travels as a fragment argument under seriesIdExtra; a null id is stored unchanged.
     */
    private Fragment createSeriesFragment(String seriesId) {
        Bundle args = new Bundle();
        args.putString(SeriesTabsFragment.seriesIdExtra, seriesId);
        Fragment fragment = new SeriesTabsFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Marking the review as done makes later root back presses skip this dialog. The activity
     * stays open after this button.
     */
    private void onRateNowClicked(DialogInterface dialog, int which) {
        AppUtils.openMarketPage(this, getPackageName());
        PreferenceStore.getInstance().setHasReview(true);
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before the callback runs, so the interstitial or thanks screen is
     * not shown under an open dialog.
     */
    private static void onLaterClicked(LaterCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.call();
    }

    private void showRateDialog(LaterCallback callback) {
        new AlertDialog.Builder(this)
                .setTitle("Rate " + getString(R.string.app_name))
                .setMessage("If you enjoy using " + getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate Now", this::onRateNowClicked)
                .setNeutralButton("Later", (dialog, which) -> onLaterClicked(callback, dialog, which)
                ).create()
                .show();
    }

    /**
     * Static so that any screen can refresh the config with only a Context. The toasts refer to a
     * submission, which fits callers that refetch after sending something.
     */
    public static void fetchConfig(Context context) {
        ApiClient.getApiService().getConfigData()
                .enqueue(new Callback<ConfigData>() {
                    @Override
                    public void onResponse(@NonNull Call<ConfigData> call, @NonNull Response<ConfigData> response) {
                        if (response.isSuccessful()) {
                            // Empties the old list in place, so any other holder of that list sees
                            // it empty, then points polls at the list from the response.
                            polls.clear();
                            // A successful response with a null body throws NullPointerException
                            // here instead of reaching the failure toast.
                            polls = Objects.requireNonNull(response.body()).getPolls();
                            config = response.body().getConfig();
                            // Saved as at the start, which marks the predictions unlocked before.
                            ConfigCache.getInstance().save(config);
                            // The same clean-up as at the start, so expired predictions stay dropped.
                            SplashActivity.prunePredictions(config);
                            // Redraws the badge and reloads an open PollsActivity, so both show
                            // the new poll set.
                            updatePollBadge(context, badgeIcon, polls);
                            if (PollsActivity.instance != null)
                                PollsActivity.instance.loadPolls();
                            Toast.makeText(context, "Successfully Submitted", Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-2xx response reuses the failure path with a null Throwable, so
                            // both cases show the same toast.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ConfigData> call, Throwable t) {
                        Toast.makeText(context, "Failed to submit", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Does nothing while icon is null, i.e. before onCreateOptionsMenu has stored the toolbar
     * icon.
     */
    public static void updatePollBadge(Context context, LayerDrawable icon, List<Poll> polls) {
        if (icon != null) {
            Set<String> submittedPolls = PreferenceStore.getInstance().getPolls();
            int count = 0;
            // Counts polls whose id is not in the stored submitted set. For example, three polls
            // with one id already submitted gives a badge of "2".
            for (int i = 0; i < polls.size(); i++) {
                if (!submittedPolls.contains(polls.get(i).getId())) {
                    count++;
                }
            }

            Drawable drawable = icon.findDrawableByLayerId(R.id.ic_badge);
            PollBadgeDrawable badge;

            // Reuses the badge already in the layer, so repeated calls update one drawable instead
            // of stacking new ones.
            if (drawable instanceof PollBadgeDrawable)
                badge = (PollBadgeDrawable) drawable;
            else
                badge = new PollBadgeDrawable(context);

            badge.setCount(String.valueOf(count));
            // Mutating gives this icon its own drawable state, so swapping the badge layer does
            // not change other users of the same menu resource.
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_poll, menu);
        // The poll item's icon must be a layer list with an ic_badge layer: the cast throws
        // otherwise, and the badge lookup needs that layer id.
        badgeIcon = (LayerDrawable) menu.findItem(R.id.menu_poll).getIcon();
        updatePollBadge(this, badgeIcon, polls);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every item reports as handled, but only the poll item acts; with no polls loaded it
        // shows a toast instead of opening PollsActivity.
        if (item.getItemId() == R.id.menu_poll) {
            if (!MainActivity.polls.isEmpty())
                startActivity(new Intent(this, PollsActivity.class));
            else
                Toast.makeText(this, "Polls not available", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
