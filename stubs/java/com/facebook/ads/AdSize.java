// Stand-in for Meta Audience Network's AdSize (not served by Maven Central): full-width banner
// sizes, height in dp.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);

    private final int height;

    /**
     * width is dropped in this stub; Audience Network's AdSize keeps it for getWidth.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
