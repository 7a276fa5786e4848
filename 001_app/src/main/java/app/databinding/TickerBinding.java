/*
 * Abstract binding for a row with two icons, a label and a TickerView, plus a CoinViewModel field
 * named mTickerState. Four observable slots are reserved, yet setVariable returns false for every
 * id, so the state cannot be set through the generic variable path.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.purchase2.CoinViewModel;
import com.robinhood.ticker.TickerView;

public abstract class TickerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Declared here but never assigned in this class.
   */
  public CoinViewModel mTickerState;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final AppCompatTextView labelText;

  public final TickerView tickerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public TickerBinding(Object _bindingComponent, View _root,
        AppCompatImageView iconStart,
        AppCompatImageView iconEnd,
        AppCompatTextView labelText,
        TickerView tickerView) {
    // Four observable slots are reserved, so slot ids 0 to 3 are valid for updateRegistration.
    super(_bindingComponent, _root, 4);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.labelText = labelText;
    this.tickerView = tickerView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
