package app.typeface;

import android.content.Context;
import android.text.TextPaint;

/** Material's TextAppearance, applied to a text paint for the drawable's current state. */
public final class TextPaintUpdater {
    public final com.google.android.material.resources.TextAppearance textAppearance;

    public TextPaintUpdater(com.google.android.material.resources.TextAppearance textAppearance) {
        this.textAppearance = textAppearance;
    }

    public void updateTextPaintDrawState(Context context, TextPaint paint, app.font.TextAppearance callback) {
        textAppearance.updateDrawState(context, paint, callback);
    }
}
