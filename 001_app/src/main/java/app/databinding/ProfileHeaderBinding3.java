/*
 * Concrete profile header binding whose layout root is a FrameLayout. Its public constructor maps
 * ten slots through the static id table, hands four views to the base class, keeps the root frame,
 * clears the frame's mapping tag and requests a first bind. With no variables, executeBindings
 * just clears the dirty flag.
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

public final class ProfileHeaderBinding3 extends ProfileHeaderBaseBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long pendingFlags;
    public final FrameLayout rootFrame;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131363036, 1);
        sparseIntArray.put(2131363743, 2);
        sparseIntArray.put(2131363879, 3);
        sparseIntArray.put(2131363880, 4);
        sparseIntArray.put(2131362653, 5);
        sparseIntArray.put(2131363017, 6);
        sparseIntArray.put(2131362709, 7);
        sparseIntArray.put(2131362708, 8);
        sparseIntArray.put(2131363774, 9);
    }

    public ProfileHeaderBinding3(DataBindingComponent dataBindingComponent, View view) {
        // The 10 sizes the array for root slot 0 plus the nine mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_INDEX_MAP));
    }

    // Receives the views mapped once by the public constructor.
    private ProfileHeaderBinding3(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slot 5 becomes the close button and slot 6 the layout, while slots 3 and 4 become the
        // subtitle and action texts; slots 1, 2 and 7 to 9 are mapped but not handed on.
        super(dataBindingComponent, view, (AppCompatImageView) boundViews[5], (ConstraintLayout) boundViews[6], (AppCompatTextView) boundViews[3], (AppCompatTextView) boundViews[4]);
        this.pendingFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) boundViews[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // This call sets pendingFlags to 1 and schedules executeBindings, replacing the -1 set
        // just above.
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
            // The result is true from construction until the first executeBindings, and again
            // after each invalidateAll.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
