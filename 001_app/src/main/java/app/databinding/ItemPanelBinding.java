/*
 * Concrete binding for a bottom tab layout with six views that have IDs, and no variables or
 * observed fields. create maps seven slots and passes the root, six views and the root layout to
 * the base class, with the binding component last. dirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.R;

public final class ItemPanelBinding extends ButtonBindingBase {
    /**
     * Six IDs take slots 1 to 6; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.icon_bg, 1);
        viewIndexes.put(R.id.icon_highlight, 2);
        viewIndexes.put(R.id.icon_slot, 3);
        viewIndexes.put(R.id.icon_cover, 4);
        viewIndexes.put(R.id.icon_bottom, 5);
        viewIndexes.put(R.id.label_slot, 6);
    }

    /**
     * The binding component is the last parameter and is passed through in that position.
     */
    public ItemPanelBinding(View menu, View tool, View panel, View top, View spacer, View tags, View setting, ConstraintLayout slot, Object bindingComponent) {
        super(menu, tool, panel, top, spacer, tags, setting, slot, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        return false;
    }

    /**
     * Builds the binding for layout function_tab_main_bottom_tab over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemPanelBinding create(DataBindingComponent bindingComponent, View view) {
                    // Seven slots: the root layout in 0 and the six views with IDs in 1 to 6.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, ItemPanelBinding.viewIndexes);
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view6 = (View) bindings[6];
                    View view3 = (View) bindings[3];
                    View view5 = (View) bindings[5];
                    View view2 = (View) bindings[2];
                    // view fills menu; slots 4, 1, 6, 3, 5 and 2 fill tool, panel, top, spacer,
                    // tags and setting; and slot 0 fills slot.
                    ItemPanelBinding binding = new ItemPanelBinding(view, view4, view1, view6, view3, view5, view2, rootLayout,
                            bindingComponent);
                    binding.dirtyFlags = -1L;
                    // Clears the tag on the root layout once mapping is done.
                    rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
