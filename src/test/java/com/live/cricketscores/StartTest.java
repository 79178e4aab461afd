/*
 * Checks the app's launch and its notification routes. Served auth and config values must reach
 * the static settings. The splash has its retry and fallback paths, update and other-package
 * dialogs, and splash ads. Each test edits the served files first, then boots or opens the
 * launcher and follows the activities started. openNotification hands a JSON payload to the
 * registered OneSignal opened handler, as a tapped notification would.
 */
package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.cricketscores.activities.FullNewsActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.SplashActivity;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import cloudfront.cookies.CloudFrontSigner;
import utils.EncryptionUtils;

/** Issue 5: the app's start, the splash and its failures, and the notification routes. */
public class StartTest extends HostedTest {
    /**
     * Wraps the given JSON as additionalData and delivers it with an Opened action.
     */
    private static void openNotification(String additionalData) {
        OneSignal.notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(
                new OSNotification("{\"additionalData\":" + additionalData + "}"),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened)));
    }

    @Test
    public void startReachesHomeWithServedConfig() throws Exception {
        // adInterval 55 from auth.json must arrive in AppController.adIntervalSeconds.
        Host.writeData("auth.json", "{\"adInterval\": 55}");
        // liverate is in seconds; 7 becomes refreshIntervalMs 7000, just as 9 becomes 9000 later
        // on.
        Host.editConfig(config -> {
            config.addProperty("liverate", 7);
            config.addProperty("adsInterval", 6);
            config.getAsJsonObject("units").getAsJsonObject("adMob").getAsJsonObject("banner").addProperty("normal", "served-banner");
            config.getAsJsonArray("auth").get(0).getAsJsonObject().addProperty("key", "{{enc:served.example}}");
        });
        MainActivity main = Host.boot();
        // Two activities passed: the launcher and the home.
        assertEquals(2, Host.passed.size());
        assertEquals(55, AppController.adIntervalSeconds);
        assertEquals(7000, AppController.refreshIntervalMs);
        assertEquals(6, AppUtils.adInterval);
        // The served auth list must register its entry under "served.example".
        assertTrue(CloudFrontSigner.authTypes.containsKey("served.example"));
        // The sample's expired prediction is dropped, the running one kept.
        assertEquals(1, MainActivity.config.prediction.size());
        // The served apis token is stored; the ApiClient URLs carry it as their prefix.
        assertTrue(ApiClient.homeUrl.startsWith(EncryptionUtils.decrypt(PreferenceStore.getInstance().getToken())));
        // The stored token, once decrypted, is the api.url system property.
        assertEquals(System.getProperty("api.url"), EncryptionUtils.decrypt(PreferenceStore.getInstance().getToken()));
        Host.waitFor(() -> Host.texts(main.getWindow().getDecorView()).contains("Banner served-banner"), 30000);
    }

    @Test
    public void failedTokenShowsRetryAndTapRetries() throws Exception {
        // An empty auth object yields no token, so the splash shows its retry view.
        Host.writeData("auth.json", "{}");
        SplashActivity splash = Host.openLauncher();
        View retry = splash.findViewById(R.id.retry);
        Host.waitFor(retry::isShown, 30000);
        Host.resetData();
        retry.performClick();
        // The retry view hides at once on the tap, before the new request finishes.
        assertFalse(retry.isShown());
        Host.follow(MainActivity.class, 60000);
    }

    @Test
    public void failedConfigFallsBackToLastGoodConfig() throws Exception {
        // The first boot stores the config with liverate 9 as the last good one.
        Host.editConfig(config -> config.addProperty("liverate", 9));
        Host.boot();
        // The home's notification-permission request is no activity to follow.
        while (Host.nextStarted() != null) {
        }
        Host.writeData("config.json", "{");
        // Clearing config and refreshIntervalMs ensures the values asserted after come from the
        // stored config, not from the first boot.
        MainActivity.config = null;
        AppController.refreshIntervalMs = 0;
        Host.openLauncher();
        Host.follow(MainActivity.class, 60000);
        assertEquals(9, (int) MainActivity.config.getLiverate());
        assertEquals(9000, AppController.refreshIntervalMs);
    }

    @Test
    public void forcedUpdateStaysOnSplashWithItsDialog() throws Exception {
        Host.editConfig(config -> {
            // Equal version and ignoreVersion make the update forced: no negative button, nothing
            // started for 5 s, the splash stays, and isForce is stored.
            config.addProperty("version", 90);
            config.addProperty("ignoreVersion", 90);
        });
        SplashActivity splash = Host.openLauncher();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, 30000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        Host.run(5000);
        assertNull(Host.nextStarted());
        assertFalse(splash.isFinishing());
        assertTrue(PreferenceStore.getInstance().isForce());
    }

    @Test
    public void optionalUpdateLetsTheAppGoOn() throws Exception {
        // Only version is raised, so the update is optional: the dialog keeps its negative button
        // and the app goes on to MainActivity.
        Host.editConfig(config -> config.addProperty("version", 90));
        Host.openLauncher();
        Host.follow(MainActivity.class, 60000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void otherPackageShowsInstallDialogAndStays() throws Exception {
        // A different packageName makes the positive button open the market page of that package;
        // nothing else is started.
        Host.editConfig(config -> config.addProperty("packageName", "com.example.other"));
        Host.openLauncher();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, 30000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertEquals(Uri.parse("market://details?id=com.example.other"), Host.nextStarted().getData());
        Host.run(3000);
        assertNull(Host.nextStarted());
    }

    @Test
    public void predictionOffDropsEveryPrediction() throws Exception {
        // predict false empties the prediction list, and the home shows no Prediction text.
        Host.editConfig(config -> config.addProperty("predict", false));
        MainActivity main = Host.boot();
        assertTrue(MainActivity.config.prediction.isEmpty());
        Host.waitFor(() -> Host.texts(main.getWindow().getDecorView()).contains("Matches"), 30000);
        assertFalse(Host.texts(main.getWindow().getDecorView()).contains("Prediction"));
    }

    /** With the splash ad off, the app-open or the interstitial ad shows 1.5 s after the config. */
    private static void splashAdOff(boolean appOpen, String adUnit, int liveRate) throws Exception {
        Host.editConfig(config -> {
            config.getAsJsonObject("ads").getAsJsonObject("splash").addProperty("enable", false);
            // opBackground is the inverse of appOpen: false leads to the app-open ad and true to
            // the interstitial, as the two tests' ad unit names show.
            config.addProperty("opBackground", !appOpen);
            config.addProperty("liverate", liveRate);
        });
        // Cleared so that only this run's events are searched.
        FirebaseAnalytics.loggedEvents.clear();
        Host.openLauncher();
        // liveRate * 1000 appears only once the served config is applied; from then on the ad is
        // due 1.5 s later.
        Host.waitFor(() -> AppController.refreshIntervalMs == liveRate * 1000, 30000);
        Host.run(1000);
        // One second after the config, still before the 1.5 s, no activity has been started.
        assertNull(Host.nextStarted());
        Host.follow(MainActivity.class, 30000);
        boolean logged = false;
        // The ad counts as shown when an event carries this ad unit name and the screen name
        // splash_screen.
        for (Pair<String, Bundle> event : FirebaseAnalytics.loggedEvents) {
            logged |= event.second != null && adUnit.equals(event.second.getString("ad_unit_name"))
                    && "splash_screen".equals(event.second.getString("screen_name"));
        }
        assertTrue(logged);
    }

    @Test
    public void splashAdOffShowsAppOpenAd() throws Exception {
        splashAdOff(true, "app_open", 11);
    }

    @Test
    public void splashAdOffShowsInterstitial() throws Exception {
        splashAdOff(false, "interstitial", 12);
    }

    @Test
    public void notificationLinkWithMarkerOpensTheLink() {
        // The application object itself is registered as the opened handler.
        assertSame(RuntimeEnvironment.getApplication(), OneSignal.notificationOpenedHandler);
        // A URL as the id is opened as ACTION_VIEW with that URI.
        openNotification("{\"id\":\"https://watch.example.org/live\"}");
        Intent intent = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://watch.example.org/live"), intent.getData());
    }

    @Test
    public void notificationNewsIdOpensArticleAndBackGoesToSplash() {
        // A plain id opens FullNewsActivity for that article; back then starts SplashActivity and
        // finishes the article.
        openNotification("{\"id\":\"n2\"}");
        FullNewsActivity news = Host.follow(FullNewsActivity.class, 1000);
        Host.waitFor(() -> Host.texts(news.getWindow().getDecorView()).contains("India take 1-0 lead after 24-run win"), 30000);
        news.onBackPressed();
        assertEquals(SplashActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(news.isFinishing());
    }

    @Test
    public void notificationWithoutLinkBringsSplashForward() {
        // Without an id, SplashActivity is started with REORDER_TO_FRONT, so an existing instance
        // is brought forward.
        openNotification("{}");
        Intent intent = Host.nextStarted();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
