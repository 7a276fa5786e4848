/*
 * Concrete binding for dialog_rename_avatar. create maps fourteen tagged views by id into slots
 * and passes the chosen ones to the EditCardBinding constructor. It then does the setup the
 * constructor itself skips: it marks all dirty, clears the root's binding tag, tags the root and
 * schedules the first bind. No data is observed, so each rebind only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class EditCardFormBinding extends EditCardBinding {
	
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		// Each entry maps a view id to its slot in the array create reads; slot 0 is the root and
		// is not listed.
		sViewsWithIds.put(2131362270, 1);
		sViewsWithIds.put(2131362018, 2);
		sViewsWithIds.put(2131362125, 3);
		sViewsWithIds.put(2131363432, 4);
		sViewsWithIds.put(2131363641, 5);
		sViewsWithIds.put(2131362344, 6);
		sViewsWithIds.put(2131362343, 7);
		sViewsWithIds.put(2131362348, 8);
		sViewsWithIds.put(2131362330, 9);
		sViewsWithIds.put(2131363648, 10);
		sViewsWithIds.put(2131364022, 11);
		sViewsWithIds.put(2131362572, 12);
		sViewsWithIds.put(2131363654, 13);
	}
	
	public long mDirtyFlags;
	
	/**
	 * This constructor only forwards views, so the caller must do the tagging and invalidation
	 * afterwards, as create does.
	 */
	public EditCardFormBinding(Object _bindingComponent, View _root,
			AppCompatImageView backImage, AppCompatTextView titleText,
			AppCompatEditText inputField, ConstraintLayout rootLayout,
			AppCompatImageView closeImage, AppCompatTextView subtitleText,
			AppCompatTextView countText, AppCompatTextView actionText, Guideline guideline,
			CardView cardView, AppCompatImageView icon) {
		super(_bindingComponent, _root, backImage, titleText, inputField, rootLayout,
				closeImage, subtitleText, countText, actionText, guideline, cardView, icon);
	}
	
	// marks everything dirty and requests a rebind
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	// whether bindings are pending
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}
	
	// change of an observed local field
	@Override
	public final boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
		// Nothing is observed, so every change report is declined.
		return false;
	}
	
	// executes the pending bindings
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

    /**
     * Builds the binding for layout dialog_rename_avatar over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static EditCardFormBinding create(DataBindingComponent component, View view) {
          // mapBindings walks the inflated tree and places each view whose id is in sViewsWithIds
          // at its slot. A slot stays null if its view is absent, and the cast below then simply
          // yields null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, EditCardFormBinding.sViewsWithIds);
          // Slots map to fields as follows: 2 backImage, 3 titleText, 9 inputField, 6 rootLayout,
          // 12 closeImage, 4 subtitleText, 5 countText, 4 actionText, 13 guideline, 11 cardView, 7
          // icon.
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          AppCompatEditText edit9 = (AppCompatEditText) bindings[9];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatImageView image12 = (AppCompatImageView) bindings[12];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          Guideline guide13 = (Guideline) bindings[13];
          CardView card11 = (CardView) bindings[11];
          // actionText is the save button's word (the rename dialog's settings and profile style sets it);
          // the title (slot 10) keeps the layout's text.
          EditCardFormBinding binding = new EditCardFormBinding(component, view, image2, text3, edit9, layout6, image12,
              text4, text5, text4, guide13, card11, image7);
          // This is set before invalidateAll, which then narrows it to the single full-rebind bit.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          // Through requestRebind this schedules the first executeBindings pass, so the binding
          // comes back with a bind pending.
          binding.invalidateAll();
          return binding;
    }
}
