/*
 * Binds the old photo edit layout, which includes four child layouts. mapBindings fills a 7-slot
 * array, and the constructor gives PhotoEditBindingBase the include slots 2 to 5 and the views in
 * slots 1 and 6. Each non-null child is registered as contained. dirtyFlags holds one bit per
 * child plus 16 for a full invalidation. invalidateAll and executeBindings fan out to all four
 * children, hasPendingBindings checks its own flags and then each child, and onFieldChange sends
 * each local field id to a handler that sets that child's bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.ViewHolderBinding;

public final class ActivityPhotoEditOldBinding extends PhotoEditBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The four layout names go to slots 2, 3, 4 and 5 in order; the constructor casts these to
        // PhotoEditBinding3, SimpleRowBinding, StretchItemBinding and PhotoEditBottomBarOldBinding
        // respectively.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"photo_edit_core", "photo_edit_loading", "photo_edit_title_bar", "photo_edit_bottom_bar_old"}, new int[]{2, 3, 4, 5}, new int[]{2131559013, 2131559014, 2131559015, 2131559012});
        // These ids fill slots 1 and 6; slot 6 is passed on as a plain View.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362026, 1);
        VIEW_ID_MAP.put(2131362084, 6);
    }

    public long dirtyFlags;

    public ActivityPhotoEditOldBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_ID_MAP));
    }

    private ActivityPhotoEditOldBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 is not a child data binding. It is wrapped with ViewHolderBinding.bind only
        // when present, so the base may get null for it. The other include slots are cast straight
        // through.
        super(dataBindingComponent, view, (SimpleRowBinding) objArr[3], objArr[1] != null ? ViewHolderBinding.bind((View) objArr[1]) : null, (PhotoEditBottomBarOldBinding) objArr[5], (View) objArr[6], (PhotoEditBinding3) objArr[2], (StretchItemBinding) objArr[4]);
        // Sets every bit; the invalidateAll at the end replaces this with 16.
        this.dirtyFlags = -1;
        // A contained child sends its rebind requests up to this binding; the null checks skip any
        // child the layout does not hold.
        if (this.coreBinding != null) {
            setContainedBinding(this.coreBinding);
        }
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        if (this.titleBarBinding != null) {
            setContainedBinding(this.titleBarBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        if (this.bottomBarBinding != null) {
            setContainedBinding(this.bottomBarBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Own flags are cleared first, then the children run in the order title bar, core, bottom
        // bar, toolbar.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBarBinding);
        executeBindingsOn(this.coreBinding);
        executeBindingsOn(this.bottomBarBinding);
        executeBindingsOn(this.toolbarBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock, then each child is asked outside it; the first
        // pending child ends the scan.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.coreBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 sits above the per-child bits 1, 2, 4 and 8 and marks a whole rebind.
            this.dirtyFlags = 16;
        }
        this.titleBarBinding.invalidateAll();
        this.coreBinding.invalidateAll();
        this.bottomBarBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids 0 to 3 pick the child whose change is recorded; for example (2, obj, 0)
        // goes to onTitleChanged and sets bit 4, and an id of 4 or more returns false.
        switch (i) {
            case 0:
                return onToolbarChanged(i2);
            case 1:
                return onCoreChanged(i2);
            case 2:
                return onTitleChanged(i2);
            case 3:
                return onBottomBarChanged(i2);
            default:
                return false;
        }
    }

    private boolean onBottomBarChanged(int i) {
        // Only change id 0 counts; after invalidateAll, a bottom bar change leaves dirtyFlags at
        // 16 | 8 = 24.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public boolean onCoreChanged(int i) {
        // Same rule as the other handlers, recording the core child in bit 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public boolean onToolbarChanged(int i) {
        // Records the toolbar child in bit 1 when the change id is 0.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public boolean onTitleChanged(int i) {
        // Records the title child in bit 4 when the change id is 0.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
