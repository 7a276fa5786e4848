package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads3.TitleViewModel;

/**
 * Abstract base with one label and an observed field; viewModel stays null until a subclass or
 * caller sets it.
 */
public abstract class LabelBinding
		extends ViewDataBinding {

	public LabelBinding(final Object _bindingComponent,
						   final View _root,
						   final androidx.appcompat.widget.AppCompatTextView dataBindingText) {
		super(_bindingComponent, 1, _root);
		this.label = dataBindingText;
	}

	public final androidx.appcompat.widget.AppCompatTextView label;

	public TitleViewModel viewModel;
	
	public static final int unsetId = 0;
}
