/*
 * Holds the views of the coin center screen as public final fields that a generated subclass
 * fills, and exposes some of them under a second set of getter names. The constructor stores each
 * passed view and tells ViewDataBinding to track four observable local fields. setViewModel keeps
 * the SubsViewModel and calls invalidateAll, so the subclass schedules a full rebind. setVariable
 * returns false for every id, so the view model cannot be supplied through a variable id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import app.ads3.SubsViewModel;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;

public abstract class CoinEntryBindingBase extends ViewDataBinding {
   public final AppCompatImageView backButton;
   public final AppCompatImageView saveButton;
   public final View dividerView;
   public final AppCompatImageView undoButton;
   public final AppCompatImageView redoButton;
   public final CoinEntryLayout coinEntryLayout;
   public final ProgressBindingBase progressBinding;
   public final ProgressPanelBaseBinding progressPanelBinding;
   public final LoadingStateBinding loadingBinding;
   public final ConstraintLayout topLayout;
   public final ConstraintLayout bottomLayout;
   public final RecyclerView recyclerOne;
   public final RecyclerView recyclerTwo;
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;
   public final ViewHolderBinding viewHolderBinding;
   public final NestedScrollView scrollView;
   /**
    * Public and not final; stays null until setViewModel or other code assigns it, so subclass
    * binding code reading it must allow for null.
    */
   public SubsViewModel viewModel;

   /** The three reward banners and the task list's section and "more" control, found by id once the root is inflated. */
   public CoinCenterBannerBinding gameBanner;
   public CoinCenterBannerBinding toolsBanner;
   public CoinCenterBannerBinding twoPeopleBanner;
   public View taskSection;
   public View layoutMore;

   /** The coin center's names for the views above. */
   public AppCompatImageView getBack() { return backButton; }
   public CoinEntryLayout getToolbar() { return coinEntryLayout; }
   public RecyclerView getSubsList() { return recyclerOne; }
   public RecyclerView getRvTask() { return recyclerTwo; }
   public ViewHolderBinding getCoinBanner() { return viewHolderBinding; }
   public NestedScrollView getCoinsContainer() { return scrollView; }
   /**
    * The constructor never sets gameBanner, so this getter returns null until that field is
    * assigned. The other banner fields and the two plain views below it behave the same way.
    */
   public CoinCenterBannerBinding getGameEntry() { return gameBanner; }

   /**
    * Replacing the view model marks the whole binding dirty rather than a single field, so a full
    * rebind is requested.
    */
   public void setViewModel(SubsViewModel viewModel) {
      this.viewModel = viewModel;
      invalidateAll();
   }

   public CoinEntryBindingBase(Object bindingComponent, View root, AppCompatImageView backButton, AppCompatImageView saveButton, View dividerView, AppCompatImageView undoButton, AppCompatImageView redoButton, CoinEntryLayout coinEntryLayout, ProgressBindingBase progressBinding, ProgressPanelBaseBinding progressPanelBinding, LoadingStateBinding loadingBinding, ConstraintLayout topLayout, ConstraintLayout bottomLayout, RecyclerView recyclerOne, RecyclerView recyclerTwo, AppCompatTextView titleText, AppCompatTextView subtitleText, ViewHolderBinding viewHolderBinding, NestedScrollView scrollView) {
      // The 4 is the number of observable local fields the base class keeps listeners for, so a
      // subclass's onFieldChange receives local ids 0 through 3.
      super(bindingComponent,  root, 4);
      this.backButton = backButton;
      this.saveButton = saveButton;
      this.dividerView = dividerView;
      this.undoButton = undoButton;
      this.redoButton = redoButton;
      this.coinEntryLayout = coinEntryLayout;
      this.progressBinding = progressBinding;
      this.progressPanelBinding = progressPanelBinding;
      this.loadingBinding = loadingBinding;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.recyclerOne = recyclerOne;
      this.recyclerTwo = recyclerTwo;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.viewHolderBinding = viewHolderBinding;
      this.scrollView = scrollView;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
