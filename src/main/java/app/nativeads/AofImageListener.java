/*
 * Gives each ImageView added as a direct child of the Google media view adjustViewBounds, so its
 * aspect ratio is kept. AofNativeLoader attaches it, and removals are ignored.
 */
package app.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class AofImageListener implements ViewGroup.OnHierarchyChangeListener {
    final NativeAdFragment.AofNativeLoader owner;

    AofImageListener(NativeAdFragment.AofNativeLoader loader) {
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
