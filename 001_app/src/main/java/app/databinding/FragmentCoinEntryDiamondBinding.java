/*
 * Binds the diamond coin entry layout, which has no data variables. The public constructor maps
 * the inflated tree into six slots and chains to the private one. The private constructor passes
 * the root, the content view and two text views to the base class, tags the root and calls
 * invalidateAll.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FragmentCoinEntryDiamondBinding extends TextPairBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Java runs this initializer after the super call in the private constructor, so the flags
     * hold -1 until invalidateAll there sets them to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_icon, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.second_icon, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
    }

    public FragmentCoinEntryDiamondBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCoinEntryDiamondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 2 fill the base parameters in that order; slots 1 and 4 are mapped but
        // not passed.
        super(root, (View) bindings[3],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
