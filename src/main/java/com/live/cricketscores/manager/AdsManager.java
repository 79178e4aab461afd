/*
 * Coordinates every ad format in the app through one shared instance: Google and Facebook
 * interstitials, native ads, app-open ads, and one-shot splash and prediction interstitials. init
 * builds the instance once and registers it for activity and process lifecycle events; the
 * activity callbacks keep currentActivity, which every Google full-screen show uses. Loads are
 * switched on and off by adsEnabled and by flags under MainActivity.config, which also choose
 * which network goes first and whether a failure falls over to the other. Loaded native ads go to
 * the front of the shared static nativeAds list, and show results reach callers through
 * AdCallback.onAdResult. init must run before getInstance returns anything, and
 * MainActivity.config must be set before the load and show methods run, since most of them read it
 * without a null check.
 */
package com.live.cricketscores.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.live.cricketscores.AppController;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.fragments.ads.NativeActivity;

import java.util.ArrayList;
import java.util.List;

import callbacks.AdCallback;
import items.AdItem;

import org.greenrobot.eventbus.EventBus;

import utils.DebugLog;

/**
 * Is its own lifecycle observer, so the process moving to background or foreground drives the
 * app-open ad, and its own activity listener, so it always has an Activity to show on. It also
 * implements AdCallback so loadNative can pass itself as the receiver, which only logs the
 * results.
 */
public class AdsManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks, AdCallback {

    /**
     * Shared buffer for both feed native ads and full-screen native ads. Every successful load
     * inserts at index 0, so the newest item comes first. showNativeInterstitial and
     * prepareNativeAds only test whether it is empty, and this class never removes items from it.
     */
    public static List nativeAds = new ArrayList<AdItem>();
    public static boolean pendingAds;
    /**
     * Set once by init and never cleared, so getInstance returns null until init has run.
     */
    private static AdsManager instance;
    /**
     * Guards against starting a second app-open show. It is set true only by the
     * onAdShowedFullScreenContent() override in showAppOpenAd and reset by its
     * onAdDismissedFullScreenContent() there.
     */
    private static boolean appOpenShowing = false;
    /**
     * Set true on every process stop and false on every start, so onMoveToForeground shows an
     * app-open ad only on a start that follows a stop, never on the first launch.
     */
    private static boolean wasInBackground = false;
    /**
     * Checked first by loadBackInterstitial, loadNative, loadNativeInterstitialIfEnabled and
     * loadInterstitial, and before the request in loadAppOpenAd, loadSplash and loadPrediction.
     * The process lifecycle handlers check AppController.adsEnabled instead of this field.
     */
    public static boolean adsEnabled = true;
    /**
     * PreferenceStore's ad-unit getters return the test units while this is true. Off by default,
     * so the stored or default units are used.
     */
    public static boolean testAds = false;
    /**
     * When this is false, a manual showInterstitial call goes through the request counter. This
     * class only ever assigns false to it.
     */
    public static boolean interstitialShown;
    /**
     * Counts manual showInterstitial calls toward adUnitIds.getInterstitialCounter(). With a
     * counter of 3, calls one and two answer false and call three resets this to 0 and goes on to
     * show. The count starts at 1 on the first call, so a counter of 0 or less never matches and
     * that path always answers false.
     */
    int requestCount;
    /**
     * The application context for every ad load and for the close broadcast.
     */
    AppController appController ;
    /**
     * Unit ids are read from this store at each request, not stored at construction, so a changed
     * value applies to the next load.
     */
    PreferenceStore adUnitIds;
    // Interstitial Primary
    PrimaryInterstitial primaryInterstitial;
    // Interstitial Fallback
    FallbackInterstitial fallbackInterstitial;
    // Back Interstitial
    BackInterstitial backInterstitial;
    // Facebook Interstitial
    FacebookInterstitial facebookInterstitial;
    // Latest activity reported by the lifecycle callbacks.
    private Activity currentActivity;
    // App Open Ad
    private AppOpenAd appOpenAd = null;
    /**
     * Replaced by each loadAppOpenAd call that gets past the hasAppOpenAd guard.
     */
    private AppOpenAd.AppOpenAdLoadCallback appOpenCallback;

    /**
     * Returns null until init has been called.
     */
    public static AdsManager getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls, even with a different controller,
     * change nothing.
     */
    public static void init(AppController appController) {
        if (instance == null) {
            instance = new AdsManager(appController);
        }
    }

    /**
     * Registers for both kinds of lifecycle events before anything loads, so currentActivity is
     * tracked from the start. The four interstitial holders only store the context here and read
     * their unit ids when they load.
     */
    private AdsManager(AppController appController) {
        this.appController = appController;
        appController.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Lets the Facebook SDK initialise itself; the two ids below are registered as Facebook
        // test devices.
        FacebookSdk.setAutoInitEnabled(true);
        AdSettings.addTestDevice("236d0bb2-6e72-494c-8803-5a7964980363");
        AdSettings.addTestDevice("96cc4247-13fe-440b-b893-79be11fbb95b");

        // Shared store that every loader below reads its unit id from.
        adUnitIds = PreferenceStore.getInstance();

        // Google test devices are set in the request configuration once, here, before any ad
        // request is made, so they apply to all later requests.
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add("2F246EF005B71196CBD745D4C2BC03C5");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Each holder keeps at most one loaded ad and reports through the callback last given to
        // its setCallback.
        primaryInterstitial = new PrimaryInterstitial(appController);
        fallbackInterstitial = new FallbackInterstitial(appController);
        backInterstitial = new BackInterstitial(appController);
        facebookInterstitial = new FacebookInterstitial();

    }

    /**
     * Tries one network and, on failure, may try the other once. Facebook goes first when
     * nativeAds.fbAds is set; the Google fallback then needs aof and adsOnFail. Otherwise Google
     * goes first and the Facebook fallback needs aof and fbOnFail. Either success puts an AdItem
     * at the head of nativeAds and calls callback.onNativeAdLoaded. A failed fallback is only
     * logged, so the callback never hears about failure.
     */
    private void loadNativeAd(AdCallback callback) {
        if (MainActivity.config.ads.nativeAds.fbAds) {
            // Declared final so the listener below can wrap this same object in the AdItem when it
            // loads.
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(appController, adUnitIds.getFbNative());
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                            // Native ad finished downloading all assets
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            DebugLog.log("Native Case F : Failed with Code " + adError.getErrorMessage());
                            // The Google fallback uses the same feed unit and options as the
                            // Google-first branch further down.
                            if (MainActivity.config.ads.nativeAds.aof && MainActivity.config.ads.nativeAds.adsOnFail) {
                                AdLoader.Builder builder = new AdLoader.Builder(appController, adUnitIds.getAdsNativeFeed());
                                // A Google success goes through handleNativeLoaded, which does the
                                // same list insert and callback as the Facebook success below.
                                builder.forNativeAd(googleNativeAd -> handleNativeLoaded(callback, googleNativeAd));
                                builder.withNativeAdOptions(new NativeAdOptions.Builder()
                                        .setAdChoicesPlacement(3)
                                        .setMediaAspectRatio(2).build());
                                AdLoader adLoader = builder.withAdListener(new AdListener() {
                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                        DebugLog.log("Pre Native Case A : Click");
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                        DebugLog.log("Pre Native Case A : Show");
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                        super.onAdFailedToLoad(adError);
                                        DebugLog.log("Pre Native Case A : Failed with Code " + adError.getCode());
                                    }
                                }).build();
                                // A failure of this fallback is only logged; no third attempt
                                // follows.
                                adLoader.loadAd(new AdRequest.Builder().build());
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            DebugLog.log("Pre Native Case F : Loaded");
                            AdItem adItem = new AdItem(nativeAd);
                            // Index 0 keeps the newest ad first in the shared list.
                            nativeAds.add(0, adItem);
                            callback.onNativeAdLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Native ad clicked
                            DebugLog.log("Pre Native Case F : Click");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Native ad impression
                            DebugLog.log("Pre Native Case F : Impress");
                        }
                    })
                    .build());
        } else {
            // Google-first path: Facebook is asked only from onAdFailedToLoad below.
            AdLoader.Builder builder = new AdLoader.Builder(appController, adUnitIds.getAdsNativeFeed());
            builder.forNativeAd(nativeAd -> handleNativeLoaded(callback, nativeAd));
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setAdChoicesPlacement(3)
                    .setMediaAspectRatio(2).build());
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    DebugLog.log("Pre Native Case A : Click");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    DebugLog.log("Pre Native Case A : Show");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    DebugLog.log("Pre Native Case A : Failed with Code " + adError.getCode());
                    // The fallback flag differs by order: here it is fbOnFail, while the
                    // Facebook-first branch above uses adsOnFail.
                    if (MainActivity.config.ads.nativeAds.aof && MainActivity.config.ads.nativeAds.fbOnFail) {
                        // A new Facebook object is made for each Google failure, and the listener
                        // wraps that object in the AdItem.
                        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(appController, adUnitIds.getFbNative());
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                DebugLog.log("Pre Native Case F : Failed with Code " + adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                DebugLog.log("Pre Native Case F : Loaded");
                                AdItem adItem = new AdItem(nativeAd);
                                nativeAds.add(0, adItem);
                                callback.onNativeAdLoaded();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                DebugLog.log("Pre Native Case F : Click");
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                DebugLog.log("Pre Native Case F : Impress");
                            }
                        }).build());
                    }
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shared by both Google paths in loadNativeAd, so feed ads from either order land in nativeAds
     * the same way.
     */
    private static void handleNativeLoaded(AdCallback callback, NativeAd nativeAd) {
        DebugLog.log("Pre Native Case A : Loaded");
        AdItem adItem = new AdItem(nativeAd);
        nativeAds.add(0, adItem);
        callback.onNativeAdLoaded();
    }

    /**
     * Loads one Google native ad for full-screen use. The onAdImpression() override logs a show and
     * immediately requests another through loadNativeInterstitialIfEnabled, keeping one buffered.
     * The onAdClicked() override broadcasts to NativeActivity.
     */
    private void loadNativeInterstitial(AdCallback callback) {
        AdLoader.Builder builder = new AdLoader.Builder(appController, adUnitIds.getAdsNativeFull());
        // A full-screen native ad goes into the same nativeAds list as feed ads, so the emptiness
        // checks elsewhere cannot tell the two kinds apart.
        builder.forNativeAd(nativeAd -> handleNativeInterstitialLoaded(callback, nativeAd));
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setAdChoicesPlacement(3)
                .setMediaAspectRatio(2)
                .build());
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                DebugLog.log("Pre Native I Case A : Close");
                // A click sends the close broadcast, the same signal NativeActivity listens for to
                // close.
                sendCloseBroadcast();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                DebugLog.log("Pre Native I Case A : Show");
                AnalyticsManager.getInstance().logCustomEvent("nativeInterstitialAds", "normal");
                // Each impression requests the next full-screen native ad, so one stays buffered
                // while the feature is enabled.
                loadNativeInterstitialIfEnabled();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                DebugLog.log("Pre Native I Case A : Failed with Code " + adError.getCode());
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void handleNativeInterstitialLoaded(AdCallback callback, NativeAd nativeAd) {
        AdItem adItem = new AdItem(nativeAd);
        nativeAds.add(0, adItem);
        callback.onNativeInterstitialLoaded();
    }

    /**
     * The broadcast action is the simple name of NativeActivity; it carries no extras, so any
     * receiver that registered for that action string gets it.
     */
    private void sendCloseBroadcast() {
        Intent intent = new Intent(NativeActivity.class.getSimpleName());
        appController.sendBroadcast(intent);
    }

    /**
     * Only a true value is logged as an analytics event; false does nothing.
     */
    public static void trackAppOpen(boolean shown) {
        logAppOpenEvent(shown);
    }

    private static void logAppOpenEvent(boolean shown) {
        if (shown) {
            AnalyticsManager.getInstance().logAdsEvent("on_background", "app_open", "show");
        }
    }

    /**
     * Unlike loadInterstitial, it does not check whether a back ad is already held; a successful
     * load replaces the held one.
     */
    public void loadBackInterstitial() {
        if (!adsEnabled) return;
        backInterstitial.loadAd();
    }

    /**
     * Needs adsEnabled, the native config flag and a loaded preference store. Passing this means
     * results are only logged, by onNativeAdLoaded.
     */
    public void loadNative() {
        if (!adsEnabled) return;
        if (MainActivity.config.ads.nativeAds.enable) {
            if (adUnitIds.isLoaded()) {
                loadNativeAd(this);
            }
        }
    }

    /**
     * Callers include showInterstitial and each full-screen native impression, so loading
     * continues on its own once it has started.
     */
    public void loadNativeInterstitialIfEnabled() {
        if (!adsEnabled) return;
        if (MainActivity.config.ads.nativeInterstitial.enable) {
            loadNativeInterstitial(this);
        }
    }

    /**
     * True if any of the three normal interstitial holders has an ad, so loadInterstitial does
     * nothing while one is waiting.
     */
    public boolean isInterstitialReady() {
        return primaryInterstitial.isLoaded() || fallbackInterstitial.isLoaded() || facebookInterstitial.isLoaded();
    }

    /**
     * Stays true from a successful load until the ad is dismissed or fails to show.
     */
    public boolean hasAppOpenAd() {
        return appOpenAd != null;
    }

    /**
     * A null callback means load only, as when preloading in the background or reloading after a
     * dismissal. A non-null callback means the ad is shown as soon as it loads and a failed load
     * answers false. If adsEnabled is false the request is skipped, so a given callback is never
     * called.
     */
    public void loadAppOpenAd(AdCallback callback) {
        if (hasAppOpenAd()) return;
        // Request an ad.
        appOpenCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        handleAppOpenLoaded(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Handle the error.
                        DebugLog.log("AO Case A : Failed with Code " + adError.getMessage());
                        if (callback != null) callback.onAdResult(false);
                    }

                    public void handleAppOpenLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        DebugLog.log("AO Case A : Loaded");
                        // When a caller is waiting the ad is shown at once; with a null callback
                        // it stays held for the next showAppOpenAd.
                        if (callback != null) showAppOpenAd(callback);
                    }
                };
        if (adsEnabled)
            AppOpenAd.load(
                    appController, adUnitIds.getAdsAO(), new AdRequest.Builder().build(),
                    appOpenCallback);
    }

    /**
     * Works in two phases. First it gates or preloads: a manual call with interstitialShown false
     * counts toward the configured counter, for example with counter 2 the first call answers
     * false and the second resets the count and goes on; other calls request a fresh ad when none
     * is ready. Then it shows the first loaded holder in the order primary, fallback, Facebook, or
     * answers false. When native interstitials are enabled, the second phase goes to
     * showNativeInterstitial instead.
     */
    public void showInterstitial(boolean manual, boolean interNative, AdCallback callback) {
        if (manual && !interstitialShown) {
            requestCount++;
            if (requestCount != adUnitIds.getInterstitialCounter()) {
                callback.onAdResult(false);
                return;
            }
            requestCount = 0;
        } else {
            // A manual call with an ad ready only resets interstitialShown; in all other cases a
            // new load is requested when nothing is ready. Either way the second phase below still
            // shows any ad that is ready.
            if (!MainActivity.config.ads.nativeInterstitial.enable) {
                if (manual && isInterstitialReady()) {
                    interstitialShown = false;
                }else {
                    if (!isInterstitialReady()) {
                        loadInterstitial();
                    }
                }
            } else {
                // In native mode, a manual call with buffered natives only resets the flag;
                // otherwise another full-screen native load is requested.
                if (manual && !nativeAds.isEmpty()) {
                    interstitialShown = false;
                } else {
                    loadNativeInterstitialIfEnabled();
                }
            }
        }

        if (!MainActivity.config.ads.nativeInterstitial.enable) {
            if (primaryInterstitial.isLoaded()) {
                primaryInterstitial.showAd();
            } else if (fallbackInterstitial.isLoaded()) {
                fallbackInterstitial.showAd();
            } else if (facebookInterstitial.isLoaded()) {
                facebookInterstitial.showAd();
            } else {
                callback.onAdResult(false);
            }

            // All three holders get the callback even though at most one is showing. The show
            // callbacks read these fields when they fire, so they see what is set here.
            // interNative becomes autoReload; when it is false, dismissal starts the next load.
            primaryInterstitial.setCallback(interNative, callback);
            fallbackInterstitial.setCallback(interNative, callback);
            facebookInterstitial.setCallback(interNative, callback);

        } else {
            showNativeInterstitial(callback);
        }
    }

    /**
     * Goes to the native full-screen path only when both nativeInterstitial.enable and .back are
     * set. Dismissing a back ad does not load another, so loadBackInterstitial must be called
     * again.
     */
    public void showBackInterstitial(AdCallback callback) {
        if (MainActivity.config.ads.nativeInterstitial.enable && MainActivity.config.ads.nativeInterstitial.back) {
            showNativeInterstitial(callback);
            return;
        }
        if (backInterstitial.isLoaded()) {
            backInterstitial.showAd();
        } else {
           callback.onAdResult(false);
        }
        backInterstitial.setCallback(callback);
    }

    /**
     * Hands off to NativeActivity.start only when at least one native item is buffered. With an
     * empty list the callback gets false immediately.
     */
    private void showNativeInterstitial(AdCallback callback) {
        if (!nativeAds.isEmpty()) {
            // NativeActivity receives the caller's callback, so the result comes from there rather
            // than from this class.
            NativeActivity.start(appController, callback);
        }else {
            callback.onAdResult(false);
        }
    }

    /**
     * Posts the shared list object itself, not a copy, on the default EventBus, but only when the
     * store is loaded and the list is not empty. The return value is whether the store is loaded,
     * whether or not anything was posted.
     */
    public boolean prepareNativeAds() {
        boolean loaded = adUnitIds.isLoaded();
        if (loaded && !nativeAds.isEmpty()) {
            EventBus.getDefault().post(nativeAds);
        }
        return loaded;
    }

    /**
     * With no ad held, the ad is shown only after loadAppOpenAd finishes loading, because that
     * call passes the callback along.
     */
    public void showOrLoadAppOpen(AdCallback callback) {
        if (hasAppOpenAd()) {
            showAppOpenAd(callback);
        } else {
            loadAppOpenAd(callback);
        }
    }


    /**
     * Answers false at once when an app-open ad is already on screen or none is held. Dismissal
     * clears the ad, starts a load-only reload and answers true. A failed show clears the ad
     * without reloading and answers false, and appOpenShowing stays false because the ad never
     * appeared.
     */
    public void showAppOpenAd(AdCallback callback) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!appOpenShowing && hasAppOpenAd()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so hasAppOpenAd() returns false.
                            appOpenAd = null;
                            appOpenShowing = false;
                            // The null callback only preloads, so the reloaded ad waits for the
                            // next foreground instead of showing right after this one.
                            loadAppOpenAd(null);
                            DebugLog.log("AO Case A : Close");
                            callback.onAdResult(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // Drops the ad, so that a new one can load, and reports false.
                            super.onAdFailedToShowFullScreenContent(adError);
                            // Called when fullscreen content failed to show.
                            DebugLog.log("AO Case A Failed to Show");
                            appOpenAd = null;
                            callback.onAdResult(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            appOpenShowing = true;
                            DebugLog.log("AO Case A : Show");
                            AnalyticsManager.getInstance().logCustomEvent("appOpenAds", "appOpen");
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is whatever Activity the lifecycle callbacks saw last.
            // A stopped or destroyed one is not kept: it is null then.
            appOpenAd.show(currentActivity);
        } else {
            callback.onAdResult(false);
        }
    }

    /**
     * Used only as loadNative's receiver, so results that reach it need no action.
     */
    @Override
    public void onAdResult(boolean isShowed) {
        // Do Nothing
    }

    @Override
    public void onNativeAdLoaded() {
        // The count covers feed and full-screen native items together, since both share the list.
        DebugLog.log("Native Ads Count : - " +  nativeAds.size());
    }

    @Override
    public void onNativeInterstitialLoaded() {
        DebugLog.log("Native Interstitial Count : - " +  nativeAds.size());
    }

    /**
     * Creation and state saving are not used; only start, resume, pause, stop and destroy change
     * currentActivity.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Start, resume and pause record the Activity they report; stop and destroy forget it
        // while it is the one recorded, so a screen left behind is neither shown on nor kept.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause records the Activity as well, so currentActivity is the last one reported by
        // start, resume or pause.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    /**
     * LifecycleObserver method that loads an app open ad when the app moves to background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onMoveToBackground() {
        // The config is null-checked only here and in onMoveToForeground. Preloading on stop means
        // an ad can be ready at the next foreground, and loadAppOpenAd also checks this class's
        // adsEnabled before making the request.
        if (MainActivity.config != null && MainActivity.config.openAds && !hasAppOpenAd()) {
            if (AppController.adsEnabled) {
                loadAppOpenAd(null);
                DebugLog.log("AOA");
            }
        }
        // Set whether or not a load started, so the next start counts as a return from background.
        wasInBackground = true;
    }

    /**
     * Shows an app-open ad on a start that follows a stop when openAds and
     * AppController.adsEnabled allow it. If nothing was loaded in time, showAppOpenAd answers the
     * new AdsEventListener with false at once. wasInBackground is cleared afterward either way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        if (MainActivity.config != null && MainActivity.config.openAds && wasInBackground) {
            if (AppController.adsEnabled) {
                // Show the ad (if available) when the app moves to foreground.
                showAppOpenAd(new AdsEventListener());
                DebugLog.log("AOA");
            }
        }
        wasInBackground = false;
    }

    /**
     * Uses the buffered native route when both nativeInterstitial.enable and .prediction are set;
     * otherwise a new PredictionAd is made for each call, so nothing carries over between calls.
     */
    public void showPredictionAd(AdCallback callback) {
        if (MainActivity.config.ads.nativeInterstitial.enable && MainActivity.config.ads.nativeInterstitial.prediction) {
            showNativeInterstitial(callback);
            return;
        }
        // The callback is set before loading because PredictionAd calls it without a null check.
        PredictionAd predictionAd = new PredictionAd();
        predictionAd.setCallback(callback);
        predictionAd.loadPrediction();
    }

    /**
     * Same choice as showPredictionAd, using the splash flag and a new SplashAd for each call.
     */
    public void showSplashAd(AdCallback callback) {
        if (MainActivity.config.ads.nativeInterstitial.enable && MainActivity.config.ads.nativeInterstitial.splash) {
            showNativeInterstitial(callback);
            return;
        }
        SplashAd splashAd = new SplashAd();
        splashAd.setCallback(callback);
        splashAd.loadSplash();
    }

    /**
     * Does nothing while any holder is ready. nativeAds.fbAds is not involved; interstitial.fbAds
     * picks Facebook or the primary Google unit to go first, and the failure handlers do the rest.
     * For example, with fbAds false and aof, fbOnFail and adsOnFail all true, a primary failure
     * requests both Facebook and the fallback unit.
     */
    public void loadInterstitial() {
        if (!adsEnabled) return;
        if (isInterstitialReady()) return;
        if (MainActivity.config.ads.interstitial.enable) {
            if (MainActivity.config.ads.interstitial.fbAds) {
                facebookInterstitial.loadAd();
            } else {
                primaryInterstitial.loadAd();
            }
        }
    }

    /**
     * Acts as its own load callback and keeps one loaded Google interstitial. loadedAd is cleared
     * as soon as the ad is on screen, so isLoaded turns false and a later loadInterstitial is not
     * blocked by the ad that is showing.
     */
    private class PrimaryInterstitial extends InterstitialAdLoadCallback {
        private Context context;
        private com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = null;
        private boolean autoReload;
        private AdCallback callback;

        public PrimaryInterstitial(Context context) {
            this.context = context;
        }

        public boolean isLoaded() {
            return loadedAd != null;
        }

        public void loadAd() {
            // Passes this, so the result arrives in onAdLoaded or onAdFailedToLoad below.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitIds.getAdsInterstitial(), new AdRequest.Builder().build(), this);
        }

        /**
         * Keeps the ad for showAd; nothing is shown on load.
         */
        public void handleLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            DebugLog.log("I Case A : Loaded");
            loadedAd = interstitialAd;
        }

        @Override
        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            handleLoaded(interstitialAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // Cleared so that isInterstitialReady does not count an earlier ad after a failed
            // reload.
            loadedAd = null;
            DebugLog.log("I Case A : Failed with Code " + loadAdError.getMessage());
            // With both flags set, Facebook and the fallback are both requested, and
            // showInterstitial picks among whatever loads by its priority order.
            // Facebook only when this unit went first, so the two never reload each other.
            if (MainActivity.config.ads.interstitial.aof) {
                if (MainActivity.config.ads.interstitial.fbOnFail && !MainActivity.config.ads.interstitial.fbAds)
                    facebookInterstitial.loadAd();
                if (MainActivity.config.ads.interstitial.adsOnFail)
                    fallbackInterstitial.loadAd();
            }
        }

        /**
         * Called by showInterstitial after the show call; the content callback reads these fields
         * only when its events fire.
         */
        void setCallback(boolean autoReload, AdCallback callback) {
            this.autoReload = autoReload;
            this.callback = callback;
        }

        /**
         * A new content callback is attached for each show; with nothing loaded the current
         * callback gets false at once.
         */
        public void showAd() {
            if (isLoaded()) {
                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        DebugLog.log("I Case A : Show");
                        AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "normal");
                        // Cleared on show so this holder reports not loaded while its ad is on
                        // screen.
                        loadedAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        DebugLog.log("I Case A : Close");
                        // autoReload carries showInterstitial's interNative argument; only when it
                        // is false does dismissal start the next load.
                        if (!autoReload) {
                            loadInterstitial();
                        }
                        callback.onAdResult(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadedAd = null;
                        callback.onAdResult(false);
                    }
                });
                // Shows on the Activity the lifecycle callbacks recorded last, which is null after
                // that Activity stops or is destroyed.
                loadedAd.show(currentActivity);
            } else {
                callback.onAdResult(false);
            }
        }
    }

    /**
     * Same shape as PrimaryInterstitial but loads the AOF unit, and its failure starts no further
     * attempt, so it ends the failover chain.
     */
    private class FallbackInterstitial extends InterstitialAdLoadCallback {
        private Context context;
        private com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = null;
        private boolean autoReload;
        private AdCallback callback;

        public FallbackInterstitial(Context context) {
            this.context = context;
        }

        public boolean isLoaded() {
            return loadedAd != null;
        }

        public void loadAd() {
            // Only the two failure handlers call this, so the fallback is never requested first.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitIds.getAdsAOFInterstitial(), new AdRequest.Builder().build(), this);
        }

        public void handleLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            DebugLog.log("I Case AOF : Loaded");
            loadedAd = interstitialAd;
        }

        @Override
        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            handleLoaded(interstitialAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            loadedAd = null;
            DebugLog.log("I Case AOF : Failed with Code " + loadAdError.getMessage());
        }

        void setCallback(boolean autoReload, AdCallback callback) {
            this.autoReload = autoReload;
            this.callback = callback;
        }

        public void showAd() {
            if (isLoaded()) {
                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        DebugLog.log("I Case AOF : Show");
                        // Logged under its own label, so fallback shows can be told apart from
                        // primary ones in analytics.
                        AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "normal_aof");
                        loadedAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        DebugLog.log("I Case AOF : Close");
                        if (!autoReload) {
                            loadInterstitial();
                        }
                        callback.onAdResult(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadedAd = null;
                        callback.onAdResult(false);
                    }
                });
                loadedAd.show(currentActivity);
            } else {
                callback.onAdResult(false);
            }
        }
    }

    /**
     * Separate holder for the back-navigation interstitial. It has no autoReload and starts no
     * load after dismissal or failure, so only loadBackInterstitial fills it again.
     */
    private class BackInterstitial extends InterstitialAdLoadCallback {
        private Context context;
        private com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = null;
        private AdCallback callback;

        public BackInterstitial(Context context) {
            this.context = context;
        }

        public boolean isLoaded() {
            return loadedAd != null;
        }

        public void loadAd() {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitIds.getAdsInterstitialBack(), new AdRequest.Builder().build(), this);
        }

        public void handleLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            DebugLog.log("I Case Back A : Loaded");
            loadedAd = interstitialAd;
        }

        @Override
        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
            handleLoaded(interstitialAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            DebugLog.log("I Case Back A : Failed with Code " + loadAdError.getCode());
            loadedAd = null;
        }

        /**
         * Takes only the callback; showBackInterstitial calls it after showAd for every request.
         */
        void setCallback(AdCallback callback) {
            this.callback = callback;
        }

        public void showAd() {
            if (isLoaded()) {
                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        DebugLog.log("I Case Back A : Show");
                        AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "back");
                        loadedAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        DebugLog.log("I Case Back A : Close");
                        callback.onAdResult(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadedAd = null;
                        callback.onAdResult(false);
                    }
                });
                // Like the other Google holders, it shows on currentActivity.
                loadedAd.show(currentActivity);
            } else {
                callback.onAdResult(false);
            }
        }
    }

    // Facebook Interstitial
    private class FacebookInterstitial implements InterstitialAdListener {
        /**
         * One Facebook SDK object per load; loadAd destroys the previous one before making a new
         * object with the current unit id.
         */
        private InterstitialAd interstitialAd = null;
        private boolean autoReload;
        private AdCallback callback;

        public boolean isLoaded() {
            // Needs both an object and the SDK's own loaded flag, since the object exists from the
            // moment a request starts.
            return interstitialAd != null && interstitialAd.isAdLoaded();
        }

        public void loadAd() {
            if (interstitialAd != null) interstitialAd.destroy();
            interstitialAd = new InterstitialAd(appController, adUnitIds.getFbInterstitial());
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd
                    .buildLoadAdConfig()
                    .withAdListener(this)
                    .build();
            interstitialAd.loadAd(loadAdConfig);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            DebugLog.log("I Case F : Show");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            DebugLog.log("I Case F : Close");
            // Same rule as the Google holders: a false interNative from showInterstitial starts
            // the next load on dismissal.
            if (!autoReload) {
                loadInterstitial();
            }
            callback.onAdResult(true);
        }

        void setCallback(boolean autoReload, AdCallback callback) {
            this.autoReload = autoReload;
            this.callback = callback;
        }

        /**
         * Called only by showInterstitial after isLoaded returned true, so the object is present.
         */
        public void showAd() {
            interstitialAd.show();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            DebugLog.log("I Case F : Failed with Code " + adError.getErrorMessage());

            // Note the flag mapping here: fbOnFail requests the fallback Google unit and adsOnFail
            // requests the primary one.
            // The primary only if Facebook went first, so they never reload each other.
            if (MainActivity.config.ads.interstitial.aof) {
                // With both flags set after a Facebook-first failure, both Google units are
                // requested, and showInterstitial takes the primary when both load.
                if (MainActivity.config.ads.interstitial.fbOnFail)
                    fallbackInterstitial.loadAd();
                if (MainActivity.config.ads.interstitial.adsOnFail && MainActivity.config.ads.interstitial.fbAds)
                    primaryInterstitial.loadAd();
            }
        }

        /**
         * Nothing is stored here; readiness is read from the SDK object by isLoaded.
         */
        @Override
        public void onAdLoaded(Ad ad) {
            DebugLog.log("I Case F : Loaded");
        }

        @Override
        public void onAdClicked(Ad ad) {
            DebugLog.log("I Case F : Click");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // The Facebook show is counted on impression, where the Google holders count it when
            // the ad is shown.
            DebugLog.log("I Case F : Impress");
            AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "facebook");
        }

    }

    /**
     * One-shot splash interstitial that shows the moment it loads. splash.fbAds picks the first
     * network, and the failure handlers may try the other once. Each instance is made by
     * showSplashAd and holds one Facebook object, built here with the splash Facebook unit.
     * Exactly one result reaches the callback unless a handler below ends without calling it.
     */
    public class SplashAd {
        private AdCallback callback;
        /**
         * Made when the SplashAd is constructed, so the unit id is read at that moment.
         */
        InterstitialAd interstitialAd = new InterstitialAd(appController, adUnitIds.getFbInterstitialSplash());

        /**
         * Returns a new Google load callback on each call; both the Google-first load and the
         * fallback after a Facebook failure use it, so either one shows as soon as it loads.
         */
        public InterstitialAdLoadCallback createLoadCallback() {
            return new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                    handleLoaded(ad);
                }

                public void handleLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    DebugLog.log("SPH Case A : Loaded");
                        // The content callback is attached before show so the show, dismiss and
                        // failure events all reach the caller.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                DebugLog.log("SPH Case A : Show");
                                AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "splash");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DebugLog.log("SPH Case A : Close");
                                callback.onAdResult(true);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                callback.onAdResult(false);
                            }
                        });
                        // A failed show reports false, and no other network is tried.
                        ad.show(currentActivity);

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    DebugLog.log("SPH Case A Failed with Code " + loadAdError.getMessage());
                    // Handle the error.
                    // Facebook is tried only when Google went first.
                    if (MainActivity.config.ads.splash.aof && !MainActivity.config.ads.splash.fbAds) {
                        if (MainActivity.config.ads.splash.fbOnFail) {
                            // The Facebook object is used again: it is shown if already loaded,
                            // and loaded otherwise, and buildAdConfig's listener shows it once it
                            // arrives.
                            if (!interstitialAd.isAdLoaded()) {
                                interstitialAd.loadAd(buildAdConfig());
                            } else {
                                interstitialAd.show();
                            }
                        }else {
                            callback.onAdResult(false);
                        }
                    }else {
                        callback.onAdResult(false);
                    }
                }
            };
        }

        /**
         * The Facebook listener shows the ad on load, answers true on dismissal, and on error may
         * fall back to Google once.
         */
        public InterstitialAd.InterstitialLoadAdConfig buildAdConfig() {
            return interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    DebugLog.log("SPH Case F Failed with Code  " + adError.getErrorMessage());
                    // A Facebook failure tries Google only when aof and adsOnFail are set; that
                    // retry reuses createLoadCallback, so it shows on load.
                    // Only if Facebook went first; as a fallback, its failure ends with false.
                    if (MainActivity.config.ads.splash.aof && MainActivity.config.ads.splash.fbAds) {
                        if (MainActivity.config.ads.splash.adsOnFail) {
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(appController, adUnitIds.getAdsInterstitialSplash(), new AdRequest.Builder().build(), createLoadCallback());
                        }else {
                            callback.onAdResult(false);
                        }
                    }else {
                        callback.onAdResult(false);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    DebugLog.log("SPH Case F : Loaded");
                    // Shows straight away; there is no waiting step between load and show.
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    DebugLog.log("SPH Case F : Show");
                    AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "splash_fb");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    DebugLog.log("SPH Case F : Close");
                    callback.onAdResult(true);
                }
            }).build();
        }

        /**
         * Only when adsEnabled and splash.enable are both true does a load start; the return skips
         * the false answer. In every other case the callback gets false at once.
         */
        public void loadSplash() {
            if(adsEnabled) if (MainActivity.config.ads.splash.enable) {
                if (MainActivity.config.ads.splash.fbAds) {
                    interstitialAd.loadAd(buildAdConfig());
                } else {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(appController, adUnitIds.getAdsInterstitialSplash(), new AdRequest.Builder().build(), createLoadCallback());
                }
                return;
            }
            callback.onAdResult(false);
        }

        /**
         * Must be called before loadSplash, since every path calls the callback without a null
         * check.
         */
        public void setCallback(AdCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Same one-shot flow as SplashAd, driven by the prediction config and the prediction Google
     * unit. Its Facebook object is built from getFbInterstitialSplash, the same getter SplashAd
     * uses.
     */
    public class PredictionAd {
        private AdCallback callback;
        private InterstitialAd interstitialAd = new InterstitialAd(appController, adUnitIds.getFbInterstitialSplash());

        /**
         * A new callback for each call, used by both the Google-first load and the fallback after
         * a Facebook failure; a loaded ad is shown immediately.
         */
        public InterstitialAdLoadCallback createLoadCallback() {
            return new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                    handleLoaded(ad);
                }

                public void handleLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    DebugLog.log("Prediction Case A : Loaded");
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            DebugLog.log("Prediction Case A : Show");
                            AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "prediction");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            DebugLog.log("Prediction Case A : Close");
                            callback.onAdResult(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            callback.onAdResult(false);
                        }
                    });
                    ad.show(currentActivity);

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    DebugLog.log("Prediction Case A : Failed with Code " + loadAdError.getCode());
                    // Handle the error.
                    // Facebook is tried only when Google went first.
                    if (MainActivity.config.ads.prediction.aof && !MainActivity.config.ads.prediction.fbAds) {
                        if (MainActivity.config.ads.prediction.fbOnFail) {
                            // If the Facebook object already holds an ad it is shown at once;
                            // otherwise the listener from buildAdConfig shows it on load.
                            if (!interstitialAd.isAdLoaded()) {
                                interstitialAd.loadAd(buildAdConfig());
                            } else {
                                interstitialAd.show();
                            }
                        } else {
                            callback.onAdResult(false);
                        }
                    } else {
                        callback.onAdResult(false);
                    }
                }};
            }


            /**
             * Builds the Facebook config whose listener shows on load, answers true on dismissal,
             * and on error may request the prediction Google unit once.
             */
            public InterstitialAd.InterstitialLoadAdConfig buildAdConfig () {
                return interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        DebugLog.log("Prediction Case F Failed with Code " + adError.getErrorMessage());
                        // A Facebook failure tries Google only when aof and adsOnFail are set, and
                        // that ad shows as soon as it loads.
                        // Only if Facebook went first; as a fallback, its failure ends with false.
                        if (MainActivity.config.ads.prediction.aof && MainActivity.config.ads.prediction.fbAds) {
                            if (MainActivity.config.ads.prediction.adsOnFail) {
                                com.google.android.gms.ads.interstitial.InterstitialAd.load(appController, adUnitIds.getAdsInterstitialPrediction(), new AdRequest.Builder().build(), createLoadCallback());
                            } else {
                                callback.onAdResult(false);
                            }
                        } else {
                            callback.onAdResult(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        DebugLog.log("Prediction Case F : Loaded");
                        // As in SplashAd, the Facebook ad is shown as soon as it loads.
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        DebugLog.log("Prediction Case F : Show");
                        AnalyticsManager.getInstance().logCustomEvent("interstitialAds", "prediction_fb");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        DebugLog.log("Prediction Case F : Close");
                        callback.onAdResult(true);
                    }
                }).build();
            }

            /**
             * A request starts only with adsEnabled and prediction.enable both true, and
             * prediction.fbAds picks the first network. Otherwise the callback gets false
             * immediately.
             */
            public void loadPrediction () {
                if (adsEnabled) {
                    if (MainActivity.config.ads.prediction.enable) {
                        if (MainActivity.config.ads.prediction.fbAds) {
                            interstitialAd.loadAd(buildAdConfig());
                        } else {
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(appController, adUnitIds.getAdsInterstitialPrediction(), new AdRequest.Builder().build(), createLoadCallback());
                        }
                        return;
                    }
                }
                callback.onAdResult(false);
            }

            /**
             * showPredictionAd calls this before loadPrediction, because every path uses the
             * callback without a null check.
             */
            public void setCallback (AdCallback callback){
                this.callback = callback;
            }
        }

    }
