/*
 * Sends analytics events and crash reports through Firebase. init builds one shared instance that
 * holds a FirebaseAnalytics handle and switches Crashlytics collection on. Each log method packs
 * its arguments into a Bundle of string parameters and hands it to the private logEvent.
 * getInstance returns null until init has run, so callers must call init first.
 */
package com.live.cricketscores.manager;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.live.cricketscores.models.prediction.PredictionInfo;

public class AnalyticsManager {
  private static AnalyticsManager instance;
  private FirebaseAnalytics firebaseAnalytics;

  /**
   * Crashlytics collection is enabled here, so it happens once, when init first creates the
   * instance.
   */
  private AnalyticsManager(Context context) {
    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
  }

  public static AnalyticsManager getInstance() {
    return instance;
  }

  public static void init(Context context) {
    // A second init call keeps the first instance and ignores the new context.
    if (instance == null) {
      instance = new AnalyticsManager(context);
    }
  }

  private void logEvent(String event, Bundle bundle) {
    firebaseAnalytics.logEvent(event, bundle);
  }

  public void logAdsEvent(String screenName, String itemName, String actionName) {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", screenName);
    bundle.putString("ad_unit_name", itemName);
    bundle.putString("action", actionName);

    logEvent("ads_event", bundle);
  }

  public void logCustomEvent(String event, String value) {
    Bundle bundle = new Bundle();
    bundle.putString("value", value);
    logEvent(event, bundle);
  }

  public void logLiveScoreScreen(String match, String series) {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", "live_score_screen");
    bundle.putString("match", match);
    bundle.putString("series", series);

    logEvent("screen_event", bundle);
  }

  /**
   * Reads title and type straight from prediction, so a null prediction throws
   * NullPointerException.
   */
  public void logPredictionEvent(String event, PredictionInfo prediction) {
    Bundle bundle = new Bundle();
    bundle.putString("name", prediction.title);
    bundle.putString("type", prediction.type);

    logEvent(event, bundle);
  }

  public void logProfileScreen(String player) {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", "profile_screen");
    bundle.putString("player", player);

    logEvent("screen_event", bundle);
  }

  /**
   * The key and the log message are set before recordException so they go out with this non-fatal
   * report.
   */
  public void recordException(String key, String value, Throwable exception, String message) {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    crashlytics.setCustomKey(key, value);
    crashlytics.log(message);
    crashlytics.recordException(exception);
  }

  public void logScreen(String screenName) {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", screenName);

    logEvent("screen_event", bundle);
  }
}
