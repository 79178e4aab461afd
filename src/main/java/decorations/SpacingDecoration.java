/*
 * Adds equal left and right offsets to every item; top and bottom stay zero.
 */
package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing of 5 dp on each side of the cards of a horizontal list. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        // Example: at density 2.75, 5 dp is 13.75 and is truncated to 13 px.
        int space = (int) (5 * view.getResources().getDisplayMetrics().density);
        outRect.left = space;
        outRect.right = space;
    }
}
