/*
 * Abstract base holding a title text view, an icon and a subtitle text view as final public
 * fields. It registers no observable fields and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextIconBinding
		extends ViewDataBinding {

	public TextIconBinding(final Object _bindingComponent,
							  final View _root,
							  final androidx.appcompat.widget.AppCompatTextView dataBindingTitleText,
							  final androidx.appcompat.widget.AppCompatImageView dataBindingIconImage,
							  final androidx.appcompat.widget.AppCompatTextView dataBindingTitleText_) {
		super(_bindingComponent, _root, 0);
		// Fields take parameters by position: the first text view becomes titleView and the third
		// becomes subtitleView.
		this.titleView = dataBindingTitleText;
		this.iconView = dataBindingIconImage;
		this.subtitleView = dataBindingTitleText_;
	}

	public final androidx.appcompat.widget.AppCompatTextView titleView;

	public final androidx.appcompat.widget.AppCompatImageView iconView;

	public final androidx.appcompat.widget.AppCompatTextView subtitleView;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
