/*
 * Provides a base screen for subclasses: each subclass supplies a layout id, and onCreate inflates
 * it, binds the shared list, refresh, loading, error, empty-state and banner views, and installs a
 * process-wide crash handler. loadBannerAds builds three banners (a primary AdMob unit, a fallback
 * AdMob unit and a Facebook unit) and loads one first according to MainActivity.config. Their
 * listeners pass failures on to other sources, and each success replaces whatever the banner
 * container holds. Lifecycle callbacks pause, resume and destroy the banners. loadBannerAds needs
 * settings and the views bound in onCreate, so it must run after onCreate.
 */
package com.live.cricketscores.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.config.Config;
import com.wang.avi.AVLoadingIndicatorView;

import callbacks.LaterCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.util.AppUtils;
import utils.DebugLog;

public abstract class BaseAdActivity extends AppCompatActivity {

    /**
     * Nothing in this class sets these flags. While a flag stays true, onResume shows its dialog
     * again on every resume.
     */
    public boolean pendingUpdate = false;
    public boolean pendingInstall = false;

    public PreferenceStore settings;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    RelativeLayout loadingContainer;
    AVLoadingIndicatorView loadingIndicator;
    LinearLayout errorContainer;
    LinearLayout noDataContainer;
    TextView noDataText;
    FrameLayout bannerContainer;
    TextView placeholderText;

    private com.google.android.gms.ads.AdView adMobBanner;
    private com.google.android.gms.ads.AdView adMobFallbackBanner;
    private AdView fbBanner;
    private AdView.AdViewLoadConfig fbLoadConfig;
    // The default handler in place before any of these screens set theirs, and theirs.
    private static Thread.UncaughtExceptionHandler defaultHandler, crashHandler;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The subclass's layout must be inflated before bindViews runs, or every findViewById
        // returns null.
        setContentView(getLayoutId());

        // settings is assigned before bindViews, so an overriding bindViews (such as
        // NativeActivity's) can already read it.
        settings = PreferenceStore.getInstance();

        bindViews();

        // Sizes the placeholder to the adaptive banner height before any ad arrives. Layouts
        // without a placeholder skip this step.
        if (placeholderText != null)
            placeholderText.getLayoutParams().height = AppUtils.getAdaptiveBannerSize(this).getHeightInPixels(this);

        // Keeps the earlier handler only when it is not the one this class installed. Recreating a
        // screen therefore leaves defaultHandler pointing at the pre-existing handler rather than
        // chaining to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != crashHandler)
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Each onCreate binds a new handler to the newest activity instance, and onUncaughtCrash
        // restarts and finishes through that instance.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler = this::onUncaughtCrash);
    }

    @Override
    protected void onResume() {
        if (adMobBanner != null) adMobBanner.resume();
        if (adMobFallbackBanner != null) adMobFallbackBanner.resume();

        // Only forced updates are shown again here. Because isForce is true, the dialog has no
        // Later button, so the null callback is never reached.
        if (pendingUpdate && settings.isForce()) {
            showUpdateDialog(BaseAdActivity.this, settings.isForce(), null);
        }

        if (pendingInstall) showInstallDialog(settings.getPackageName());

        super.onResume();
    }

    @Override
    protected void onPause() {
        if (adMobBanner != null) adMobBanner.pause();
        if (adMobFallbackBanner != null) adMobFallbackBanner.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover screens that never called loadBannerAds. Only the AdMob views are
        // paused and resumed; the Facebook banner is only destroyed.
        if (adMobBanner != null) adMobBanner.destroy();
        if (adMobFallbackBanner != null) adMobFallbackBanner.destroy();
        if (fbBanner != null) fbBanner.destroy();
        super.onDestroy();
    }

    /**
     * Requires placeholderText and bannerContainer in the layout, and a non-null
     * MainActivity.config, because both are used without checks.
     */
    public void loadBannerAds() {
        placeholderText.getLayoutParams().height = AppUtils.getAdaptiveBannerSize(this).getHeightInPixels(this);

        adMobBanner = new com.google.android.gms.ads.AdView(this);
        adMobBanner.setAdUnitId(settings.getAdsBanner());
        // AdMob units use the adaptive size, while the Facebook unit uses
        // AppUtils.getAdBannerSize.
        adMobBanner.setAdSize(AppUtils.getAdaptiveBannerSize(this));
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                DebugLog.log("B Case A : Failed with Code " + loadAdError.getCode());

                // With aof off, a failure just clears the slot. With it on, the flags choose which
                // other sources to try, and both may be requested.
                // Facebook only when this unit went first, so the two never reload each other.
                if (MainActivity.config.ads.banner.aof) {
                    if (MainActivity.config.ads.banner.fbOnFail && !MainActivity.config.ads.banner.fbAds)
                        fbBanner.loadAd(fbLoadConfig);

                    if (MainActivity.config.ads.banner.adsOnFail)
                        adMobFallbackBanner.loadAd(new AdRequest.Builder().build());
                } else {
                    clearBanner();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.log("B Case A : Loaded");
                // Clearing first empties the container before the new banner is added, including a
                // banner from another source or this same view from an earlier load. Adding a view
                // that still has a parent would throw IllegalStateException.
                clearBanner();
                bannerContainer.addView(adMobBanner);
            }
        });

        adMobFallbackBanner = new com.google.android.gms.ads.AdView(this);
        adMobFallbackBanner.setAdUnitId(settings.getAdsAOFBanner());
        adMobFallbackBanner.setAdSize(AppUtils.getAdaptiveBannerSize(this));
        adMobFallbackBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                DebugLog.log("B Case AOF : Failed with Code " + loadAdError.getCode());
                // The fallback unit starts no other source, so its failure ends the chain with an
                // empty slot.
                clearBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.log("B Case AOF : Loaded");
                clearBanner();
                bannerContainer.addView(adMobFallbackBanner);
            }
        });

        fbBanner = new AdView(this, settings.getFbBanner(), AppUtils.getAdBannerSize(this));
        // The load config, with its listener, is built once and reused by both places that load
        // the Facebook unit.
        fbLoadConfig = fbBanner.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                        DebugLog.log("B Case F : Click");
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        DebugLog.log("B Case F : Loaded");
                        clearBanner();
                        bannerContainer.addView(fbBanner);
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        DebugLog.log("B Case F : Failed with Code " + error.getErrorMessage());
                        // The flags are read crosswise to the primary's rule: fbOnFail loads the
                        // fallback unit and adsOnFail reloads the primary.
                        // The primary only if Facebook went first, so they never reload each other.
                        if (MainActivity.config.ads.banner.aof) {
                            if (MainActivity.config.ads.banner.fbOnFail)
                                adMobFallbackBanner.loadAd(new AdRequest.Builder().build());
                            if (MainActivity.config.ads.banner.adsOnFail && MainActivity.config.ads.banner.fbAds)
                                adMobBanner.loadAd(new AdRequest.Builder().build());
                        } else {
                            clearBanner();
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        DebugLog.log("B Case F : Impress");
                    }
                }).build();

        // Example: with ads enabled, banner.enable on and fbAds true, Facebook loads first. If it
        // fails while aof, fbOnFail and adsOnFail are all on, both the fallback and the primary
        // are requested. Whichever loads last replaces the other, since every onAdLoaded clears
        // the container.
        if (AdsManager.adsEnabled) {
            if (MainActivity.config.ads.banner.enable) {
                if (MainActivity.config.ads.banner.fbAds)
                    fbBanner.loadAd(fbLoadConfig);
                else
                    adMobBanner.loadAd(new AdRequest.Builder().build());
            } else clearBanner();
        } else {
            clearBanner();
        }
    }

    /**
     * Ids missing from a layout give null. That is why recyclerView, swipeRefresh, noDataContainer
     * and placeholderText are null-checked where they are used; the loading and error views are
     * used unchecked.
     */
    public void bindViews() {
        swipeRefresh = findViewById(R.id.swipe2refresh);
        loadingContainer = findViewById(R.id.rlLoadingContainer);
        loadingIndicator = findViewById(R.id.avlLoading);
        errorContainer = findViewById(R.id.llErrorContainer);
        noDataContainer = findViewById(R.id.llNoFound);
        noDataText = findViewById(R.id.tvNoFound);
        bannerContainer = findViewById(R.id.flBannerContainer);
        placeholderText = findViewById(R.id.tvPlaceholder);
        recyclerView = findViewById(R.id.recyclerView);

        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    // Hides the placeholder and removes any banner currently shown.
    private void clearBanner() {
        placeholderText.setVisibility(View.GONE);
        // Removes from the last index down, so each removal leaves the indices still to visit
        // unchanged.
        if (bannerContainer.getChildCount() != 0) {
            for (int i = bannerContainer.getChildCount() - 1; i >= 0; i--)
                bannerContainer.removeViewAt(i);
        }
    }

    public void showLoading() {
        loadingIndicator.smoothToShow();
        loadingContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    /**
     * Besides hiding the loading and error views, this stops a running pull-to-refresh spinner and
     * hides the no-data view when the layout has one.
     */
    public void hideLoading() {
        loadingIndicator.smoothToHide();
        loadingContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        if (swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
        if (noDataContainer != null)
            noDataContainer.setVisibility(View.GONE);
    }

    public abstract int getLayoutId();

    /**
     * The message joins localized parts with the app name and the message from settings. Without
     * cancel, the buttons are the only way to close the dialog; with isForce that leaves only
     * Update. Any exception while building or showing the dialog is recorded to analytics and not
     * rethrown.
     */
    public void showUpdateDialog(Activity activity, boolean isForce, LaterCallback callback) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.update_box_title));
            builder.setMessage(
                    getString(R.string.update_box_message_1)
                            + " "
                            + getString(R.string.app_name)
                            + " "
                            + getString(R.string.update_box_message_2)
                            + settings.getMessage());
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.update, (dialog, which) -> openMarketChooser(dialog, which));
            if (!isForce) {
                builder.setNegativeButton(R.string.later, (dialog, which) -> onLaterClicked(callback, dialog, which));
            }
            // Showing a dialog for an activity that is finishing is skipped.
            if (!activity.isFinishing()) {
                builder.show();
            }
        } catch (Exception e) {
            AnalyticsManager.getInstance().recordException("crash", "update_box", e, "update_box");
        }
    }

    public void showInstallDialog(String pkgName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.install_now__);
        builder.setMessage(R.string.install_message);
        builder.setCancelable(false);

        // The label and openApp use the same installed check on the configured package, so the
        // button text matches the action it triggers.
        int buttonLabel = AppUtils.isPackageInstalled(this, settings.getPackageName()) ? R.string.open : R.string.install_now;

        builder.setPositiveButton(getString(buttonLabel), (dialog, which) -> openApp(pkgName, dialog, which));
        builder.show();
    }

    /**
     * The callback runs before the dialog is dismissed, and a null callback only dismisses it.
     */
    private static void onLaterClicked(LaterCallback callback, DialogInterface dialog, int which) {
        if (callback != null) callback.call();
        dialog.dismiss();
    }

    /**
     * Launches the configured package when installed; otherwise it opens the store page for
     * pkgName through a market URI.
     */
    private void openApp(String pkgName, DialogInterface dialog, int which) {
        if (AppUtils.isPackageInstalled(this, settings.getPackageName()))
            startActivity(getPackageManager().getLaunchIntentForPackage(settings.getPackageName()));
        else
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkgName)));
    }

    /**
     * The chooser lets the user pick a store app for this app's own package page.
     */
    private void openMarketChooser(DialogInterface dialog, int which) {
        startActivity(Intent.createChooser(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + this.getPackageName())),
                getString(R.string.choose_one)
        ));
    }

    // Restarts the app from the splash screen after a crash when the config asks for it.
    private void onUncaughtCrash(Thread thread, Throwable e) {
        e.printStackTrace();
        // Turns ads off app-wide before anything else, then records the crash with the thread
        // name.
        AppController.adsEnabled = false;
        AnalyticsManager.getInstance().recordException("crash", "run_time", e, thread.getName());
        Config config = MainActivity.config;
        // When reopen is off or there is no config, the exception is recorded and passed on to
        // the default handler that was in place before.
        if (config != null && config.isReopen()) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK starts the splash screen in a fresh task without the old
            // back stack. finish and System.exit(2) then end the crashed process.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            System.exit(2);
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts as back. On NativeActivity, which ignores back, it
        // therefore does nothing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
