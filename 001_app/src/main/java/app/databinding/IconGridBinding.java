/*
 * Abstract base that holds five views of an icon row as final public fields, for subclasses that
 * map those views from an inflated layout. It registers zero observable fields with the library
 * and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding
		extends ViewDataBinding {

	public IconGridBinding(final Object _bindingComponent,
							  final View _root,
							  final androidx.appcompat.widget.AppCompatImageView dataBindingIcon1,
							  final androidx.appcompat.widget.AppCompatImageView dataBindingIcon2,
							  final androidx.appcompat.widget.AppCompatImageView dataBindingIcon3,
							  final androidx.appcompat.widget.AppCompatImageView dataBindingIcon4,
							  final androidx.appcompat.widget.AppCompatTextView dataBindingActionContent) {
		// The 0 is the count of observable local fields, so there are no fields for onFieldChange
		// to report on.
		super(_bindingComponent, _root, 0);
		this.iconLeft = dataBindingIcon1;
		this.iconCenter = dataBindingIcon2;
		this.iconRight = dataBindingIcon3;
		this.iconEnd = dataBindingIcon4;
		this.labelView = dataBindingActionContent;
	}

	public final androidx.appcompat.widget.AppCompatImageView iconLeft;

	public final androidx.appcompat.widget.AppCompatImageView iconCenter;

	public final androidx.appcompat.widget.AppCompatImageView iconRight;

	public final androidx.appcompat.widget.AppCompatImageView iconEnd;

	public final androidx.appcompat.widget.AppCompatTextView labelView;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id, which tells the library that no variable with that id exists
		// here.
		return false;
	}
}
