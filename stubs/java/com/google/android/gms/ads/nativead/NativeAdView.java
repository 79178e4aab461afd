// Stand-in for Google Mobile Ads' NativeAdView (not served by Maven Central): a FrameLayout that
// keeps the registered asset views; the app fills them itself.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    /**
     * Drops the view, unlike the other setters; the library registers it and plays the ad's media
     * there.
     */
    public void setMediaView(MediaView view) {
    }

    /** The app fills the asset views itself; the stand-in tracks no clicks or impressions. */
    public void setNativeAd(NativeAd ad) {
    }
}
