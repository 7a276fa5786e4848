/*
 * Abstract binding base that holds four views of an included layout: a divider, an icon and two
 * stretch text views. The 0 passed to super means no observable fields are tracked, and
 * setVariable accepts no variable, returning false for every id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final StretchTextView titleText;
    @NonNull
    public final StretchTextView subtitleText;

    public ImageTextBindingBase(Object obj, View r, View view, AppCompatImageView appCompatImageView, StretchTextView stretchTextView, StretchTextView stretchTextView2) {
        super(obj, r, 0);
        this.divider = view;
        this.iconView = appCompatImageView;
        this.titleText = stretchTextView;
        this.subtitleText = stretchTextView2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
