// Stand-in for Google Mobile Ads' MediaContent (not served by Maven Central): a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
