// Stand-in for Google Mobile Ads' AdListener (not served by Maven Central): no-op callbacks for
// banner and native loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
