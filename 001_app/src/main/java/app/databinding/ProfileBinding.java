/*
 * Abstract base holding ten views of one layout as final public fields: two plain views, two
 * images, five text views and a ConstraintLayout container. It observes no local fields and takes
 * no variables, so its subclasses only map views and run an empty binding cycle.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding
		extends ViewDataBinding {

	public ProfileBinding(final Object _bindingComponent,
							 final View _root,
							 final View dataBindingBottomDivider,
							 final androidx.appcompat.widget.AppCompatImageView dataBindingBadge,
							 final androidx.appcompat.widget.AppCompatImageView dataBindingProfileImage,
							 final androidx.appcompat.widget.AppCompatTextView dataBindingExp,
							 final androidx.appcompat.widget.AppCompatTextView dataBindingScoreContent,
							 final androidx.appcompat.widget.AppCompatTextView dataBindingExpContent,
							 final androidx.appcompat.widget.AppCompatTextView dataBindingGrade,
							 final androidx.appcompat.widget.AppCompatTextView dataBindingName,
							 final View dataBindingHeaderDivider,
							 final androidx.constraintlayout.widget.ConstraintLayout dataBindingProfileContainer) {
		// Zero observable local fields, so onFieldChange is never reached for this binding.
		super(_bindingComponent, _root, 0);
		// Each field takes the constructor parameter in the same position, whatever that parameter
		// is called, so a subclass must pass its views in exactly this order.
		this.divider = dataBindingBottomDivider;
		this.iconView = dataBindingBadge;
		this.iconEnd = dataBindingProfileImage;
		this.nameView = dataBindingExp;
		this.levelView = dataBindingScoreContent;
		this.scoreView = dataBindingExpContent;
		this.rankView = dataBindingGrade;
		this.tagView = dataBindingName;
		this.separator = dataBindingHeaderDivider;
		this.rootLayout = dataBindingProfileContainer;
	}

	public final View divider;

	public final androidx.appcompat.widget.AppCompatImageView iconView;

	public final androidx.appcompat.widget.AppCompatImageView iconEnd;

	public final androidx.appcompat.widget.AppCompatTextView nameView;

	public final androidx.appcompat.widget.AppCompatTextView levelView;

	public final androidx.appcompat.widget.AppCompatTextView scoreView;

	public final androidx.appcompat.widget.AppCompatTextView rankView;

	public final androidx.appcompat.widget.AppCompatTextView tagView;

	public final View separator;

	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Rejects every variable id by returning false.
		return false;
	}
}
