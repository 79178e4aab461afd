// Stand-in for Meta Audience Network's AdOptionsView (not served by Maven Central): an empty
// LinearLayout in place of the AdChoices icon.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Both ad arguments are ignored and the layout stays empty, where Audience Network shows the
     * AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
