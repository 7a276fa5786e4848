package selvolix.select

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState
import app.sticker.MediatorSourceCallback
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.ui2.EventLiveData
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.coin.price.TestType
import selvolix.select.entry.PriceState
import selvolix.select.entry.StickerEntry
import selvolix.select.entry.StickerEntryBase
import app.adbanner.FunctionObserver
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import app.coin.price.PriceInfo

/** A unit's attribute tags (the config's attributes list). */
internal val ClothesUIUnitInfo.attributeList: List<String> get() = attributes
/** A sticker's raw price. */
private val StickerItemInfo.price get() = priceInfo
/** The coins still to pay: positive while the sticker costs coins. */
private val PriceInfo.difference get() = coins

/**
 * Most sources are Lazy<Any?> whose values are LiveData. Readers cast them, so the number passed
 * to each provider must match the type that reader expects.
 */
class FaceStickerViewModel : ViewModel() {
    var selectedSticker: ClothesSelectionState? = null
    val selectionLiveData: MutableLiveData<ClothesSelectionState> = MutableLiveData()
    val selection: MutableLiveData<ClothesSelectionState> = selectionLiveData
    val refreshTrigger: EventLiveData = EventLiveData()
    val stickerTrigger: EventLiveData = EventLiveData()
    val clothesTrigger: EventLiveData = EventLiveData()
    val hairTrigger: EventLiveData = EventLiveData()
    val stickerGroups: Lazy<Any?> = lazy(ViewModelValueProvider(this, 4))
    val hairIds: Lazy<Any?> = lazy(ViewModelValueProvider(this, 3))
    val faceEntries: Lazy<Any?> = lazy(ViewModelValueProvider(this, 6))
    val stickerEntries: Lazy<Any?> = lazy(ViewModelValueProvider(this, 5))
    val attributeUnitMap: Lazy<Any?> = lazy(ViewModelValueProvider(this, 0))
    val showPoseCoins: Lazy<Any?> = lazy(ConfigSupplier.defaultValue)
    val purchasedStickers: Lazy<Any?> = lazy(ConfigSupplier.resourceValue)
    val combinedLive: Lazy<Any?> = lazy(ConfigSupplier.settingsValue)
    val freeList: MutableLiveData<Boolean> = MutableLiveData()
    val pricedEntries: Lazy<Any?> = lazy(ViewModelValueProvider(this, 2))
    val pricedFaceEntries: Lazy<Any?> = lazy(ViewModelValueProvider(this, 1))
    /** The face sticker screen's list: the first group's stickers with their price states (pricedEntries). */
    @Suppress("UNCHECKED_CAST")
    val stickerFlow: LiveData<List<selvolix.select.entry.PricedEntry>> get() = pricedEntries.value as LiveData<List<selvolix.select.entry.PricedEntry>>

    // The sources the combining providers (ViewModelSupplier) observe, under its names: each is the
    // LiveData held by the lazy source its StickerResultBuilder mode reads.
    val hairList: LiveData<*> get() = stickerEntries.value as LiveData<*>
    val stickerList: LiveData<*> get() = faceEntries.value as LiveData<*>
    val hasAllItems: LiveData<*> get() = combinedLive.value as LiveData<*>
    val ownedItems: LiveData<*> get() = purchasedStickers.value as LiveData<*>
    val freeItems: LiveData<*> get() = freeList
    val stickerMap: LiveData<*> get() = attributeUnitMap.value as LiveData<*>
    val clothesGroups: LiveData<*> get() = hairIds.value as LiveData<*>
    val selectedFaceLive: LiveData<*> get() = selectionLiveData

    /**
     * Set once the first face sticker image has loaded; showContent then reveals the list: it is the
     * prices-loaded flag the panel lists are built with (freeList), so the rows leave their loading state.
     */
    val firstImageLoaded: MutableLiveData<Unit> = MutableLiveData()
    val showContent: MutableLiveData<Boolean> get() = freeList

    /** The sticker category on show (StickerItem.STICKER_CATEGORY_*); the coin bar shows on poses. */
    val stickerIndex: MutableLiveData<Int> = MutableLiveData()

    fun selectFace(createdAt: Long, uuid: String) {
        val entity = AvatarRepository.getAvatar(uuid)
        if (entity != null) {
            val avatarData = AvatarDbMapper.avatarDataFromEntity(entity)
            val current = selectionLiveData.value
            var hairlessCopy: ClothesSelectionState? = null
            // Reloads only when the uuid or creation time differs from the current selection, so
            // picking the same avatar again triggers no emission.
            if (current?.uuid != uuid || current == null || current.createdAt != createdAt) {
                // Keeps a copy without hair for stickers that do not support the current hair
                val copy = ClothesSelectionState.copyOf(avatarData)
                if (copy != null) {
                    // The hairless copy is what the sticker builders fall back to when the
                    // avatar's hair id is not in the hair list.
                    copy.unitMap?.remove("hair")
                    hairlessCopy = copy
                }
                // Assigned before the LiveData emits, so observers rebuilding the lists already
                // see the matching copy.
                selectedSticker = hairlessCopy
                selectionLiveData.setValue(avatarData)
            }
        }
    }

    companion object {
        @JvmStatic
        fun indexAttributes(
            viewModel: FaceStickerViewModel,
            map: HashMap<String, MutableSet<String>>,
            record: ClothesUIUnitInfo
        ) {
            // distinct keeps a unit from being re-added for a repeated attribute; the result maps
            // each attribute to the unit ids that carry it.
            for (attribute in record.attributeList.distinct()) {
                val set = map.getOrPut(attribute) { HashSet() }
                set.add(record.unitID)
            }
        }

        /** The untyped map ClothesLoadCoroutine fills: every value is a set of unit ids. */
        @JvmStatic
        @JvmName("indexAttributesUntyped")
        fun indexAttributes(viewModel: FaceStickerViewModel, map: HashMap<String, Any?>, record: ClothesUIUnitInfo) =
            indexAttributes(viewModel, map as HashMap<String, MutableSet<String>>, record)

        @JvmStatic
        fun resolvePriceState(
            viewModel: FaceStickerViewModel,
            entry: StickerEntryBase,
            pricesLoaded: Boolean,
            purchasedIds: List<*>,
            allUnlocked: Boolean
        ): PriceState {
            // Coin pricing applies only to StickerEntry items while pose coins are shown;
            // everything else gets the default states.
            return if ((viewModel.showPoseCoins.value as Boolean) && entry is StickerEntry) {
                if (!pricesLoaded) {
                    PriceState.PRICE_LOADING
                } else {
                    // Owning everything or having bought the sticker makes it free without a price
                    // check.
                    if (!allUnlocked && !purchasedIds.contains(entry.id)) {
                        CoinViewModel.getInstance()
                        val info = entry.stickerItemInfo
                        // A positive difference means the sticker still costs coins, for example a
                        // price of 30 with a difference of 30.
                        if (PriceUtils.calculatePrice(info.price, TestType.TEST_POSE_TYPE, null).difference > 0) {
                            return PriceState.PRICE_COIN
                        }
                    }
                    PriceState.PRICE_FREE
                }
            } else {
                if (!pricesLoaded) PriceState.DEFAULT_LOADING else PriceState.DEFAULT
            }
        }

        @JvmStatic
        fun mergeSources(list: List<LiveData<*>>, onUpdate: (Any?) -> Unit): MediatorLiveData<Any?> {
            val data = MediatorLiveData<Any?>()
            for (source in list) {
                // Each source gets its own callback, and all of them push through onUpdate into
                // the same mediator.
                val callback = MediatorSourceCallback(onUpdate, data, 8)
                data.addSource(source, FunctionObserver(18, callback))
            }
            return data
        }
    }
}
