/*
 * A startup screen that sets up the ad SDKs and then loads remote configuration through two
 * chained requests: an auth token first, then the config itself, with the cached config used if
 * the second request fails. applyConfig copies the config into settings and static fields, and may
 * stop at an install or forced-update dialog. Otherwise it starts the splash ad flow. Ad callbacks
 * call the static launch methods, which start MainActivity and finish this screen.
 * MainActivity.config, polls and promote are static state written here and read by later screens.
 */
package com.live.cricketscores.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.AuthToken;
import com.live.cricketscores.models.ads.Format;
import com.live.cricketscores.models.config.Auth;
import com.live.cricketscores.models.config.Config;
import com.live.cricketscores.models.config.ConfigData;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cloudfront.cookies.AuthCredential;
import cloudfront.cookies.CloudFrontSigner;
import cache.ConfigCache;
import app.util.AppUtils;
import utils.EncryptionUtils;
import callbacks.AppOpenAdCallback;
import callbacks.MainAdCallback;
import callbacks.SplashAdCallback;

public class SplashActivity extends BaseAdActivity {

    /**
     * Hidden by showLoading and hideLoading, and made visible only when the auth token request
     * fails; tapping it runs fetchConfig again.
     */
    LinearLayout retryLayout;

    TextView titleView;

    private boolean initialized = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Runs the two requests in order, because the config request is only made from inside the auth
     * token success path. A failed or non-2xx auth token request only offers a retry and never
     * falls back to the cached config.
     */
    private void fetchConfig() {
        showLoading();
        // The seed from AppController.message is encrypted and sent as the argument of the auth
        // token request.
        String seed = AppController.message();
        String encrypted = EncryptionUtils.encrypt(seed);
        ApiClient.getApiService().getAuthToken(encrypted).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                hideLoading();
                loadingIndicator.setVisibility(View.GONE);
                // Set after hideLoading, because hideLoading itself hides retryLayout.
                retryLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    AuthToken token = (AuthToken) response.body();
                    String value = EncryptionUtils.decrypt(token.getToken());
                    // The decrypted token is passed to AppController.access with index 1, and that
                    // result must be a decimal number, or parseLong throws.
                    AppController.adIntervalSeconds = Long.parseLong(AppController.access(value, 1));
                    ApiClient.getApiService().getConfigData().enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            hideLoading();
                            if (!getPackageName().equals(settings.getPackageName())) {
                                pendingInstall = true;
                                showInstallDialog(settings.getPackageName());
                            }
                            // Assigns the cached config to the static MainActivity.config as well
                            // as to the local, so later screens see it.
                            Config config = MainActivity.config = ConfigCache.getInstance().load();
                            applyConfig(config);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            hideLoading();
                            if (response.isSuccessful()) {
                                ConfigData configData = (ConfigData) response.body();
                                // Empties the old polls list object before the field is replaced,
                                // so any other holder of that list also sees it empty.
                                MainActivity.polls.clear();
                                // A null body throws here instead of failing later inside
                                // applyConfig.
                                Objects.requireNonNull(configData);
                                MainActivity.polls = configData.getPolls();
                                MainActivity.promote = configData.getPromote();
                                MainActivity.config = configData.getConfig();
                                // The cache is replaced with the fresh config, so the next offline
                                // start falls back to it.
                                ConfigCache.getInstance().clear();
                                ConfigCache.getInstance().save(MainActivity.config);
                                applyConfig(MainActivity.config);
                            } else {
                                onFailure(call, null);
                            }
                        }
                    });
                } else {
                    onFailure(call, null);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retryLayout = findViewById(R.id.retry);
        titleView = findViewById(R.id.app_title);
        // Set true while the splash screen runs; applyConfig later overwrites it with
        // config.isSwa() once no dialog has stopped the flow.
        AdsManager.interstitialShown = true;

        // initialize facebook ads
        AudienceNetworkAds.initialize(this);
        // initialize adMob
        try {
            // fetchConfig is started from AdMob's initialization callback, so config loading waits
            // for AdMob setup; exceptions from initialize are swallowed.
            com.google.android.gms.ads.MobileAds.initialize(SplashActivity.this, this::onAdsInitialized);
        } catch (Exception e) {
        }
        titleView.setText(getString(R.string.app_name));
        // subscribe to the notification topic
        FirebaseMessaging.getInstance().subscribeToTopic("user_ipl");
        // Retry reuses the whole fetchConfig sequence, including the auth token request.
        retryLayout.setOnClickListener(this::onRetryClicked);
    }

    private void onAdsInitialized(com.google.android.gms.ads.initialization.InitializationStatus status) {
        fetchConfig();
    }

    private void onRetryClicked(View v) {
        fetchConfig();
    }

    /**
     * With the splash ad disabled, it preloads either a native interstitial or a normal
     * interstitial, then calls showAdsThenContinue after 1500 ms so the ad has time to load. With
     * it enabled, SplashAdCallback drives navigation through the static launch methods.
     */
    private void loadSplashAd() {
        Format ads = MainActivity.config.ads;
        if (!ads.splash.enable) {
            if (ads.nativeInterstitial.enable) {
                AdsManager.getInstance().loadNativeInterstitialIfEnabled();
            } else {
                AdsManager.getInstance().loadInterstitial();
            }
            new Handler().postDelayed(() -> showAdsThenContinue(), 1500);
        }
        else {
            AdsManager.getInstance().showSplashAd(new SplashAdCallback(this));
        }
    }

    /**
     * Copies config values into settings and static fields, registers auth credentials, rewrites
     * API URLs, then checks the package name and version before any ad is shown.
     */
    private void applyConfig(Config config) {
        settings.setSeries(config.getSeries());
        settings.setTime(Long.valueOf(config.getTime()));
        settings.setT20s(config.isT20s());
        settings.setLoaded(config.isLoaded());
        settings.setBoosterServer(config.isBoosterServer());
        settings.setServer(config.isServer());
        settings.setLiveRate(config.getLiverate());
        int version = config.getVersion();
        settings.setVersion(version);
        settings.setPackageName(config.getPackageName());
        settings.setMessage(config.getMessage());
        // Reset on every apply, so a force flag from an earlier run stays only if the version
        // check below sets it again.
        settings.setForce(false);

        settings.setAdsBanner(config.units.adMob.banner.normal);
        settings.setAdsAOFBanner(config.units.adMob.banner.aof);

        settings.setAdsInterstitialPrediction(config.units.adMob.interstitial.prediction);
        settings.setAdsInterstitialSplash(config.units.adMob.interstitial.splash);
        settings.setAdsInterstitialBack(config.units.adMob.interstitial.back);
        settings.setAdsInterstitial(config.units.adMob.interstitial.normal);
        settings.setAdsAOFInterstitial(config.units.adMob.interstitial.aof);

        settings.setAdsNativeFeed(config.units.adMob.nativeAds.normal);
        settings.setAdsAOFNativeFeed(config.units.adMob.nativeAds.aof);
        settings.setAdsNativeSmall(config.units.adMob.nativeAds.small);
        settings.setAdsNativeInside(config.units.adMob.nativeAds.inside);
        settings.setAdsNativeBanner(config.units.adMob.nativeAds.banner);

        settings.setAdsAO(config.units.adMob.ao.normal);
        settings.setAdsReward(config.units.adMob.reward.normal);

        settings.setFBBanner(config.units.fb.banner.normal);
        settings.setFbInterstitial(config.units.fb.interstitial.normal);
        settings.setFbInterstitialSplash(config.units.fb.interstitial.splash);
        settings.setFbNative(config.units.fb.nativeAds.normal);

        settings.setInnerBanner(config.isInnerBanner());
        settings.setTeam(config.isTeam());
        settings.setInterstitialCounter(config.getInterstitialCounter());
        settings.setNativeFullCounter(config.getNativeFullCounter());
        AppUtils.adInterval = config.getAdsInterval();
        // Live rate is multiplied by 1000, so a value of 30 becomes a refresh interval of 30000.
        AppController.refreshIntervalMs = config.getLiverate() * 1000;
        settings.setPromo(config.isPromo());

        // Each auth key is decrypted and registered in CloudFrontSigner.authTypes, using the
        // decrypted key as the key.
        for (Auth auth : config.auth) {
            String key = EncryptionUtils.decrypt(auth.getKey());
            CloudFrontSigner.authTypes.put(key, new AuthCredential(key, auth.getType(), auth.isEnabled()));
        }

        prunePredictions(config);

        // set authentication token
        String apiAuthToken = config.apis.getBaseUrl();
        settings.setToken(apiAuthToken);
        String encryptionToken = EncryptionUtils.decrypt(settings.getToken());
        // concatIfMissing keeps a repeated applyConfig, after a retry or the cached path, from
        // adding the prefix twice.
        ApiClient.homeUrl = concatIfMissing(encryptionToken, ApiClient.homeUrl);
        ApiClient.authTokenUrl = concatIfMissing(encryptionToken, ApiClient.authTokenUrl);
        ApiClient.configUrl = concatIfMissing(encryptionToken, ApiClient.configUrl);

        // check for loaded package name and current package name
        if (!getPackageName().equals(config.getPackageName())) {
            pendingInstall = true;
            showInstallDialog(config.getPackageName());
            return;
        }

        // check for new version
        int current = AppUtils.getAppVersionCode(getApplicationContext());
        if (version > current) {
            pendingUpdate = true;
            boolean force = current < config.getIgnoreVersion();
            settings.setForce(force);
            showUpdateDialog(this, force, this::loadSplashAd);
            if (force) {
                return;
            }
        }
        AdsManager.interstitialShown = config.isSwa();
        loadSplashAd();
    }

    /**
     * Checks whether the string is contained anywhere, not whether it is a prefix. With text "h/"
     * and word "api", the result is "h/api"; passing "h/api" back returns it unchanged.
     */
    private String concatIfMissing(String text, String word) {
        return (!word.contains(text)) ? text.concat(word) : word;
    }

    /**
     * Also run by MainActivity.fetchConfig on the config it fetches.
     */
    static void prunePredictions(Config config) {
        // Iterates from the end so that removing an index never shifts entries not yet visited.
        // end is compared with currentTimeMillis, so it is read as epoch milliseconds.
        for (int i = config.prediction.size() - 1; i >= 0; i--) {
            if (config.prediction.get(i).end < System.currentTimeMillis()) {
                config.prediction.remove(i);
            }
        }

        // When predictions are turned off, the list is emptied entirely, including entries that
        // are still current.
        if (!config.isPredict()) {
            config.prediction.clear();
        }
    }

    @Override
    public void hideLoading() {
      loadingIndicator.smoothToHide();
      loadingIndicator.setVisibility(View.GONE);
      retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
      loadingIndicator.smoothToShow();
      loadingIndicator.setVisibility(View.VISIBLE);
      retryLayout.setVisibility(View.GONE);
    }

    /**
     * The three static launch methods are the entry points that ad callbacks use to leave the
     * splash screen; shown decides whether an ad-show event is logged.
     */
    public static void launchMainAfterAppOpen(SplashActivity activity, boolean shown) {
        activity.openMainWithAppOpen(shown);
    }

    public static void launchMain(SplashActivity activity, boolean shown) {
        activity.openMain(shown);
    }

    public static void launchMainAfterInterstitial(SplashActivity activity, boolean shown) {
        activity.openMainWithInterstitial(shown);
    }

    private void openMainWithAppOpen(boolean shown) {
        if (shown) {
            AnalyticsManager.getInstance().logAdsEvent("splash_screen", "app_open", "show");
        }
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    private void openMainWithInterstitial(boolean shown) {
        if (shown) {
            AnalyticsManager.getInstance().logAdsEvent("splash_screen", "interstitial", "show");
        }
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Uses the app-open ad only when openAds is on and opBackground is off, and enables ads in
     * AppController first. Otherwise it shows the interstitial preloaded in loadSplashAd.
     */
    private void showAdsThenContinue() {
        if (MainActivity.config.openAds && !MainActivity.config.opBackground) {
            AppController.adsEnabled = true;
            AdsManager.getInstance().showOrLoadAppOpen(new AppOpenAdCallback(SplashActivity.this));
        } else {
            AdsManager.getInstance().showInterstitial(true, false, new MainAdCallback(SplashActivity.this));
        }
    }

    /**
     * Ignores shown and logs nothing, unlike the other two exits.
     */
    private void openMain(boolean shown) {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
