// Stand-in for Meta Audience Network's InterstitialAd (not served by Maven Central): a load with a
// placement id succeeds, an empty one fails with AdError.NO_FILL; show() calls
// onInterstitialDisplayed, onLoggingImpression, then onInterstitialDismissed. All arrive on the
// main looper. The listener given to buildLoadAdConfig().withAdListener applies at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder(this);
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            adLoaded = !TextUtils.isEmpty(placementId);
            if (adListener == null) return;
            if (adLoaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** Shows the loaded ad once; false when none is loaded. */
    public boolean show() {
        if (!adLoaded) return false;
        adLoaded = false;
        // No ad screen opens in this stub: all three callbacks fire back to back in one posted
        // task, while Audience Network shows a full-screen ad and calls onInterstitialDismissed
        // only when the user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            adListener.onInterstitialDisplayed(this);
            adListener.onLoggingImpression(this);
            adListener.onInterstitialDismissed(this);
        });
        return true;
    }

    /**
     * Does nothing in this stub; Audience Network's destroy releases the ad.
     */
    public void destroy() {
    }

    public static class InterstitialAdLoadConfigBuilder {
        private final InterstitialAd ad;

        InterstitialAdLoadConfigBuilder(InterstitialAd ad) {
            this.ad = ad;
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            ad.adListener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    public static class InterstitialLoadAdConfig {
    }
}
