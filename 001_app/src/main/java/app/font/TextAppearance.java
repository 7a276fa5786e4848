package app.font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * The font callback a TextDrawableHelper passes when it updates its paint: a retrieved font marks
 * the cached text width stale.
 */
public final class TextAppearance extends TextAppearanceFontCallback {
    public final app.textdrawable.TextDrawableHelper helper;

    public TextAppearance(app.textdrawable.TextDrawableHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!fontResolvedSynchronously) {
            helper.textWidthDirty = true;
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        helper.textWidthDirty = true;
    }
}
