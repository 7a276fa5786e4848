/*
 * Abstract binding base for layout fragment_claim_coin. It keeps final references to ten views,
 * among them a CustomProgressView and a StretchTextView, supplied by a subclass constructor.
 * inflate builds it through the data-binding runtime. No observed fields or layout variables are
 * declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class FragmentClaimCoinBinding extends ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public FragmentClaimCoinBinding(Object _bindingComponent, View _root,
			FrameLayout rootFrame, AppCompatTextView titleText, Guideline guideline,
			AppCompatImageView iconImage, CustomProgressView progressView,
			AppCompatImageView arrowImage, AppCompatTextView valueText, StretchTextView stretchText,
			ConstraintLayout contentLayout, AppCompatTextView footerText) {
		// Zero observable local fields, so this base registers no property-change callbacks.
		super(_bindingComponent, _root, 0);
		this.rootFrame = rootFrame;
		this.titleText = titleText;
		this.guideline = guideline;
		this.iconImage = iconImage;
		this.progressView = progressView;
		this.arrowImage = arrowImage;
		this.valueText = valueText;
		this.stretchText = stretchText;
		this.contentLayout = contentLayout;
		this.footerText = footerText;
	}
	
	public final FrameLayout rootFrame;
	
	public final AppCompatTextView titleText;
	
	public final Guideline guideline;
	
	public final AppCompatImageView iconImage;
	
	public final CustomProgressView progressView;
	
	public final AppCompatImageView arrowImage;
	
	public final AppCompatTextView valueText;
	
	public final StretchTextView stretchText;
	
	public final ConstraintLayout contentLayout;
	
	public final AppCompatTextView footerText;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No layout variable is accepted; callers change view state through the public view
		// fields.
		return false;
	}

    /** Inflates layout fragment_claim_coin, the layout this binding is generated for. */
    public static FragmentClaimCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent, and with attachToRoot false the returned
        // root is not yet added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_claim_coin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
