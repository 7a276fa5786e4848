/*
 * Keeps a title, a subtitle and a divider of a row layout as final fields for a concrete binding.
 * It observes nothing and rejects every layout variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatTextView subtitleText;
    public TitleRowBaseBinding(final View view, final View divider, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final Object o) {
        // The trailing o parameter goes first to the superclass, with 0 local observable fields.
        super(o, view, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
