package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Static layout binding with no variables; the dirty flag only tracks whether a first bind is
 * pending.
 */
public final class ProgressCardBinding extends CardProgressBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public ProgressCardBinding(final Object o, final View view,
                               final AppCompatImageView appCompatImageView, final AppCompatImageView appCompatImageView2, final CardView cardView, final AppCompatImageView appCompatImageView3, final LinearLayout linearLayout, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2, final ProgressBar progressBar) {
        super(o, view, appCompatImageView, appCompatImageView2, cardView, appCompatImageView3, linearLayout, appCompatTextView, appCompatTextView2, progressBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding pending; requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to a mapBindings slot; slot 0 is the root.
        ProgressCardBinding.sViewsWithIds.put(2131362175, 1);
        ProgressCardBinding.sViewsWithIds.put(2131362576, 2);
        ProgressCardBinding.sViewsWithIds.put(2131362572, 3);
        ProgressCardBinding.sViewsWithIds.put(2131363351, 4);
        ProgressCardBinding.sViewsWithIds.put(2131363334, 5);
        ProgressCardBinding.sViewsWithIds.put(2131363333, 6);
        ProgressCardBinding.sViewsWithIds.put(2131363335, 7);
        ProgressCardBinding.sViewsWithIds.put(2131363336, 8);
    }
}
