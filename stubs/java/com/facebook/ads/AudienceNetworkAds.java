// Stand-in for Meta Audience Network's AudienceNetworkAds (not served by Maven Central): nothing
// to initialise.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing in this stub; Audience Network initialises its SDK here.
     */
    public static void initialize(Context context) {
    }
}
