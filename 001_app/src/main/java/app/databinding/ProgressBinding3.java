/*
 * Concrete progress panel binding. The constructor maps eight slots through VIEW_IDS, gives six of
 * them to the base class, keeps the root FrameLayout as rootContainer, then tags the root and
 * requests the first bind. With no observed data, dirtyFlags only records that a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import mobi.elmerio.selvolix.view.CustomProgressView;

public final class ProgressBinding3 extends ProgressBaseBinding2 {

    /**
     * Seven view ids mapped to slots 1 to 7; slot 0 is the root frame.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public final FrameLayout rootContainer;

    public ProgressBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    // Views are mapped once and shared with the super call.
    private ProgressBinding3(DataBindingComponent bindingComponent, View root, Object[] types) {
        // Slot order for the base class: 7 icon, 5 progress, 1 close button, 4 panel, 6 title, 3
        // message.
        super(bindingComponent, root, (AppCompatImageView) types[7], (CustomProgressView) types[5], (AppCompatImageView) types[1], (ConstraintLayout) types[4], (AppCompatTextView) types[6], (AppCompatTextView) types[3]);
        AppCompatTextView progressText = (AppCompatTextView) types[2];
        this.rootContainer = (FrameLayout) types[0];
        this.rootContainer.setTag(null);
        // -1 is replaced by 1 in invalidateAll below.
        dirtyFlags = -1;

        // Associates the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        return false;
    }

    static {
        VIEW_IDS.put(2131362977, 1);
        VIEW_IDS.put(2131363968, 2);
        VIEW_IDS.put(2131363743, 3);
        VIEW_IDS.put(2131362995, 4);
        VIEW_IDS.put(2131362779, 5);
        VIEW_IDS.put(2131363696, 6);
        VIEW_IDS.put(2131362653, 7);
    }
}
