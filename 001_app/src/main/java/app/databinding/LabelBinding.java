/*
 * Abstract base for a layout with one text view, holding a SubsViewModel reference that subclasses
 * read when they bind. It reserves one observable local field with the library, and its
 * setVariable accepts no variable id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads3.SubsViewModel;

public abstract class LabelBinding
		extends ViewDataBinding {

	public LabelBinding(final Object _bindingComponent,
						   final View _root,
						   final androidx.appcompat.widget.AppCompatTextView dataBindingText) {
		super(_bindingComponent, _root, 1);
		this.label = dataBindingText;
	}

	public final androidx.appcompat.widget.AppCompatTextView label;

	public SubsViewModel viewModel;
	
	public static final int unsetId = 0;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
