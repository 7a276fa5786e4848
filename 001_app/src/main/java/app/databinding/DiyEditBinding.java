/*
 * Binds a root constraint layout that includes three child layouts, each with its own binding, and
 * keeps those children in step with this parent. The constructor maps four slots through the
 * INCLUDES table, passes the child bindings to the parent class and registers them as contained.
 * invalidateAll, hasPendingBindings and executeBindings then fan out to all three children.
 * Changes in local fields 0 to 2 set dirty bits 1, 2 and 4, and invalidateAll sets bit 8.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DiyEditBinding extends TripleSlotBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public long mDirtyFlags = -1L;

    public DiyEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    static {
        // Four slots: 0 is the root. setIncludes on slot 0 places the root's includes with these
        // tags into slots 1, 2 and 3, each as a binding object rather than a view.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"diy_edit_container", "diy_sticker_title_bar", "diy_element_container"},
                new int[]{1, 2, 3},
                new int[]{R.layout.diy_edit_container, R.layout.diy_sticker_title_bar, R.layout.diy_element_container});
    }

    private DiyEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to PhotoEditorBinding3, slot 3 to PagerTabsBindingBase and slot 2 to
        // CardBaseBinding. The parent constructor's parameter order decides which field each one
        // fills, so the casts must follow that order.
        super(bindingComponent, root, (PhotoEditorBinding3) bindings[1],
                (PagerTabsBindingBase) bindings[3], (CardBaseBinding) bindings[2]);
        if (this.diyEditContainer != null) {
            // Marks the child as contained, so the child's own rebind requests are routed through
            // this binding.
            setContainedBinding(this.diyEditContainer);
        }
        if (this.diyElementContainer != null) {
            setContainedBinding(this.diyElementContainer);
        }
        if (this.zalbeTecTitleBar != null) {
            setContainedBinding(this.zalbeTecTitleBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.diyEditContainer.invalidateAll();
        this.zalbeTecTitleBar.invalidateAll();
        this.diyElementContainer.invalidateAll();
        // Each child is invalidated too, so a full refresh reaches the included layouts before a
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.diyEditContainer.hasPendingBindings()) {
            return true;
        }
        if (this.zalbeTecTitleBar.hasPendingBindings()) {
            return true;
        }
        return this.diyElementContainer.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstChildChanged(fieldId);
            case 1:
                return onSecondChildChanged(fieldId);
            case 2:
                // Only fieldId 0, the whole-object change, counts; any narrower property id is
                // ignored. Example: local field 2 reporting 0 turns flags 0 into 4 and returns
                // true, which makes the library request a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onFirstChildChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onSecondChildChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this fixed order after this binding's own flags
        // are cleared.
        executeBindingsOn(this.diyEditContainer);
        executeBindingsOn(this.zalbeTecTitleBar);
        executeBindingsOn(this.diyElementContainer);
    }
}
