/*
 * Abstract binding base for layout dialog_rename_avatar. It holds final references to eleven views
 * of the dialog, which a subclass supplies through the constructor. inflate is the entry point
 * that runs the layout through the data-binding runtime. It declares no observed fields and
 * accepts no layout variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class EditCardBinding extends ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public EditCardBinding(Object _bindingComponent, View _root,
			AppCompatImageView backImage, AppCompatTextView titleText,
			AppCompatEditText inputField, ConstraintLayout rootLayout,
			AppCompatImageView closeImage, AppCompatTextView subtitleText,
			AppCompatTextView countText, AppCompatTextView actionText, Guideline guideline,
			CardView cardView, AppCompatImageView icon) {
		// The last argument is the count of observable local fields, so zero means no change
		// callbacks reach this binding.
		super(_bindingComponent, _root, 0);
		this.backImage = backImage;
		this.titleText = titleText;
		this.inputField = inputField;
		this.rootLayout = rootLayout;
		this.closeImage = closeImage;
		this.subtitleText = subtitleText;
		this.countText = countText;
		this.actionText = actionText;
		this.guideline = guideline;
		this.cardView = cardView;
		this.icon = icon;
	}

	// Slot 7: the avatar icon the rename dialog loads.
	public final AppCompatImageView icon;
	
	public final AppCompatImageView backImage;
	
	public final AppCompatTextView titleText;
	
	public final AppCompatEditText inputField;
	
	public final ConstraintLayout rootLayout;
	
	public final AppCompatImageView closeImage;
	
	public final AppCompatTextView subtitleText;
	
	public final AppCompatTextView countText;
	
	public final AppCompatTextView actionText;
	
	public final Guideline guideline;
	
	public final CardView cardView;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returning false tells the runtime that no variable id is handled, so every setVariable
		// call has no effect.
		return false;
	}

    /** Inflates layout dialog_rename_avatar, the layout this binding is generated for. */
    public static EditCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters. The result is typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rename_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
