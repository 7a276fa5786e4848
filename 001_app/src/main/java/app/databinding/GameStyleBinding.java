/*
 * Wires the game style tab layout. It maps eight slots from INCLUDES and VIEW_IDS, hands the views
 * and the two included bindings to the base class, and binds the view at slot 2 through
 * ViewHolderBinding. executeBindings has no data of its own: it clears its flags and runs both
 * included bindings. invalidateAll and hasPendingBindings also reach into those includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.ads.ViewHolderBinding;

public final class GameStyleBinding extends GameStyleBaseBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit 0x1 means tips changed, 0x2 means the bottom tab changed, and 4 is set by invalidateAll;
     * guarded by this object's lock.
     */
    public long dirtyFlags;

    public GameStyleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    // Views are mapped once and shared with the super call.
    private GameStyleBinding(DataBindingComponent bindingComponent, View root, Object[] types) {
        // Slot order: 0 root, 1 tab bar, 3 bottom tab include, 4 tips include, 5 and 6 the left
        // and right frames, 7 the background.
        super(bindingComponent, root, (View) types[7], (RelativeLayout) types[1], (GridPanelBinding) types[3], (FrameLayout) types[5], (FrameLayout) types[6], (StubBinding) types[4]);
        Object tabBar = types[2];
        if (tabBar != null) {
            // Binds the view at slot 2 only when mapping found it.
            ViewHolderBinding.bind((View) tabBar);
        }
        this.tabBar.setTag(null);
        if (bottomTab != null) {
            setContainedBinding(bottomTab);
        }
        ((RelativeLayout) types[0]).setTag(null);
        if (this.tips != null) {
            setContainedBinding(this.tips);
        }
        dirtyFlags = -1;

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(bottomTab);
        executeBindingsOn(this.tips);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // Checks the bottom tab before tips and stops at the first one with pending work.
        return bottomTab.hasPendingBindings() || this.tips.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Both includes are invalidated too, so one call rebinds the whole screen.
        bottomTab.invalidateAll();
        this.tips.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        // Local field 0 is the tips include and 1 is the bottom tab include; only a switch value
        // of 0 sets their bit.
        switch (localFieldId) {
            case 0:
                StubBinding changedTips = (StubBinding) userData;
                return onTipsChanged(switchValue);
            case 1:
                GridPanelBinding changedBottomTab = (GridPanelBinding) userData;
                return onBottomTabChanged(switchValue);
        }
        return false;
    }

    public final boolean onTipsChanged(int switchValue) {
        if (switchValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomTabChanged(int switchValue) {
        if (switchValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    static {
        INCLUDES = new IncludedLayouts(8);
        // The root at slot 0 holds two includes: game_style_tab_main_bottom_tab placed at slot 3
        // and game_style_tab_main_tips at slot 4, matching the casts in the constructor.
        INCLUDES.setIncludes(0, new String[]{"game_style_tab_main_bottom_tab", "game_style_tab_main_tips"}, new int[]{3, 4}, new int[]{2131558859, 2131558860});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131364031, 2);
        VIEW_IDS.put(2131362418, 5);
        VIEW_IDS.put(2131362420, 6);
        VIEW_IDS.put(2131361903, 7);
    }
}
