/*
 * Binds a loading-state layout to LoadingStateBinding through a pair of constructors. The public
 * one maps eleven slots by id. The private one passes the image from slot 7, the progress view
 * from slot 9, the plain view from slot 10 and the text from slot 8 into the base. The static
 * create method only calls the public constructor, so both paths end with the slot 0 tag cleared,
 * the root tagged and a rebind requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public final class LayoutGetCoinsSimpleStyleBinding extends LoadingStateBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The array is assigned to the field first, so both names refer to the same map while the
        // ten ids are added.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362475, 1);
        sViewsWithIds.put(2131362515, 2);
        sViewsWithIds.put(2131362514, 3);
        sViewsWithIds.put(2131362513, 4);
        sViewsWithIds.put(2131362868, 5);
        sViewsWithIds.put(2131363045, 6);
        sViewsWithIds.put(2131362645, 7);
        sViewsWithIds.put(2131363696, 8);
        sViewsWithIds.put(2131362779, 9);
        sViewsWithIds.put(2131363388, 10);
    }

    public LayoutGetCoinsSimpleStyleBinding(DataBindingComponent dataBindingComponent, View view) {
        // The included-layouts argument is null cast to its type, so no included layouts are
        // mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private LayoutGetCoinsSimpleStyleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatImageView) objArr[7], (CustomProgressView) objArr[9], (View) objArr[10], (AppCompatTextView) objArr[8]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns from inside the lock, so the flag is read and the answer is given in one
            // locked section.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for layout layout_get_coins_simple_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static LayoutGetCoinsSimpleStyleBinding create(DataBindingComponent component, View view) {
                    LayoutGetCoinsSimpleStyleBinding result = new LayoutGetCoinsSimpleStyleBinding(component, view);
        return result;
    }
}
