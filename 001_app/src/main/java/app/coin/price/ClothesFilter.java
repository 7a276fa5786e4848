/*
 * Tests one clothes item and records an outcome in a shared AtomicBoolean, in a mode chosen by
 * type. In mode 0 it sets the flag to false and returns true whenever the item's price is not
 * free, and otherwise returns false with the flag untouched. Any other type stores and returns
 * whether the item is still locked behind a video.
 */
package app.coin.price;

import app.clothes2.ClothesCallback;
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;
import reward.RewardClaimStore;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClothesFilter implements ClothesCallback {
    public final int type;
    public final AtomicBoolean result;
    public final CoinViewModel viewModel;

    public ClothesFilter(CoinViewModel viewModel, AtomicBoolean result, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public final boolean test(ClothesUIUnitInfo clothesUIUnitInfo) {
        switch (type) {
            case 0:
                if (!PriceUtils.isFree(this.viewModel.getClothesPrice(clothesUIUnitInfo))) {
                    this.result.set(false);
                    return true;
                }
                return false;
            default:
                CoinViewModel coinViewModel = this.viewModel;
                boolean locked = false;
                // Locked only if VIP is off, the item was not bought, no reward claim unlocked it,
                // and videoUnlock is set; e.g. a non-VIP user with an unbought, unclaimed
                // videoUnlock item gets true, while a VIP user always gets false.
                if (!coinViewModel.isVipActive() && !PurchaseStore.INSTANCE.isPurchased(clothesUIUnitInfo.groupType, clothesUIUnitInfo.unitID)) {
                    RewardClaimStore lazyValue = RewardClaimStore.INSTANCE;
                    if (!RewardClaimStore.INSTANCE.isClothesUnlocked(clothesUIUnitInfo.groupType, clothesUIUnitInfo.unitID)) {
                        locked = clothesUIUnitInfo.videoUnlock;
                    }
                }
                this.result.set(locked);
                return locked;
        }
    }
}
