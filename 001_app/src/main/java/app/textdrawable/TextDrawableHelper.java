/*
 * Returns the last width when it can: a width is cached for one string only, and setting
 * textWidthDirty makes the next call measure again.
 */
package app.textdrawable;

import android.text.TextPaint;

import app.font.TextAppearance;
import app.typeface.TextPaintUpdater;

/**
 * Measures a drawable's text with its own anti-aliased paint; the width is cached until the text
 * or the font changes.
 */
public final class TextDrawableHelper {
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final TextDrawableDelegate delegate;
    public final TextAppearance textAppearance = new TextAppearance(this);
    public TextPaintUpdater textPaintUpdater;
    public boolean textWidthDirty = true;
    private float textWidth;
    private String measuredText;

    public TextDrawableHelper(TextDrawableDelegate delegate) {
        this.delegate = delegate;
    }

    public float getTextWidth(String text) {
        // The cache is used only for the same non-null text, so a null text is always measured
        // anew.
        if (!textWidthDirty && text != null && text.equals(measuredText)) {
            return textWidth;
        }
        // A null text measures as 0; Math.abs keeps the width non-negative.
        textWidth = text == null ? 0.0f : Math.abs(textPaint.measureText(text, 0, text.length()));
        measuredText = text;
        textWidthDirty = false;
        return textWidth;
    }
}
