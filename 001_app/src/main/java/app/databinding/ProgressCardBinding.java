/*
 * Binds the sticker_share_sticker_part layout. create maps nine slots from the inflated root,
 * passes eight views to the superclass constructor and schedules a first pass. With no variables
 * or observables, the binding's only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class ProgressCardBinding extends CardProgressBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero after the constructor. create assigns it, and then invalidateAll sets 1, so the binding
     * stays pending until the first pass.
     */
    public long mDirtyFlags;
    public ProgressCardBinding(final Object o, final View view,
                               final AppCompatImageView appCompatImageView, final AppCompatImageView appCompatImageView2, final CardView cardView, final AppCompatImageView appCompatImageView3, final LinearLayout linearLayout, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2, final ProgressBar progressBar) {
        super(o, view, appCompatImageView, appCompatImageView2, cardView, appCompatImageView3, linearLayout, appCompatTextView, appCompatTextView2, progressBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind: the pass only marks the binding clean.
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
            // Any nonzero value makes hasPendingBindings true until the scheduled pass clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so every change callback is declined.
        return false;
    }

    static {
        // Slot 0 is the root ConstraintLayout. The ids listed here fill slots 1 to 8, which gives
        // the nine slots create passes to mapBindings.
        sViewsWithIds = new SparseIntArray();
        ProgressCardBinding.sViewsWithIds.put(2131362175, 1);
        ProgressCardBinding.sViewsWithIds.put(2131362576, 2);
        ProgressCardBinding.sViewsWithIds.put(2131362572, 3);
        ProgressCardBinding.sViewsWithIds.put(2131363351, 4);
        ProgressCardBinding.sViewsWithIds.put(2131363334, 5);
        ProgressCardBinding.sViewsWithIds.put(2131363333, 6);
        ProgressCardBinding.sViewsWithIds.put(2131363335, 7);
        ProgressCardBinding.sViewsWithIds.put(2131363336, 8);
    }

    /**
     * Builds the binding for layout sticker_share_sticker_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ProgressCardBinding create(DataBindingComponent component, View view) {
                    // The static map is initialised when the class loads, before create can run,
                    // even though its block sits below the methods.
                    Object[] mapBindings16 = ViewDataBinding.mapBindings(component, view, 9, null, ProgressCardBinding.sViewsWithIds);
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings16[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings16[3];
                    CardView cardView2 = (CardView) mapBindings16[2];
                    AppCompatImageView imageView6 = (AppCompatImageView) mapBindings16[6];
                    LinearLayout linearLayout5 = (LinearLayout) mapBindings16[5];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings16[7];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings16[8];
                    ProgressBar progressBar4 = (ProgressBar) mapBindings16[4];
                    // Arguments follow the constructor's parameter order, not slot order, so slot
                    // 3 comes before slot 2 and slot 6 before slot 5. Swapping them would put the
                    // wrong view in a field.
                    ProgressCardBinding progressCard = new ProgressCardBinding(component, view, imageView1, imageView3,
                            cardView2, imageView6, linearLayout5, textView7, textView8, progressBar4);
                    // Set directly before the root tag is cleared; invalidateAll then replaces it
                    // with 1.
                    progressCard.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings16[0]).setTag(null);
                    progressCard.setRootTag(view);
                    progressCard.invalidateAll();
        return progressCard;
    }
}
