package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Toolbar binding with no variables; its views come already resolved through the constructor.
 */
public final class ToolbarBinding2 extends ToolbarBaseBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public ToolbarBinding2(Object bindingComponent, View root, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, AppCompatImageView sixthIcon, AppCompatTextView titleText, AppCompatImageView seventhIcon, AppCompatImageView eighthIcon, View separator, ConstraintLayout rootLayout) {
        super(bindingComponent, root, primaryIcon, secondaryIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, titleText, seventhIcon, eighthIcon, separator, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; d() clears it with no view updates.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    static {
        // Seventeen view ids map to slots 1 to 17; the slot numbers are indices into the view
        // array built from the layout.
        VIEW_IDS.put(2131362533, 1);
        VIEW_IDS.put(2131364044, 2);
        VIEW_IDS.put(2131364034, 3);
        VIEW_IDS.put(2131362833, 4);
        VIEW_IDS.put(2131363968, 5);
        VIEW_IDS.put(2131363862, 6);
        VIEW_IDS.put(2131363833, 7);
        VIEW_IDS.put(2131362846, 8);
        VIEW_IDS.put(2131362845, 9);
        VIEW_IDS.put(2131364108, 10);
        VIEW_IDS.put(2131363251, 11);
        VIEW_IDS.put(2131363250, 12);
        VIEW_IDS.put(2131363996, 13);
        VIEW_IDS.put(2131363995, 14);
        VIEW_IDS.put(2131363639, 15);
        VIEW_IDS.put(2131363638, 16);
        VIEW_IDS.put(2131363511, 17);
    }
}
