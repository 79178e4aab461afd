/*
 * Measures and caches the width and ascent of text drawn with one TextPaint, and keeps that paint
 * in step with a TextAppearance. setTextAppearance pushes the appearance into the paint, marks the
 * cache dirty and tells the delegate; the font callbacks do the same when a font comes back or
 * fails. getTextWidth and getTextHeight recompute both values only while the dirty flag is set, so
 * callers must mark it dirty whenever the text changes. The delegate is reached through a weak
 * reference and may be gone at any call.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class TextMeasureHelper {
    /**
     * Magnitude of the paint's font ascent, not a measure of the glyphs of the text that was
     * passed.
     */
    private float textHeight;
    /**
     * Listener handed to the appearance calls; both of its callbacks invalidate the cached metrics
     * and notify the delegate.
     */
    private final TextAppearanceFontCallback fontCallback;
    // true while the cached width and ascent need recomputing
    private boolean textSizeDirty;
    private WeakReference<TextDrawableDelegate> delegate;
    /**
     * Width of the text measured at the last refresh, in pixels, from TextPaint.measureText.
     */
    private float textWidth;
    private TextAppearance textAppearance;
    /**
     * Created with anti-aliasing; every measurement and appearance update works on this one paint.
     */
    private final TextPaint textPaint;

    public TextMeasureHelper(TextDrawableDelegate delegate) {
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.fontCallback = new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface tf, boolean correct) {
                // Only a call with correct false invalidates the cache; a call with correct true
                // leaves it and the delegate untouched.
                if (!correct) {
                    TextMeasureHelper.this.setTextSizeDirty(true);
                    TextDrawableDelegate delegate = TextMeasureHelper.this.delegate.get();
                    if (delegate != null) {
                        delegate.onTextSizeChange();
                    }
                }
            }

            @Override
            public void onFontRetrievalFailed(int cap) {
                TextMeasureHelper.this.setTextSizeDirty(true);
                TextDrawableDelegate delegate = TextMeasureHelper.this.delegate.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                }
            }
        };
        // Starts dirty, so the first getTextWidth or getTextHeight measures.
        this.textSizeDirty = true;
        // Held weakly so this helper never keeps the delegate alive; every get() below may return
        // null.
        this.delegate = new WeakReference<>(null);
        this.setDelegate(delegate);
    }

    private float calculateTextHeight(String text) {
        if (text == null) {
            return 0.0f;
        } else {
            TextPaint tp = this.getTextPaint();
            FontMetrics fontMetrics = tp.getFontMetrics();
            // Ascent is negative above the baseline, so abs turns, for example, -28.5 into 28.5.
            // Beyond the null check, the text does not change the result.
            return Math.abs(fontMetrics.ascent);
        }
    }

    private float calculateTextWidth(CharSequence text) {
        if (text == null) {
            return 0.0f;
        } else {
            TextPaint tp = this.getTextPaint();
            // Measures the whole sequence, from index 0 to its length.
            return tp.measureText(text, 0, text.length());
        }
    }

    /**
     * Width and ascent are cached together and not keyed by text, so a later call with other text
     * returns the old values until the dirty flag is set again.
     */
    private void refreshTextDimens(String text) {
        this.textWidth = this.calculateTextWidth(text);
        this.textHeight = this.calculateTextHeight(text);
        this.textSizeDirty = false;
    }

    public TextAppearance getTextAppearance() {
        return this.textAppearance;
    }

    /**
     * Example: with the flag set, getTextWidth("AB") measures and clears it. A following
     * getTextHeight("ABCDEF") then returns the ascent cached by that first call.
     */
    public float getTextHeight(String text) {
        if (this.textSizeDirty) {
            this.refreshTextDimens(text);
        }

        return this.textHeight;
    }

    public TextPaint getTextPaint() {
        return this.textPaint;
    }

    public float getTextWidth(String text) {
        if (this.textSizeDirty) {
            this.refreshTextDimens(text);
        }

        return this.textWidth;
    }

    public void setDelegate(TextDrawableDelegate delegate) {
        this.delegate = new WeakReference<>(delegate);
    }

    public void setTextAppearance(TextAppearance appearance, Context context) {
        // Passing the same appearance again does nothing; passing null clears it without marking
        // dirty but still notifies the delegate.
        if (this.textAppearance != appearance) {
            this.textAppearance = appearance;
            TextDrawableDelegate delegate;
            if (appearance != null) {
                appearance.updateMeasureState(context, this.textPaint, this.fontCallback);
                delegate = this.delegate.get();
                if (delegate != null) {
                    // Set after updateMeasureState(...) and before updateDrawState(...), so updateDrawState(...) sees the paint carrying the
                    // delegate's current state.
                    this.textPaint.drawableState = delegate.getState();
                }

                appearance.updateDrawState(context, this.textPaint, this.fontCallback);
                this.textSizeDirty = true;
            }

            delegate = this.delegate.get();
            if (delegate != null) {
                delegate.onTextSizeChange();
                delegate.onStateChange(delegate.getState());
            }
        }
    }

    /**
     * Sets the same single flag as setTextSizeDirty; width and height have no separate flags.
     */
    public void setTextWidthDirty(boolean dirty) {
        this.textSizeDirty = dirty;
    }

    public void setTextSizeDirty(boolean dirty) {
        this.textSizeDirty = dirty;
    }

    /**
     * Requires an appearance set through setTextAppearance(...); with none, textAppearance is null and this throws.
     */
    public void updateTextPaintDrawState(Context context) {
        // Unlike setTextAppearance, this leaves the dirty flag and the delegate untouched.
        this.textAppearance.updateDrawState(context, this.textPaint, this.fontCallback);
    }

    /**
     * getState supplies the drawable state copied into the paint before updateDrawState.
     * onTextSizeChange is called whenever the cached metrics may be stale. onStateChange receives
     * the state after an appearance change.
     */
    public interface TextDrawableDelegate {
        void onTextSizeChange();

        int[] getState();

        boolean onStateChange(int[] state);
    }
}
