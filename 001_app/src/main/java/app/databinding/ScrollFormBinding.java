/*
 * Concrete DetailPanelBinding for a scrolling layout with no variables. The public constructor
 * maps the inflated tree into forty-six slots. The private one casts fifteen of them into the
 * superclass's argument order, clears the ScrollView root's tag, tags the root with this binding
 * and requests the first rebind. A single long under the instance monitor records whether a rebind
 * is pending, and executeBindings only resets it because there are no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class ScrollFormBinding extends DetailPanelBinding {

    /**
     * Maps each view id to a slot from 1 to 45, with slot 0 kept for the ScrollView root; an id
     * that is not found in the tree leaves its slot null.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131363460, 1);
        sViewIdIndexes.put(2131362175, 2);
        sViewIdIndexes.put(2131363655, 3);
        sViewIdIndexes.put(2131363660, 4);
        sViewIdIndexes.put(2131363150, 5);
        sViewIdIndexes.put(2131362391, 6);
        sViewIdIndexes.put(2131362487, 7);
        sViewIdIndexes.put(2131362489, 8);
        sViewIdIndexes.put(2131362488, 9);
        sViewIdIndexes.put(2131362486, 10);
        sViewIdIndexes.put(2131363259, 11);
        sViewIdIndexes.put(2131362495, 12);
        sViewIdIndexes.put(2131362497, 13);
        sViewIdIndexes.put(2131362496, 14);
        sViewIdIndexes.put(2131362494, 15);
        sViewIdIndexes.put(2131363261, 16);
        sViewIdIndexes.put(2131362491, 17);
        sViewIdIndexes.put(2131362493, 18);
        sViewIdIndexes.put(2131362492, 19);
        sViewIdIndexes.put(2131362490, 20);
        sViewIdIndexes.put(2131363260, 21);
        sViewIdIndexes.put(2131362499, 22);
        sViewIdIndexes.put(2131362501, 23);
        sViewIdIndexes.put(2131362500, 24);
        sViewIdIndexes.put(2131362498, 25);
        sViewIdIndexes.put(2131363262, 26);
        sViewIdIndexes.put(2131362503, 27);
        sViewIdIndexes.put(2131362505, 28);
        sViewIdIndexes.put(2131362504, 29);
        sViewIdIndexes.put(2131362502, 30);
        sViewIdIndexes.put(2131363263, 31);
        sViewIdIndexes.put(2131362512, 32);
        sViewIdIndexes.put(2131363228, 33);
        sViewIdIndexes.put(2131362007, 34);
        sViewIdIndexes.put(2131363257, 35);
        sViewIdIndexes.put(2131363554, 36);
        sViewIdIndexes.put(2131362080, 37);
        sViewIdIndexes.put(2131363331, 38);
        sViewIdIndexes.put(2131363562, 39);
        sViewIdIndexes.put(2131363564, 40);
        sViewIdIndexes.put(2131363565, 41);
        sViewIdIndexes.put(2131363609, 42);
        sViewIdIndexes.put(2131363338, 43);
        sViewIdIndexes.put(2131363385, 44);
        sViewIdIndexes.put(2131363563, 45);
    }

    public ScrollFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 46 must stay one above the highest slot value, 45, or that view would fall
        // outside the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 46, (IncludedLayouts) null, sViewIdIndexes));
    }

    private ScrollFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the DetailPanelBinding constructor order, so slots are picked out of
        // sequence, starting with 34, 37 and 2. Slot 37 must be a Guideline and slot 1 a
        // ConstraintLayout, or the casts fail.
        super(dataBindingComponent, view, (StretchTextView) objArr[34], (Guideline) objArr[37], (AppCompatImageView) objArr[2], (StretchTextView) objArr[33], (StretchTextView) objArr[35], (StretchTextView) objArr[38], (TextView) objArr[43], (TextView) objArr[44], (ConstraintLayout) objArr[1], (StretchTextView) objArr[36], (ConstraintLayout) objArr[39], (TextView) objArr[45], (CustomProgressView) objArr[40], (TextView) objArr[41], (TextView) objArr[42]);
        // All bits are set first, then invalidateAll sets exactly 1.
        this.dirtyFlags = -1;
        ((ScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag; requestRebind schedules executeBindings, which resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so every field change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
