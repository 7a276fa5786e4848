/*
 * Abstract binding base that keeps four views (two ConstraintLayouts, a text view and an image)
 * and exposes each one again under a second getter name that returns the same field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {
	
	public SimpleRowBinding(Object _bindingComponent, View _root,
			ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatImageView iconImage,
			ConstraintLayout footerLayout) {
		super(_bindingComponent, _root, 0);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.footerLayout = footerLayout;
	}
	
	public final ConstraintLayout rootLayout;
	
	public final AppCompatTextView titleText;
	
	public final AppCompatImageView iconImage;
	
	public final ConstraintLayout footerLayout;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	// The photo_edit_loading names of the same four views (AvatarRepository2 reads them).

	public AppCompatImageView getLoadingView() {
		// Each getter returns the stored reference itself, so both names reach one view object.
		// getLoadingView is iconImage, getLoadingPart is footerLayout, getErrorPart is rootLayout
		// and getErrorPartButton is titleText.
		return iconImage;
	}

	public ConstraintLayout getLoadingPart() {
		return footerLayout;
	}

	public ConstraintLayout getErrorPart() {
		return rootLayout;
	}

	public AppCompatTextView getErrorPartButton() {
		return titleText;
	}
}
