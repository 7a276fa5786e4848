/*
 * Abstract binding base for a sticker item layout, holding an included caption binding and two
 * image views, and inflating that layout through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase2 extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final CaptionBinding itemView;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    public ItemBindingBase2(
            Object component,
            View view,
            CaptionBinding itemView,
            AppCompatImageView iconLeft,
            AppCompatImageView iconRight) {
        // One local field slot is reserved, so a subclass can register one observed value.
        super(component, view, 1);
        this.itemView = itemView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** The sticker image (corner_image); the same view as iconLeft. */
    public AppCompatImageView getItemImage() {
        return iconLeft;
    }

    public static ItemBindingBase2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A null component makes the library use its default binding component; the concrete class
        // comes from the data binder mapper for this layout and is cast to this type on return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, mobi.elmerio.selvolix.R.layout.adapter_select_sticker_item, root, attachToRoot, null);
    }
}
