// Stand-in for Meta Audience Network's NativeAdListener (not served by Maven Central).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
