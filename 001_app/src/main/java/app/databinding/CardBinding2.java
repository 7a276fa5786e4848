package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Card binding with no variables; its constructor keeps the base's root-first argument order.
 */
public final class CardBinding2 extends CardBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public CardBinding2(View root, AppCompatImageView avatar, AppCompatImageView badge, AppCompatImageView actionButton, AppCompatTextView title, ConstraintLayout card, Object bindingComponent) {
        super(root, avatar, badge, actionButton, title, card, bindingComponent);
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
            // Marks a pending rebind until d() clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    static {
        // Five ids mapped to slots 1 to 5 of the layout's view array.
        VIEW_IDS.put(2131362017, 1);
        VIEW_IDS.put(2131362456, 2);
        VIEW_IDS.put(2131363999, 3);
        VIEW_IDS.put(2131363380, 4);
        VIEW_IDS.put(2131363432, 5);
    }
}
