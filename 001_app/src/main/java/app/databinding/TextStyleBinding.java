/*
 * Binds a layout whose views are set by no binding code: it maps the inflated tree, passes three
 * of its views to the superclass and clears the root tag. Its dirty flags only record that a
 * rebind was asked for; executeBindings just resets them, and no field change is ever handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextStyleBinding extends DividerBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Eight views found by ID fill slots 1 to 8 of a nine-slot array; slot 0 is the root
        // ConstraintLayout.
        viewIds.put(2131362567, 1);
        viewIds.put(2131362131, 2);
        viewIds.put(2131363648, 3);
        viewIds.put(2131362175, 4);
        viewIds.put(2131362220, 5);
        viewIds.put(2131362222, 6);
        viewIds.put(2131362125, 7);
        viewIds.put(2131362127, 8);
    }

    public long dirtyFlags = -1L;

    public TextStyleBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIds));
    }

    // Takes the views that l() collected from the layout.
    private TextStyleBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Only slots 7, 5 and 4 reach the superclass, with the root view first and the component
        // last.
        super(view,
                (View) bindings[7],
                (View) bindings[5],
                (AppCompatImageView) bindings[4],
                component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag ever set, marking that a bind is pending.
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
