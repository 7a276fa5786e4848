/*
 * Binds a layout that includes two child layouts, adapter_item_id and view_price_part, and finds
 * two image views by ID. Construction maps the inflated tree into five slots, hands them to the
 * superclass and registers both included bindings as contained, so their rebind requests go
 * through this binding. Its own dirty bits set no views: executeBindings clears them and then runs
 * the two child bindings, while invalidateAll and hasPendingBindings reach both children as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemEditBinding extends PanelBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 holds the two includes, whose bindings land in slots 1 and 2; the ints in
        // the last array are the included layouts' resource IDs.
        includes.setIncludes(0, new String[] { "adapter_item_id", "view_price_part" }, new int[] { 1, 2 }, new int[] { 2131558533, 2131559066 });
        viewIds = new SparseIntArray();
        // Views found by ID rather than by binding tag go to slots 3 and 4.
        viewIds.put(2131362604, 3);
        viewIds.put(2131363516, 4);
    }

    public ItemEditBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewIds));
    }

    // Takes the views and included bindings that l() collected from the layout.
    private ItemEditBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CaptionBinding) bindings[1], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4], (BaseChildrenBinding) bindings[2]);
        ViewDataBinding priceBinding = this.priceTitle;
        if (priceBinding != null) {
            setContainedBinding(priceBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        setRootTag(view);
        // Replaces the initial -1 flag value with 4 and queues the first bind for this binding and
        // both children.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(priceTitle);
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (priceTitle.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        priceTitle.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 1 and local field 1 sets bit 2, each only for field id 0, the
        // whole-object change; any other pair returns false without marking anything.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        return onChangeAdapterItem(fieldId);
    }

    public final boolean onChangeAdapterItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
