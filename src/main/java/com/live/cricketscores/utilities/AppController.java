/*
 * Starts the process-wide services in onCreate and exposes the shared Volley request queue for
 * network calls. Configuration starts first because the refresh interval and AdsManager's
 * constructor read ConfigManager; push setup, session, ads, analytics and the core module follow.
 * An opened notification leads to an external link, the news screen or the splash screen,
 * depending on its payload.
 */
package com.live.cricketscores.utilities;

import android.content.Intent;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import c.a.a.u;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import com.cricket.app.core.CoreModule;
import com.cricket.app.models.NotificationData;
import com.cricket.app.models.NotificationPayload;
import com.cricket.app.network.stack.NetworkStack;
import com.live.cricketscores.activities.FullNewsActivity;
import com.live.cricketscores.activities.SplashActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import okhttp3.OkHttpClient;

/**
 * Application class for the app. onCreate initialises config, session, ads, analytics and the core
 * module, and the class owns the shared request queue. The override notificationOpened turns
 * notification payloads into navigation.
 */
public class AppController extends MultiDexApplication implements OneSignal.OSNotificationOpenedHandler
{
    /**
     * The configured refresh interval times 1000, so a value of 30 gives 30000 ms.
     */
    public static int refreshIntervalMs;
    private RequestQueue requestQueue;
    private NetworkStack httpStack;
    /**
     * Checked by AdsManager's background and foreground handlers; clearing it stops app-open loads
     * and shows from the process lifecycle.
     */
    public static boolean appOpenEnabled = true;

    private static AppController instance;

    public static synchronized AppController getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        u.a = null;
        u.b = false;
        // Set before the managers below start, so getInstance already works while they initialise.
        instance = this;

        // Loads the native library behind getCode, which is called a few steps below and needs it
        // loaded.
        System.loadLibrary("native");

        // Must precede the refresh interval read and AdsManager.init, which both use
        // ConfigManager.getInstance.
        ConfigManager.init(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(this);

        refreshIntervalMs = ConfigManager.getInstance().getRefreshInterval() * 1000;
        SessionManager.init(this);
        SessionManager.getInstance().setCode(getCode());

        com.facebook.j.y(true);
        AppInitializer.initialize();
        AdsManager.init(this);
        AnalyticsManager.init(this);

        CoreModule.init(this);
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult notification)
    {
        OSNotificationAction.ActionType actionType = notification.getAction().getType();
        String rawPayload = notification.getNotification().getRawPayload();

        LogUtils.log(rawPayload);

        if (rawPayload != null)
        {
            // The payload's data part can be absent, so it is null-checked before use.
            NotificationData data = new Gson().fromJson(rawPayload, NotificationPayload.class).getData();

            if (actionType == OSNotificationAction.ActionType.Opened)
            {
                if (data != null && data.getUrl()!=null)
                {
                    // A URL containing any of these markers opens through IntentUtils; any other
                    // value is passed as the news id to FullNewsActivity.
                    if (data.getUrl().contains("com.") || data.getUrl().contains(
                            "fast.") || data.getUrl().contains("watch."))
                    {
                        IntentUtils.openLink(getApplicationContext(), data.getUrl());
                    }
                    else
                    {
                        Intent newsIntent = new Intent(getApplicationContext(), FullNewsActivity.class);
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an activity.
                        newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newsIntent.putExtra("id", data.getUrl());
                        newsIntent.putExtra("flag", true);
                        startActivity(newsIntent);
                    }
                }
                else
                {
                    // With no URL, the app comes up through the splash screen, and
                    // REORDER_TO_FRONT reuses an existing instance in the task.
                    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        }
    }

    public native static String getCode();

    public <T> void addToRequestQueue(Request<T> req, String tag)
    {
        // A 2500 ms timeout, 3 retries and a multiplier of 1.0, so the four attempts wait 2500,
        // 5000, 10000 and 20000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                2500,
                3,
                1.0f));

        // Untagged requests share the tag "default", so cancelAll("default") cancels them
        // together.
        req.setTag(TextUtils.isEmpty(tag) ? "default" : tag);
        getRequestQueue().add(req);
    }

    public void cancelAll(Object tag)
    {
        // Before the queue has been created there is nothing to cancel.
        if (requestQueue != null)
        {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Created lazily. The HTTP stack is built first because the queue is built on it.
     */
    public RequestQueue getRequestQueue()
    {
        if (httpStack == null)
        {
            httpStack = new NetworkStack(new OkHttpClient.Builder());
        }

        if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(getApplicationContext(), httpStack);
        }

        return this.requestQueue;
    }
}
