/*
 * Shows or hides two views of a title bar from two ObservableBoolean flags held in
 * ToggleVisibilityBinding. The constructor maps four slots, wraps the included layout in slot 3 as
 * a PoseEntry and clears the views' tags. setIsHideCoins and setIsHideVip register the flags as
 * local fields 0 and 1, whose changes set dirty bits 1 and 2, while invalidateAll sets bit 4.
 * executeBindings reads the bits and updates only the views whose flag changed.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.avatar.PoseEntry;

public final class ToggleBinding extends ToggleVisibilityBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;

    public ToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_pose, 3);
    }

    private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1],
                bindings[3] != null ? PoseEntry.bind((View) bindings[3]) : null);
        this.iconView.setTag(null);
        this.leftPanel = (FrameLayout) bindings[0];
        this.leftPanel.setTag(null);
        this.rightPanel = (FrameLayout) bindings[2];
        this.rightPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 means refresh everything; both masks in executeBindings, 5 and 6, contain it,
            // so both views are updated.
            this.mDirtyFlags = 4;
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
        switch (localFieldId) {
            case 0:
                return onFirstFlagChanged(fieldId);
            case 1:
                // Local field 1 is the flag stored by setIsHideVip; ObservableBoolean.set reports
                // fieldId 0, which sets bit 2.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Local field 0 is the flag stored by setIsHideCoins; a whole-object change sets bit 1.
     */
    public final boolean onFirstFlagChanged(int fieldId) {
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

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int rightPanelVisibility;
        int iconViewVisibility;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // view updates sets new bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean secondFlag = this.secondFlag;
        ObservableBoolean firstFlag = this.firstFlag;
        boolean r4Enabled, l4Enabled;
        // Mask 5 is bit 1 or bit 4: the coins flag changed, or everything is invalid. A null flag
        // counts as false. Example: a true flag gives 8, View.GONE, for the right panel, and false
        // gives 0, View.VISIBLE.
        if ((5 & dirtyFlags) != 0) {
            if (secondFlag != null) {
                r4Enabled = secondFlag.get();
            } else {
                r4Enabled = false;
            }
            if ((5 & dirtyFlags) != 0) {
                if (r4Enabled) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            rightPanelVisibility = r4Enabled ? 8 : 0;
        } else {
            rightPanelVisibility = 0;
        }
        // Mask 6 is bit 2 or bit 4 and drives the icon from firstFlag in the same way. Example: if
        // only the vip flag changed, the flags are 2; 6 & 2 is nonzero, so the icon updates, while
        // 5 & 2 is 0, so the right panel is left as it is.
        if ((6 & dirtyFlags) != 0) {
            if (firstFlag != null) {
                l4Enabled = firstFlag.get();
            } else {
                l4Enabled = false;
            }
            if ((6 & dirtyFlags) != 0) {
                if (l4Enabled) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            iconViewVisibility = l4Enabled ? 8 : 0;
        } else {
            iconViewVisibility = 0;
        }
        if ((6 & dirtyFlags) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
        }
        if ((5 & dirtyFlags) != 0) {
            this.rightPanel.setVisibility(rightPanelVisibility);
        }
    }
}
