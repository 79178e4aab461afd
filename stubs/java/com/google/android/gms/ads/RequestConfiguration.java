// Stand-in for Google Mobile Ads' RequestConfiguration (not served by Maven Central): test device
// ids change nothing in the stand-in ads.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {
        /**
         * The ids are dropped in this stub; Google Mobile Ads serves test ads to those devices.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
