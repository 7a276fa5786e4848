/*
 * Wires the views of one inflated layout into a PairTextBinding that carries no variables, so its
 * binding cycle only raises and clears a single dirty bit. The static create method maps the view
 * tree once through sparseIds and passes five of the mapped views up to the parent. It then marks
 * the binding fully dirty, tags the root and schedules the first, empty bind. hasPendingBindings,
 * invalidateAll and executeBindings all share mDirtyFlags under the instance lock.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import mobi.elmerio.selvolix.view.CustomProgressView;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public final class DualPanelBinding
		extends app.databinding.PairTextBinding {

	/**
	 * Maps each view id to its slot in the array that mapBindings returns; the slots run from 1 to
	 * 9, and slot 0 holds the root.
	 */
	public static final android.util.SparseIntArray sparseIds;

	/**
	 * Dirty bits for this binding, where any nonzero value means a rebind is pending. Apart from
	 * the -1 written by create, only bit 0x1 is ever set here.
	 */
	public long mDirtyFlags;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131363511, 1);
		sparseIds.put(2131364010, 2);
		sparseIds.put(2131364012, 3);
		sparseIds.put(2131364016, 4);
		sparseIds.put(2131363102, 5);
		sparseIds.put(2131364013, 6);
		sparseIds.put(2131364015, 7);
		sparseIds.put(2131364140, 8);
		sparseIds.put(2131363378, 9);
	}


	// constructor
	public DualPanelBinding(
			final Object bindingComponent,
			final View root,
			final androidx.constraintlayout.widget.ConstraintLayout dataBindingLeftPanel,
			final androidx.appcompat.widget.AppCompatTextView dataBindingBottomOneView,
			final androidx.constraintlayout.widget.ConstraintLayout dataBindingRightPanel,
			final androidx.appcompat.widget.AppCompatTextView dataBindingTitleOneView,
			final androidx.appcompat.widget.AppCompatTextView dataBindingTitleTwoView) {
		super(bindingComponent, root, dataBindingLeftPanel, dataBindingBottomOneView, dataBindingRightPanel, dataBindingTitleOneView, dataBindingTitleTwoView);
	}

	// methods
	@Override
	public final boolean hasPendingBindings() {
		// Reads the flags under the same lock that invalidateAll and executeBindings use when they
		// write them.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than ORing into them, since 0x1 is the only bit this
			// binding tracks.
			mDirtyFlags = 0x1L;
		}
		// Schedules a later bind pass instead of binding now; that pass ends in executeBindings.
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable local fields are registered, so no change can ever mark this binding
		// dirty.
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Only clears the flags, because there are no variables or expressions to push into
			// the views.
			mDirtyFlags = 0;
		}
	}

    /**
     * Builds the binding for layout sticker_share_button_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static DualPanelBinding create(DataBindingComponent component, View view) {
                    // The array has 10 slots because the highest index in sparseIds is 9. A view
                    // that is not found leaves its slot null.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(component, view, 10, null, DualPanelBinding.sparseIds);
                    ConstraintLayout layout5 = (ConstraintLayout) mapBindings12[5];
                    AppCompatTextView textView9 = (AppCompatTextView) mapBindings12[9];
                    Space space1 = (Space) mapBindings12[1];
                    ConstraintLayout layout2 = (ConstraintLayout) mapBindings12[2];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings12[3];
                    CustomProgressView progressView6 = (CustomProgressView) mapBindings12[6];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings12[7];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings12[4];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings12[8];
                    // In the parent's parameter order, the mapped slots passed are 5, 9, 2, 4 and
                    // 8. Slots 1, 3, 6 and 7 go to no parameter.
                    DualPanelBinding dualPanel = new DualPanelBinding(component, view, layout5, textView9, layout2, textView4, textView8);
                    // Marks every bit dirty; invalidateAll below then narrows the flags to 0x1.
                    dualPanel.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings12[0]).setTag(null);
                    // Tags the root with this binding so the library can find the binding again
                    // from the view.
                    dualPanel.setRootTag(view);
                    dualPanel.invalidateAll();
        return dualPanel;
    }
}
