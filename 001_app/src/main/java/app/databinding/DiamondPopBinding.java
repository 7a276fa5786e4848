/*
 * Binds a layout built from three included child layouts and drives their rebinding, with no
 * variables of its own. create maps the inflated tree with INCLUDES, builds the binding around the
 * three child bindings, links each one as a contained binding and invalidates everything. A change
 * reported for a child sets that child's bit in dirtyFlags, and hasPendingBindings reports it.
 * executeBindings then clears the bits and runs each child's pending bindings.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class DiamondPopBinding extends ThreeViewBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Four slots: the root at 0 and the includes at 1 to 3. setIncludes says the view in slot
        // 0 holds them, so the two "adapter_diamond_pop_item" bindings land in slots 1 and 2 and
        // the "adapter_coins_diamond_pop_item" binding lands in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"adapter_diamond_pop_item", "adapter_diamond_pop_item", "adapter_coins_diamond_pop_item"}, new int[]{1, 2, 3}, new int[]{2131558510, 2131558510, 2131558503});
    }

    /**
     * Bits 1, 2 and 4 mark changes for local fields 0, 1 and 2, and invalidateAll sets 8; any
     * non-zero value means a rebind is pending.
     */
    public long dirtyFlags;

    public DiamondPopBinding(Object obj, View r, ImageTextBindingBase imageTextBindingBase, ImageTextBindingBase imageTextBindingBase2, StretchTextBindingBase stretchTextBindingBase) {
        super(obj, r, imageTextBindingBase, imageTextBindingBase2, stretchTextBindingBase);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.leftItem);
        executeBindingsOn(this.rightItem);
        executeBindingsOn(this.centerItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A child can have pending work it never reported here, so each child is asked as well as
        // the own flags.
        if (this.leftItem.hasPendingBindings()) {
            return true;
        }
        if (this.rightItem.hasPendingBindings()) {
            return true;
        }
        if (this.centerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.leftItem.invalidateAll();
        this.rightItem.invalidateAll();
        this.centerItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids 0, 1 and 2 go to handlers that set bits 1, 2 and 4; any other id returns
        // false without touching the flags.
        switch (i) {
            case 0:
                return onItemOneChanged(i2);
            case 1:
                return onItemTwoChanged(i2);
            case 2:
                return onCenterItemChanged(i2);
            default:
                return false;
        }
    }

    private boolean onCenterItemChanged(int i) {
        // Only field id 0, which the data binding library uses for a change to the whole observed
        // object, marks the binding dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public boolean onItemOneChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public boolean onItemTwoChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Builds the binding for layout sticker_share_diamonds_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static DiamondPopBinding create(DataBindingComponent component, View view) {
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(component, view, 4, DiamondPopBinding.INCLUDES, null);
                    ImageTextBindingBase imageText1 = (ImageTextBindingBase) mapBindings14[1];
                    ImageTextBindingBase imageText2 = (ImageTextBindingBase) mapBindings14[2];
                    StretchTextBindingBase stretchText3 = (StretchTextBindingBase) mapBindings14[3];
                    DiamondPopBinding diamondPop = new DiamondPopBinding(component, view, imageText1, imageText2, stretchText3);
                    diamondPop.dirtyFlags = -1L;
                    ViewDataBinding included0 = imageText1;
                    if (included0 != null) {
                        // Linking the child makes its rebind requests go through this binding, so
                        // the children rebind in this binding's pass.
                        diamondPop.setContainedBinding(included0);
                    }
                    ViewDataBinding included1 = imageText2;
                    if (included1 != null) {
                        diamondPop.setContainedBinding(included1);
                    }
                    ViewDataBinding included2 = stretchText3;
                    if (included2 != null) {
                        diamondPop.setContainedBinding(included2);
                    }
                    ((ConstraintLayout) mapBindings14[0]).setTag(null);
                    // Clearing the root's tag removes the marker mapBindings read, and setRootTag
                    // stores this binding on the root view so it can be found from the view.
                    diamondPop.setRootTag(view);
                    diamondPop.invalidateAll();
        return diamondPop;
    }
}
