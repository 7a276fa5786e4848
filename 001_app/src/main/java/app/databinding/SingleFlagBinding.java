/*
 * Binds the win-tip layout, whose only mapped view is its root AppCompatTextView. dirtyFlags is a
 * one-bit marker set by invalidateAll, cleared by executeBindings and read by hasPendingBindings,
 * and no data is bound.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public final class SingleFlagBinding extends BaseBinding {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every report is refused.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Argument order is component, local field count, root.
     */
    public SingleFlagBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, localFieldCount, root);
    }

    /**
     * Builds the binding for layout layout_match_challenge_win_tip over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SingleFlagBinding create(DataBindingComponent component, View view) {
                    // One slot with neither an include table nor an id map, so only the root is
                    // located.
                    Object[] tipBindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                    // Zero local fields, so nothing is observed.
                    SingleFlagBinding flagBinding = new SingleFlagBinding(component, 0, view);
                    // -1 until invalidateAll sets it to 1.
                    flagBinding.dirtyFlags = -1L;
                    ((AppCompatTextView) tipBindings[0]).setTag(null);
                    // Associates the binding with the root.
                    flagBinding.setRootTag(view);
                    flagBinding.invalidateAll();
        return flagBinding;
    }
}
