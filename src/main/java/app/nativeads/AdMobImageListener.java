/*
 * Makes each ImageView added as a direct child of the watched view adjust its bounds to keep the
 * image's aspect ratio. AdMobNativeLoader attaches one to the Google media view.
 */
package app.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class AdMobImageListener implements ViewGroup.OnHierarchyChangeListener {
    final NativeAdFragment.AdMobNativeLoader owner;

    AdMobImageListener(NativeAdFragment.AdMobNativeLoader loader) {
        owner = loader;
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
