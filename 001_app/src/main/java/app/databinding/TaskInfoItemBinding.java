/*
 * Base binding for an item layout that exposes an icon, title and subtitle text views, three
 * StretchTextView values and a divider view; it takes no layout variables and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class TaskInfoItemBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final View dividerView;
    public final AppCompatImageView iconImage;
    public final StretchTextView minusText;
    public final StretchTextView plusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final StretchTextView valueText;

    /**
     * Arguments come in the order title, divider, value, icon, subtitle, minus, plus. The three
     * StretchTextView arguments share a type, so swapping them still compiles but binds the wrong
     * view.
     */
    public TaskInfoItemBinding(Object obj, View view, AppCompatTextView appCompatTextView, View view2, StretchTextView stretchTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, StretchTextView stretchTextView2, StretchTextView stretchTextView3) {
        super(obj, view, 0);
        this.titleText = appCompatTextView;
        this.dividerView = view2;
        this.valueText = stretchTextView;
        this.iconImage = appCompatImageView;
        this.subtitleText = appCompatTextView2;
        this.minusText = stretchTextView2;
        this.plusText = stretchTextView3;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
