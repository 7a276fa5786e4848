/*
 * Concrete binding for a title-bar layout on top of StretchItemBinding, built by the static create
 * method. create maps six slots with VIEW_IDS and passes them to the constructor. It then stores
 * the binding under the root view's data-binding tag and requests the first bind. Nothing is
 * observed, so executeBindings only clears the single pending flag.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class ShopItemBindingImpl extends StretchItemBinding {

    /**
     * Maps five view ids to slots 1 to 5; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131362017, 1);
        VIEW_IDS.put(2131363999, 2);
        VIEW_IDS.put(2131363380, 3);
        VIEW_IDS.put(2131362342, 4);
        VIEW_IDS.put(2131363432, 5);
    }

    public long pendingFlags;

    /**
     * Forwards the views unchanged, in the same order, to StretchItemBinding; flags and tags are
     * left to create.
     */
    public ShopItemBindingImpl(Object bindingComponent, View root, AppCompatImageView ai, AppCompatImageView ai2, AppCompatImageView ai3, StretchTextView st, ConstraintLayout c, AppCompatImageView ai4) {
        super(bindingComponent, root, ai, ai2, ai3, st, c, ai4);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so a bind only clears the flag.
            this.pendingFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change callback is ignored.
        return false;
    }

    /**
     * Builds the binding for layout photo_edit_title_bar over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ShopItemBindingImpl create(DataBindingComponent component, View view) {
                    // 6 slots: the root plus five table entries.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(component, view, 6, null, ShopItemBindingImpl.VIEW_IDS);
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings7[1];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings7[4];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings7[3];
                    StretchTextView stretchText5 = (StretchTextView) mapBindings7[5];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings7[0];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings7[2];
                    // Arguments go in slot order 1, 4, 3, 5, 0, 2, so the root ConstraintLayout
                    // from slot 0 is handed to the base class rather than only having its tag
                    // cleared.
                    ShopItemBindingImpl titleBar = new ShopItemBindingImpl(component, view, imageView1, imageView4,
                            imageView3, stretchText5, layout0, imageView2);
                    titleBar.pendingFlags = -1L;
                    // Clears the root's layout tag, then stores this binding under
                    // R.id.dataBinding so it can be found from the view later.
                    view.setTag(null);
                    view.setTag(R.id.dataBinding, titleBar);
                    // Narrows -1 to 1 and requests the first rebind.
                    titleBar.invalidateAll();
        return titleBar;
    }
}
