package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class p_2 {
    private float d;
    /**
     * Listener handed to the appearance calls; both of its callbacks invalidate the cached metrics
     * and notify the delegate.
     */
    private final j7.f_2 b;
    // true while the cached width and ascent need recomputing
    private boolean e;
    private WeakReference<b_2> f;
    private float c;
    private j7.d_2 g;
    private final TextPaint a;

    public p_2(b_2 delegate) {
        this.a = new TextPaint(1);
        this.b = new j7.f_2() {
            @Override
            public void b(Typeface tf, boolean correct) {
                // Only a call with correct false invalidates the cache; a call with correct true
                // leaves it and the delegate untouched.
                if (!correct) {
                    p_2.this.m(true);
                    b_2 delegate = (b_2)p_2.this.f.get();
                    if (delegate != null) {
                        delegate.a();
                    }
                }
            }

            @Override
            public void a(int cap) {
                p_2.this.m(true);
                b_2 delegate = (b_2)p_2.this.f.get();
                if (delegate != null) {
                    delegate.a();
                }
            }
        };
        this.e = true;
        // Held weakly so this helper never keeps the delegate alive; every get() below may return
        // null.
        this.f = new WeakReference<>(null);
        this.j(delegate);
    }

    private float c(String text) {
        if (text == null) {
            return 0.0f;
        } else {
            TextPaint tp = this.g();
            FontMetrics fontMetrics = tp.getFontMetrics();
            return Math.abs(fontMetrics.ascent);
        }
    }

    private float d(CharSequence text) {
        if (text == null) {
            return 0.0f;
        } else {
            TextPaint tp = this.g();
            return tp.measureText(text, 0, text.length());
        }
    }

    /**
     * Width and ascent are cached together and not keyed by text, so a later call with other text
     * returns the old values until the dirty flag is set again.
     */
    private void i(String text) {
        this.c = this.d(text);
        this.d = this.c(text);
        this.e = false;
    }

    public j7.d_2 e() {
        return this.g;
    }

    public float f(String text) {
        if (this.e) {
            this.i(text);
        }

        return this.d;
    }

    public TextPaint g() {
        return this.a;
    }

    public float h(String text) {
        if (this.e) {
            this.i(text);
        }

        return this.c;
    }

    public void j(b_2 delegate) {
        this.f = new WeakReference<>(delegate);
    }

    public void k(j7.d_2 appearance, Context context) {
        // Passing the same appearance again does nothing; passing null clears it without marking
        // dirty but still notifies the delegate.
        if (this.g != appearance) {
            this.g = appearance;
            b_2 delegate;
            if (appearance != null) {
                appearance.o(context, this.a, this.b);
                delegate = this.f.get();
                if (delegate != null) {
                    // Set after o(...) and before n(...), so n(...) sees the paint carrying the
                    // delegate's current state.
                    this.a.drawableState = delegate.getState();
                }

                appearance.n(context, this.a, this.b);
                this.e = true;
            }

            delegate = f.get();
            if (delegate != null) {
                delegate.a();
                delegate.onStateChange(delegate.getState());
            }
        }
    }

    public void l(boolean dirty) {
        this.e = dirty;
    }

    public void m(boolean dirty) {
        this.e = dirty;
    }

    /**
     * Requires an appearance set through k(...); with none, g is null and this throws.
     */
    public void n(Context context) {
        this.g.n(context, this.a, this.b);
    }

    public interface b_2 {
        void a();

        int[] getState();

        boolean onStateChange(int[] state);
    }
}
