/*
 * Binds a layout with no variables onto the view slots that LottieCardBinding exposes. The public
 * constructor maps the inflated tree into eighteen slots. The private one casts the chosen slots
 * into the superclass's argument order, clears the root tag, tags the root with this binding and
 * schedules the first rebind. Dirty state lives in one long under the instance monitor, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class EditorPanelBinding extends LottieCardBinding {

    /**
     * Each key is a view id that mapBindings looks for, and its value, from 1 to 17, is the slot
     * the view lands in; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131362567, 1);
        sViewIdIndexes.put(2131363111, 2);
        sViewIdIndexes.put(2131363112, 3);
        sViewIdIndexes.put(2131362653, 4);
        sViewIdIndexes.put(2131362164, 5);
        sViewIdIndexes.put(2131362163, 6);
        sViewIdIndexes.put(2131364059, 7);
        sViewIdIndexes.put(2131362433, 8);
        sViewIdIndexes.put(2131362121, 9);
        sViewIdIndexes.put(2131363988, 10);
        sViewIdIndexes.put(2131362971, 11);
        sViewIdIndexes.put(2131362779, 12);
        sViewIdIndexes.put(2131363876, 13);
        sViewIdIndexes.put(2131362302, 14);
        sViewIdIndexes.put(2131362303, 15);
        sViewIdIndexes.put(2131362301, 16);
        sViewIdIndexes.put(2131361916, 17);
    }

    public EditorPanelBinding(DataBindingComponent dataBindingComponent, View view) {
        // Mapping happens first so the array exists before the private constructor passes its
        // entries on; 18 slots cover indices 0 to 17.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, sViewIdIndexes));
    }

    private EditorPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order follows the LottieCardBinding constructor, not slot order. For example,
        // slot 17 is cast to the FrameLayout and slot 9 to the first Lottie view, so each slot
        // must hold a view of the cast type.
        super(dataBindingComponent, view, (FrameLayout) objArr[17], (LottieAnimationView) objArr[9], (AppCompatTextView) objArr[6], (AppCompatImageView) objArr[16], (CardView) objArr[8], (Guideline) objArr[1], (AppCompatImageView) objArr[4], (CustomProgressView) objArr[12], (AppCompatImageView) objArr[11], (LottieAnimationView) objArr[2], (StretchTextView) objArr[13], (StretchTextView) objArr[10], (ConstraintLayout) objArr[7]);
        // All bits are set first, then invalidateAll narrows the value to 1 before any rebind
        // runs.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, whose only work is to reset the flag to zero.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
