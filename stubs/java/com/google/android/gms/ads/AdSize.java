// Stand-in for Google Mobile Ads' AdSize (not served by Maven Central): a banner height in dp; the
// anchored adaptive banner is 50 dp high per 320 dp of width, kept between 50 and 90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // A fixed formula in this stub, e.g. width 360 gives 56 dp; Google Mobile Ads picks the
        // height per device.
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 50f / 320f))));
    }

    public int getHeight() {
        return height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
