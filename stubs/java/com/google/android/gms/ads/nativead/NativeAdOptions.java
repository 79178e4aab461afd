// Stand-in for Google Mobile Ads' NativeAdOptions (not served by Maven Central): the stand-in ads
// have no AdChoices icon or media, so the options change nothing.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
