// Stand-in for Google Mobile Ads' VideoController (not served by Maven Central): the stand-in
// ads carry no video.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        // Always false in this stub, whatever the ad.
        return false;
    }
}
