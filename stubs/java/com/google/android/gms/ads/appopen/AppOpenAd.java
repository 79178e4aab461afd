// Stand-in for Google Mobile Ads' AppOpenAd (not served by Maven Central): load with a unit id
// succeeds, an empty one fails as "no fill" (code 3); show calls onAdShowedFullScreenContent, then
// onAdDismissedFullScreenContent. Both arrive on the main looper. With failShows set
// (by a test), show calls onAdFailedToShowFullScreenContent instead.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    /** Set by a test: each show then fails (code 0, internal error), as a real show can. */
    public static boolean failShows;
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Nothing is fetched: the request is ignored and a fresh AppOpenAd goes to deliver.
        callback.deliver(adUnitId, new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) return;
            if (failShows) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Internal error.", "com.google.android.gms.ads"));
                return;
            }
            // No ad screen opens in this stub; Google Mobile Ads calls the dismissed callback only
            // when the user closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
