/*
 * Keeps one process-wide ad coordinator that caches interstitials from two Google Mobile Ads units
 * and one Audience Network unit, a separate back-navigation interstitial and an app-open ad, and
 * presents each on the activity that the lifecycle callbacks last recorded. getInstance returns
 * null until init has run, and AppController.onCreate calls init, which registers the instance for
 * activity and process lifecycle events and builds the loaders. preloadInterstitial and the
 * load-failure fallbacks fill the cached interstitials, showAdSequence uses them in a fixed
 * priority, and every outcome reaches the caller through an AdCallback. The prediction and SPH
 * helpers do not cache: they load on demand and show as soon as a load succeeds. When the config
 * allows, the app-open ad is fetched as the process goes to the background and offered when it
 * returns.
 */
package com.live.cricketscores.utilities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cricket.app.listeners.AdCallback;
import com.cricket.app.models.ads.AdPlacement;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.live.cricketscores.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class AdsManager implements androidx.lifecycle.LifecycleObserver, Application.ActivityLifecycleCallbacks
{

    /**
     * Application context used for every ad load and as the registrar for activity callbacks; set
     * once in the constructor.
     */
    private AppController appController;
    /**
     * When true, the next instant showAdSequence call skips the frequency cap; it is cleared only
     * by such a call that finds an ad already cached, so it can carry over several calls.
     */
    public static boolean skipNextAd = false;
    /**
     * Set on process ON_STOP and cleared on ON_START, so the app-open ad is offered only on a
     * return from the background and never on the first start, when it is still false.
     */
    private static boolean wasInBackground = false;
    public static boolean adsSuppressed = false;
    /**
     * Read by preloadInterstitial, preloadBackAd, loadAppOpenAd and both helpers' showAd; when
     * false they start no request, and the helpers report false at once.
     */
    public static boolean adsEnabled = true;
    /**
     * Set by start, resume, pause; cleared by stop or destroy of it. All show calls present on
     * this activity.
     */
    private Activity currentActivity;
    /**
     * Static, so at most one app-open ad is presented at a time. It is set in the content
     * callback's onAdShowedFullScreenContent() and cleared in onAdDismissedFullScreenContent().
     */
    private static boolean appOpenShowing = false;
    /**
     * Counts instant, unskipped showAdSequence calls since the last capped show; it goes back to 0
     * when it reaches the configured interval.
     */
    private int requestCount;

    /**
     * Cached interstitial sources; showAdSequence tries them in the order main unit, AOF unit,
     * Audience Network holder, while backAdLoader serves only showBackAd.
     */
    private ICaseAdLoader icaseAdLoader;
    private AofAdLoader aofAdLoader;
    private BackAdLoader backAdLoader;

    private FacebookInterstitialHolder facebookInterstitial;
    /**
     * Source of every ad unit id and of the interstitial interval; each load and each capped call
     * queries it afresh.
     */
    private ConfigManager adConfig;
    /**
     * The cached app-open ad; null means none is held, and isAppOpenAdLoaded tests only this
     * reference.
     */
    private com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;
    /**
     * Latest app-open load callback, replaced on every loadAppOpenAd call that gets past the
     * loaded check.
     */
    private com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;

    /**
     * The lifecycle callbacks below record the activity, so that later show calls have a host; a
     * stopped or destroyed one is forgotten, so it is neither shown on nor kept.
     */
    public void onActivityDestroyed(@NonNull Activity activity)
    {
        // Cleared only when the ending activity is the recorded one, since a newer activity may
        // already have recorded itself by its own start or resume.
        if (currentActivity == activity) currentActivity = null;
    }

    public void onActivityPaused(@NonNull Activity activity)
    {
        currentActivity = activity;
    }

    public void onActivityResumed(@NonNull Activity activity)
    {
        currentActivity = activity;
    }

    public void onActivityStarted(@NonNull Activity activity)
    {
        currentActivity = activity;
    }

    public void onActivityStopped(@NonNull Activity activity)
    {
        // During a switch from A to B, A pauses, B starts and resumes, and only then A stops; the
        // identity check keeps B recorded instead of wiping it.
        if (currentActivity == activity) currentActivity = null;
    }

    /**
     * Process ON_STOP fires when the whole app leaves the foreground, not on each activity stop.
     * The app-open ad is fetched then if the remote config and the app-level switch allow it and
     * none is cached, so it is ready when the user returns.
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    void onMoveToBackground()
    {
        if (MainActivity.appConfig != null && MainActivity.appConfig.appOpenAdsEnabled && !AdsManager.getInstance()
                .isAppOpenAdLoaded() && AppController.appOpenEnabled)
        {
            // The null callback makes loadAppOpenAd only cache the ad; nothing is shown while in
            // the background.
            loadAppOpenAd(null);
            LogUtils.log("AOA");
        }

        // Set after the load check so that the next ON_START is treated as a return rather than a
        // launch.
        wasInBackground = true;
    }

    /**
     * Process ON_START. showAppOpenAd reports false at once when nothing is cached, and the empty
     * callback ignores either outcome.
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    void onMoveToForeground()
    {
        if (MainActivity.appConfig != null && MainActivity.appConfig.appOpenAdsEnabled && wasInBackground && AppController.appOpenEnabled)
        {
            AdsManager.getInstance().showAppOpenAd(shown -> { });
            LogUtils.log("AOA");
        }

        // Cleared in every case, so a later start counts as a return only after another ON_STOP.
        wasInBackground = false;
    }

    private static AdsManager instance;

    /**
     * Null until init has run.
     */
    public static AdsManager getInstance()
    {
        return instance;
    }

    public static void init(AppController appController)
    {
        // Repeated init calls keep the first instance, so the lifecycle observers are registered
        // only once.
        if (instance == null)
        {
            instance = new AdsManager(appController);
        }
    }

    private AdsManager(AppController appController)
    {
        this.appController = appController;
        // Both registrations feed currentActivity and wasInBackground, which every show path and
        // the app-open logic depend on.
        appController.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);

        // The Audience Network SDK is initialised here, before any of its interstitials is created
        // by the holder or the helpers.
        AudienceNetworkAds.initialize(appController);
        MobileAds.a(appController);
        // Registers devices that Audience Network treats as test devices.
        AdSettings.addTestDevice("236d0bb2-6e72-494c-8803-5a7964980363");
        AdSettings.addTestDevice("96cc4247-13fe-440b-b893-79be11fbb95b");

        adConfig = ConfigManager.getInstance();

        // Device ids for Google Mobile Ads test ads, applied globally through
        // setRequestConfiguration before any request is built.
        List<String> testDevices = new ArrayList<>();
        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDevices.add("2F246EF005B71196CBD745D4C2BC03C5");

        RequestConfiguration.Builder configuration = new RequestConfiguration.Builder();
        configuration.setTestDeviceIds(testDevices);

        MobileAds.setRequestConfiguration(configuration.build());

        // Created after adConfig is set, because every loadAd reads its unit id from it.
        icaseAdLoader = new ICaseAdLoader(appController);
        aofAdLoader = new AofAdLoader(appController);
        backAdLoader = new BackAdLoader(appController);
        facebookInterstitial = new FacebookInterstitialHolder();
    }

    /**
     * The back ad is not counted, so a cached back ad neither blocks preloadInterstitial nor
     * satisfies showAdSequence.
     */
    public boolean isAnyAdLoaded()
    {
        return icaseAdLoader.isLoaded() || aofAdLoader.isLoaded() || facebookInterstitial.isLoaded();
    }

    public boolean isAppOpenAdLoaded()
    {
        return appOpenAd != null;
    }

    /**
     * Reports false at once if an app-open ad is already showing or none is held. Otherwise true
     * is reported only from onAdDismissedFullScreenContent(), after the reference is dropped and
     * the next load has started. A failed show, onAdFailedToShowFullScreenContent(), drops the
     * reference too and reports false.
     */
    public void showAppOpenAd(AdCallback callback)
    {
        // The static flag is set only once the SDK reports the ad on screen, so it blocks a second
        // show while one is visible.
        if (!appOpenShowing && isAppOpenAdLoaded()) {
            com.google.android.gms.ads.FullScreenContentCallback contentCallback =
                    new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            appOpenShowing = false;
                            // Reloads right after dismissal so that the next return from the
                            // background has an ad ready; the null callback only caches it.
                            loadAppOpenAd(null);
                            LogUtils.log("AOA");
                            callback.onAdComplete(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            LogUtils.log("AOA");
                            appOpenAd = null;
                            callback.onAdComplete(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            appOpenShowing = true;
                            LogUtils.log("AOA");
                        }
                    };
            appOpenAd.setFullScreenContentCallback(contentCallback);
            // The ad appears on the activity last recorded by the lifecycle callbacks.
            appOpenAd.show(currentActivity);
        } else {
            callback.onAdComplete(false);
        }
    }

    /**
     * With nothing cached, the callback is passed to the load: its onAdLoaded caches the ad and
     * shows it through showAppOpenAd, and a load failure reports false.
     */
    public void showAppOpenAdOrLoad(AdCallback callback)
    {
        if (isAppOpenAdLoaded())
        {
            showAppOpenAd(callback);
        }
        else
        {
            loadAppOpenAd(callback);
        }
    }

    /**
     * Frequency-capped interstitial. With instantShow true and skipNextAd false, only every N-th
     * call shows, where N is getInterstitialInterval(). With N = 3, calls 1 and 2 report false,
     * and call 3 shows and resets the count, as does a call past an interval lowered meanwhile or
     * below 1. All other calls bypass the count, top up the cache if it is
     * empty, and then show whatever is loaded.
     */
    public void showAdSequence(boolean instantShow, boolean autoShow, AdCallback callback)
    {
        // Non-instant and skip-flagged calls are not counted. A skip-flagged instant call consumes
        // the flag only when something is cached; otherwise the flag stays set and a preload
        // starts.
        if (!instantShow || skipNextAd)
        {
            if (instantShow && isAnyAdLoaded())
            {
                skipNextAd = false;
            }
            else if (!isAnyAdLoaded())
            {
                preloadInterstitial();
            }
        }
        else
        {
            // Incremented before the compare, so with an interval of 1 the count reaches 1,
            // resets, and every call shows.
            requestCount++;

            if (requestCount >= adConfig.getInterstitialInterval())
                requestCount = 0;
            else
            {
                callback.onAdComplete(false);
                return;
            }
        }

        // Only the first cached source is shown. Loads finish asynchronously, so a call that just
        // started a preload above finds nothing here and reports false, while the preload fills
        // the cache for a later call.
        if (icaseAdLoader.isLoaded())
        {
            icaseAdLoader.showAd();
        }
        else if (aofAdLoader.isLoaded())
        {
            aofAdLoader.showAd();
        }
        else if (facebookInterstitial.isLoaded())
        {
            facebookInterstitial.showAd();
        }
        else
        {
            callback.onAdComplete(false);
        }

        // autoShow and the caller's callback are stored on all three sources after the show call;
        // their dismiss and failed-show handlers read these fields when they fire, so they report
        // to the latest caller.
        icaseAdLoader.setConfig(autoShow, callback);
        aofAdLoader.setConfig(autoShow, callback);
        facebookInterstitial.setConfig(autoShow, callback);
    }

    public void showBackAd(AdCallback callback)
    {
        // No load starts here; preloadBackAd must have cached an ad beforehand, and a shown back
        // ad is not reloaded by this class.
        if (backAdLoader.isLoaded())
        {
            backAdLoader.showAd();
        }
        else
        {
            callback.onAdComplete(false);
        }

        // Stored after the show call; the back ad's dismiss and failed-show handlers read this
        // field when they fire.
        backAdLoader.setCallback(callback);
    }

    public void showPredictionAd(AdCallback callback)
    {
        // A fresh helper on each call, so each request builds its own Audience Network
        // interstitial and nothing is cached between requests.
        PredictionAdHelper predictionAdHelper = new PredictionAdHelper();

        // setCallback has to come before showAd, which may report false synchronously when ads or
        // the placement are off.
        predictionAdHelper.setCallback(callback);
        predictionAdHelper.showAd();
    }

    public void showSphAd(AdCallback callback)
    {
        // Same per-call pattern as showPredictionAd, with the sphAds placement and the SPH unit
        // ids.
        SphAdHelper sphAdHelper = new SphAdHelper();

        sphAdHelper.setCallback(callback);
        sphAdHelper.showAd();
    }

    public void preloadInterstitial()
    {
        if (!adsEnabled)
            return;

        // Skips while any of the three sources holds an ad, so a cached ad is never replaced by a
        // preload.
        if (isAnyAdLoaded())
            return;

        // MainActivity.appConfig is dereferenced here without a check and must be set by the time
        // a preload runs.
        AdPlacement interstitialAds = MainActivity.appConfig.adSettings.interstitialAds;

        // Only the placement's first network is requested here; the other sources load only from
        // failure callbacks, following the fallback flags.
        if (interstitialAds.enabled)
        {
            if (interstitialAds.facebookFirst)
            {
                facebookInterstitial.loadAd();
            }
            else
            {
                icaseAdLoader.loadAd();
            }
        }
    }

    public void preloadBackAd()
    {
        if (!adsEnabled)
            return;

        // Not gated on a held back ad; a successful load replaces any held one in onAdLoaded.
        backAdLoader.loadAd();
    }

    /**
     * Holds at most one AdMob interstitial for the main unit. The instance is also its own load
     * callback: onAdLoaded() stores the loaded ad and onAdFailedToLoad() clears it.
     */
    private class ICaseAdLoader extends InterstitialAdLoadCallback
    {

        private Context context;
        /**
         * Null when nothing is cached; set in onAdLoaded, and cleared on a load failure, once
         * shown, or on a failed show.
         */
        private com.google.android.gms.ads.interstitial.InterstitialAd icaseAd = null;
        /**
         * When false, dismissal starts a preload of the next interstitial; set on each
         * showAdSequence call.
         */
        private boolean autoShow;
        private AdCallback callback;

        public ICaseAdLoader(Context context)
        {
            this.context = context;
        }

        /**
         * On failure, starts the fallbacks named by the placement flags. Both may start, so two
         * sources can end up cached.
         * The Audience Network one only when this unit went first, so the two never reload each
         * other.
         */
        @Override
        public void onAdFailedToLoad(LoadAdError adError)
        {
            super.onAdFailedToLoad(adError);
            icaseAd = null;

            LogUtils.log("ICase A : Failed ");

            AdPlacement interstitialAds = MainActivity.appConfig.adSettings.interstitialAds;

            if (interstitialAds.fallbackEnabled)
            {
                if (interstitialAds.facebookFallback && !interstitialAds.facebookFirst)
                {
                    facebookInterstitial.loadAd();
                }

                // admobFallback starts the AOF unit whichever network went first; that unit's own
                // failure starts nothing, which ends the chain.
                if (MainActivity.appConfig.adSettings.interstitialAds.admobFallback)
                {
                    aofAdLoader.loadAd();
                }
            }
        }

        public boolean isLoaded()
        {
            return icaseAd != null;
        }

        public void loadAd()
        {
            // Passes this instance as the callback, so results land in onAdLoaded and
            // onAdFailedToLoad of this class.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    context,
                    adConfig.getInterstitialAdId(),
                    new com.google.android.gms.ads.AdRequest.Builder()
                            .build(),
                    this);
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad)
        {
            super.onAdLoaded(ad);

            LogUtils.log("ICase A : Load");

            // Caching only; showing waits for showAdSequence.
            icaseAd = ad;
        }

        void setConfig(boolean autoShow, AdCallback callback)
        {
            this.autoShow = autoShow;
            this.callback = callback;
        }

        /**
         * The held ad is dropped in onAdShowedFullScreenContent(), so the same ad cannot be shown
         * twice. Completion is reported from onAdDismissedFullScreenContent().
         * A failed show, onAdFailedToShowFullScreenContent(), drops the ad too and reports false.
         */
        public void showAd()
        {
            if (isLoaded())
            {
                icaseAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        super.onAdDismissedFullScreenContent();

                        LogUtils.log("ICase A : Close");

                        // Refills the cache after dismissal. preloadInterstitial returns early if
                        // another source still holds an ad, and it restarts from the placement's
                        // first network, not from this unit.
                        if (!autoShow)
                        {
                            preloadInterstitial();
                        }

                        // Reported after the preload has started, so the caller continues with the
                        // next load already under way.
                        callback.onAdComplete(true);
                    }

                    @Override
                    public void onAdShowedFullScreenContent()
                    {
                        super.onAdShowedFullScreenContent();
                        LogUtils.log("ICase A : show");

                        icaseAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError)
                    {
                        super.onAdFailedToShowFullScreenContent(adError);
                        icaseAd = null;
                        callback.onAdComplete(false);
                    }
                });

                icaseAd.show(currentActivity);
            }
            else
            {
                // Reached only when called directly with nothing cached, because showAdSequence
                // checks isLoaded first.
                callback.onAdComplete(false);
            }
        }
    }

    /**
     * Second Google Mobile Ads interstitial, loaded only as a fallback from the main unit's or the
     * Audience Network holder's load failure. It caches and shows like ICaseAdLoader with the AOF
     * unit id, but its own load failure starts no further source.
     */
    private class AofAdLoader extends InterstitialAdLoadCallback
    {
        private Context context;
        private com.google.android.gms.ads.interstitial.InterstitialAd aofAd = null;
        private boolean autoShow;
        private AdCallback callback;

        public AofAdLoader(Context context)
        {
            this.context = context;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError)
        {
            super.onAdFailedToLoad(adError);
            // The cache stays empty until the next preloadInterstitial chain fails over to this
            // unit again.
            aofAd = null;

            LogUtils.log("ICase AOF : Failed ");
        }

        public boolean isLoaded()
        {
            return aofAd != null;
        }

        public void loadAd()
        {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    context,
                    adConfig.getAofInterstitialId(),
                    new com.google.android.gms.ads.AdRequest.Builder()
                            .build(),
                    this);
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad)
        {
            super.onAdLoaded(ad);

            LogUtils.log("ICase AOF : Load");

            aofAd = ad;
        }

        void setConfig(boolean autoShow, AdCallback callback)
        {
            this.autoShow = autoShow;
            this.callback = callback;
        }

        public void showAd()
        {
            if (isLoaded())
            {
                aofAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        super.onAdDismissedFullScreenContent();

                        LogUtils.log("ICase AOF : Close");

                        if (!autoShow)
                        {
                            preloadInterstitial();
                        }

                        callback.onAdComplete(true);
                    }

                    @Override
                    public void onAdShowedFullScreenContent()
                    {
                        super.onAdShowedFullScreenContent();
                        LogUtils.log("ICase AOF : show");

                        // Dropped once visible, so a later showAdSequence moves on to the next
                        // source or reports false.
                        aofAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError)
                    {
                        super.onAdFailedToShowFullScreenContent(adError);
                        aofAd = null;
                        callback.onAdComplete(false);
                    }
                });

                aofAd.show(currentActivity);
            }
            else
            {
                callback.onAdComplete(false);
            }
        }
    }

    /**
     * Separate interstitial for back navigation, cached by preloadBackAd and shown by showBackAd.
     * It keeps no autoShow flag, does not reload after a show, and its load failure starts no
     * fallback.
     */
    private class BackAdLoader extends InterstitialAdLoadCallback
    {
        private Context context;
        private com.google.android.gms.ads.interstitial.InterstitialAd backAd = null;
        private AdCallback callback;

        public BackAdLoader(Context context)
        {
            this.context = context;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError)
        {
            super.onAdFailedToLoad(adError);

            LogUtils.log("Back Ads : Failed ");
            backAd = null;
        }

        public boolean isLoaded()
        {
            return backAd != null;
        }

        public void loadAd()
        {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    context,
                    adConfig.getBackInterstitialId(),
                    new com.google.android.gms.ads.AdRequest.Builder()
                            .build(),
                    this);
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad)
        {
            super.onAdLoaded(ad);
            LogUtils.log("Back Ads : Load");

            backAd = ad;
        }

        void setCallback(AdCallback callback)
        {
            this.callback = callback;
        }

        public void showAd()
        {
            if (isLoaded())
            {
                backAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        super.onAdDismissedFullScreenContent();

                        LogUtils.log("Back Ads : Close");
                        callback.onAdComplete(true);
                    }

                    @Override
                    public void onAdShowedFullScreenContent()
                    {
                        super.onAdShowedFullScreenContent();
                        LogUtils.log("Back Ads : show");

                        // Dropped once on screen, so the next showBackAd reports false until
                        // preloadBackAd caches another ad.
                        backAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError)
                    {
                        super.onAdFailedToShowFullScreenContent(adError);
                        backAd = null;
                        callback.onAdComplete(false);
                    }
                });

                backAd.show(currentActivity);
            }
            else
            {
                callback.onAdComplete(false);
            }
        }
    }

    /**
     * Requests an app-open ad unless one is held. With a non-null callback the loaded ad goes
     * straight to showAppOpenAd and a failure reports false; with null the ad is only cached,
     * which is how the lifecycle and dismiss paths call it.
     */
    public void loadAppOpenAd(AdCallback callback)
    {
        // With an ad already held this returns at once and a passed callback is not called;
        // showAppOpenAdOrLoad shows first to cover that case.
        if (isAppOpenAdLoaded()) {
            return;
        }

        appOpenLoadCallback =
                new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtils.log("AOS "+loadAdError.getMessage());

                        if (callback != null) {
                            callback.onAdComplete(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(final com.google.android.gms.ads.appopen.AppOpenAd ad) {
                        // Cached before the optional show so that showAppOpenAd sees it as loaded.
                        appOpenAd = ad;

                        LogUtils.log("AOA");

                        if (callback != null) {
                            showAppOpenAd(callback);
                        }
                    }
                };

        // When adsEnabled is false no request is made and a passed callback is not called.
        if (adsEnabled) {
            com.google.android.gms.ads.appopen.AppOpenAd.a(
                    appController,
                    adConfig.getAppOpenAdId(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(),
                    1, // portrait orientation
                    appOpenLoadCallback);
        }
    }

    /**
     * Caches one Audience Network interstitial and is its own listener. It is loaded first when
     * the placement sets facebookFirst, and otherwise as a fallback after the main unit fails with
     * facebookFallback set.
     */
    private class FacebookInterstitialHolder implements InterstitialAdListener
    {
        private InterstitialAd interstitialAd = null;
        private boolean autoShow;
        private AdCallback callback;

        public boolean isLoaded()
        {
            // isAdLoaded is checked as well, because the object exists as soon as a load starts,
            // before the network answers.
            return interstitialAd != null && interstitialAd.isAdLoaded();
        }

        public void loadAd()
        {
            // The previous ad object is destroyed before it is replaced, so only one interstitial
            // object is held at a time.
            if (interstitialAd != null) interstitialAd.destroy();
            interstitialAd = new InterstitialAd(appController, adConfig.getFacebookInterstitialId());
            // This holder is the listener, so onError and onInterstitialDismissed below receive
            // the results.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
        }

        void setConfig(boolean autoShow, AdCallback callback)
        {
            this.autoShow = autoShow;
            this.callback = callback;
        }

        public void showAd()
        {
            // showAdSequence calls this only after isLoaded returned true.
            interstitialAd.show();
        }

        /**
         * Starts other-unit loads according to the interstitialAds fallback flags.
         * The main unit only when this one went first, so the two never reload each other.
         */
        @Override
        public void onError(Ad ad, AdError adError)
        {
            LogUtils.log("ICase F : Failed " + adError.getErrorMessage());

            AdPlacement interstitialAds = MainActivity.appConfig.adSettings.interstitialAds;

            if (interstitialAds.fallbackEnabled)
            {
                if (interstitialAds.facebookFallback)
                {
                    // Here facebookFallback starts the AOF unit, not the main one.
                    aofAdLoader.loadAd();
                }

                if (MainActivity.appConfig.adSettings.interstitialAds.admobFallback && interstitialAds.facebookFirst)
                {
                    icaseAdLoader.loadAd();
                }
            }
        }

        @Override
        public void onAdLoaded(Ad ad)
        {
            // Nothing to store: the loaded state lives in the ad object, and isLoaded reads it.
            LogUtils.log("ICase F : Load");
        }

        @Override
        public void onAdClicked(Ad ad)
        {
            LogUtils.log("ICase F : Click");
        }

        @Override
        public void onLoggingImpression(Ad ad)
        {
            LogUtils.log("ICase F : Impress");
        }

        @Override
        public void onInterstitialDismissed(Ad ad)
        {
            LogUtils.log("ICase F : Close");

            // If the placement puts this network first, preloadInterstitial reaches loadAd, which
            // destroys the dismissed object before creating the next.
            if (!autoShow)
            {
                preloadInterstitial();
            }

            callback.onAdComplete(true);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad)
        {
            LogUtils.log("ICase F : Show");
        }
    }

    /**
     * Creation and state saving need no tracking; currentActivity follows start, resume, pause,
     * stop and destroy only.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    /**
     * Loads and shows on demand rather than caching. The placement's facebookFirst picks the first
     * network. Each failure hands over to the other network when that network's fallback flag is
     * set; otherwise false is reported. onAdReady is always called just before the show.
     * The second network's failure reports false, so the two never reload each other.
     */
    public class PredictionAdHelper
    {
        /**
         * Built in the constructor with the secondary Audience Network unit and used both as the
         * first network and as the fallback.
         */
        private InterstitialAd interstitialAd;
        private AdCallback callback;

        public PredictionAdHelper()
        {
            interstitialAd = new InterstitialAd(appController, adConfig.getFacebookSecondaryInterstitialId());
        }

        /**
         * Builds the Google Mobile Ads callback; the loaded ad is shown right away and never
         * stored.
         */
        public InterstitialAdLoadCallback createLoadCallback()
        {
            return new InterstitialAdLoadCallback()
            {
                @Override
                public void onAdFailedToLoad(LoadAdError adError)
                {
                    super.onAdFailedToLoad(adError);

                    LogUtils.log("Prediction : Failed");

                    AdPlacement interstitialAds = MainActivity.appConfig.adSettings.predictionAds;

                    if (interstitialAds.fallbackEnabled && !interstitialAds.facebookFirst)
                    {
                        if (interstitialAds.facebookFallback)
                        {
                            // If this object already holds a loaded ad, it is shown straight away
                            // instead of being loaded again.
                            if (!interstitialAd.isAdLoaded())
                            {
                                interstitialAd.loadAd(createLoadAdConfig());
                            }
                            else
                            {
                                interstitialAd.show();
                            }
                        }
                        else
                        {
                            callback.onAdComplete(false);
                        }
                    }
                    else
                    {
                        callback.onAdComplete(false);
                    }
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad)
                {
                    super.onAdLoaded(ad);

                    LogUtils.log("Prediction : Load");

                    callback.onAdReady();

                    ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();

                            LogUtils.log("Prediction : Close");
                            callback.onAdComplete(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            callback.onAdComplete(false);
                        }
                    });

                    // Uses currentActivity as it stands when the load completes, not when the
                    // request was made.
                    ad.show(currentActivity);
                }
            };
        }

        /**
         * Audience Network listener: a load shows at once after onAdReady, and an error falls back
         * to the Google prediction unit only when both facebookFirst and admobFallback are set.
         */
        public InterstitialAd.InterstitialLoadAdConfig createLoadAdConfig()
        {
            return interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener()
                    {
                        @Override
                        public void onAdLoaded(Ad ad)
                        {
                            LogUtils.log("Prediction FB : Load");

                            callback.onAdReady();
                            interstitialAd.show();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError)
                        {
                            LogUtils.log("SPH FB " + adError.getErrorMessage());

                            AdPlacement interstitialAds = MainActivity.appConfig.adSettings.predictionAds;

                            if (interstitialAds.fallbackEnabled && interstitialAds.facebookFirst)
                            {
                                if (interstitialAds.admobFallback)
                                {
                                    // A fresh Google load with a callback from createLoadCallback;
                                    // that callback's fallback needs facebookFirst false, so its
                                    // failure cannot come back here.
                                    com.google.android.gms.ads.interstitial.InterstitialAd.load(
                                            appController,
                                            adConfig.getPredictionInterstitialId(),
                                            new com.google.android.gms.ads.AdRequest.Builder()
                                                    .build(),
                                            createLoadCallback());
                                }
                                else
                                {
                                    callback.onAdComplete(false);
                                }
                            }
                            else
                            {
                                callback.onAdComplete(false);
                            }
                        }

                        // Clicks and impressions need no handling for this one-shot request;
                        // dismissal alone reports true.
                        @Override
                        public void onAdClicked(Ad ad)
                        {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad)
                        {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad)
                        {
                            LogUtils.log("Prediction FB : Dismissed");
                            callback.onAdComplete(true);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad)
                        {
                            LogUtils.log("Prediction FB : Display");
                        }
                    })
                    .build();
        }

        /**
         * Disabled ads or a disabled placement report false synchronously; otherwise the first
         * network's load starts, and every later outcome arrives through the listeners.
         */
        public void showAd()
        {

            if(!adsEnabled)
            {
                callback.onAdComplete(false);
                return;
            }

            AdPlacement interstitialAds = MainActivity.appConfig.adSettings.predictionAds;

            if (interstitialAds.enabled)
            {
                if (interstitialAds.facebookFirst)
                {
                    interstitialAd.loadAd(createLoadAdConfig());
                }
                else
                {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(
                            appController,
                            adConfig.getPredictionInterstitialId(),
                            new com.google.android.gms.ads.AdRequest.Builder()
                                    .build(),
                            createLoadCallback());
                }
            }
            else
            {
                callback.onAdComplete(false);
            }
        }

        public void setCallback(AdCallback callback)
        {
            this.callback = callback;
        }
    }

    /**
     * Same on-demand load-and-show flow as PredictionAdHelper, driven by the sphAds placement and
     * the SPH Google unit, and using the same secondary Audience Network unit.
     */
    public class SphAdHelper
    {
        private InterstitialAd interstitialAd;
        private AdCallback callback;

        public SphAdHelper()
        {
            interstitialAd = new InterstitialAd(appController, adConfig.getFacebookSecondaryInterstitialId());
        }

        public InterstitialAdLoadCallback createLoadCallback()
        {
            return new InterstitialAdLoadCallback()
            {
                @Override
                public void onAdFailedToLoad(LoadAdError adError)
                {
                    super.onAdFailedToLoad(adError);

                    LogUtils.log("SPH "+adError.getMessage());

                    AdPlacement interstitialAds = MainActivity.appConfig.adSettings.sphAds;

                    // Audience Network fallback only when Google went first and facebookFallback
                    // is set; otherwise the request ends with false.
                    if (interstitialAds.fallbackEnabled && !interstitialAds.facebookFirst)
                    {
                        if (interstitialAds.facebookFallback)
                        {
                            if (!interstitialAd.isAdLoaded())
                            {
                                interstitialAd.loadAd(createLoadAdConfig());
                            }
                            else
                            {
                                interstitialAd.show();
                            }
                        }
                        else
                        {
                            callback.onAdComplete(false);
                        }
                    }
                    else
                    {
                        callback.onAdComplete(false);
                    }
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad)
                {
                    super.onAdLoaded(ad);
                    LogUtils.log("SPH : Load");

                    callback.onAdReady();

                    ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback()
                    {
                        @Override
                        public void onAdDismissedFullScreenContent()
                        {
                            super.onAdDismissedFullScreenContent();
                            LogUtils.log("SPH : Close");

                            callback.onAdComplete(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError)
                        {
                            super.onAdFailedToShowFullScreenContent(adError);
                            callback.onAdComplete(false);
                        }
                    });

                    // Shown on the activity recorded when the load completes; the loaded ad is not
                    // kept after this.
                    ad.show(currentActivity);
                }
            };
        }

        public InterstitialAd.InterstitialLoadAdConfig createLoadAdConfig()
        {
            return interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener()
                    {
                        @Override
                        public void onAdLoaded(Ad ad)
                        {
                            LogUtils.log("SPH FB : Load");

                            callback.onAdReady();
                            interstitialAd.show();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError)
                        {
                            LogUtils.log("SPH FB "+adError.getErrorMessage());

                            AdPlacement interstitialAds = MainActivity.appConfig.adSettings.sphAds;

                            // Google fallback only when Audience Network went first and
                            // admobFallback is set; every other error ends the request with false.
                            if (interstitialAds.fallbackEnabled && interstitialAds.facebookFirst)
                            {
                                if (interstitialAds.admobFallback)
                                {
                                    com.google.android.gms.ads.interstitial.InterstitialAd.load(
                                            appController,
                                            adConfig.getSphInterstitialId(),
                                            new com.google.android.gms.ads.AdRequest.Builder()
                                                    .build(),
                                            createLoadCallback());
                                }
                                else
                                {
                                    callback.onAdComplete(false);
                                }
                            }
                            else
                            {
                                callback.onAdComplete(false);
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad)
                        {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad)
                        {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad)
                        {
                            LogUtils.log("SPH FB : Dismissed");
                            callback.onAdComplete(true);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad)
                        {
                            LogUtils.log("SPH FB : Display");
                        }
                    })
                    .build();
        }

        /**
         * Reports false synchronously when ads or the sphAds placement are off, so setCallback
         * must be called first.
         */
        public void showAd()
        {

            if(!adsEnabled)
            {
                callback.onAdComplete(false);
                return;
            }

            AdPlacement interstitialAds = MainActivity.appConfig.adSettings.sphAds;

            if (interstitialAds.enabled)
            {
                if (interstitialAds.facebookFirst)
                {
                    interstitialAd.loadAd(createLoadAdConfig());
                }
                else
                {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(
                            appController,
                            adConfig.getSphInterstitialId(),
                            new com.google.android.gms.ads.AdRequest.Builder()
                                    .build(),
                            createLoadCallback());
                }
            }
            else
            {
                callback.onAdComplete(false);
            }
        }

        public void setCallback(AdCallback callback)
        {
            this.callback = callback;
        }
    }
}
