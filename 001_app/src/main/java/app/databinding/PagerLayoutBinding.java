/*
 * Abstract base holding two LinearLayout panels, an icon, a title and an ATViewPager as final
 * public fields. It registers no observable fields and takes no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.ATViewPager;

public abstract class PagerLayoutBinding
		extends ViewDataBinding {

	public PagerLayoutBinding(final Object _bindingComponent,
								 final View _root,
								 final LinearLayout dataBindingLeftPanel,
								 final androidx.appcompat.widget.AppCompatImageView dataBindingIsNew,
								 final LinearLayout dataBindingRightPanel,
								 final androidx.appcompat.widget.AppCompatTextView dataBindingTitleText,
								 final ATViewPager dataBindingPager) {
		// Zero local fields, so a subclass has nothing to register and its onFieldChange is never
		// driven.
		super(_bindingComponent, _root, 0);
		this.leftPanel = dataBindingLeftPanel;
		this.icon = dataBindingIsNew;
		this.rightPanel = dataBindingRightPanel;
		this.titleView = dataBindingTitleText;
		this.pager = dataBindingPager;
	}

	public final LinearLayout leftPanel;

	public final androidx.appcompat.widget.AppCompatImageView icon;

	public final LinearLayout rightPanel;

	public final androidx.appcompat.widget.AppCompatTextView titleView;

	public final ATViewPager pager;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for any id, so no variable can be set on this binding.
		return false;
	}
}
