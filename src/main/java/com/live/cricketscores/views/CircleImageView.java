/*
 * Draws its image through a circular clip unless rect is set.
 */
package com.live.cricketscores.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to a circle, or shown as the plain rectangle once setRect(true) is called. */
public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private boolean rect;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRect(boolean rect) {
        this.rect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!rect) {
            clip.reset();
            // Largest circle centred in the view: a 100 by 60 view gets radius 30 at (50, 30),
            // trimming the wider sides. The path is reset first, so a circle from an earlier size
            // is dropped.
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            // Clipped before super.onDraw, so the image drawing itself is cut to the circle.
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
