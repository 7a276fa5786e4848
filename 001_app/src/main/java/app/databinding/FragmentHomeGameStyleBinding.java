/*
 * Declares the view fields of the game-style home layout binding and inflates that layout.
 * AvatarCardListBinding fills these final fields once through the constructor and runs the binding
 * passes. The two stubs have no binding until they are inflated, and firstItem or secondItem is
 * null when the layout lacks those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class FragmentHomeGameStyleBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView closeButton;

  public final CardView firstCard;

  public final CardView secondCard;

  public final CardView thirdCard;

  public final AppCompatImageView previewImage;

  public final RoundCornerImageView cornerImage;

  public final CardView fourthCard;

  public final View topDivider;

  public final View bottomDivider;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  public final CardView footerCard;

  /**
   * The layout behind each stub proxy is created lazily, so its getBinding result is null until
   * the stub is inflated.
   */
  public final ViewStubProxy firstStub;

  public final ViewStubProxy secondStub;

  public final ChildrenBinding firstItem;

  public final SingleChildBinding secondItem;

  static {
    NONE = 0;
  }

  public FragmentHomeGameStyleBinding(Object bindingComponent, View root, AppCompatImageView closeButton, CardView firstCard, CardView secondCard, CardView thirdCard, AppCompatImageView previewImage, RoundCornerImageView cornerImage, CardView fourthCard, View topDivider, View bottomDivider, ConstraintLayout leftPanel, ConstraintLayout rightPanel, CardView footerCard, ViewStubProxy firstStub, ViewStubProxy secondStub, ChildrenBinding firstItem, SingleChildBinding secondItem) {
    // Zero observable local fields, so subclasses never receive field changes through
    // onFieldChange.
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.previewImage = previewImage;
    this.cornerImage = cornerImage;
    this.fourthCard = fourthCard;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerCard = footerCard;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /** Inflates fragment_home_game_style; the data binder mapper builds its AvatarCardListBinding. */
  public static FragmentHomeGameStyleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal chooses the binding class for this layout id through the default component
    // and the mapper. The caller receives only the abstract type.
    return ViewDataBinding.inflateInternal(inflater, mobi.elmerio.selvolix.R.layout.fragment_home_game_style, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
