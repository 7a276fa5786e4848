/*
 * Binds a ConstraintLayout-rooted layout with a CustomProgressView. The public constructor maps
 * views into 13 slots via the id table. The private one passes slots 11, 9, 12 and 10 to
 * ProgressBindingBase as the progress view, a ConstraintLayout, a view and a text. create simply
 * calls that constructor, and one dirty flag drives rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public final class GuidelineProgressBinding extends ProgressBindingBase {
    /**
     * Twelve ids map to slots 1 to 12, and the root takes slot 0, for the 13 slots requested.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131362520, 1);
        viewIds.put(2131362475, 2);
        viewIds.put(2131362476, 3);
        viewIds.put(2131362474, 4);
        viewIds.put(2131362515, 5);
        viewIds.put(2131362514, 6);
        viewIds.put(2131362513, 7);
        viewIds.put(2131362868, 8);
        viewIds.put(2131363045, 9);
        viewIds.put(2131363785, 10);
        viewIds.put(2131362779, 11);
        viewIds.put(2131363388, 12);
    }

    public GuidelineProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    // Hands the views found by id to the base binding.
    private GuidelineProgressBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (CustomProgressView) objects[11]
                , (ConstraintLayout) objects[9]
                , (View) objects[12]
                , (AppCompatTextView) objects[10]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Tags the root so the binding can be looked up from the view. invalidateAll then marks it
        // pending and schedules executeBindings.
        setRootTag(root);
        invalidateAll();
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
     * Builds the binding for layout layout_get_coins_new_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static GuidelineProgressBinding create(DataBindingComponent component, View view) {
                    // Mapping, tagging and invalidation all happen in the constructor chain, so
                    // nothing more is needed before returning.
                    GuidelineProgressBinding result = new GuidelineProgressBinding(component, view);
        return result;
    }
}
