/*
 * Binds a ConstraintLayout-rooted list layout through the static create. mapBindings fills 18
 * slots, and create casts each one and passes a header view, a title text and six item views to
 * SevenViewBindingBase. It then marks the binding dirty and requests a rebind. Dirty state is one
 * flag, and executeBindings only resets it because the layout has no variables.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ItemListBinding extends SevenViewBindingBase {
    /**
     * Seventeen ids map to slots 1 to 17. Slot 0 is the root, which gives the 18 slots that create
     * asks for.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Stays 0 after the constructor; create sets it before the binding is returned.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(2131362473, 1);
        viewIds.put(2131362322, 2);
        viewIds.put(2131362758, 3);
        viewIds.put(2131362752, 4);
        viewIds.put(2131363813, 5);
        viewIds.put(2131362747, 6);
        viewIds.put(2131363811, 7);
        viewIds.put(2131362753, 8);
        viewIds.put(2131363814, 9);
        viewIds.put(2131362749, 10);
        viewIds.put(2131363812, 11);
        viewIds.put(2131362757, 12);
        viewIds.put(2131363815, 13);
        viewIds.put(2131362325, 14);
        viewIds.put(2131362329, 15);
        viewIds.put(2131362326, 16);
        viewIds.put(2131362327, 17);
    }

    /**
     * Only stores the given views through the base class. No id lookup, tagging or invalidation
     * happens here.
     */
    public ItemListBinding(Object bindingComponent, View root, View headerView, AppCompatTextView titleText, View firstItem, View secondItem, View thirdItem, View fourthItem, View fifthItem, View sixthItem) {
        super(bindingComponent, root, headerView, titleText, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    /**
     * Builds the binding for layout function_tab_guidance_edit_share over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemListBinding create(DataBindingComponent bindingComponent, View view) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 18, null, ItemListBinding.viewIds);
                    // The casts check each slot's class. For example, a Guideline is expected in
                    // slot 1 and a StretchTextView in slot 15, and any other type there throws
                    // ClassCastException.
                    View view2 = (View) bindings[2];
                    AppCompatImageView image14 = (AppCompatImageView) bindings[14];
                    AppCompatTextView text16 = (AppCompatTextView) bindings[16];
                    AppCompatTextView text17 = (AppCompatTextView) bindings[17];
                    StretchTextView stretchText15 = (StretchTextView) bindings[15];
                    Guideline guideline1 = (Guideline) bindings[1];
                    View view6 = (View) bindings[6];
                    View view10 = (View) bindings[10];
                    View view4 = (View) bindings[4];
                    View view8 = (View) bindings[8];
                    View view12 = (View) bindings[12];
                    View view3 = (View) bindings[3];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    AppCompatTextView text13 = (AppCompatTextView) bindings[13];
                    // Slot order differs from argument order. Slot 2 is the header and slot 17 the
                    // title, and the six items come from slots 6, 10, 4, 8, 12 and 3 in that
                    // order. So firstItem is slot 6 and sixthItem is slot 3.
                    ItemListBinding binding = new ItemListBinding(bindingComponent, view, view2, text17, view6, view10, view4, view8,
                            view12, view3);
                    // All bits are set first. invalidateAll then leaves the flag at 1, so
                    // hasPendingBindings is true until executeBindings runs.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
