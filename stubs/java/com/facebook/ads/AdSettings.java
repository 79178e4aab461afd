// Stand-in for Meta Audience Network's AdSettings (not served by Maven Central): test devices
// change nothing in the stand-in ads.
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing in this stub; Audience Network serves test ads to the listed device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
