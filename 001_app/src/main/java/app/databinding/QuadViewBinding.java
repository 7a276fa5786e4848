/*
 * Concrete binding for the sticker_share_bg_part layout, created through the static create. The
 * library maps five slots, and slots 1 to 4 go to the base constructor in order. The root's layout
 * tag is then replaced by this binding. executeBindings only clears dirtyFlags, so it binds
 * nothing.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class QuadViewBinding extends ButtonGroupBaseBinding {

    /**
     * Four view ids map to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Has no initializer, so it holds 0 until create sets it.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
                           final Object object, final int fieldId) {
        return false;
    }

    static {
        VIEW_IDS.put(2131362053, 1);
        VIEW_IDS.put(2131362054, 2);
        VIEW_IDS.put(2131362055, 3);
        VIEW_IDS.put(2131362056, 4);
    }

    /**
     * Only forwards to the base; create supplies the already mapped views.
     */
    public QuadViewBinding(final Object bindingComponent, final View view,
                           final View top, final View left,
                           final View right, final View bottom) {
        super(bindingComponent, view, top, left, right, bottom);
    }

    /**
     * Builds the binding for layout sticker_share_bg_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static QuadViewBinding create(DataBindingComponent component, View view) {
                    // Five slots: the root at 0 plus the four VIEW_IDS slots.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(component, view, 5, null, QuadViewBinding.VIEW_IDS);
                    View view1 = (View) mapBindings11[1];
                    View view2 = (View) mapBindings11[2];
                    View view3 = (View) mapBindings11[3];
                    View view4 = (View) mapBindings11[4];
                    // Slot 1 goes to top, 2 to left, 3 to right and 4 to bottom, going by the
                    // constructor's parameter names.
                    QuadViewBinding quadBinding = new QuadViewBinding(component, view, view1, view2, view3, view4);
                    // invalidateAll below overwrites this with 1; both values make
                    // hasPendingBindings return true.
                    quadBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings11[0]).setTag(null);
                    quadBinding.setRootTag(view);
                    // Called last, so the requested rebind sees a fully built binding.
                    quadBinding.invalidateAll();
        return quadBinding;
    }
}
