/*
 * Concrete TextInputBinding for a one-field text layout. create maps a two-slot tree, passes the
 * edit text and the root container to the base, stores itself on the root and schedules a first
 * pass. The dirty flag is its only state, and executeBindings clears it without touching any view.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.AutoSizableEditText;

public final class SearchBoxBinding extends TextInputBinding {
    /**
     * One id at slot 1 plus the root at slot 0 gives the 2 slots create asks for.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 until create sets it to -1 and invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362330, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Scheduled only after the dirty value is stored under the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The edit text comes before the container, matching TextInputBinding's constructor.
     */
    public SearchBoxBinding(Object bindingComponent, View root, AutoSizableEditText searchInput, ConstraintLayout container) {
        super(bindingComponent, root, searchInput, container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout view_add_text_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SearchBoxBinding create(DataBindingComponent component, View view) {
                    Object[] mapBindings25 = ViewDataBinding.mapBindings(component, view, 2, null, SearchBoxBinding.sViewsWithIds);
                    AutoSizableEditText editText1 = (AutoSizableEditText) mapBindings25[1];
                    // The root at slot 0 also serves as the container field.
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings25[0];
                    SearchBoxBinding searchBox = new SearchBoxBinding(component, view, editText1, layout0);
                    searchBox.mDirtyFlags = -1L;
                    // Clears the root's plain tag; the keyed tag set on the next line is separate
                    // from it.
                    view.setTag(null);
                    // Stores the binding under the dataBinding tag key, the key that setRootTag
                    // uses in the sibling bindings, so the binding can be fetched from the root
                    // view.
                    view.setTag(R.id.dataBinding, searchBox);
                    // Moves the flag from -1 to 1 and requests the first pass.
                    searchBox.invalidateAll();
        return searchBox;
    }
}
