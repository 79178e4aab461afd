// Stand-in for Meta Audience Network's AdView (not served by Maven Central): a RelativeLayout
// banner. A load with a placement id shows a plain text ad ("Banner " + placement id) and calls
// onAdLoaded; an empty id fails with AdError.NO_FILL. Results arrive on the main looper. The
// listener given to buildLoadAdConfig().withAdListener applies to this ad at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                adSize.getHeight(), context.getResources().getDisplayMetrics())));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder(this);
    }

    /**
     * The config is ignored and nothing is fetched: the banner is a centred TextView built from
     * placementId, where Audience Network loads and renders a real ad.
     */
    public void loadAd(AdViewLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (adListener != null) adListener.onError(this, AdError.NO_FILL);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("Banner " + placementId);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adListener != null) adListener.onAdLoaded(this);
        });
    }

    /**
     * Does nothing in this stub; Audience Network's destroy releases the banner's resources.
     */
    public void destroy() {
    }

    public static class AdViewLoadConfigBuilder {
        private final AdView ad;

        AdViewLoadConfigBuilder(AdView ad) {
            this.ad = ad;
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            ad.adListener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig();
        }
    }

    public static class AdViewLoadConfig {
    }
}
