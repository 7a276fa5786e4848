/*
 * Binds a main screen layout holding an app bar, a tab layout, a view pager, a rounded image and
 * several text and image views, with no layout variables. The public constructor maps twenty slots
 * from the inflated root and passes fifteen of them to the superclass in its parameter order.
 * After that, only mDirtyFlags changes: invalidateAll sets it to 1 and executeBindings clears it,
 * both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mobi.elmerio.selvolix.view.ATViewPager;
import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class MainAppBarBinding extends MainScreenBinding {
    /**
     * Nineteen ids fill slots 1 to 19; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363651, 1);
        sViewsWithIds.put(2131361974, 2);
        sViewsWithIds.put(2131362212, 3);
        sViewsWithIds.put(2131362538, 4);
        sViewsWithIds.put(2131363691, 5);
        sViewsWithIds.put(2131364086, 6);
        sViewsWithIds.put(2131363704, 7);
        sViewsWithIds.put(2131363707, 8);
        sViewsWithIds.put(2131363869, 9);
        sViewsWithIds.put(2131363870, 10);
        sViewsWithIds.put(2131363662, 11);
        sViewsWithIds.put(2131362631, 12);
        sViewsWithIds.put(2131363840, 13);
        sViewsWithIds.put(2131363839, 14);
        sViewsWithIds.put(2131362897, 15);
        sViewsWithIds.put(2131362618, 16);
        sViewsWithIds.put(2131362229, 17);
        sViewsWithIds.put(2131363576, 18);
        sViewsWithIds.put(2131364084, 19);
    }

    public MainAppBarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MainAppBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass order is app bar, layout, rounded image, two image views, tabs, a plain
        // view, eight text views and the pager. Slot numbers therefore appear out of sequence, for
        // example 16 before 12 and 14 before 13.
        super(dataBindingComponent, view, (AppBarLayout) objArr[2], (ConstraintLayout) objArr[4], (RoundCornerImageView) objArr[16], (AppCompatImageView) objArr[12], (AppCompatImageView) objArr[15], (TabLayout) objArr[18], (View) objArr[1], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10], (ATViewPager) objArr[19]);
        // All bits are set only briefly; invalidateAll below overwrites them with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables, running the bindings only marks this binding clean, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than OR-ing a bit in, since one flag covers everything;
            // requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
