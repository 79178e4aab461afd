// Stand-in for Google Mobile Ads' AdLoadCallback (not served by Maven Central): base of the
// full-screen ads' load callbacks.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The full-screen stand-ins' load: on the main looper, the ad for a unit id, "no fill" for an empty one. */
    public final void deliver(String adUnitId, AdT ad) {
        // deliver has no counterpart in Google Mobile Ads; there the SDK itself calls these
        // callbacks.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onAdFailedToLoad(LoadAdError.noFill());
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
