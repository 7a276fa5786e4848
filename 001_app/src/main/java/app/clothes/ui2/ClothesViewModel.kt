/*
 * Holds the state of the avatar clothes editor: lazily built LiveData sources, per-group caches of
 * combined lists, tap event streams, and a map of units whose resources are still downloading. The
 * per-name list getters build their LiveData once with DataHub.combineLive and cache it in a
 * LinkedHashMap keyed by name, so repeated calls return the same instance. Tap handlers check the
 * locked flag, then post a Pair to the matching EventLiveData for the editor to apply. selectUnit
 * records the chosen unit and either applies it at once when its resources are present, or
 * registers its progress in unitMap and starts a download with a progress handler and a completion
 * callback. Pricing of feature cells goes through the companion's createItemState.
 */
package app.clothes.ui2


import app.avatar2.AvatarPath
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.experiments.ExperimentToggleTask as UiAction
import app.ads.nativead.AdLoader
import app.avatar.render.AvatarUtils
import app.avatar.tracking.AvatarTracker
import app.clothes.ClothesColorItem
import app.editor.list.FeatureItem as GradientColorEvent
import app.clothes.data.ClothesGroupMap
import app.clothes.data.ClothesSchemeItem
import app.clothes.style.ClothesStyleItem
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils
import app.coin.price.TestType
import app.issue.IssueBridge as ActionDispatcher
import sato.CompletionForwarder as ResourceCallback
import sato.ResourceLoader
import sato.UnitInfo
import app.ui2.EventLiveData
import app.feature.FeatureCellInfo
import app.livedata.DataHub
import app.livedata.ServiceBundle
import app.model2.ConfigHolder
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

// The shrunk field "i" of ClothesUIUnitInfo: the ninth field in declaration order, isPK.
private var ClothesUIUnitInfo.i: Boolean
    get() = isPK
    set(value) { isPK = value }

class ClothesViewModel : ViewModel() {

    /**
     * Each lazy source here is built on first access by LiveDataProvider from this view model and
     * an index; the getters below cast its value to LiveData.
     */
    @JvmField
    val artStyleSource = lazy(LiveDataProvider(this, 20))

    @JvmField
    val suitPriceSource = lazy(LiveDataProvider(this, 23))

    @JvmField
    val vipAreaSource = lazy(LiveDataProvider(this, 24))

    @JvmField
    val dressSource = lazy(LiveDataProvider(this, 13))

    @JvmField
    val partSource = lazy(LiveDataProvider(this, 16))

    @JvmField
    val selectedSource = lazy(LiveDataProvider(this, 22))

    @JvmField
    val mainSource = lazy(LiveDataProvider(this, 21))

    @JvmField
    val loader = DataHub(viewModelScope)

    /**
     * Written only through setSearchText, which skips equal values so observers see no repeated
     * emissions.
     */
    @JvmField
    val searchText = MutableLiveData<String>()

    @JvmField
    val suitSource = lazy(LiveDataProvider(this, 0))

    @JvmField
    val priceSource = lazy(LiveDataProvider(this, 11))

    @JvmField
    val vipSource = lazy(LiveDataProvider(this, 7))

    @JvmField
    val itemSource = MutableLiveData<Any?>()

    @JvmField
    val groupSource = lazy(LiveDataProvider(this, 4))

    @JvmField
    var artStyle: ClothesSelectionState? = null

    /**
     * Cache for getFilterLiveData keyed by group name; no shown code removes entries, so each name
     * keeps one combined LiveData for the view model's life.
     */
    @JvmField
    val filterSources = LinkedHashMap<String, LiveData<*>>()

    @JvmField
    val gradientTapEvents = EventLiveData()

    @JvmField
    val selectedCountSource = MutableLiveData<Any?>()

    @JvmField
    val gradientColorSource = MutableLiveData<Any?>()

    /**
     * Per-type triggers handed out by getUnitLiveData; getGroupTypeLiveData also uses them as
     * re-run sources for that type's list.
     */
    @JvmField
    val unitListSources = LinkedHashMap<String, MutableLiveData<Any>>()

    @JvmField
    val unitSource = lazy(LiveDataProvider(this, 3))

    @JvmField
    val dressGroupSource = lazy(VideoUnlockSupplier.DEFAULT_UNLOCKS)

    /**
     * Used as an input to every list built by getGroupTypeLiveData.
     */
    @JvmField
    val vipGroupSource = lazy(VideoUnlockSupplier.VIDEO_UNLOCKS)

    /**
     * Fed to getGroupTypeLiveData as a source, so a new value makes every cached type list
     * rebuild; also exposed as refreshTrigger.
     */
    @JvmField
    val clickEvents = MutableLiveData<Any?>()

    /** Posted when a clicked unit's "new" badge was cleared. */
    val badgeClearedEvent = MutableLiveData<Any?>()

    /** A clicked video-locked unit (the clothes cell, kind 6): the editor opens its unlock page (typeEvents). */
    val rewardVideoEvent get() = typeEvents

    /**
     * Maps unitID to the average download progress of that unit's resources; it starts as an empty
     * map so putUnit and removeUnit pass their null checks, and both change the map in place and
     * then reassign value to notify observers.
     */
    @JvmField
    val unitMap = MutableLiveData<MutableMap<String, Any>>().apply { value = LinkedHashMap() }

    @JvmField
    val unitSources = LinkedHashMap<String, LiveData<List<ClothesStyleItem>>>()

    /**
     * Cache for getGroupLiveData keyed by group name.
     */
    @JvmField
    val groupSources = LinkedHashMap<String, LiveData<List<ClothesStyleItem>>>()

    /**
     * Cache for getGroupTypeLiveData keyed by group type.
     */
    @JvmField
    val typeSources = LinkedHashMap<String, LiveData<List<ClothesStyleItem>>>()

    @JvmField
    val typeEvents = EventLiveData()

    @JvmField
    val hairTypeSource = lazy(LiveDataProvider(this, 6))

    @JvmField
    val typeSource = lazy(LiveDataProvider(this, 5))

    @JvmField
    val removeEvents = EventLiveData()

    @JvmField
    val pickerSource = lazy(LiveDataProvider(this, 12))

    @JvmField
    val optionSource = lazy(LiveDataProvider(this, 10))

    @JvmField
    val addEvents = EventLiveData()

    @JvmField
    val ownedSource = lazy(LiveDataProvider(this, 18))

    @JvmField
    val equippedSource = lazy(LiveDataProvider(this, 17))

    @JvmField
    val priceLabelSource = lazy(LiveDataProvider(this, 14))

    @JvmField
    val purchaseSource = lazy(LiveDataProvider(this, 25))

    @JvmField
    val colorMapSource = lazy(LiveDataProvider(this, 1))

    /**
     * While true, select, onGradientColorSelected and onColorSelected ignore taps.
     */
    @JvmField
    var locked = false

    @JvmField
    val comboSource = lazy(LiveDataProvider(this, 15))

    @JvmField
    val colorEvents = EventLiveData()

    @JvmField
    val colorSource = lazy(LiveDataProvider(this, 9))

    /**
     * The unit last passed to selectUnit; removeUnit posts selectEvents only when it is handed
     * this same instance (identity, not equality), so a late download of an earlier choice does
     * not override the current one.
     */
    @JvmField
    var selectedUnit: ClothesUIUnitInfo? = null

    @JvmField
    val fitSource = lazy(LiveDataProvider(this, 19))

    /**
     * When null, trackPurchase returns at once and the gradient colour tap logs nothing.
     */
    @JvmField
    var purchaseEvents: AvatarTracker? = null

    @JvmField
    val lockSource = lazy(LiveDataProvider(this, 2))

    @JvmField
    val gradientEvents = EventLiveData()

    @JvmField
    val accessorySource = lazy(LiveDataProvider(this, 8))

    /**
     * Receives (unit, colour) once a selected unit's resources are ready.
     */
    @JvmField
    val selectEvents = EventLiveData()


    @JvmField
    val resetEvents = EventLiveData()

    /** The editor lists under the names the editor screen uses. */
    val featureItems: LiveData<*> get() = optionSource.value as LiveData<*>
    /**
     * selectionLiveData and avatarInfo are both gradientColorSource under other names, and
     * vipItems is vipTags.
     */
    val selectionLiveData: LiveData<*> get() = gradientColorSource
    val avatarInfo: MutableLiveData<Any?> get() = gradientColorSource
    val vipTags: LiveData<*> get() = vipAreaSource.value as LiveData<*>
    val vipItems: LiveData<*> get() = vipTags

    /**
     * The names the editor pages (ItemListFragment, DispatchingAdapter) use: a group's "shown" flag
     * (true once one of its cells was shown), its feature and clothes lists, the price list, the
     * click trigger and the selection state.
     */
    val featureItemsCache = LinkedHashMap<String, LiveData<*>>()
    /**
     * loadingStateOf and groupViewed return the same per-type MutableLiveData.
     */
    fun loadingStateOf(groupType: String) = getUnitLiveData(groupType)
    fun groupViewed(groupType: String) = getUnitLiveData(groupType)
    fun itemsOf(groupType: String) = getFilterLiveData(groupType)
    fun clothesItemsOf(groupType: String) = getGroupTypeLiveData(groupType)
    fun statusData() = getPriceLiveData()
    val refreshTrigger: LiveData<*> get() = clickEvents
    fun selectedItem(): LiveData<Any?> = gradientColorSource
    /**
     * A feature colour swatch was tapped (ItemAdapter): unless locked or already selected, its
     * (group, cell) pair goes to the editor as a feature tap, which applies the colour.
     */
    fun select(state: ui.adapter.ItemState) {
        // Re-tapping a swatch that is already selected sends nothing.
        if (locked || state.selected) return
        gradientTapEvents.setValue(Pair(state.group, state.item))
    }
    /** Raised when the editor opens the outfit recommendation after a save. */
    val recommendEvent = MutableLiveData<app.avatar4.Event<Unit>>()

    /**
     * The units of the "suit" category of the loaded clothes config, in the clothes editor (page mode 2) only: the
     * face and beauty editors save and charge only their own items, so there the list stays empty and hidden.
     */
    val suitItems: LiveData<*> by lazy {
        (getSuitSource() as LiveData<Any?>).map {
            // Any mode other than 2, including null before selectedCountSource is set, gives an
            // empty list.
            if (getSelectedCount() == 2) (it as ServiceBundle).cache.findCategory("suit").units else emptyList<Any?>()
        }
    }

    /** The equipped features and clothes, for the first-avatar unlock. */
    fun getCurrentSelection(): CurrentSelection {
        // The equipped list comes first, then the owned one; an item in both appears twice.
        val lists = getEquippedAndOwned()
        return CurrentSelection(lists.first + lists.second)
    }

    class CurrentSelection(val items: List<*>)

    /** The price a feature cell shows, given whether it is worn and the items already active. */
    fun createItemState(item: FeatureCellInfo, equipped: Any?, activeItems: Any?): PriceInfo =
        createItemState(this, item, equipped as Boolean, activeItems as List<*>)

    /**
     * A dimmed icon or a locked editor ignores the tap; otherwise the icon's colorId is written
     * into the hair colour in place, so the posted colour already carries the chosen gradient.
     */
    fun onGradientColorSelected(event: GradientColorEvent) {
        if (!locked && !event.dimmed) {
            val hairColor = event.colorInfo
            val gradientColorId = event.iconInfo.colorId
            hairColor.gradientColorId = gradientColorId

            if (purchaseEvents != null) {
                val sb = StringBuilder()
                sb.append(hairColor.colorId)
                sb.append("#")
                sb.append(hairColor.gradientColorId)

                val params = HashMap<String, String>()
                params["Color"] = sb.toString()
                
                AdLoader.logEvent("App_TotalCreate_NewAvatarPage_GradientHairColorTab_Clicked")
            }
            gradientTapEvents.setValue(Pair(event.featureUIItemInfo, hairColor))
        }
    }

    @JvmOverloads
    fun getSelectedCount(): Int? {
        // Null until a value is set on selectedCountSource.
        return selectedCountSource.value as Int?
    }

    @JvmOverloads
    fun getPartLiveData(): LiveData<*> {
        return priceSource.value as LiveData<*>
    }

    @JvmOverloads
    fun setSearchText(newValue: String) {
        val liveData = this.searchText
        if (liveData.getValue() != newValue) {
            liveData.setValue(newValue)
        }
    }

    @JvmOverloads
    fun selectUnit(info: ClothesUIUnitInfo) {
        selectedUnit = info

        // Returns silently when the config bundle is not loaded yet, but selectedUnit is already
        // recorded.
        val bundle = getSuitSource().value as ServiceBundle? ?: return

        val map = bundle.preferences.groups
        // Units with no group under their unitID are not downloaded or applied.
        val group = map[info.unitID] as ClothesGroupMap? ?: return
        val state = gradientColorSource.value as ClothesSelectionState? ?: return

        // Built from the current selection's hasChanges flag and the bundle's dispatcher, and
        // passed to collectUnits to choose which resources this group needs.
        val model = AvatarPath.create(state.hasChanges, bundle.dispatcher)
        val units = ResourceLoader.collectUnits(group, bundle.clock, model)
        
        // With everything present, removeUnit applies the unit at once and drops any stale
        // progress entry.
        if (ResourceLoader.allLoaded(units, bundle.clock)) {
            removeUnit(info)
            return
        }
        
        // Progress is registered before the download starts, so the list shows it immediately.
        putUnit(info, bundle.clock, units)

        ResourceLoader.downloadAll(
            units,
            bundle.clock,
            ResourceCallback(DownloadProgressHandler(this, info, bundle.clock, units)),
            UnitDownloadCallback(units, bundle.clock, this, info),
        )
    }

    @JvmOverloads
    fun getVipLiveData(): LiveData<*> {
        return vipSource.value as LiveData<*>
    }

    @JvmOverloads
    fun getOwnedLiveData(): LiveData<*> {
        return equippedSource.value as LiveData<*>
    }

    @JvmOverloads
    fun trackPurchase(coinType: String?, coinCnt: Int, channel: String?, isEnough: Boolean) {
        // The event name depends on the tab's ordinal: 0 logs the first-avatar event, 1 the
        // non-first one, and any other tab logs nothing.
        val tracker = purchaseEvents ?: return
        val params = HashMap<String, String?>()
        params["State"] = if (isEnough) "Sufficient" else "Insufficient"
        params["Count"] = coinCnt.toString()
        params["Type"] = coinType
        if (!TextUtils.isEmpty(channel)) {
            params["VIP"] = channel
        }
        val tab = tracker.currentTab
        when (tab.ordinal) {
            0 -> {
                AdLoader.logEvent("App_FirstAvatarCreate_NewAvatarPage_PurchaseButton_Clicked")
            }
            1 -> {
                AdLoader.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_PurchaseButton_Clicked")
            }
        }
    }

    /** A finished download of the unit's resources: the unit is applied as removeUnit does. */
    fun applyUnit(info: ClothesUIUnitInfo, config: ConfigHolder, units: ArrayList<String>) = removeUnit(info)

    fun removeUnit(info: ClothesUIUnitInfo) {
        val liveData = unitMap
        // If unitMap holds null, the unit is neither cleared nor reselected.
        val value = liveData.value ?: return

        if (value.containsKey(info.unitID)) {
            value.remove(info.unitID)

            liveData.value = value
        }
        // The colour comes from colorMapSource keyed by unitID and is null when no colour is
        // stored.
        if (selectedUnit === info) {
            @Suppress("UNCHECKED_CAST")
            val base = (colorMapSource.value as LiveData<*>).value as Map<Any, *>?

            val color = base?.get(info.unitID) as String?

            selectEvents.setValue(Pair(info, color))
        }
    }

    @JvmOverloads
    fun getSuitTypeLiveData(): LiveData<*> {
        return unitSource.value as LiveData<*>
    }

    @JvmOverloads
    fun onColorSelected(item: ClothesColorItem) {
        // The action is dispatched before the locked check, so taps are recorded even while
        // locked.
        ActionDispatcher.runOrQueue(UiAction("colorlist_click", 1))

        if (locked) {
            return
        }

        if (!item.colorState.isSelected) {
            val pair = item.colorItem

            // colorItem pairs the scheme (first) with the unit (second); the editor receives
            // (unit, schemeId).
            val unit = pair.second as ClothesUIUnitInfo
            val color = (pair.first as ClothesSchemeItem).schemeId

            gradientEvents.setValue(Pair(unit, color))
        }
    }

    @JvmOverloads
    fun getSuitLiveData(): LiveData<*> {
        // Creates colorSchemeSource on the first call.
        return colorSchemeSource.value
    }

    /** The clothes colour schemes (ClothesColorSchemeInfo), loaded once from the editor's scheme loader. */
    val colorSchemeSource = lazy {
        // The loader's callback uses postValue, so it may deliver on any thread.
        MutableLiveData<Any?>().also { live ->
            (app.privario.EditorViewHolder.getInstance().root as app.avatar.assets.UiDelegateHolder).challengeUnreadMark.load { live.postValue(it) }
        }
    }

    @JvmOverloads
    fun getFilterLiveData(name: String): LiveData<*> {
        // Combines the selection, the vip list and the suit config; ClothesLiveDataMapper in mode
        // 2 builds the list for this name.
        return filterSources.getOrPut(name) {
            DataHub.combineLive(
                viewModelScope,
                inputs = listOf(gradientColorSource, getVipLiveData(), getSuitSource()),

                sources = emptyList(),

                builder = ClothesLiveDataMapper(this, name, 2),
            )
        }
    }

    @JvmOverloads
    fun getUnitLiveData(unitType: String): MutableLiveData<Any> {
        return unitListSources.getOrPut(unitType) { MutableLiveData() }
    }

    @JvmOverloads
    fun getVipAreaLiveData(): LiveData<*> {
        return dressSource.value as LiveData<*>
    }

    @JvmOverloads
    fun getEquippedLiveData(): LiveData<*> {
        return ownedSource.value as LiveData<*>
    }

    /**
     * Lists not yet loaded count as empty.
     */
    fun getEquippedAndOwned(): Pair<List<*>, List<*>> {
        val equipped = getEquippedLiveData().value as List<*>? ?: emptyList<Any>()
        val owned = getOwnedLiveData().value as List<*>? ?: emptyList<Any>()
        return Pair(equipped, owned)
    }

    @JvmOverloads
    fun putUnit(
        info: ClothesUIUnitInfo,
        config: ConfigHolder,
        unitList: ArrayList<*>,
    ) {
        val liveData = unitMap

        val map = liveData.value ?: return

        // The stored value is ResourceLoader's average over the unit's resources, replacing any
        // earlier entry for the same unitID.
        map[info.unitID] = ResourceLoader.averageProgress(unitList as ArrayList<UnitInfo>, config)
        liveData.value = map
    }

    @JvmOverloads
    fun getDressLiveData(): LiveData<*> {
        return selectedSource.value as LiveData<*>
    }

    @JvmOverloads
    fun getSuitSource(): LiveData<*> {
        return suitSource.value as LiveData<*>
    }

    @JvmOverloads
    fun getPriceLiveData(): LiveData<*> {
        return dressGroupSource.value as LiveData<*>
    }

    @JvmOverloads
    fun getGroupLiveData(name: String): LiveData<*> {
        return groupSources.getOrPut(name) {
            // Combines the colour map, the suit type list, the colour schemes and the suit config;
            // the mapper runs in mode 0.
            DataHub.combineLive(
                viewModelScope,
                inputs = listOf(colorMapSource.value as LiveData<*>, getSuitTypeLiveData(), getSuitLiveData(), getSuitSource()),

                sources = emptyList(),

                builder = ClothesLiveDataMapper(this, name, 0),
            ) as LiveData<List<ClothesStyleItem>>
        }
    }

    @JvmOverloads
    fun getGroupTypeLiveData(groupType: String): LiveData<List<ClothesStyleItem>> {
        return typeSources.getOrPut(groupType) {
            // Wraps this type's group list with coin state, prices, the vip group source and
            // download progress; the per-type trigger and clickEvents rerun it without being
            // inputs.
            DataHub.combineLive(
                viewModelScope,
                inputs = listOf(
                    getGroupLiveData(groupType),
                    CoinViewModel.getInstance().getCombinedLive(),
                    CoinViewModel.getInstance().hasCoinsLive,
                    getPriceLiveData(),
                    vipGroupSource.value as LiveData<*>,
                    unitMap,
                ),

                sources = listOf(getUnitLiveData(groupType), clickEvents),

                builder = ClothesLiveDataMapper(this, groupType, 1),
            ) as LiveData<List<ClothesStyleItem>>
        }
    }

    @JvmOverloads
    fun getSuitInfo(): ClothesUIUnitInfo? {
        // Returns null when the owned list is not loaded or when no selected owned item has body
        // type "suit" or "viparea".
        val owned = getOwnedLiveData().value as List<ClothesStyleItem>? ?: return null

        val found = owned.firstOrNull {
            val enabled = it.state.isSelected

            if (!enabled) {
                return@firstOrNull false
            } else {
                val info = it.content.bodyInfo

                TextUtils.equals(info.type, "suit") || TextUtils.equals(info.type, "viparea")
            }
        }

        val unitInfo = found?.content?.unitInfo

        if (unitInfo != null) {
            val list = getGroupTypeLiveData(
                "viparea",
            ).value

            if (list != null) {
                // Copies the isPK flag from the matching "viparea" list entry onto the found unit,
                // so the caller sees the list's current flag; with several matches the last one
                // wins.
                list
                    .filter {
                        it.content.unitInfo.unitID == unitInfo.unitID
                    }.map {
                        unitInfo.i = it.content.unitInfo.i
                    }
            }
        }
        return unitInfo
    }

    companion object {
        @JvmField
        val partialConflictTypes: List<String> = listOf("glasses", "accessory")

        @JvmField
        val conflictTypes: List<String> = listOf("necklace", "glasses", "accessory", "mask")

        @JvmStatic
        fun createItemState(
            vm: ClothesViewModel,
            item: FeatureCellInfo,
            equipped: Boolean,
            activeItems: List<*>,
        ): PriceInfo {
            // Equipped items and items already active, keyed as unit type plus itemId, both get a
            // zero price.
            if (equipped) {
                // Worn items are free.
                return PriceInfo(0, 0, false, false)
            } else if (activeItems.contains(item.unitType + item.itemId)) {
                return PriceInfo(0, 0, false, false)
            } else {
                // Only "facialhair" is priced with TEST_HAIR_TYPE; every other unit type uses
                // OTHER_TYPE.
                val type = if ("facialhair" == item.unitType) TestType.TEST_HAIR_TYPE else TestType.OTHER_TYPE
                val rawPrice = item.rawPriceInfo
                return PriceUtils.calculatePrice(rawPrice, type, null)
            }
        }
    }
}
