/*
 * Concrete binding for the sticker list item layout: a FrameLayout root wrapping a
 * ConstraintLayout with image and text children. The public constructor maps ten slots through a
 * static id table, passes seven views to the base in the base's parameter order, keeps the root
 * frame and requests a first bind. The layout carries no variables, so each executeBindings pass
 * only resets the dirty flag. The static create method is the entry point the data binder mapper
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListItemDetailBinding extends MenuBaseBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * The value is -1 at construction, 1 after invalidateAll and 0 once executeBindings runs; any
     * nonzero value means a rebind is due.
     */
    public long pendingFlags;
    public final FrameLayout rootFrame;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362609, 1);
        sparseIntArray.put(2131362914, 2);
        sparseIntArray.put(2131362768, 3);
        sparseIntArray.put(2131362769, 4);
        sparseIntArray.put(2131362767, 5);
        sparseIntArray.put(2131363819, 6);
        sparseIntArray.put(2131363820, 7);
        sparseIntArray.put(2131363937, 8);
        sparseIntArray.put(2131363516, 9);
    }

    public ListItemDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_INDEX_MAP));
    }

    // Receives the views mapped once by the public constructor.
    private ListItemDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Array order is not argument order: slot 5 fills the first image argument and slot 2 the
        // fourth, so any change to the id table means rechecking these indexes.
        super(dataBindingComponent, view, (ConstraintLayout) boundViews[1], (AppCompatImageView) boundViews[5], (AppCompatImageView) boundViews[3], (AppCompatImageView) boundViews[4], (AppCompatImageView) boundViews[2], (AppCompatImageView) boundViews[9], (AppCompatTextView) boundViews[6]);
        this.pendingFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) boundViews[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // The flag is marked dirty before requestRebind, so both the scheduled executeBindings and
        // any hasPendingBindings call in between see work to do.
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds the binding for layout sticker_list_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ListItemDetailBinding create(DataBindingComponent component, View view) {
                    ListItemDetailBinding result = new ListItemDetailBinding(component, view);
        return result;
    }
}
