/*
 * Binds a screen whose layout includes one child layout and maps fourteen more views by id, with
 * no variables of its own. The public constructor runs mapBindings into a 17-slot array, and the
 * package constructor hands those slots to the superclass, links the included binding and
 * invalidates it all. The included binding's changes set bit 1 of dirtyFlags and invalidateAll
 * sets bit 2. executeBindings clears both and runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class GetCoinsBinding extends HeaderBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 1 is the view holding the include, and slot 2 receives the included
        // "get_coins_bg_part2" binding. VIEW_ID_MAP places the other views that carry ids in slots
        // 3 to 16, and slot 0 is the root.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(1, new String[]{"get_coins_bg_part2"}, new int[]{2}, new int[]{2131558864});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131363064, 3);
        VIEW_ID_MAP.put(2131363968, 4);
        VIEW_ID_MAP.put(2131362843, 5);
        VIEW_ID_MAP.put(2131363713, 6);
        VIEW_ID_MAP.put(2131363891, 7);
        VIEW_ID_MAP.put(2131362840, 8);
        VIEW_ID_MAP.put(2131363049, 9);
        VIEW_ID_MAP.put(2131363887, 10);
        VIEW_ID_MAP.put(2131363888, 11);
        VIEW_ID_MAP.put(2131362653, 12);
        VIEW_ID_MAP.put(2131363017, 13);
        VIEW_ID_MAP.put(2131362709, 14);
        VIEW_ID_MAP.put(2131362708, 15);
        VIEW_ID_MAP.put(2131363774, 16);
    }

    public long dirtyFlags;

    @NonNull
    public final FrameLayout rootFrame;

    public GetCoinsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, INCLUDES, VIEW_ID_MAP));
    }

    GetCoinsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots reach the superclass by position, for example slot 12 and slot 8 as its first two
        // image views, so any change to VIEW_ID_MAP must move these indices with it.
        super(dataBindingComponent, view, (TripleDividerBinding) objArr[2], (AppCompatImageView) objArr[12], (AppCompatImageView) objArr[8], (RoundCornerImageView) objArr[5], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[9], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[7]);
        this.dirtyFlags = -1;
        if (this.headerLayout != null) {
            // Linking the child makes its rebind requests go through this binding.
            setContainedBinding(this.headerLayout);
        }
        this.rootFrame = (FrameLayout) objArr[0];
        // The tags on the root here and on the card below are cleared once mapBindings has read
        // them.
        this.rootFrame.setTag(null);
        ((CardView) objArr[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.headerLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the included binding, with field id 0 counts; anything else returns
        // false and leaves the flags alone.
        return i == 0 && onHeaderLayoutChanged(i2);
    }

    private boolean onHeaderLayoutChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
