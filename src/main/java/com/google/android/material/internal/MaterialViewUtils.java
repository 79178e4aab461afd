/*
 * Static view helpers around window insets, the soft keyboard, and small readings of color,
 * elevation, density and layout direction. doOnApplyWindowInsets ties RelativePadding, the
 * listener interface and requestApplyInsetsWhenAttached together. It captures the padding,
 * installs a listener that hands out copies of it, then makes sure an insets pass is requested
 * once the view is attached. The keyboard helpers chain the same way: requestFocusAndShowKeyboard
 * posts showKeyboard after its focus request. The class is declared abstract and holds only static
 * members.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class MaterialViewUtils {

    // hands the listener a fresh copy of the padding captured here on every insets pass
    public static void doOnApplyWindowInsets(final View view, final OnApplyWindowInsetsListener listener) {
        // Captured once at call time; start and end come from ViewCompat, not from getPaddingLeft
        // and getPaddingRight.
        final RelativePadding initialPadding = new RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // A fresh copy on each pass, so changes the listener makes to it never pile up in
                // the captured values.
                return listener.onApplyWindowInsets(v, insets, new RelativePadding(initialPadding));
            }
        });
        // Requested after the listener is installed so the first pass reaches it.
        requestApplyInsetsWhenAttached(view);
    }

    /**
     * Only the focus change happens before this returns; a caller checking right afterwards sees
     * the focus but not yet the keyboard.
     */
    public static void requestFocusAndShowKeyboard(final View view, final boolean useWindowInsetsController) {
        view.requestFocus();

        // Posted so the keyboard request runs on a later message-loop pass, after the focus
        // request above.
        view.post(() -> showKeyboardPosted(view, useWindowInsetsController));
    }

    /**
     * Only forwards to showKeyboard with the same arguments.
     */
    private static void showKeyboardPosted(View view, boolean useWindowInsetsController) {
        showKeyboard(view, useWindowInsetsController);
    }

    /**
     * The insets controller is tried only when asked for. showed records whether that path ran, so
     * the fallback below is skipped after it.
     */
    public static void showKeyboard(View view, boolean useWindowInsetsController) {
        WindowInsetsControllerCompat controller;
        boolean showed = false;
        if (useWindowInsetsController) {
            controller = ViewCompat.getWindowInsetsController(view);
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime());
                showed = true;
            }
        }

        // Falls back to InputMethodManager when useWindowInsetsController is false or the view has no insets
        // controller.
        if (!showed) {
            InputMethodManager imm = getInputMethodManager(view);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
    }

    /**
     * Returns a boxed Integer so that null can mean no color; callers must check for null before
     * unboxing.
     */
    public static Integer getBackgroundColor(View view) {
        ColorStateList colorStateList = com.google.android.material.drawable.d_2.f(view.getBackground());
        // Null when the background yields no ColorStateList.
        return colorStateList != null ? colorStateList.getDefaultColor() : null;
    }

    /**
     * Example: a child whose parent has elevation 4 and grandparent 2, under a non-View root,
     * gives 6.0. The child's own elevation is never included.
     */
    public static float getParentAbsoluteElevation(View child) {
        float offset = 0.0f;

        // Sums ViewCompat.getElevation over every ancestor that is a View and stops at the first non-View
        // parent; a detached view gives 0.
        for(ViewParent parent = child.getParent(); parent instanceof View; parent = parent.getParent()) {
            View view = (View)parent;
            offset += ViewCompat.getElevation(view);
        }

        return offset;
    }

    public static float dpToPx(Context context, int dp) {
        // Unit 1 is density-independent pixels, so dp 8 at density 2.0 gives 16.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isLayoutRtl(View view) {
        // ViewCompat gives the resolved direction, so a view that inherits RTL from its parent
        // counts as RTL here.
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Example: parseTintMode(14, null) gives MULTIPLY, while parseTintMode(2, SRC_IN) falls to the
     * default and gives SRC_IN.
     */
    public static PorterDuff.Mode parseTintMode(int mode, PorterDuff.Mode defaultMode) {
        // Codes not listed, such as 7, return defaultMode unchanged, which may be null.
        switch (mode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    public static void requestApplyInsetsWhenAttached(final View view) {
        // Applies at once when attached; otherwise waits for the first attach.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Removes itself so the request runs only once per call.
                            v.removeOnAttachStateChangeListener(this);
                            ViewCompat.requestApplyInsets(v);
                        }

                        // Nothing to do on detach; the listener only waits for the first attach
                        // and removes itself there.
                        @Override
                        public void onViewDetachedFromWindow(View v) {}
                    });
        }
    }

    /**
     * The returned insets become the result of the insets pass, so an implementation decides what
     * it passes on or consumes.
     */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }

    /**
     * Padding in layout-relative terms: start and end follow layout direction instead of left and
     * right. The fields are public and mutable, and a listener may change its copy freely because
     * each pass gets a new one.
     */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Builds the per-pass copy. Only four ints are copied, so the copy and the captured
         * original share nothing.
         */
        public RelativePadding(RelativePadding other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }
    }
}
