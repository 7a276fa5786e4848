/*
 * Abstract binding base holding three divider views supplied by a subclass, with no observed
 * fields and no accepted layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TripleDividerBinding extends ViewDataBinding {
	
	public TripleDividerBinding(Object _bindingComponent, View _root,
			View firstDivider, View secondDivider, View thirdDivider) {
		super(_bindingComponent, _root, 0);
		this.firstDivider = firstDivider;
		this.secondDivider = secondDivider;
		this.thirdDivider = thirdDivider;
	}
	
	public final View firstDivider;
	
	public final View secondDivider;
	
	public final View thirdDivider;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any variable id is refused.
		return false;
	}
}
