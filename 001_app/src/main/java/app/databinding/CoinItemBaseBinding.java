package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a coin item whose text-only child is held as a nested binding.
 */
public abstract class CoinItemBaseBinding extends ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	/**
	 * The variables are kept here so that subclasses can read them when they bind.
	 */
	public ObservableBoolean mIsExpanded;
	
	public ObservableBoolean mIsLoading;
	
	public CoinItemBaseBinding(Object _bindingComponent, View _root,
			AppCompatTextView titleText, ConstraintLayout rootLayout, TextOnlyBinding itemBinding) {
		// Three observable local fields are reserved, which subclasses use as field ids 0 to 2.
		super(_bindingComponent, _root, 3);
		this.titleText = titleText;
		this.rootLayout = rootLayout;
		this.itemBinding = itemBinding;
	}
	
	public final AppCompatTextView titleText;
	
	public final ConstraintLayout rootLayout;
	
	public final TextOnlyBinding itemBinding;

	/** Hides the included coin entry while the flag is true; observed as local field 0. */
	public void setIsHideCoins(ObservableBoolean isHideCoins) {
		updateRegistration(0, isHideCoins);
		this.mIsLoading = isHideCoins;
		invalidateAll();
	}

	/** Hides the free-trial background while the flag is true; observed as local field 2. */
	public void setIsHideVip(ObservableBoolean isHideVip) {
		updateRegistration(2, isHideVip);
		this.mIsExpanded = isHideVip;
		invalidateAll();
	}

	// The title bar's names for the included coin entry and the free-trial background.
	public TextOnlyBinding getLayoutCoin() { return itemBinding; }
	public ConstraintLayout getFreeTrialBg() { return rootLayout; }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
