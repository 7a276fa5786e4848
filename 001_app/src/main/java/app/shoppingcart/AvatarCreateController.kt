/*
 * Runs the avatar shopping cart's purchase step on an activity, using view models fetched lazily
 * from that activity's view model store. showInsufficientDialog compares the cart's coin and
 * diamond totals with the balances. When the balance is short, it adds a top-up or
 * insufficient-coin dialog. When the balance covers the cart, it either applies the purchase
 * through refreshState or forwards pending reward results. refreshState writes the art style and
 * the visible cart items onto the current selection, reports the locked ones to CoinViewModel and
 * TaskCenterManager, and publishes the result. observeCart must run before view model events can
 * reach the cart's handlers.
 */
package app.shoppingcart

import app.util5.ResourceCheckUtils
import app.util6.Analytics2
import app.issue.IssueBridge
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.avatar.tracking.AvatarTracker
import app.clothes.style.ClothesStyleItem
import app.clothes.ui2.ClothesViewModel
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.price.DiamondCounter
import app.coin.price.PurchaseStore
import app.coin2.GetMoreCoinsFragment
import app.coin2.GetMoreDiamondsFragment
import app.coin2.InsufficientCoinDialog
import app.coin2.SharedViewModel
import app.experiments.ExperimentToggleTask
import app.feature.ui.ClothesSaleState
import app.feature.ui.ClothesLockState
import app.livedata.ServiceBundle
import app.tasks.TaskCenterManager
import app.shoppingcart.ActivityStateSupplier
import app.shoppingcart.ActivityStateSupplier as ActivityStoreSupplier
import app.shoppingcart.DefaultFactoryProvider as DefaultViewModelFactorySupplier
import app.ads.nativead.AdLoader

// The balance check before buying the cart: enough coins and diamonds for the selection.
private fun ResourceCheckUtils.Companion.isSufficient(ui: ShoppingCartUIData) =
    PurchaseStore.getStarCount() >= ui.selectCoins && CoinViewModel.getInstance().getDiamondCount() >= ui.selectDiamonds
// No dialog once the activity's state is saved.
private fun androidx.fragment.app.FragmentManager.J() = isStateSaved
// Items sell for diamonds in every price experiment group but the default one.
private fun Analytics2.Companion.isDiamondMode() = isEnabled()
/**
 * Shorthand for getSelectedCount(); showInsufficientDialog runs an experiment task when it equals
 * 2.
 */
private val ClothesViewModel.selectedCount get() = getSelectedCount()
// A sale state's price state and its lock, a style item's unit.
private val app.feature.ui.ClothesSaleState.saleInfo get() = state
private val app.feature.ui.FeatureStyleState.lockState get() = priceType
private val app.clothes.style.ClothesStyleState.lockState get() = priceType
private val app.clothes.style.ClothesStyleContent.info get() = unitInfo
// The cart collects changed units and chosen colors into untyped maps; the selection fills them.
@Suppress("UNCHECKED_CAST")
private fun ClothesSelectionState.collectChanges(changes: HashMap<String, String>, info: mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo,
    defaultAvatar: ClothesSelectionState, affectInfo: app.clothes.data.ClothesIndex, uiInfo: app.clothes.data.ClothesCategoryIndex) =
    collectChanges(changes as MutableMap<String, app.clothes2.UnitSelection?>, info, defaultAvatar, affectInfo, uiInfo)
/**
 * Like the collectChanges wrapper above, this forwards to the member overload through an unchecked
 * cast. Because generics are erased, the map's declared value type is not enforced at run time.
 */
@Suppress("UNCHECKED_CAST")
private fun ClothesSelectionState.selectColor(info: mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo, affectInfo: app.clothes.data.ClothesIndex,
    schemeId: String, selected: LinkedHashMap<String, String>) =
    selectColor(info, affectInfo, schemeId, selected as LinkedHashMap<String?, app.clothes2.UnitSelection?>)

/**
 * Holds no state besides the activity. Each view model is created on first read in the activity's
 * store, so it lives as long as that store and is shared with any other holder of the store that
 * asks for the same class.
 */
class AvatarCreateController(val activity: AppCompatActivity) {
    // Index 29 lies past the table and so yields the store, while index 0 yields the extras. The
    // other view models pair odd store indices with even extras indices in the same way.
    val editViewModel: ClothesViewModel by ViewModelLazy(
        ClothesViewModel::class,
        ActivityStoreSupplier(activity, 29) as () -> ViewModelStore,
        DefaultViewModelFactorySupplier(activity),
        ActivityStateSupplier(activity, 0) as () -> CreationExtras
    )
    val createViewModel: ClothesEditLog by ViewModelLazy(
        ClothesEditLog::class,
        ActivityStateSupplier(activity, 1) as () -> ViewModelStore,
        ActivityViewModelFactory(activity),
        ActivityStateSupplier(activity, 2) as () -> CreationExtras
    )
    val rewardViewModel: SharedViewModel by ViewModelLazy(
        SharedViewModel::class,
        ActivityStateSupplier(activity, 3) as () -> ViewModelStore,
        ActivityViewModelFactoryAlt(activity),
        ActivityStateSupplier(activity, 4) as () -> CreationExtras
    )
    /** The purchase flow's view model; the cart observes its purchaseResult. */
    val purchaseViewModel = ViewModelLazy(
        purchase.PurchaseViewModel::class,
        ActivityStateSupplier(activity, 5) as () -> ViewModelStore,
        ActivityViewModelFactory(activity),
        ActivityStateSupplier(activity, 6) as () -> CreationExtras
    )

    // Applies a purchase that the balance check allowed. The cart edits are applied only when the
    // edit view model has an art style, a base selection and a suit bundle. In that case the
    // visible items are written onto that selection, which is then posted through addEvents.
    // updateLive fires at the end in every case, even when a null value skipped all the work.
    fun refreshState() {
        val createVm = createViewModel
        // A LiveData with no value yet counts as an empty cart, set or list, so an unset source
        // simply means there is nothing to apply.
        val cart = createVm.cartLive.value as ShoppingCartUIData? ?: ShoppingCartUIData()
        val hiddenIds = createVm.hiddenIdsLive.value as Set<String>? ?: emptySet()
        val saleStates = (createVm.saleStatesLive.value as List<ClothesSaleState>?) ?: emptyList()
        val styleItems = (createVm.styleItemsLive.value as List<ClothesStyleItem>?) ?: emptyList()

        // Sale states whose cell maps to a hidden item id are dropped. With hiddenIds {"a"}, a
        // state whose cell gives "a" is skipped and one giving "b" is kept.
        val filteredSaleStates = mutableListOf<ClothesSaleState>()
        for (state in saleStates) {
            if (!hiddenIds.contains(ClothesEditLog.itemIdOf(state.unit.cell))) {
                filteredSaleStates.add(state)
            }
        }

        // Style items are filtered the same way, but they are matched on their own unit id rather
        // than through itemIdOf.
        val filteredStyleItems = mutableListOf<ClothesStyleItem>()
        for (item in styleItems) {
            val unitId = item.content.unitInfo.unitID
            if (!hiddenIds.contains(unitId)) {
                filteredStyleItems.add(item)
            }
        }

        val vm = editViewModel
        val artStyle = vm.artStyle
        if (artStyle != null) {
            val baseSelection = vm.gradientColorSource.value as ClothesSelectionState?
            if (baseSelection != null) {
                val serviceBundle = vm.getSuitSource().value as ServiceBundle?
                if (serviceBundle != null) {
                    // Each art style unit that has a unit type copies its style and variant ids
                    // onto the base unit of that type; units with no type or no counterpart are
                    // skipped. The three selection maps are then replaced wholesale rather than
                    // merged, so entries the art style lacks are removed.
                    val unitMap = artStyle.unitMap
                    if (unitMap != null) {
                        for (entry in unitMap.entries) {
                            val currentUnit = entry.value
                            if (currentUnit == null) continue
                            val targetUnit = currentUnit.unitType?.let { baseSelection.unitMap?.get(it) }
                            if (targetUnit == null) continue
                            targetUnit.styleId = currentUnit.styleId
                            targetUnit.variantId = currentUnit.variantId
                        }

                        baseSelection.clothesSelectMap.clear()
                        baseSelection.clothesSelectMap.putAll(artStyle.clothesSelectMap)
                        baseSelection.clothesColorMap.clear()
                        baseSelection.clothesColorMap.putAll(artStyle.clothesColorMap)
                        baseSelection.unitClothesColorMap.clear()
                        baseSelection.unitClothesColorMap.putAll(artStyle.unitClothesColorMap)
                    }

                    // This loop and the style loop below run even when the art style has no unit
                    // map. Every visible sale state marks its affected units, and only states that
                    // are not FREE are also passed to CoinViewModel and TaskCenterManager.
                    val free = ClothesLockState.FREE
                    for (clothesSaleState in filteredSaleStates) {
                        val unit = clothesSaleState.unit
                        val cell = unit.cell
                        baseSelection.findAffectedUnits(unit.group, cell, false)
                        if (clothesSaleState.saleInfo.lockState != free) {
                            CoinViewModel.getInstance().applyFeature(cell)
                            TaskCenterManager.handleFeatureCell(cell)
                        }
                    }

                    // selectedColors is shared by every item, so chosen colors build up across the
                    // loop, while changedUnits starts fresh for each item.
                    val selectedColors = LinkedHashMap<String, String>()
                    for (item in filteredStyleItems) {
                        val unitInfo = item.content.info
                        val changedUnits = HashMap<String, String>()
                        baseSelection.collectChanges(
                            changedUnits,
                            unitInfo,
                            serviceBundle.client,
                            serviceBundle.preferences,
                            serviceBundle.cache
                        )
                        // The color source holds a LiveData whose value maps unit ids to color
                        // ids. It is read again for each item, and a unit with no entry keeps its
                        // current color.
                        val colorMap = (vm.colorMapSource.value as LiveData<*>).value as Map<*, *>?
                        val colorId = colorMap?.get(unitInfo.unitID) as String?
                        if (colorId != null) {
                            baseSelection.selectColor(unitInfo, serviceBundle.preferences, colorId, selectedColors)
                        }
                        if (item.state.lockState != free) {
                            CoinViewModel.getInstance().applyClothes(unitInfo, serviceBundle.cache, serviceBundle.preferences)
                            TaskCenterManager.handleClothesUnit(unitInfo)
                        }
                    }

                    app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
                    val tracker = vm.purchaseEvents
                    if (tracker != null) {
                        val params = HashMap<String, String>()
                        params.put("Count", cart.selectCount.toString())
                        val currentTab = tracker.currentTab
                        // Only tab ordinal 0 logs the new-avatar purchase success event.
                        if (currentTab.ordinal == 0) {
                            AdLoader.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_Purchase_Success")
                        }
                        when (currentTab.ordinal) {
                            0, 1 -> params.size
                            2 -> params.size
                        }
                    }

                    val tracker2 = vm.purchaseEvents
                    if (tracker2 != null && tracker2.currentTab.ordinal == 1) {
                        AvatarTracker.buildAvatarParams(baseSelection).size
                    }

                    // The base selection is published only after every unit, map and color change
                    // has been applied to it.
                    vm.addEvents.setValue(baseSelection)
                }
            }
        }
        createViewModel.updateLive.setValue(Unit)
    }

    /**
     * Registers the cart's event observers on the activity (what CreateAvatarActivity does for its
     * cart; the background editors call it as h()).
     */
    fun observeCart() {
        val owner = activity
        // Each observer is tied to the activity's lifecycle and wraps a CartEventHandler that
        // receives this controller and an index from 0 to 7, one per event source. Calling this
        // twice registers a second set of observers.
        createViewModel.loadingEvent.observe(owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 0)))
        createViewModel.errorEvent.observe(owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 1)))
        createViewModel.successEvent.observe(owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 2)))
        createViewModel.dismissEvent.observe(owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 3)))
        createViewModel.coinLackEvent.observe(owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 4)))
        createViewModel.vipEvent.observe(owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 5)))
        createViewModel.purchaseEvent.observe(owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 6)))
        (purchaseViewModel.value as purchase.PurchaseViewModel).purchaseResult.observe(
            owner, app.adbanner.FunctionObserver(23, CartEventHandler(this, 7))
        )
    }

    fun h() = observeCart()

    companion object {
        // Decides what a buy attempt does. With selectCoins 50 and 40 coins, isSufficient fails
        // and a dialog is shown. With enough of both, a VIP or shouldPurchase true applies the
        // purchase; otherwise only pending reward results are forwarded.
        fun showInsufficientDialog(controller: AvatarCreateController, ui: ShoppingCartUIData, shouldPurchase: Boolean) {
            if (!ResourceCheckUtils.isSufficient(ui)) {
                val fragmentManager = controller.activity.supportFragmentManager
                // Committing a transaction after the state is saved throws IllegalStateException,
                // so no dialog is shown at all.
                if (fragmentManager.J()) return
                if (!Analytics2.isDiamondMode()) {
                    if (controller.editViewModel.selectedCount == 2) {
                        IssueBridge.runOrQueue(ExperimentToggleTask("coininsufficient_alert_show", 1))
                    }
                    // The origin key is CreateAvatarFace for a count of 0 or 1 and
                    // CreateAvatarClothes for any other value, including null.
                    val originKey = when (controller.editViewModel.selectedCountSource.value as Int?) {
                        1, 0 -> "CreateAvatarFace"
                        else -> "CreateAvatarClothes"
                    }
                    val bundle = Bundle()
                    bundle.putInt("coin_key", ui.selectCoins)
                    bundle.putString("origin_key", originKey)
                    val dialog = InsufficientCoinDialog()
                    dialog.setArguments(bundle)
                    val transaction = fragmentManager.beginTransaction()
                    transaction.add(0, dialog, "CoinInsufficientFragment")
                    transaction.commit()
                } else {
                    // Diamonds are checked first here. If both balances are short, only the
                    // diamond top-up shows, e.g. selectDiamonds 10 against 6 passes DIAMOND_KEY
                    // 10. The coin top-up appears only when diamonds suffice but coins do not. If
                    // these counts cover both, no dialog is added.
                    CoinViewModel.getInstance()
                    val diamondCount = DiamondCounter.getDiamondCount()
                    val selectDiamonds = ui.selectDiamonds
                    if (selectDiamonds > diamondCount) {
                        val dialog = GetMoreDiamondsFragment()
                        val bundle = Bundle()
                        bundle.putInt("DIAMOND_KEY", selectDiamonds)
                        bundle.putString("origin_key", "CreateAvatar")
                        dialog.setArguments(bundle)
                        val transaction = fragmentManager.beginTransaction()
                        transaction.add(0, dialog, "GetMoreDiamondsFragment")
                        transaction.commit()
                    } else {
                        CoinViewModel.getInstance()
                        val selectCoins = ui.selectCoins
                        val starCount = PurchaseStore.getStarCount()
                        if (selectCoins > starCount) {
                            val dialog = GetMoreCoinsFragment()
                            val bundle = Bundle()
                            bundle.putInt("coin_key", selectCoins)
                            bundle.putString("origin_key", "CreateAvatar")
                            dialog.setArguments(bundle)
                            val transaction = fragmentManager.beginTransaction()
                            transaction.add(0, dialog, "GetMoreCoinsFragment")
                            transaction.commit()
                        }
                    }
                }
            } else if (CoinViewModel.getInstance().isVipActive() || shouldPurchase) {
                controller.refreshState()
            } else {
                // Forward any pending reward results to the create view model once.
                val requestEvent = controller.rewardViewModel.tracker
                if (requestEvent != null) {
                    // Clearing the field before setting the LiveData means a later call finds null
                    // and does not forward the same result again.
                    controller.rewardViewModel.tracker = null
                    controller.createViewModel.permissionLive.setValue(requestEvent)
                }
                val responseEvent = controller.rewardViewModel.repository
                if (responseEvent != null) {
                    controller.rewardViewModel.repository = null
                    controller.createViewModel.diamondLive.setValue(responseEvent)
                }
            }
        }
    }
}
