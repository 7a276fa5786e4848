package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Binding with no variables; one dirty bit is enough to request a single refresh.
 */
public final class ShopItemBindingImpl extends StretchItemBinding {

    /**
     * Maps layout view ids to slots 1 to 5 in the bindings array; slot 0 is the root.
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

    public ShopItemBindingImpl(Object bindingComponent, View root, AppCompatImageView ai, AppCompatImageView ai2, AppCompatImageView ai3, StretchTextView st, ConstraintLayout c, AppCompatImageView ai4) {
        super(bindingComponent, root, ai, ai2, ai3, st, c, ai4);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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
        return false;
    }
}
