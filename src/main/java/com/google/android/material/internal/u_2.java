package com.google.android.material.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class u_2 {

    // hands the listener a fresh copy of the padding captured here on every insets pass
    public static void b(final View view, final c_2 listener) {
        // Captured once at call time; start and end come from ViewCompat, not from getPaddingLeft
        // and getPaddingRight.
        final d_2 initialPadding = new d_2(ViewCompat.E(view), view.getPaddingTop(), ViewCompat.D(view), view.getPaddingBottom());
        ViewCompat.C0(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // A fresh copy on each pass, so changes the listener makes to it never pile up in
                // the captured values.
                return listener.a(v, insets, new d_2(initialPadding));
            }
        });
        // Requested after the listener is installed so the first pass reaches it.
        j(view);
    }

    public static void k(final View view, final boolean focus) {
        view.requestFocus();

        // Posted so the keyboard request runs on a later message-loop pass, after the focus
        // request above.
        view.post(() -> h(view, focus));
    }

    private static void h(View view, boolean focus) {
        l(view, focus);
    }

    public static void l(View view, boolean focus) {
        WindowInsetsControllerCompat controller;
        boolean showed = false;
        if (focus) {
            controller = ViewCompat.K(view);
            if (controller != null) {
                controller.c(WindowInsetsCompat.Type.a());
                showed = true;
            }
        }

        // Falls back to InputMethodManager when focus is false or the view has no insets
        // controller.
        if (!showed) {
            InputMethodManager imm = e(view);
            imm.showSoftInput(view, 1);
        }
    }

    private static InputMethodManager e(View view) {
        return (InputMethodManager)ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
    }

    public static Integer d(View view) {
        ColorStateList colorStateList = com.google.android.material.drawable.d_2.f(view.getBackground());
        // Null when the background yields no ColorStateList.
        return colorStateList != null ? colorStateList.getDefaultColor() : null;
    }

    public static float f(View child) {
        float offset = 0.0f;

        // Sums ViewCompat.u over every ancestor that is a View and stops at the first non-View
        // parent; a detached view gives 0.
        for(ViewParent parent = child.getParent(); parent instanceof View; parent = parent.getParent()) {
            View view = (View)parent;
            offset += ViewCompat.u(view);
        }

        return offset;
    }

    public static float c(Context context, int dp) {
        // Unit 1 is density-independent pixels, so dp 8 at density 2.0 gives 16.0.
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean g(View view) {
        return ViewCompat.z(view) == 1;
    }

    public static PorterDuff.Mode i(int mode, PorterDuff.Mode defaultMode) {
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

    public static void j(final View view) {
        // Applies at once when attached; otherwise waits for the first attach.
        if (ViewCompat.R(view)) {
            ViewCompat.l0(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Removes itself so the request runs only once per call.
                            v.removeOnAttachStateChangeListener(this);
                            ViewCompat.l0(v);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {}
                    });
        }
    }

    public interface c_2 {
        WindowInsetsCompat a(View view, WindowInsetsCompat insets, d_2 initialPadding);
    }

    public static class d_2 {
        public int a;
        public int b;
        public int c;
        public int d;

        public d_2(int start, int top, int end, int bottom) {
            this.a = start;
            this.b = top;
            this.c = end;
            this.d = bottom;
        }

        public d_2(d_2 other) {
            this.a = other.a;
            this.b = other.b;
            this.c = other.c;
            this.d = other.d;
        }
    }
}
