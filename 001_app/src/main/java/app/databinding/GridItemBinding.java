/*
 * Binds a ConstraintLayout-rooted grid layout through the static create. create maps the views
 * into 16 slots and builds the binding with slot 11 as the item view and slot 15 as the text view.
 * It then marks the binding dirty and requests a rebind. The dirty flag is the only state, and
 * executeBindings just clears it.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class GridItemBinding extends ViewTextBindingBase {
    /**
     * Fifteen ids map to slots 1 to 15. With the root at slot 0, this gives the 16 slots that
     * create asks for.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The constructor leaves this at 0, and only create sets it. A binding built through the
     * constructor alone therefore reports no pending bindings until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(2131362374, 1);
        viewIds.put(2131362383, 2);
        viewIds.put(2131362048, 3);
        viewIds.put(2131362049, 4);
        viewIds.put(2131362389, 5);
        viewIds.put(2131362390, 6);
        viewIds.put(2131363404, 7);
        viewIds.put(2131363405, 8);
        viewIds.put(2131363324, 9);
        viewIds.put(2131363326, 10);
        viewIds.put(2131362160, 11);
        viewIds.put(2131361996, 12);
        viewIds.put(2131362329, 13);
        viewIds.put(2131362326, 14);
        viewIds.put(2131362327, 15);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    /**
     * Takes views that have already been found. It does no id lookup, no root tagging and no
     * invalidation; create does those around it.
     */
    public GridItemBinding(Object bindingComponent, View root, View itemView, AppCompatTextView textView) {
        super(bindingComponent, root, itemView, textView);
    }

    /**
     * Builds the binding for layout app_style_guidance_edit_share over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static GridItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, GridItemBinding.viewIds);
          // Every slot is cast to its expected class, so a layout change that puts a different
          // view type at one of these ids throws ClassCastException at this point.
          AppCompatImageView image12 = (AppCompatImageView) bindings[12];
          CardView card3 = (CardView) bindings[3];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          View view11 = (View) bindings[11];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          AppCompatTextView text15 = (AppCompatTextView) bindings[15];
          AppCompatTextView text13 = (AppCompatTextView) bindings[13];
          CardView card1 = (CardView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          CardView card5 = (CardView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          CardView card9 = (CardView) bindings[9];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          CardView card7 = (CardView) bindings[7];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          GridItemBinding binding = new GridItemBinding(component, view, view11, text15);
          // Sets all bits before invalidateAll narrows the flag to 1, so the binding is pending
          // until its first executeBindings.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
