/*
 * Binds a price card that includes a child layout. mapBindings fills an eight-slot array from the
 * include table and the view-id table, and the base class receives the card, three images and the
 * included binding. Every later step also reaches the child: executeBindings runs its bindings,
 * hasPendingBindings asks it, and invalidateAll invalidates it. onFieldChange sets bit 1 when
 * local field 0 reports field id 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PriceCardBinding extends CardImageBinding {

    /**
     * Describes the one include: the container in slot 1 holds a layout whose binding goes into
     * slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public final FrameLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The arrays give, per included layout, its name, its binding slot (2) and its layout id.
        sIncludes.setIncludes(1, new String[]{"view_price_part"}, new int[]{2}, new int[]{2131559066});
        // Ids for the plain views, mapped to slots 3 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362131, 3);
        sViewsWithIds.put(2131362604, 4);
        sViewsWithIds.put(2131363476, 5);
        sViewsWithIds.put(2131363516, 6);
        sViewsWithIds.put(2131362586, 7);
    }

    public PriceCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, one more than the highest index used, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PriceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 6 are the card and three images; slot 2 holds the binding mapBindings created
        // for the include.
        super(bindingComponent, root, (CardView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (BaseChildrenBinding) bindings[2]);
        // All bits are set while setup runs.
        this.dirtyFlags = -1;
        // not kept by the base binding, only its type is checked
        AppCompatTextView priceText = (AppCompatTextView) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The child is registered as contained only when a child binding is present.
        if (this.includedBar != null) {
            setContainedBinding(this.includedBar);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child's bindings run after this binding's own flags are cleared.
        executeBindingsOn(this.includedBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, even when this binding's flags are
        // clear.
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 2 here, distinct from the 1 that onFieldChange sets.
            this.dirtyFlags = 2;
        }
        // The child is invalidated as well, so one call refreshes both layouts.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only local field 0 is tracked; every other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        BaseChildrenBinding mainIncludedLayout = (BaseChildrenBinding) obj;
        // Only field id 0, the whole-object change, marks this binding dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bits already set; for example, 2 from invalidateAll becomes 3.
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
