/*
 * Persists app settings and ad-unit IDs in the default SharedPreferences of the context passed to
 * init. One shared instance keeps a single Editor made in the constructor. Every setter puts one
 * value on it and calls apply, so writes are saved asynchronously while a getter called right
 * after already reads the new value from memory. When a key is unset, getters return a fixed
 * default or, for ad units, a string resource, and ad getters switch to test resources while
 * AdsManager.testAds is true. getInstance is null until init runs.
 */
package com.live.cricketscores.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.live.cricketscores.R;

import java.util.HashSet;
import java.util.Set;

/**
 * The editor is fetched once in the constructor and kept, which lint flags as an edit without
 * commit; each setter applies on it.
 */
@SuppressLint("CommitPrefEdits")
public class PreferenceStore {
  /**
   * Package-private, so code in this package can read or replace the instance without calling
   * init.
   */
  static PreferenceStore instance;
  private Context context;
  private SharedPreferences prefs;
  private SharedPreferences.Editor editor;

  /**
   * Only the first context passed to init is kept, and it later supplies the package name and the
   * ad-unit resources.
   */
  private PreferenceStore(Context context) {
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);

    // Every setter reuses this editor; apply here writes nothing, since no change is pending.
    editor = prefs.edit();
    editor.apply();
  }

  public static void init(Context context) {
    if (instance == null) {
      instance = new PreferenceStore(context);
    }
  }

  public static PreferenceStore getInstance() {
    return instance;
  }

  public int getNativeFullCounter() {
    // Defaults to 3 until a counter is stored.
    return prefs.getInt("nativeFullCounter", 3);
  }

  public void setNativeFullCounter(int counter) {
    // Written with apply, so getNativeFullCounter sees the new count at once, though it is saved
    // to disk later.
    editor.putInt("nativeFullCounter", counter).apply();
  }

  public void setTeam(boolean team) {
    editor.putBoolean("team", team).apply();
  }

  public String getPackageName() {
    // With nothing stored, falls back to the running app's own package name.
    return prefs.getString("packageName", context.getPackageName());
  }

  public void setPackageName(String packageName) {
    editor.putString("packageName", packageName).apply();
  }

  public void setTime(Long time) {
    editor.putLong("time", time).apply();
  }

  public boolean isForce() {
    // The forced and promo flags both default to false when never set.
    return prefs.getBoolean("isForce", false);
  }

  public void setForce(boolean force) {
    editor.putBoolean("isForce", force).apply();
  }

  public boolean isPromo() {
    return prefs.getBoolean("isPromo", false);
  }

  public void setPromo(boolean promo) {
    editor.putBoolean("isPromo", promo).apply();
  }

  /**
   * Raw Set types give callers untyped sets. The returned set comes from SharedPreferences, which
   * Android says must not be modified in place, so copy it before changing it and pass the copy to
   * setPolls.
   */
  public Set getPolls() {
    // A new empty HashSet is returned when no polls are stored.
    return prefs.getStringSet("polls", new HashSet());
  }

  public void setPolls(Set polls) {
    editor.putStringSet("polls", polls).apply();
  }

  public void setVersion(int version) {
    editor.putInt("version", version).apply();
  }

  public String getSeries() {
    // Defaults to "2810" until setSeries stores another value.
    return prefs.getString("series", "2810");
  }

  public boolean isHasReview() {
    // hasReview defaults to false, so a fresh install starts with no review recorded.
    return prefs.getBoolean("hasReview", false);
  }

  public void setHasReview(boolean hasReview) {
    editor.putBoolean("hasReview", hasReview).apply();
  }

  public long getReviewCounter() {
    // Starts at 0 and is stored as a long under "review_counter", in snake case unlike most keys.
    return prefs.getLong("review_counter", 0);
  }

  public void setReviewCounter(long reviewCounter) {
    editor.putLong("review_counter", reviewCounter).apply();
  }

  public void setReviewInterval(long reviewInterval) {
    editor.putLong("review_interval", reviewInterval).apply();
  }

  public boolean getServer() {
    // Named like a getter but returns the boolean stored under "server", false by default.
    return prefs.getBoolean("server", false);
  }

  public void setSeries(String series) {
    editor.putString("series", series).apply();
  }

  public void setServer(boolean server) {
    editor.putBoolean("server", server).apply();
  }

  public boolean getTeam() {
    return prefs.getBoolean("team", false);
  }

  public String getToken() {
    // ApiClient passes this value to EncryptionUtils.decrypt, so the token is stored in its
    // encrypted form.
    return prefs.getString("token", "");
  }

  public void setToken(String token) {
    editor.putString("token", token).apply();
  }

  public boolean isLoaded() {
    // isLoaded reads false until setLoaded(true) is stored, and it stays set across launches
    // because it lives in SharedPreferences.
    return prefs.getBoolean("isLoaded", false);
  }

  public void setLoaded(boolean loaded) {
    editor.putBoolean("isLoaded", loaded).apply();
  }

  public String getLanguage() {
    // This key is capitalised, unlike the others, so reads and writes must use "Language" exactly.
    return prefs.getString("Language", "hindi");
  }

  public void setLanguage(String language) {
    editor.putString("Language", language).apply();
  }

  public int getLiveRate() {
    // Defaults to 25 when unset.
    return prefs.getInt("liverate", 25);
  }

  public void setLiveRate(int liveRate) {
    editor.putInt("liverate", liveRate).apply();
  }

  public String getMessage() {
    return prefs.getString("message", "");
  }

  public void setMessage(String message) {
    editor.putString("message", message).apply();
  }

  public boolean isT20s() {
    return prefs.getBoolean("isT20s", false);
  }

  public void setT20s(boolean t20s) {
    editor.putBoolean("isT20s", t20s).apply();
  }

  public boolean isSlider() {
    // Unlike the other flags here, slider defaults to true.
    return prefs.getBoolean("slider", true);
  }

  public void setSlider(boolean slider) {
    editor.putBoolean("slider", slider).apply();
  }

  public boolean isInnerBanner() {
    return prefs.getBoolean("innerBanner", false);
  }

  public void setInnerBanner(boolean innerBanner) {
    editor.putBoolean("innerBanner", innerBanner).apply();
  }

  public int getInterstitialCounter() {
    // Shares the default of 3 with the native full counter, but under its own key.
    return prefs.getInt("interstitialCounter", 3);
  }

  public void setInterstitialCounter(int value) {
    editor.putInt("interstitialCounter", value).apply();
  }

  /**
   * When AdsManager.testAds is true, every ad-unit getter returns a test resource and ignores
   * stored values. Otherwise it returns the stored value, falling back to the resource default.
   */
  public String getAdsAO() {
    // testAds is checked on every call, so flipping AdsManager.testAds takes effect at once
    // without rewriting stored IDs.
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_app_open);
    }
    return prefs.getString("adsAO", context.getString(R.string.adMob_app_open));
  }

  public void setAdsAO(String adUnitId) {
    // A null ID is ignored and the stored value is kept; every ad-unit setter has the same guard.
    if (adUnitId != null) {
      editor.putString("adsAO", adUnitId).apply();
    }
  }

  /**
   * Shares the test banner resource with getAdsBanner when testAds is on.
   */
  public String getAdsAOFBanner() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_banner);
    }
    return prefs.getString("adsAOFBanner", context.getString(R.string.adMob_aof_banner));
  }

  public void setAdsAOFBanner(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsAOFBanner", adUnitId).apply();
    }
  }

  public String getAdsAOFInterstitial() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_interstitial);
    }
    return prefs.getString("adsAOFInterstitial", context.getString(R.string.adMob_interstitial_aof));
  }

  public void setAdsAOFInterstitial(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsAOFInterstitial", adUnitId).apply();
    }
  }

  public String getAdsAOFNativeFeed() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_native_feed);
    }
    return prefs.getString("adsAOFNativeFeed", context.getString(R.string.adMob_native_aof));
  }

  public void setAdsAOFNativeFeed(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsAOFNativeFeed", adUnitId).apply();
    }
  }

  public String getAdsBanner() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_banner);
    }
    return prefs.getString("adsBanner", context.getString(R.string.adMob_banner));
  }

  public void setAdsBanner(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsBanner", adUnitId).apply();
    }
  }

  public String getAdsInterstitial() {
    // All five interstitial getters return the same test interstitial resource when testAds is on,
    // so in test mode their IDs cannot be told apart.
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_interstitial);
    }
    return prefs.getString("adsInterstitial", context.getString(R.string.adMob_interstitial));
  }

  public void setAdsInterstitial(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsInterstitial", adUnitId).apply();
    }
  }

  public String getAdsInterstitialBack() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_interstitial);
    }
    return prefs.getString("adsInterstitialBack", context.getString(R.string.adMob_interstitial_back));
  }

  public void setAdsInterstitialBack(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsInterstitialBack", adUnitId).apply();
    }
  }

  public String getAdsInterstitialPrediction() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_interstitial);
    }
    return prefs.getString("adsInterstitialPrediction", context.getString(R.string.adMob_interstitial_prediction));
  }

  public void setAdsInterstitialPrediction(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsInterstitialPrediction", adUnitId).apply();
    }
  }

  public String getAdsInterstitialSplash() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_interstitial);
    }
    return prefs.getString("adsInterstitialSplash", context.getString(R.string.adMob_interstitial_splash));
  }

  public void setAdsInterstitialSplash(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsInterstitialSplash", adUnitId).apply();
    }
  }

  /**
   * Native banner, feed, full, inside and small all return the same test native resource when
   * testAds is on.
   */
  public String getAdsNativeBanner() {
    if (AdsManager.testAds) {
      // testAds is checked before storage is read, so a stored ID is never returned in test mode,
      // even when one is set.
      return context.getString(R.string.adMob_test_native_feed);
    }
    return prefs.getString("adsNativeBanner", context.getString(R.string.adMob_native_banner));
  }

  public void setAdsNativeBanner(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsNativeBanner", adUnitId).apply();
    }
  }

  public String getAdsNativeFeed() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_native_feed);
    }
    return prefs.getString("adsNativeFeed", context.getString(R.string.adMob_native));
  }

  public void setAdsNativeFeed(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsNativeFeed", adUnitId).apply();
    }
  }

  public String getAdsNativeFull() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_native_feed);
    }
    return prefs.getString("adsNativeFull", context.getString(R.string.adMob_native_full));
  }

  public String getAdsNativeInside() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_native_feed);
    }
    return prefs.getString("adsNativeInside", context.getString(R.string.adMob_native_inside));
  }

  public void setAdsNativeInside(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsNativeInside", adUnitId).apply();
    }
  }

  public String getAdsNativeSmall() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_native_feed);
    }
    return prefs.getString("adsNativeSmall", context.getString(R.string.adMob_native_small));
  }

  public void setAdsNativeSmall(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsNativeSmall", adUnitId).apply();
    }
  }

  public String getAdsReward() {
    if (AdsManager.testAds) {
      return context.getString(R.string.adMob_test_reward);
    }
    // Reward uses its own test resource, separate from the interstitial and native ones.
    return prefs.getString("adsReward", context.getString(R.string.adMob_reward));
  }

  public void setAdsReward(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("adsReward", adUnitId).apply();
    }
  }

  public void setBoosterServer(boolean server) {
    editor.putBoolean("boosterServer", server).apply();
  }

  public boolean isBoosterServer() {
    // Defaults to false, like the plain server flag under "server".
    return prefs.getBoolean("boosterServer", false);
  }

  public void setFBBanner(String adUnitId) {
    if (adUnitId != null) {
      // The key is "setFBBanner", matching the one getFbBanner reads; changing either string alone
      // would make the getter fall back to its default.
      editor.putString("setFBBanner", adUnitId).apply();
    }
  }

  public String getFbBanner() {
    if (AdsManager.testAds) {
      // The fb getters switch to their own fb_test resources when testAds is on, apart from the
      // adMob ones above.
      return context.getString(R.string.fb_test_banner);
    }
    return prefs.getString("setFBBanner", context.getString(R.string.fb_banner));
  }

  public String getFbInterstitial() {
    if (AdsManager.testAds) {
      return context.getString(R.string.fb_test_interstitial);
    }
    return prefs.getString("fbInterstitial", context.getString(R.string.fb_interstitial));
  }

  public void setFbInterstitial(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("fbInterstitial", adUnitId).apply();
    }
  }

  public String getFbInterstitialSplash() {
    if (AdsManager.testAds) {
      return context.getString(R.string.fb_test_interstitial);
    }
    // Stored separately from fbInterstitial, so the splash unit can differ even though both share
    // one test resource.
    return prefs.getString("fbInterstitialSplash", context.getString(R.string.fb_interstitial_splash));
  }

  public void setFbInterstitialSplash(String adUnitId) {
    if (adUnitId != null) {
      editor.putString("fbInterstitialSplash", adUnitId).apply();
    }
  }

  public String getFbNative() {
    if (AdsManager.testAds) {
      return context.getString(R.string.fb_test_native_feed);
    }
    return prefs.getString("fbNative", context.getString(R.string.fb_native));
  }

  public void setFbNative(String adUnitId) {
    // Like the other ad setters, this never removes the key; within this class, storing a new
    // non-null ID is the only way to change it.
    if (adUnitId != null) {
      editor.putString("fbNative", adUnitId).apply();
    }
  }
}
