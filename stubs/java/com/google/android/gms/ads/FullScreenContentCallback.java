// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by Maven Central): no-op
// show/dismiss callbacks of interstitial, app-open and rewarded ads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
