/*
 * Holds the views of a card layout as final fields filled by a concrete subclass such as
 * SettingsCardBinding. The card has an icon, a rounded photo, a content block, three text views
 * and a divider. Its inflate method obtains the binding for fragment_pro_clothes_vertical_reverse
 * through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class ItemCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatImageView iconImage;
    public final RoundCornerImageView photoImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final View dividerView;
    public ItemCardBaseBinding(final Object o, final View view, final AppCompatImageView iconImage, final RoundCornerImageView photoImage, final ConstraintLayout contentLayout, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView priceText, final View dividerView) {
        // Zero local observable fields: this card has nothing to observe.
        super(o, view, 0);
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dividerView = dividerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false and ignored.
        return false;
    }

    /** Inflates layout fragment_pro_clothes_vertical_reverse, the layout this binding is generated for. */
    public static ItemCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component supplies any binding adapters registered with DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pro_clothes_vertical_reverse, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
