/*
 * Hierarchy listener that turns on adjust-view-bounds for each ImageView added as a direct child
 * of the watched group, so that image keeps its aspect ratio. Removals are ignored.
 */
package app.cricket.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class SecondImageBoundsListener implements ViewGroup.OnHierarchyChangeListener {

    final FeedAdapter.NativeAdHolder.AofAdsLoader loader;

    SecondImageBoundsListener(FeedAdapter.NativeAdHolder.AofAdsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
