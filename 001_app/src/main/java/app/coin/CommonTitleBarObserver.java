/*
 * LiveData observer that copies a change into a title bar fragment, with mode choosing what it
 * updates. Mode 0 sets the coin count and mode 1 sets the diamond count. Any other mode ignores
 * the value and re-reads the VIP and free-price flags from the CoinViewModel singleton.
 */
package app.coin;

import androidx.lifecycle.Observer;

import app.coin.price.CoinViewModel;

import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment;

public final class CommonTitleBarObserver implements Observer {
    public final int mode;
    public final CommonTitleBarFragment fragment;

    public CommonTitleBarObserver(CommonTitleBarFragment commonTitleBarFragment, int mode) {
        this.mode = mode;
        this.fragment = commonTitleBarFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 cast the value to Integer, so they must only observe Integer data.
                Integer coins = (Integer) obj;
                this.fragment.getTitleBarModel().setCoins(coins);
                break;
            case 1:
                Integer diamonds = (Integer) obj;
                this.fragment.getTitleBarModel().setDiamonds(diamonds);
                break;
            default:
                CommonTitleBarFragment commonTitleBarFragment = this.fragment;
                boolean vipActive = CoinViewModel.getInstance().isVipActive();
                commonTitleBarFragment.isVip.set(vipActive);
                boolean priceFree = CoinViewModel.getInstance().isPriceFree();
                commonTitleBarFragment.isFree.set(priceFree);
                break;
        }
    }
}
