/*
 * Keeps one shared CoinViewModel that publishes the coin balance and the VIP and purchase flags as
 * LiveData, works out a PriceInfo for each kind of shop item, and records unlocks and charges.
 * Most pricing methods return a zero price when VIP is active or PurchaseStore.isPurchased reports
 * the item's type and id, and otherwise hand the raw price to PriceUtils.calculatePrice. Methods
 * that change the balance write through PurchaseStore or PriceUtils.chargeCoins and then mostly
 * call refreshCoins to post the new star count. Clothes sets are walked by
 * ThemeUtils.bindClothesUnit, with a callback that receives this view model.
 */
package app.coin.price

import android.app.Activity

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.decoration5.Background
import app.decoration5.Decoration
import callback.ViewModelCallback
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.mainpage.AppSound
import app.decoration3.DecorationItem
import app.feature.FeatureCellInfo
import app.clothes.ClothesItem

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mobi.elmerio.selvolix.coin.db.ProfileDbInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

import app.popup.PopupUtils
import app.avatar.mapping.StringUtils
import app.pricing.PriceTest
import reward.RewardClaimStore
import app.mainpage.SoundEffects
import app.core.ThemeUtils
import unitprice.PriceAccumulator
import unlock.UnlockCallback

/**
 * Built only through getInstance, so every screen shares the same LiveData objects and the same
 * lazily built mediator.
 */
class CoinViewModel {

    /**
     * Filled only by refreshCoins through postValue, so its value trails the stored star count
     * until the post is delivered.
     */
    val coinsLive: MutableLiveData<Int> = MutableLiveData()
    /**
     * Returns the coinsLive object itself, so observers of either name see the same posts.
     */
    val rewardLive get() = coinsLive
    val vipLive: MutableLiveData<Boolean> = MutableLiveData()
    val hasCoinsLive: MutableLiveData<Boolean>
    val hasDiamondsLive: MutableLiveData<Boolean>
    val hasPurchaseLive: MutableLiveData<Boolean>
    val vipRewardLive: MutableLiveData<Boolean>
    private var vipRewardActive: Boolean = false
    /**
     * Reads and writes vipRewardActive through a property reference, so setting it changes
     * isVipActive at once but posts nothing to vipLive.
     */
    var vip: Boolean by ::vipRewardActive
    val vipState get() = vipLive

    private var combined: MediatorLiveData<Boolean>? = null
    /**
     * The JVM name keeps this getter from clashing with the getCombinedLive() method below; both
     * return the same mediator.
     */
    @get:JvmName("combinedLive")
    val combinedLive: MediatorLiveData<Boolean> get() = getCombinedLive()

    init {
        // The profile row may be missing, so a default ProfileDbInfo stands in and null columns are
        // read as 0, giving false flags.
        val profile1 = PurchaseStore.getDatabase().profileDao().getProfile() ?: ProfileDbInfo()
        // These three flags are read only once, here, and nothing else in this class updates them
        // afterwards.
        hasCoinsLive=MutableLiveData((profile1.subscribeProClothes ?: 0) > 0)
        val profile2 = PurchaseStore.getDatabase().profileDao().getProfile() ?: ProfileDbInfo()
        hasDiamondsLive=MutableLiveData((profile2.subscribeNoAds ?: 0) > 0)
        hasPurchaseLive=MutableLiveData(StringUtils.getBoolean("purchase_history",
            "has_purchase",
            false))
        vipRewardLive=MutableLiveData(false)
        // vipLive receives the value through setValue, which LiveData allows only on the main
        // thread, so the first getInstance call has to come from there; refreshCoins posts
        // instead.
        vipRewardActive = PurchaseStore.hasVipSubscription()
        vipLive.value = vipRewardActive
        refreshCoins()
    }

    /**
     * Passes price to PurchaseStore.addStars exactly as given and republishes the balance; unlike
     * addCoins it plays no sound.
     */
    fun spendCoins(price: Int) {

        PurchaseStore.addStars(price)
        refreshCoins()
    }

    fun addCoins(reward: Int) {
        // The sound plays before the stars are stored, so it does not depend on the write.
        AppSound.play(SoundEffects.SOUND_GET_COINS)
        PurchaseStore.addStars(reward)
        refreshCoins()
    }

    fun canBuyWithDiamonds(): Boolean {
        // A null hasDiamondsLive value counts as not true here, so the result is true whenever VIP
        // is inactive and that flag is unset or false.
        return !isVipActive && hasDiamondsLive.value != true
    }

    /**
     * Runtime type checks come before each category string, so a typed item always uses its own
     * method; any other category falls through to a zero price.
     */
    fun getPrice(clothesItem: ClothesItem): PriceInfo {
        if (clothesItem is ClothesUIUnitInfo) {
            return getClothesPrice(clothesItem)
        }
        if ("clothes" == clothesItem.category) {
            if (isVipActive) {
                return PriceInfo(0, 0, false, false)
            }

            if (PurchaseStore.isPurchased(clothesItem.type, clothesItem.idString)) {
                return PriceInfo(0, 0, false, false)
            }
            // Only this branch passes an id, so only clothes priced here can match
            // DIAMOND_EXCLUDED_IDS; feature and decoration items pass null and always get the 2.5x
            // coin price in the inflation group.
            return PriceUtils.calculatePrice(
                clothesItem.rawPriceInfo,
                TestType.OTHER_TYPE,
                clothesItem.idString
            )
        }
        if (clothesItem is FeatureCellInfo) {
            return getFeaturePrice(clothesItem)
        }
        if ("feature" == clothesItem.category) {
            if (isVipActive) {
                return PriceInfo(0, 0, false, false)
            }

            if (PurchaseStore.isPurchased(clothesItem.type, clothesItem.idString)) {
                return PriceInfo(0, 0, false, false)
            }
            val priceType =
                if ("facialhair" == clothesItem.type) TestType.TEST_HAIR_TYPE else TestType.OTHER_TYPE
            return PriceUtils.calculatePrice(clothesItem.rawPriceInfo, priceType, null)
        }

        if (clothesItem is DecorationItem) {
            return getItemPrice(clothesItem)
        }
        if (clothesItem is Decoration) {
            return getDecorationPrice(clothesItem)
        }
        if (clothesItem is Background) {
            return getBackgroundPrice(clothesItem)
        }
        if ("decoration" == clothesItem.category) {
            if (isVipActive) {
                return PriceInfo(0, 0, false, false)
            }

            if (PurchaseStore.isPurchased(clothesItem.type, clothesItem.idString)) {
                return PriceInfo(0, 0, false, false)
            }

            return PriceUtils.calculatePrice(clothesItem.rawPriceInfo, TestType.OTHER_TYPE, null)
        }

        return PriceInfo(0, 0, false, false)
    }

    /** getClothesSetPrice under the name the suit pickers call. */
    fun computeClothesPrice(clothes: ClothesUIUnitInfo, parent: ClothesCategoryIndex, child: ClothesIndex): PriceInfo =
        getClothesSetPrice(clothes, parent, child)

    // sums up the prices reported while the clothes unit is bound
    fun getClothesSetPrice(
        clothes: ClothesUIUnitInfo,
        parent: ClothesCategoryIndex,
        child: ClothesIndex
    ): PriceInfo {
        val price = PriceInfo(0, 0, false, false)
        // The same PriceInfo instance goes to PriceAccumulator and is returned, so the accumulator
        // fills the returned object in place.
        ThemeUtils.bindClothesUnit(clothes, parent, child, PriceAccumulator(this, price))
        return price
    }

    fun getClothesPrice(clothes: ClothesUIUnitInfo): PriceInfo {
        if (isVipActive) {
            return PriceInfo(0, 0, false, false)
        }
        // A VIP-flagged unit that is covered returns isVip and vipPurchased both true, which
        // PriceUtils.isFree treats as free; an uncovered VIP unit gets isVip true with
        // vipPurchased false from calculatePrice, and isFree treats that as not free.
        if (clothes.priceInfo.vip && (hasCoinsLive.value == true || PurchaseStore.isPurchased(clothes.groupType, clothes.unitID))) {
            return PriceInfo(0, 0, true, true)
        }

        if (PurchaseStore.isPurchased(clothes.groupType, clothes.unitID)) {
            return PriceInfo(0, 0, false, false)
        }

        return PriceUtils.calculatePrice(clothes.priceInfo, TestType.OTHER_TYPE, clothes.unitID)
    }

    fun getFeaturePrice(feature: FeatureCellInfo): PriceInfo {
        if (isVipActive) {
            return PriceInfo(0, 0, false, false)
        }

        // The id is turned into a string here, matching the "" + id key that applyFeature and
        // saveItem store.
        if (PurchaseStore.isPurchased(feature.unitType, feature.id.toString())) {
            return PriceInfo(0, 0, false, false)
        }
        val priceType =
            if ("facialhair" == feature.unitType) TestType.TEST_HAIR_TYPE else TestType.OTHER_TYPE
        return PriceUtils.calculatePrice(feature.rawPriceInfo, priceType, null)
    }

    fun getItemPrice(item: DecorationItem): PriceInfo {
        if (isVipActive) {
            return PriceInfo(0, 0, false, false)
        }

        if (PurchaseStore.isPurchased(item.type, item.id.toString())) {
            return PriceInfo(0, 0, false, false)
        }
        return PriceUtils.calculatePrice(item.rawPriceInfo, TestType.OTHER_TYPE, null)
    }

    fun getDecorationPrice(decoration: Decoration): PriceInfo {
        if (isVipActive) {
            return PriceInfo(0, 0, false, false)
        }

        // Decorations and backgrounds are looked up under fixed type strings rather than a type
        // read from the item.
        if (PurchaseStore.isPurchased("selvolixDecoration", decoration.id.toString())) {
            return PriceInfo(0, 0, false, false)
        }
        return PriceUtils.calculatePrice(decoration.rawPriceInfo, TestType.OTHER_TYPE, null)
    }

    fun getBackgroundPrice(background: Background): PriceInfo {
        if (isVipActive) {
            return PriceInfo(0, 0, false, false)
        }

        if (PurchaseStore.isPurchased("selvolixBackground", background.id.toString())) {
            return PriceInfo(0, 0, false, false)
        }
        return PriceUtils.calculatePrice(background.rawPriceInfo, TestType.OTHER_TYPE, null)
    }

    /** The outfit recommendation's names for the two prices above. */
    fun getBackgroundLockState(background: Background): PriceInfo = getBackgroundPrice(background)

    fun getDecorationLockState(decoration: Decoration): PriceInfo = getDecorationPrice(decoration)

    fun getStickerPrice(sticker: StickerItemInfo): PriceInfo {
        if (isVipActive) {
            return PriceInfo(0, 0, false, false)
        }

        if (PurchaseStore.isPurchased("sticker", sticker.id)) {
            return PriceInfo(0, 0, false, false)
        }
        return PriceUtils.calculatePrice(sticker.priceInfo, TestType.OTHER_TYPE, null)
    }

    /** The decoration screen's name for the combined VIP state below. */
    fun getStateData(): MediatorLiveData<Boolean> = getCombinedLive()

    fun getCombinedLive(): MediatorLiveData<Boolean> {
        // Built on the first call and then reused; the null check has no lock, so calls belong on
        // the main thread, where MediatorLiveData.addSource is meant to run.
        if (combined == null) {
            combined = MediatorLiveData<Boolean>().apply {
                addSource(vipLive, VipStateObserver(this@CoinViewModel, this, 0))
                addSource(RewardClaimStore.vipValidLive, VipStateObserver(this@CoinViewModel, this, 1))
            }
        }

        return combined!!
    }

    fun markUnlocked(
        clothes: ClothesUIUnitInfo,
        parent: ClothesCategoryIndex,
        child: ClothesIndex
    ) {
        // Stores the video unlock before the set is walked, and unlike applyClothes does not
        // refresh the coin balance.
        PurchaseStore.unlockVideo(clothes.groupType, clothes.unitID)
        ThemeUtils.bindClothesUnit(
            clothes,
            parent,
            child,
            ViewModelCallback(this, 23)
        )
    }

    fun applyClothes(
        clothes: ClothesUIUnitInfo,
        parent: ClothesCategoryIndex,
        child: ClothesIndex
    ) {
        // The unit is unlocked first, then UnlockCallback is handed both indexes for the walk, and
        // the balance is posted last.
        PurchaseStore.unlockVideo(clothes.groupType, clothes.unitID)
        ThemeUtils.bindClothesUnit(
            clothes,
            parent,
            child,
            UnlockCallback(10, this, parent, child)
        )
        refreshCoins()
    }

    /** A gift's clothes (the daily bonus, the task center's gift box): the unit and its set are unlocked, not charged. */
    fun prepareClothes(clothes: ClothesUIUnitInfo?, parent: ClothesCategoryIndex, child: ClothesIndex?) {
        // clothes and child are declared nullable but forced with !!, so a null throws
        // NullPointerException before anything is stored.
        PurchaseStore.unlockVideo(clothes!!.groupType, clothes.unitID)
        ThemeUtils.bindClothesUnit(clothes, parent, child!!, object : app.clothes2.ClothesCallback {
            override fun test(unit: ClothesUIUnitInfo): Boolean {
                // Every unit the walk reports is unlocked as well, so the whole set ends up
                // unlocked without any charge.
                PurchaseStore.unlockVideo(unit.groupType, unit.unitID)
                return false
            }
        })
        refreshCoins()
    }

    fun applyItem(clothesItem: ClothesItem, parent: ClothesCategoryIndex, child: ClothesIndex) {
        if (clothesItem is ClothesUIUnitInfo) {
            // Clothes units are unlocked through applyClothes and never charged in this method.
            applyClothes(clothesItem, parent, child)
        } else {
            val price = getPrice(clothesItem)
            if (PriceUtils.isFree(price)) {
                // A free item returns without refreshCoins, since nothing changed.
                return
            }

            // Marked before charging; afterwards getPrice returns zero for this item, so a
            // repeated applyItem charges nothing.
            PurchaseStore.markPurchased(clothesItem.type, clothesItem.idString)
            PriceUtils.chargeCoins(price)
            refreshCoins()
        }
    }


    fun applyFeature(feature: FeatureCellInfo) {
        val price = getFeaturePrice(feature)
        if (!PriceUtils.isFree(price)) {
            // Keys with "" + id, the same string getFeaturePrice checks through id.toString().
            PurchaseStore.markPurchased(feature.unitType, "" + feature.id)
            PriceUtils.chargeCoins(price)
        }

        refreshCoins()
    }

    fun applySticker(sticker: StickerItemInfo) {
        val stickerId = sticker.id
        val price = when {
            // Prices with TEST_POSE_TYPE, so when TextFilterUtils.shouldShowPoseCoins() is true
            // the charge follows testPrice rather than the OTHER_TYPE price that getStickerPrice
            // returns.
            isVipActive -> PriceInfo(0, 0, false, false)
            PurchaseStore.isPurchased("sticker", sticker.id) -> PriceInfo(0, 0, false, false)
            else -> PriceUtils.calculatePrice(sticker.priceInfo, TestType.TEST_POSE_TYPE, null)
        }
        if (!PriceUtils.isFree(price)) {
            PurchaseStore.markPurchased("sticker", stickerId)
            PriceUtils.chargeCoins(price)
        }

        refreshCoins()
    }

    fun refreshCoins() {
        val value = PurchaseStore.getStarCount()
        // postValue lets this run off the main thread, but the new count arrives later, so
        // coinsLive.value can still hold the old count right after the call.
        coinsLive.postValue(value)
    }

    fun isUnlockable(
        clothes: ClothesUIUnitInfo,
        parent: ClothesCategoryIndex,
        child: ClothesIndex
    ): Boolean {
        // Starts true; only ClothesFilter can clear it during the walk, and the flag is read after
        // bindClothesUnit returns.
        val result = AtomicBoolean(true)
        ThemeUtils.bindClothesUnit(clothes, parent, child, ClothesFilter(this, result, 0))
        return result.get()
    }

    fun isPriceFree(): Boolean {
        // A multiple of 0 zeroes only the scaled branches of calculatePrice: coinPrice 100 times 0
        // gives 0 coins, while diamond prices, the 2.5x inflation price and unscaled prices stay.
        return isVipActive || PriceTest.getPriceMultiple() == 0f
    }

    fun showVipReward(activity: Activity) {
        if (vipRewardLive.value == true) {
            PopupUtils.showUpgradePrompt(activity)
            // Cleared after the prompt is shown, so a single true value shows it once; setting the
            // value needs the main thread.
            vipRewardLive.value = false
        }
    }

    // VIP was bought, or a rewarded VIP is still within its valid time
    val isVipActive: Boolean
        /**
         * Renamed on the JVM so the getter does not clash with the isVipActive() function below;
         * the time check runs on every read, so a rewarded VIP lapses without posting anything.
         */
        @JvmName("vipActive")
        get() = vipRewardActive ||
            System.currentTimeMillis() <= StringUtils.getLong(0L, "pk_reward_sp", "vipValidTime")

    fun isVipActive() = isVipActive
    fun getDiamondCount() = DiamondCounter.getDiamondCount()
    // The names the diamond dialog reads the balance and the subscription state by.
    fun currentDiamonds() = getDiamondCount()
    /**
     * Returns DiamondCounter.diamondCount directly, without the first-use load that profileCoins
     * starts.
     */
    fun diamondsLive(): MutableLiveData<Int> = DiamondCounter.diamondCount
    fun subscribedLive(): MediatorLiveData<Boolean> = getCombinedLive()
    fun isVip() = isVipActive
    // The game screen's names: VIP users get unlimited hints and no ads.
    fun hasUnlimitedHints() = isVipActive
    fun shouldShowAds() = !isVipActive
    fun canShowAds() = shouldShowAds()

    /** The initial coins are granted with the first stored profile, so a stored profile means they were claimed. */
    fun hasClaimedInitCoins(): Boolean = PurchaseStore.getDatabase().profileDao().getProfile() != null
    fun isInitialCoinClaimed() = hasClaimedInitCoins()
    /** Free coins can still be got while the initial coins are unclaimed. */
    fun canFreeGet(): Boolean = !hasClaimedInitCoins()

    /** The initial coin amount: 3000 times the remote "multiple_of_initial_coins" (as FirstPayRewardFragment counts it). */
    val initCoinCount: Int get() = (app.utils.TextFilterUtils.getInitialCoinsMultiple() * 3000).toInt()


    companion object {

        // Volatile so the double-checked locking in getInstance sees a fully built instance.
        @Volatile
        private var current: CoinViewModel? = null

        // The JVM name avoids a clash with getInstance(), which this delegates to.
        @get:JvmName("instance")
        val instance: CoinViewModel get() = getInstance()

        @JvmStatic
        fun getProfileCoins() = profileCoins

        val profileCoins: MutableLiveData<Int>
            // The JVM name avoids a clash with getProfileCoins(); the first access sets the flag
            // and starts a main-thread load, then returns the LiveData before that load has run.
            @JvmName("profileCoinsLive")
            get() {
                if (!DiamondCounter.initialized) {
                    DiamondCounter.initialized = true
                    GlobalScope.launch(Dispatchers.Main) {
                        DiamondCounter.diamondCount.value = DiamondCounter.getDiamondCount()
                    }
                }

                return DiamondCounter.diamondCount
            }

        @JvmStatic
        fun get(): CoinViewModel = getInstance()

        @JvmStatic
        fun getInstance(): CoinViewModel {
            if (current == null) {
                // Locks on the class object, and the second null check inside stops two threads
                // from each building an instance.
                synchronized(CoinViewModel::class.java) {
                    if (current == null) {
                        current = CoinViewModel()
                    }
                }
            }
            return current!!
        }

        fun saveItem(featureCellInfo: FeatureCellInfo) {
            // Stores the feature as purchased with no charge and no balance refresh.
            PurchaseStore.markPurchased(featureCellInfo.unitType, "" + featureCellInfo.id)
        }

        /** Unlocks an item for free, as saveItem does for a feature cell. */
        fun unlockItem(item: items.UnlockItem) {
            // Uses the item's unitType and unitId as given, with no charge.
            PurchaseStore.markPurchased(item.unitType, item.unitId)
        }
    }

}
