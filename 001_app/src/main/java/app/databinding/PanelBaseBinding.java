/*
 * Abstract binding base holding six views, among them a PoseEntry and a FrameLayout container. It
 * also has three public data fields a subclass can fill: a ClothesColorModel and two
 * ObservableBoolean flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.avatar.PoseEntry;
import app.coin.ClothesColorModel;

public abstract class PanelBaseBinding extends ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public ClothesColorModel includedBinding;
	
	public ObservableBoolean mIsReady;
	
	public ObservableBoolean mIsDownloading;
	
	public PanelBaseBinding(Object _bindingComponent, View _root,
			View dividerView, AppCompatImageView startIcon, AppCompatImageView endIcon,
			PoseEntry panelBinding, FrameLayout container, AppCompatTextView labelText) {
		// Five observable local fields are reserved for a subclass to register into; this class
		// registers none.
		super(_bindingComponent, _root, 5);
		this.dividerView = dividerView;
		this.startIcon = startIcon;
		this.endIcon = endIcon;
		this.panelBinding = panelBinding;
		this.container = container;
		this.labelText = labelText;
	}
	
	public final View dividerView;
	
	public final AppCompatImageView startIcon;
	
	public final AppCompatImageView endIcon;
	
	public final PoseEntry panelBinding;
	
	public final FrameLayout container;
	
	public final AppCompatTextView labelText;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No layout variable is accepted, so the data fields are set by direct assignment.
		return false;
	}
}
