/*
 * Binds a layout with no variables and only views mapped by id. create delegates to the public
 * constructor, which fills a 7-slot array through mapBindings, with the root at 0 and the six
 * VIEW_ID_MAP entries at 1 to 6. The private constructor then passes slots 2, 5, 3 and 1 to the
 * superclass, clears the root tag, stores the binding on the root and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ImageTextPanelBinding extends ImageTextViewBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131364064, 1);
        VIEW_ID_MAP.put(2131362836, 2);
        VIEW_ID_MAP.put(2131363892, 3);
        VIEW_ID_MAP.put(2131362846, 4);
        VIEW_ID_MAP.put(2131362845, 5);
        VIEW_ID_MAP.put(2131363827, 6);
    }

    /**
     * Non-zero means pending. It starts at -1, invalidateAll sets it to 1 and executeBindings
     * returns it to 0, since nothing is bound to the views.
     */
    public long dirtyFlags = -1;

    public ImageTextPanelBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, VIEW_ID_MAP));
    }

    private ImageTextPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The order follows the superclass parameters: two image views, a text view, then a plain
        // view.
        super(dataBindingComponent, view, (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[5], (AppCompatTextView) objArr[3], (View) objArr[1]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[4];
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[6];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observables registered, no field change is ever handled.
        return false;
    }

    /**
     * Builds the binding for layout layout_game_preload over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ImageTextPanelBinding create(DataBindingComponent component, View view) {
                    ImageTextPanelBinding result = new ImageTextPanelBinding(component, view);
        return result;
    }
}
