/*
 * Abstract base holding three included bindings as final public fields: a BottomPanelBaseBinding
 * and two StretchTextBindingBase instances.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeSlotBinding
		extends ViewDataBinding {

	public ThreeSlotBinding(final Object _bindingComponent,
							   final View _root,
							   final BottomPanelBaseBinding dataBindingToolbar,
							   final StretchTextBindingBase dataBindingPanelHead,
							   final StretchTextBindingBase dataBindingPanelFoot) {
		// Reserves three observable local fields for a subclass to register and handle in
		// onFieldChange.
		super(_bindingComponent, _root, 3);
		this.toolbar = dataBindingToolbar;
		this.firstSlot = dataBindingPanelHead;
		this.secondSlot = dataBindingPanelFoot;
	}

	public final BottomPanelBaseBinding toolbar;

	public final StretchTextBindingBase firstSlot;

	public final StretchTextBindingBase secondSlot;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
