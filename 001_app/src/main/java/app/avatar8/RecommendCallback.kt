/*
 * Runs one of the purchase card's actions chosen by caseIndex, so one class serves
 * RecommendPurchaseFragment as click handler, image callback and lazy view-model provider. Cases 0
 * to 2 feed the CoinPresenter: the fragment, then lazy TaskStateViewModel and RewardVideoViewModel
 * delegates. Case 3 starts the reward video request, 4 buys the selected item, 5 opens the paywall
 * and 6 closes the card. Any other index hides the loading view.
 */
package app.avatar8

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.TaskStateViewModel
import app.avatar.image.ViewModelAccessor
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.databinding.PurchaseCardBinding
import app.decoration3.DecorationItem
import app.photo.ui.FragmentViewModelFactoryLambda
import app.rewardvideo.RewardVideoInfo
import app.rewardvideo.RewardVideoViewModel
import app.tasks.TaskCenterManager
import app.feature.FeatureCellInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import storeowners.StoreOwnerProvider

class RecommendCallback(
    val owner: RecommendPurchaseFragment,
    val caseIndex: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        0 -> owner
        1 -> {
            val fragmentProvider = OwnerFragmentProvider(owner, 27)
            // The store owner is wrapped with LazyThreadSafetyMode.NONE, and each call builds a
            // fresh delegate rather than reusing an earlier one.
            val ownerLazy = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(fragmentProvider, 7))
            owner.createViewModelLazy(TaskStateViewModel::class, ViewModelAccessor(ownerLazy, 16) as () -> ViewModelStore, ViewModelAccessor(ownerLazy, 17) as () -> CreationExtras, FragmentViewModelFactoryLambda(owner, ownerLazy, 14) as () -> ViewModelProvider.Factory)
        }
        2 -> {
            val fragmentProvider = OwnerFragmentProvider(owner, 28)
            val ownerLazy = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(fragmentProvider, 8))
            owner.createViewModelLazy(RewardVideoViewModel::class, ViewModelAccessor(ownerLazy, 18) as () -> ViewModelStore, ViewModelAccessor(ownerLazy, 19) as () -> CreationExtras, FragmentViewModelFactoryLambda(owner, ownerLazy, 15) as () -> ViewModelProvider.Factory)
        }
        3 -> owner.rewardViewHelper.onRequestDone(RewardVideoInfo("REWARD_VIDEO_ID_CLOTHES_RECOMMEND_PURCHASE"))
        4 -> {
            val item = owner.selectedItem
            if (item != null) {
                val price = CoinViewModel.getInstance().getPrice(item).coins
                // saving is worked out before applyItem and is the exact complement of the card's
                // truncated discount price. For example, 99 coins show 79 and give back 20, and 7
                // coins show 5 and give back 2.
                val saving = price - (price * 0.8).toInt()
                // clothesCatalog and clothesRules must be loaded before a purchase. A null in
                // either throws here and skips the rest of this case, including the dismissal.
                CoinViewModel.getInstance().applyItem(item, OutfitPicker.clothesCatalog!!, OutfitPicker.clothesRules!!)
                when (item) {
                    is ClothesUIUnitInfo -> TaskCenterManager.handleClothesUnit(item)
                    is FeatureCellInfo -> TaskCenterManager.handleFeatureCell(item)
                    is DecorationItem -> if (item.type == "selvolixDecoration" && (item as DecorationItem).id == 14) {
                        TaskCenterManager.incrementTask("BuyDogDecoration")
                    }
                }
                // A null discountLive counts as no discount, because only an exact true matches
                // below.
                val discounted = owner.viewModel.discountLive.value
                val isTrue: Boolean = true
                // with the discount the item costs only 80 %, so the rest is given back
                if (discounted == isTrue) {
                    CoinViewModel.getInstance().addCoins(saving)
                }
                app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
                // Setting purchaseSuccessLive to true signals its observers. The card is dismissed
                // whether or not an item was selected.
                owner.viewModel.purchaseSuccessLive.value = isTrue
            }
            owner.dismissFragment()
        }
        5 -> ScreenUtils.showPaywall(owner, 100, "InsufficientCoin")
        6 -> owner.dismissFragment()
        else -> {
            (owner.binding as PurchaseCardBinding).loadingView.visibility = 8
        }
    }
}
