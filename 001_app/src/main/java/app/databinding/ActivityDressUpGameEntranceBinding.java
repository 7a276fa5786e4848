/*
 * Holds typed references to four views of one layout, two of them included sub-layout bindings,
 * all fixed at construction. It binds no variables, so callers use it only to reach those views
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDressUpGameEntranceBinding extends ViewDataBinding {
    public final IconTitleBaseBinding emojiView;
    public final ImageTextViewBaseBinding statusView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView textView;

    public ActivityDressUpGameEntranceBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, IconTitleBaseBinding iconTitleBaseBinding, ImageTextViewBaseBinding imageTextViewBaseBinding) {
        // The 2 tells the base binding how many observable local fields it tracks.
        super(obj, view, 2);
        this.iconView = appCompatImageView;
        this.textView = appCompatTextView;
        this.emojiView = iconTitleBaseBinding;
        this.statusView = imageTextViewBaseBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }
}
