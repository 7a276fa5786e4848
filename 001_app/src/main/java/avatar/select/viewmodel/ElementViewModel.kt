package avatar.select.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.privario.StickerListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photo.loader.ResourceLoader
import app.clothes2.ClothesSelectionState as AvatarInfoShare
import app.ui2.EventLiveData
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import uidata.ElementItem

class ElementViewModel : ViewModel() {
    val avatarInfo: MutableLiveData<AvatarInfoShare> = MutableLiveData()
    val refreshEvent: EventLiveData = EventLiveData()
    /**
     * These properties are created lazily on first read, so their sources are not built until
     * something asks for them.
     */
    val attributeToUnitIds: LiveData<*> by lazy(ElementLiveDataFactory(this, 1))
    val selectedPoseId: MutableLiveData<String> = MutableLiveData()
    val selectedBackgroundId: MutableLiveData<String> = MutableLiveData()
    val poseClickEvent: EventLiveData = EventLiveData()
    val backgroundClickEvent: EventLiveData = EventLiveData()
    val attributeSetMap = HashMap<String, EventLiveData>()
    val elementList: LiveData<*> by lazy(ElementLiveDataFactory(this, 4))
    val couponEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val hasCoupon: LiveData<*> by lazy(DataSourceSupplier.COUPON_STATE)
    val stickerInfoMap: LiveData<*> by lazy(ElementLiveDataFactory(this, 5))
    val ownedItemIds: LiveData<*> by lazy(DataSourceSupplier.OWNED_ITEMS)
    val poseItems: LiveData<*> by lazy(ElementLiveDataFactory(this, 2))
    val backgroundItems: LiveData<*> by lazy(ElementLiveDataFactory(this, 0))
    val selectedItem: LiveData<*> by lazy(ElementLiveDataFactory(this, 7))
    val tabItems: LiveData<*> by lazy(ElementLiveDataFactory(this, 6))
    val tabState: LiveData<*> by lazy(ElementLiveDataFactory(this, 3))

    // The pose screen's tab controller and unlock bar read these under their own names.
    /** Posted when the selected pose was bought with coins. */
    val avatarState: EventLiveData get() = poseClickEvent
    /** Posted with the price when the coins fell short of it. */
    val backgroundState: EventLiveData get() = backgroundClickEvent
    /** Whether the selected item costs coins. */
    val tabSelection: LiveData<*> get() = tabState
    /** The coin price of the selected pose while it must be bought, else 0. */
    val unlockResult: LiveData<Int> by lazy {
        androidx.lifecycle.MediatorLiveData<Int>().also { d ->
            d.addSource(selectedItem) { selected ->
                val pair = selected as Triple<*, *, *>?
                val pose = pair?.second as uidata.GroupItem?
                d.value = if (pose != null && pair?.third == uidata.ItemExtra.PRICE_COIN)
                    app.coin.price.PriceUtils.calculatePrice(pose.stickerInfo.priceInfo, app.coin.price.TestType.TEST_POSE_TYPE, null).coins
                else 0
            }
        }
    }

    /**
     * Adds the unit id under each of its attributes; distinct() stops a repeated attribute from
     * doing the same work twice.
     */
    fun collectAttributes(attributeSetMap: HashMap<String, MutableSet<String>>,
                          info: ClothesUIUnitInfo
    ) {
        info.attributes.distinct().forEach {
            // Creates and stores a set the first time an attribute is seen.
            attributeSetMap[it].run {
                this ?: HashSet<String>().also { newValue -> attributeSetMap[it] = newValue }
            }.add(info.unitID)
        }
    }

    /** The attribute to unit ids map of both genders' clothes configs (ClothesAttributeLoader). */
    fun loadPoseList(): LiveData<*> = MutableLiveData<Any?>().also {
        viewModelScope.launch(Dispatchers.IO) { ClothesAttributeLoader(it, this@ElementViewModel).load() }
    }

    /** The poses and backgrounds of the home pose config (ResourceLoader kind 2). */
    fun loadPoses(): LiveData<*> = MutableLiveData<Any?>().also {
        viewModelScope.launch(Dispatchers.IO) { it.postValue(ResourceLoader(2).getValue()) }
    }

    /** The sticker infos of the sticker list config (ResourceLoader kind 3), by sticker id. */
    fun loadBackgrounds(): LiveData<*> = MutableLiveData<Any?>().also {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ResourceLoader(3).getValue() as StickerListResult?
            it.postValue(result?.groupList.orEmpty().flatMap { group -> group.items }.associateBy { info -> info.id })
        }
    }

    companion object {
        /**
         * Builds a mediator that reruns the observer against itself whenever any source changes,
         * so each change recomputes from all sources.
         */
        fun mediatorOf(
                sources: List<LiveData<Any?>>,
                observer: (MutableLiveData<Any?>) -> Unit
        ): MediatorLiveData<Any?> {
            val d = MediatorLiveData<Any?>()
            sources.forEach {
                d.addSource(it) { observer(d) }
            }
            return d
        }

        /** mediatorOf under the name the source factory calls. */
        fun mergeSources(sources: List<LiveData<*>>, observer: (MutableLiveData<Any?>) -> Unit): MediatorLiveData<Any?> =
            @Suppress("UNCHECKED_CAST") mediatorOf(sources as List<LiveData<Any?>>, observer)
    }
}
