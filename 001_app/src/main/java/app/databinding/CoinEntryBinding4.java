/*
 * Abstract binding for the coin entry row. It holds the five row views and the three inputs that
 * CoinBinding reads at the start of each binding pass. Each setter registers its ObservableBoolean
 * in a fixed slot, stores it, then invalidates everything. A later set() on that observable
 * therefore reaches the subclass's onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.coin.ClothesColorModel;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class CoinEntryBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Read at the start of each CoinBinding pass. Its isEnabled, colorName and isSelected fields are
   * registered there in slots 1, 2 and 3.
   */
  public ClothesColorModel mViewModel;

  public ObservableBoolean mIsExpanded;

  public ObservableBoolean mIsLoading;

  public final View container;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final CoinEntryLayout coinLayout;

  public final StretchTextView labelText;

  static {
    DEFAULT_VALUE = 0;
  }

  public CoinEntryBinding4(Object _bindingComponent, View _root,
        View container, AppCompatImageView leftIcon,
        AppCompatImageView rightIcon, CoinEntryLayout coinLayout,
        StretchTextView labelText) {
    // Five observable slots, 0 to 4, matching the local field ids the subclass handles.
    super(_bindingComponent, _root, 5);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.coinLayout = coinLayout;
    this.labelText = labelText;
  }

  // The layout's variables: isLoading hides coinLayout, isExpanded hides rightIcon; slots 0 and 4
  // are the local field ids the subclass's onFieldChange handles.
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  public void setIsLoading(ObservableBoolean isLoading) {
    // updateRegistration moves the slot-0 listener from the old observable to the new one.
    // invalidateAll then forces a full rebind rather than setting only the isLoading bit.
    updateRegistration(0, isLoading);
    this.mIsLoading = isLoading;
    invalidateAll();
  }

  public ObservableBoolean getIsExpanded() {
    return mIsExpanded;
  }

  public void setIsExpanded(ObservableBoolean isExpanded) {
    // Slot 4 is the id onFieldChange maps to bit 0x10, which drives rightIcon.
    updateRegistration(4, isExpanded);
    this.mIsExpanded = isExpanded;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so these inputs can only be set through the typed setters.
    return false;
  }
}
