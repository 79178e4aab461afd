// Stand-in for Meta Audience Network's NativeAdBase (not served by Maven Central): a plain ad
// whose texts come from its placement id ("Advertiser <id>", "Body <id>", "Social <id>",
// "Action <id>"). A load with a placement id calls onAdLoaded, an empty one onError with
// AdError.NO_FILL, on the main looper. The listener given to buildLoadAdConfig().withAdListener
// applies to this ad at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener adListener;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder(this);
    }

    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            if (TextUtils.isEmpty(placementId)) {
                adListener.onError(this, AdError.NO_FILL);
            } else {
                adListener.onAdLoaded(this);
            }
        });
    }

    /**
     * These texts are built from placementId in this stub; Audience Network returns the loaded
     * ad's own texts.
     */
    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "Body " + placementId;
    }

    public String getAdSocialContext() {
        return "Social " + placementId;
    }

    /**
     * Always true in this stub; Audience Network answers from the loaded ad.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Action " + placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Does nothing in this stub; Audience Network detaches the views registered for interaction.
     */
    public void unregisterView() {
    }

    public static class NativeAdLoadConfigBuilder {
        private final NativeAdBase ad;

        NativeAdLoadConfigBuilder(NativeAdBase ad) {
            this.ad = ad;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            ad.adListener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig();
        }
    }

    public static class NativeLoadAdConfig {
    }
}
