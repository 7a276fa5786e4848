/*
 * Abstract binding base for a screen with six image buttons, header, body and footer layouts, a
 * content frame, a scroll view and an included ImageGridBinding, all supplied by a subclass
 * through the constructor. It accepts no layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainMenuBinding extends ViewDataBinding {
	
	public MainMenuBinding(Object _bindingComponent, View _root,
			AppCompatImageView backButton, AppCompatImageView shareButton,
			AppCompatImageView closeButton, AppCompatImageView menuButton,
			AppCompatImageView helpButton, AppCompatImageView settingsButton,
			ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
			ImageGridBinding toolbarBinding, FrameLayout contentFrame,
			ConstraintLayout footerLayout, ScrollView scrollView) {
		// One observable local field is reserved. This class registers nothing in it, so any
		// registration is up to a subclass.
		super(_bindingComponent, _root, 1);
		this.backButton = backButton;
		this.shareButton = shareButton;
		this.closeButton = closeButton;
		this.menuButton = menuButton;
		this.helpButton = helpButton;
		this.settingsButton = settingsButton;
		this.headerLayout = headerLayout;
		this.bodyLayout = bodyLayout;
		this.toolbarBinding = toolbarBinding;
		this.contentFrame = contentFrame;
		this.footerLayout = footerLayout;
		this.scrollView = scrollView;
	}
	
	public final AppCompatImageView backButton;
	
	public final AppCompatImageView shareButton;
	
	public final AppCompatImageView closeButton;
	
	public final AppCompatImageView menuButton;
	
	public final AppCompatImageView helpButton;
	
	public final AppCompatImageView settingsButton;
	
	public final ConstraintLayout headerLayout;
	
	public final ConstraintLayout bodyLayout;
	
	/**
	 * This is the binding of an included layout, not a view; its views are reached through that
	 * binding's own fields.
	 */
	public final ImageGridBinding toolbarBinding;
	
	public final FrameLayout contentFrame;
	
	public final ConstraintLayout footerLayout;
	
	public final ScrollView scrollView;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is refused.
		return false;
	}
}
