// Stand-in for com.wang.avi's AVLoadingIndicatorView (not served by Maven Central): a plain View
// whose smoothToShow/smoothToHide switch it between VISIBLE and GONE. While visible it draws one
// filled circle in the theme's colorPrimary in place of the animation.
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Runs in each constructor after super(), so the theme's colour is read once, not per draw.
    {
        TypedArray theme = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        paint.setColor(theme.getColor(0, 0xFF0D47A1));
        theme.recycle();
    }

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    /**
     * Ignores styled attributes such as indicatorColor and indicatorName, which the library reads;
     * the colour comes only from the theme lookup above.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothToShow() {
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
