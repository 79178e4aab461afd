/*
 * Sets up process-wide services at launch and routes taps on push notifications. onCreate loads
 * the native appmedia library, registers this class as the push open handler, and then initialises
 * preferences, encryption, the API client, ads, analytics and the config cache. notificationOpened
 * parses the raw payload with Gson and chooses a screen from its link.
 */
package com.live.cricketscores;

import settings.AppSettings;

import android.content.Intent;

import com.google.gson.Gson;
import com.live.cricketscores.activities.FullNewsActivity;
import com.live.cricketscores.activities.SplashActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.notification.AdditionalData;
import com.live.cricketscores.models.notification.Payload;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import cache.ConfigCache;

import app.util.AppUtils;
import utils.EncryptionUtils;

import androidx.multidex.MultiDexApplication;

public class AppController extends MultiDexApplication implements OneSignal.OSNotificationOpenedHandler {

    public static boolean adsEnabled = true;
    public static long adIntervalSeconds = 30;
    /**
     * Stays 0 until onCreate fills it from the stored live rate.
     */
    public static int refreshIntervalMs;

    // implemented in the native appmedia library
    public static native String key();
    public static native String message();
    public static native String access(String encrypted, int key);
    public static native byte[] link(long timestamp);

    // inits all modules after app launch
    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.loggingEnabled = true;
        AppSettings.cachedValue = null;
        // Must run before key() below, or the native method is unresolved and throws
        // UnsatisfiedLinkError.
        System.loadLibrary("appmedia");
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(this);
        PreferenceStore.init(this);
        // getInstance needs the init above. The stored rate is multiplied by 1000, so a rate of 5
        // gives 5000.
        refreshIntervalMs = PreferenceStore.getInstance().getLiveRate() * 1000;
        EncryptionUtils.init(this);
        // The key comes from native code, so this line needs both the library load and
        // EncryptionUtils.init.
        EncryptionUtils.getInstance().setKey(key());

        ApiClient.init(this);
        AdsManager.init(this);
        AnalyticsManager.init(this);
        ConfigCache.init(this);
    }

    // handles notification clicks and routes by the link in the payload
    @Override
    public void notificationOpened(OSNotificationOpenedResult notificationOpenedResult) {
        OSNotificationAction.ActionType action = notificationOpenedResult.getAction().getType();
        String rawPayload = notificationOpenedResult.getNotification().getRawPayload();
        // A tap with no raw payload is ignored. Only the Opened action type is routed below; other
        // action types do nothing.
        if (rawPayload != null) {
            Gson gson = new Gson();
            Payload payload = gson.fromJson(rawPayload, Payload.class);
            AdditionalData additionalData = payload.getAdditionalData();

            if (action == OSNotificationAction.ActionType.Opened) {
                if (additionalData != null && additionalData.getLink() != null) {

                    // A link containing "com.", "fast.", "watch." or "t20." goes to
                    // AppUtils.openLink. Anything else, such as "4521", is treated as a news id
                    // and opened in FullNewsActivity.
                    if (!(additionalData.getLink().contains("com.") || additionalData.getLink().contains("fast.") || additionalData.getLink().contains("watch.") || additionalData.getLink().contains("t20."))) {
                        Intent intent = new Intent(getApplicationContext(), FullNewsActivity.class);
                        // NEW_TASK is required because the intent is started from the application
                        // context rather than from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(FullNewsActivity.EXTRA_NEWS_ID, additionalData.getLink());
                        // Tells FullNewsActivity to open the splash screen on back, since no app
                        // screen may be behind it.
                        intent.putExtra(FullNewsActivity.EXTRA_NEWS_BACK_TO_SPLASH, true);
                        startActivity(intent);
                    } else {
                        AppUtils.openLink(getApplicationContext(), additionalData.getLink());
                    }
                } else {
                    // With no link, the app comes up at the splash screen, and an existing
                    // SplashActivity in the task is brought to the front.
                    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        }
    }
}
