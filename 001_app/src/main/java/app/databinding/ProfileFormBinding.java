/*
 * Concrete binding for layout game_style_tab_main_tips. create maps sixteen tagged views, wraps
 * one ViewStub in a ViewStubProxy and builds a ViewBindingCoinPanel over each of two panel views.
 * It passes everything to the StubBinding constructor, then does the tagging and invalidation the
 * constructor leaves out. No data is observed; a rebind clears the dirty flag and also executes
 * the binding of the stub's inflated layout once that binding exists.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import android.view.ViewStub;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class ProfileFormBinding extends StubBinding {
	
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		// Maps view id to slot for the array create reads; slot 0, the root, is not in the map.
		sViewsWithIds.put(2131364107, 1);
		sViewsWithIds.put(2131364106, 2);
		sViewsWithIds.put(2131362080, 3);
		sViewsWithIds.put(2131362557, 4);
		sViewsWithIds.put(2131363299, 5);
		sViewsWithIds.put(2131364156, 6);
		sViewsWithIds.put(2131363140, 7);
		sViewsWithIds.put(2131363706, 8);
		sViewsWithIds.put(2131364082, 9);
		sViewsWithIds.put(2131364039, 10);
		sViewsWithIds.put(2131363372, 11);
		sViewsWithIds.put(2131363962, 12);
		sViewsWithIds.put(2131363371, 13);
		sViewsWithIds.put(2131363961, 14);
		sViewsWithIds.put(2131364098, 15);
	}
	
	public long mDirtyFlags;
	
	/**
	 * This only forwards its arguments, so create has to set the flags, tags and stub link
	 * afterwards.
	 */
	public ProfileFormBinding(Object _bindingComponent, View _root,
			View leftDivider, View midDivider, View bottomDivider, ConstraintLayout headerLayout,
			ConstraintLayout footerLayout, ConstraintLayout contentLayout,
			AppCompatTextView titleText, TextView subtitleText, TextView valueText,
			View topDivider, AppCompatImageView endImage, ViewStubProxy rightDivider,
			ViewBindingCoinPanel leftIconView, ViewBindingCoinPanel rightIconView,
			View editText) {
		super(_bindingComponent, _root, leftDivider, midDivider, bottomDivider, headerLayout,
				footerLayout, contentLayout, titleText, subtitleText, valueText, topDivider,
				endImage, rightDivider, leftIconView, rightIconView, editText);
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
		return false;
	}
	
	// executes the pending bindings, including the inflated stub's binding
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		// getBinding returns null until the stub has been inflated and bound, so before that only
		// the flag reset runs.
		ViewDataBinding stubBinding = this.stubHolder.getBinding();
		if (stubBinding != null) {
			executeBindingsOn(stubBinding);
		}
	}

    /**
     * Builds the binding for layout game_style_tab_main_tips over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ProfileFormBinding create(DataBindingComponent bindingComponent, View view) {
                    // Slots whose views are missing from the inflated tree come back null.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 16, null, ProfileFormBinding.sViewsWithIds);
                    Guideline guideline3 = (Guideline) bindings[3];
                    View view4 = (View) bindings[4];
                    View view7 = (View) bindings[7];
                    View view5 = (View) bindings[5];
                    ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
                    ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    TextView text14 = (TextView) bindings[14];
                    TextView text12 = (TextView) bindings[12];
                    View view10 = (View) bindings[10];
                    AppCompatImageView image9 = (AppCompatImageView) bindings[9];
                    ViewStub stub15 = (ViewStub) bindings[15];
                    // The proxy stands in for the stub, so the binding keeps a handle after the
                    // stub is replaced by its inflated layout.
                    ViewStubProxy stubProxy = new ViewStubProxy(stub15);
                    Object panelView2 = bindings[2];
                    // Slot 2 is bound as a text panel and slot 1 as an icon panel; an absent view
                    // leaves that panel null instead of failing the cast.
                    ViewBindingCoinPanel coinPanel2 = panelView2 != null ? ViewBindingCoinPanel.bindTextPanel((View) panelView2) : null;
                    Object panelView1 = bindings[1];
                    ViewBindingCoinPanel coinPanel1 = panelView1 != null ? ViewBindingCoinPanel.bindIconPanel((View) panelView1) : null;
                    View view6 = (View) bindings[6];
                    // In order, the arguments come from slots 4, 7, 5, 13, 11, 0, 8, 14, 12, 10
                    // and 9, then the stub proxy, the slot 2 panel, the slot 1 panel and slot 6.
                    ProfileFormBinding binding = new ProfileFormBinding(bindingComponent, view, view4, view7, view5, layout13, layout11,
                            rootLayout, text8, text14, text12, view10, image9, stubProxy, coinPanel2, coinPanel1, view6);
                    binding.mDirtyFlags = -1L;
                    rootLayout.setTag(null);
                    // Linking the proxy lets it bind the stub's inflated layout with this
                    // binding's component; that inflated binding is what getBinding later returns
                    // to executeBindings.
                    stubProxy.setContainingBinding(binding);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
