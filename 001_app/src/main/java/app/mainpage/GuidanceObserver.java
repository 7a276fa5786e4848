/*
 * Observer attached for HomeFragment whose behaviour is fixed by the eventType given at
 * construction. Type 0 ignores the observed value, charges coins from AvatarViewModel's state and
 * shows tips. Type 1 opens the gallery on a true Boolean, and type 2 and every other type show a
 * guidance dialog on a true Boolean after resetting their own flag.
 */
package app.mainpage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.avatar.listener.AvatarViewModel;
import app.coin.price.CoinViewModel;
import app.popup.FormattedTextViewFactory;
import app.popup.PopupUtils;

public final class GuidanceObserver implements Observer {
    public final AvatarViewModel avatarViewModel;
    public final int eventType;
    public final HomeFragment target;

    public GuidanceObserver(HomeFragment homeFragment, AvatarViewModel avatarViewModel, int eventType) {
        this.eventType = eventType;
        this.target = homeFragment;
        this.avatarViewModel = avatarViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.eventType) {
            case 0: {
                HomeFragment homeFragment = this.target;
                // The amount comes from lazyStateHolder's current value, which must be a non-null
                // Number; the same value is read again for the tip text.
                CoinViewModel.getInstance().spendCoins(((Number) this.avatarViewModel.lazyStateHolder.getValue()).intValue());
                PopupUtils.showTipView(homeFragment.requireActivity(), new FormattedTextViewFactory(2131886311, ((Number) this.avatarViewModel.lazyStateHolder.getValue()).intValue(), 2131886310, 2131231162));
                homeFragment.showMatchWinTip();
                return;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                HomeFragment homeFragment = this.target;
                // Auto-unboxing means a null value throws NullPointerException here.
                if (value) {
                    homeFragment.showGalleryFragment();
                    // Here the flag is cleared after the gallery opens, while cases 2 and default
                    // clear theirs before showing the dialog.
                    this.avatarViewModel.postFlag(false);
                }
                return;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                Fragment fragment = this.target;
                // A null value throws on unboxing, and a false value does nothing.
                if (value) {
                    this.avatarViewModel.pkStatus.setValue(Boolean.FALSE);
                    new PushAvatarGuidanceFragment().show(fragment.getChildFragmentManager(), "PushAvatarGuidanceFragment");
                }
                return;
            }
            // Every eventType other than 0, 1 and 2 lands here.
            default: {
                Boolean value = (Boolean) obj;
                Fragment fragment = this.target;
                if (value) {
                    this.avatarViewModel.rewardState.setValue(Boolean.FALSE);
                    new PushClothesGuidanceFragment().show(fragment.getChildFragmentManager(), "PushClothesGuidanceFragment");
                }
                return;
            }
        }
    }
}
