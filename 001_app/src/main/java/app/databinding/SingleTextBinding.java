/*
 * Abstract base holding one text view as a final public field, with no observable fields and no
 * variables, for a subclass that maps that view from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding
		extends ViewDataBinding {

	public SingleTextBinding(final Object _bindingComponent,
								final View _root,
								final androidx.appcompat.widget.AppCompatTextView dataBindingText) {
		super(_bindingComponent, _root, 0);
		this.textView = dataBindingText;
	}

	public final androidx.appcompat.widget.AppCompatTextView textView;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
