/*
 * Drives the avatar gallery. It loads the stored avatars (loadAvatars) and turns them into rows
 * that carry selection, coin price, deletable flag and name (buildRows). It then hands the UI
 * one-shot Event values through many MutableLiveData streams. Control mostly enters by setting
 * actionState: actionResults feeds each GalleryEvent to handleAction, which rebuilds the rows,
 * caches the raw list in rawAvatars and reselects. Changes to purchaseCount, avatar names or
 * purchases rebuild from that cache, so they do nothing before the first load. selectedAvatar is
 * shared state: buildRows reads it to mark a row, and each rebuild writes back whichever row ended
 * up selected.
 */
package app.avatar5

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.avatar4.AvatarSession
import app.avatar4.Event
import app.coin.price.CoinViewModel
import app.avatar.render.AvatarUtils as RemoteFlags
import app.dispatch3.PriceTest
import events.EventBus
import app.issue.IssueBridge
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.sticker.ui.AvatarRepository

class AvatarViewModel : ViewModel() {

    val avatarsSource = MutableLiveData<Event<ArrayList<AvatarGalleryBaseInfo>>>()
    val avatars get() = avatarsSource as LiveData<Event<ArrayList<AvatarGalleryBaseInfo>>>

    val buyPromptSource = MutableLiveData<Event<AvatarGalleryDataInfo?>>()
    val buyPrompt get() = buyPromptSource

    /** The avatar banner reads the selected avatar (its uuid) from the locked and unlock events. */
    val lockedSource = MutableLiveData<Event<AvatarGalleryDataInfo?>>()
    val locked get() = lockedSource as LiveData<Event<AvatarGalleryDataInfo?>>

    val unlockSource = MutableLiveData<Event<AvatarGalleryDataInfo?>>()
    val unlock get() = unlockSource as LiveData<Event<AvatarGalleryDataInfo?>>

    val renameSource = MutableLiveData<Event<AvatarGalleryBaseInfo?>?>()
    val rename get() = renameSource as LiveData<Event<AvatarGalleryBaseInfo?>?>

    /** The chosen avatar as the "selected_avatar_changed" bus event carries it: a Bundle with its KEY_UUID. */
    val selectSource = MutableLiveData<Event<android.os.Bundle>>()
    val select get() = selectSource as LiveData<Event<android.os.Bundle>>

    /** The avatar picked in the gallery, as the gallery sheet makes it the one in use. */
    val pickedSource = MutableLiveData<Event<AvatarGalleryDataInfo>>()

    val unlockRequests = MutableLiveData<Event<AvatarGalleryDataInfo?>>()
    val unlockRequest get() = unlockRequests as LiveData<Event<AvatarGalleryDataInfo?>>

    val deleteSource = MutableLiveData<Event<AvatarGalleryDataInfo?>?>()
    val delete get() = deleteSource as LiveData<Event<AvatarGalleryDataInfo?>?>

    /**
     * Null makes buildRows select the main avatar. A value whose uuid is no longer listed leaves
     * no row selected.
     */
    var selectedAvatar: AvatarGalleryDataInfo? = null

    /**
     * Set through deletedUuid by result listeners. AvatarAction.DELETE compares it with
     * selectedAvatar to decide whether the selection must move to a neighbour.
     */
    var deletingUuid: String? = null

    val purchaseSource = MutableLiveData<Event<AvatarGalleryDataInfo?>?>()
    val purchase get() = purchaseSource as LiveData<Event<AvatarGalleryDataInfo?>?>

    val coinSource = MutableLiveData<Event<Int?>?>()
    val coins get() = coinSource as LiveData<Event<Int?>?>

    /**
     * Read only by TASK_CENTER, which forwards it as the Boolean in the buySource triple.
     */
    var purchasePending = false

    val renameRequests = MutableLiveData<Event<AvatarGalleryDataInfo>>()
    val renameRequest get() = renameRequests as LiveData<Event<AvatarGalleryDataInfo>>

    /**
     * The testgroup lookup runs only while remoteConfigFetched is false and IssueBridge is
     * enabled. It sets that shared flag and discards the result, then logs the click and asks the
     * UI to rename.
     */
    fun renameAvatar(info: AvatarGalleryDataInfo) = run {
        if (!RemoteFlags.remoteConfigFetched && IssueBridge.enabled) {
            RemoteFlags.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        IssueBridge.logValue("issue-84rt02f3m", "menu_rename_clicked", null)
        renameRequests.value = Event(info)
    }

    /**
     * Holds the first row, a flag (one avatar added, or purchasePending for TaskCenter) and the
     * source tag. TASK_CENTER and both create actions emit it.
     */
    val buySource = MutableLiveData<Event<Triple<AvatarGalleryDataInfo, Boolean, String>>>()
    val buyRequest get() = buySource as LiveData<Event<Triple<AvatarGalleryDataInfo, Boolean, String>>>

    /**
     * Holds a row index. loadAndSelect sends the selected row's index, which is -1 when nothing is
     * selected. The create and TaskCenter actions always send 0.
     */
    val countSource = MutableLiveData<Event<Int>>()
    val countState get() = countSource as LiveData<Event<Int>>

    /**
     * Holds the uuid and updateTime of the selected row. Each handleAction branch emits it after a
     * rebuild that finds a selected row.
     */
    val selectionSource = MutableLiveData<Event<Pair<String, Long>>>()
    val selectionState get() = selectionSource as LiveData<Event<Pair<String, Long>>>

    /**
     * The last unformatted list, cached so that rebuilds from other sources and the else branch of
     * handleAction need no reload.
     */
    val rawAvatars = MutableLiveData<List<AvatarGalleryBaseInfo>>()

    /**
     * Despite its name this holds a Boolean. While it is true, buildRows marks every non-main
     * avatar deletable; refreshState sets it back to false.
     */
    val purchaseCount = MutableLiveData<Boolean>()

    /** The last image imported for a new avatar; ViewModelObserverAction forwards it. */
    val importedImage = MutableLiveData<Any?>()

    /** Posted when a save starts after a rename dialog closes. */
    val saveStartedEvent = app.ui2.EventLiveData()

    val pendingSelection = rawAvatars.map { list -> list.firstOrNull { it.isMainAvatar } }

    /**
     * True only when purchaseCount is true and the raw list has a main avatar. Both sources
     * compute the same condition, so the order in which they change does not matter.
     */
    val listState = MediatorLiveData<Boolean>().apply {
        addSource(purchaseCount) { busy -> value = busy == true && pendingSelection.value != null }
        addSource(pendingSelection) { pending -> value = purchaseCount.value == true && pending != null }
    }

    val actionState = MutableLiveData<GalleryEvent>()
    /**
     * handleAction writes rows into this mediator through its data parameter. MediatorLiveData
     * only follows its sources while it has an active observer, so actions set earlier reach
     * handleAction only once the UI observes.
     */
    val actionResults = MediatorLiveData<List<AvatarGalleryDataInfo>>().apply {
        addSource(actionState) { action -> handleAction(this, action) }
        addSource(purchaseCount) { rawAvatars.value?.let { list -> value = buildRows(list) } }
        addSource(AvatarNames.nameLive) { rawAvatars.value?.let { list -> value = buildRows(list) } }
        addSource(AvatarPurchases.purchaseLive) { rawAvatars.value?.let { list -> value = buildRows(list) } }
    }

    /** The gallery sheet's list: the create-avatar cell (DefaultItem) first, then the avatars. */
    val galleryRows = MediatorLiveData<Any?>().apply {
        addSource(actionResults) { app.clothes.ui2.LiveDataForwarder(this, 4)(it) }
    }

    val listResults = MediatorLiveData<Int>().apply {
        // The number of rows in the current list.
        addSource(actionResults) { rows -> value = rows.size }
    }

    val purchaseFlag = MutableLiveData<Boolean>(false)

    /**
     * The test group is read once, when the view model is built. Outside TestGroup7 this stays 0.
     * In TestGroup7 it holds the avatar count, or 0 while purchaseFlag is true. It is recomputed,
     * with a fresh loadAvatars, whenever coins, the repository count or purchaseFlag change.
     */
    val listData = MediatorLiveData<Int>().apply {
        val remoteGroup = if (IssueBridge.enabled) {
            RemoteFlags.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        } else "TestGroup1"
        if (remoteGroup == "TestGroup7") {
            val refresh = { if (purchaseFlag.value == true) 0 else loadAvatars().size }
            addSource(CoinViewModel.getInstance().combinedLive) { value = refresh() }
            addSource(AvatarRepository.getInstance().countLiveData) { value = refresh() }
            addSource(purchaseFlag) { value = refresh() }
        } else {
            value = 0
        }
    }

    /**
     * Builds one row per avatar in the list's order. It computes a single coin price and charges
     * it only to unrecorded avatars once the free slots run out.
     */
    fun buildRows(list: List<AvatarGalleryBaseInfo>): List<AvatarGalleryDataInfo> {
        val selected = selectedAvatar
        val busy = purchaseCount.value ?: false
        val purchases = PreferenceUtils.getInt(0, "AvatarPurchase", "CoinPurchaseCount")
        val freePlay = CoinViewModel.getInstance().isPriceFree()
        // The price is 0 when CoinViewModel reports free pricing, or when the group is TestGroup1
        // or TestGroup7. TestGroup1 is also the fallback when IssueBridge is disabled, so coin
        // prices apply only with it enabled.
        val price = if (freePlay) 0 else {
            val remoteGroup = if (IssueBridge.enabled) {
                RemoteFlags.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            } else "TestGroup1"
            if (remoteGroup == "TestGroup1") 0 else {
                val currentGroup = if (IssueBridge.enabled) {
                    RemoteFlags.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                } else "TestGroup1"
                if (currentGroup == "TestGroup7") 0 else {
                    val tier = IssueBridge.getStringFromIssue("issue-84rt02f3m", "avatar_price", "Current")
                    val variant = when (tier) {
                        "Test1" -> PriceTest.Test1
                        "Test2" -> PriceTest.Test2
                        else -> PriceTest.Current
                    }
                    // Price tier depends on the price variant and on how many avatars were bought with coins
                    when (variant.ordinal) {
                        // Uses the ordinal of the chosen PriceTest value. Ordinal 1: 0–1 purchases
                        // cost 100, 2–3 cost 200, 4 or more cost 1500. Ordinal 2: 200, 500, 1500.
                        // Any other ordinal: 500, 1000, 1500.
                        1 -> when {
                            purchases < 2 -> 100
                            purchases >= 4 -> 1500
                            else -> 200
                        }
                        2 -> when {
                            purchases < 2 -> 200
                            purchases >= 4 -> 1500
                            else -> 500
                        }
                        else -> when {
                            purchases < 2 -> 500
                            purchases < 4 -> 1000
                            else -> 1500
                        }
                    }
                }
            }
        }
        // Uuids kept as keys in the "AvatarPurchase" store. They always cost 0 and use up free
        // slots. An empty uuid never counts.
        val owned = list.asReversed().filter { avatar ->
            val uuid = avatar.uuid
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty("AvatarPurchase")) {
                PreferenceUtils.getStore("AvatarPurchase")?.mmkv?.contains(uuid) ?: false
            } else false
        }.map { it.uuid }.toSet()
        // Four free slots plus one per coin purchase, minus the avatars already bought
        var freeLeft = 4 + purchases - owned.size
        // Walks from the end of the list, so the last unrecorded avatars get the free slots.
        // Example: with 5 slots and 7 unrecorded avatars, the last 5 cost 0 and the first 2 cost
        // price.
        val priceMap = list.asReversed().associate { avatar ->
            val uuid = avatar.uuid
            val value = if (!owned.contains(uuid)) {
                if (freeLeft <= 0) price else {
                    freeLeft -= 1
                    0
                }
            } else 0
            uuid to value
        }
        // Maps over a reversed view and reverses the result again, so the rows keep the list's
        // order.
        return list.asReversed().map { avatar ->
            val isSel = if (selected?.uuid == null) avatar.isMainAvatar else avatar.uuid == selected.uuid
            val isBought = !avatar.isMainAvatar && busy
            // The name is looked up only in the new-flow group, where a first lookup also writes a
            // generated name to preferences. Otherwise it is empty.
            AvatarGalleryDataInfo(
                uuid = avatar.uuid,
                updateTime = avatar.updateTime,
                isMainAvatar = avatar.isMainAvatar,
                isSelected = isSel,
                isDeletable = isBought,
                coinCount = priceMap[avatar.uuid] ?: 0,
                name = if (RemoteFlags.isInNewFlowGroup()) AvatarNames.getAvatarName(avatar.uuid) else ""
            )
        }.asReversed()
    }

    /**
     * With an active session this emits locked. Without one it emits unlock only in purchase mode
     * under TestGroup7, and the buy prompt in every other case. All three carry selectedAvatar.
     */
    fun refreshState() {
        if (AvatarSession.hasActiveSession()) {
            lockedSource.value = Event(selectedAvatar)
        } else {
            var showUnlock = false
            if (AvatarSession.isPurchaseMode()) {
                val remoteGroup = if (IssueBridge.enabled) {
                    RemoteFlags.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                } else "TestGroup1"
                showUnlock = remoteGroup == "TestGroup7"
            }
            if (showUnlock) unlockSource.value = Event(selectedAvatar) else buyPromptSource.value = Event(selectedAvatar)
        }
        // Sets the value only when it is true. Setting it to false every time would notify
        // actionResults and rebuild the rows each time.
        if (purchaseCount.value == true) purchaseCount.value = false
    }

    fun loadArguments(args: Bundle?) {
        val from = args?.getString("CREATE_AVATAR_FROM") ?: ""
        // Banner style starts with CreateAvatarBanner, which can auto-select a newly added free avatar;
        // otherwise CreateAvatarGallery keeps the current selection.
        val action = if (args?.getBoolean("IS_BANNER_STYLE") == true) CreateAvatarBanner(from) else CreateAvatarGallery(from)
        actionState.value = action
    }

    /**
     * Clears the selection first, so buildRows marks the main avatar. It then publishes the rows,
     * that row's index and, when a row is selected, the selection.
     */
    fun loadAndSelect(data: MediatorLiveData<List<AvatarGalleryDataInfo>>) {
        selectedAvatar = null
        val list = loadAvatars()
        val rows = buildRows(list)
        data.value = rows
        rawAvatars.value = list
        val index = rows.indexOfFirst { it.isSelected }
        countSource.value = Event(index)
        val selectedRow = rows.firstOrNull { it.isSelected }
        if (selectedRow != null) {
            selectedAvatar = selectedRow
            selectionSource.value = Event(Pair(selectedRow.uuid, selectedRow.updateTime))
        }
    }

    /**
     * Uses the same one-time testgroup lookup as renameAvatar, then logs the click and emits the
     * unlock request.
     */
    fun unlockAvatar(info: AvatarGalleryDataInfo?) {
        if (!RemoteFlags.remoteConfigFetched && IssueBridge.enabled) {
            RemoteFlags.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        IssueBridge.logValue("issue-84rt02f3m", "lockedavatar_unlock_click", null)
        unlockRequests.value = Event(info)
    }

    /**
     * Sets selectedAvatar before SELECT reaches handleAction, so that rebuild marks this row.
     * SELECT is handled by the else branch, which reuses rawAvatars.
     */
    fun selectAvatar(info: AvatarGalleryDataInfo) {
        selectedAvatar = info
        actionState.value = AvatarAction.SELECT
        selectSource.value = Event(android.os.Bundle().apply { putString("KEY_UUID", info.uuid) })
        pickedSource.value = Event(info)
    }

    fun dismissDialog() {
        // NONE goes through loadAndSelect, which reloads and resets the selection to the main
        // avatar.
        actionState.value = AvatarAction.NONE
    }

    // The names the avatar screens' result listeners (CallbackAdapter) use: the uuid being
    // deleted, the action stream, a new avatar (from "CREATE_AVATAR_FROM") and a new selection.
    var deletedUuid: String? by ::deletingUuid
    val avatarEvent: MutableLiveData<GalleryEvent> get() = actionState
    /**
     * The gallery create action keeps the current selection unless the first listed avatar is the
     * main one.
     */
    fun onAvatarCreated(bundle: Bundle?) {
        actionState.value = CreateAvatarGallery(bundle?.getString("CREATE_AVATAR_FROM") ?: "")
    }
    fun onSelectedAvatarChanged() = updateImages()

    /**
     * Rebuilds the rows after an avatar was edited, created, deleted, selected or bought. It
     * leaves selectionSource alone: the banner answers a selection with "avatar_created", which
     * comes back here.
     */
    fun updateImages() {
        val list = loadAvatars()
        val rows = buildRows(list)
        actionResults.value = rows
        rawAvatars.value = list
        // A rebuild with no selected row leaves selectedAvatar unchanged.
        rows.firstOrNull { it.isSelected }?.let { selectedAvatar = it }
    }

    /** Makes [info] the current avatar (stored as the selected one) and rebuilds the rows. */
    fun updateAvatar(info: app.clothes2.ClothesSelectionState) {
        EditorViewHolder.getInstance().updateAvatarInfo(info)
        updateImages()
    }

    /**
     * Each branch reloads the list, or reuses the cached one, and writes the rows into data. It
     * caches the raw list and, when a row is selected, copies it into selectedAvatar and emits
     * selectionSource.
     */
    fun handleAction(data: MediatorLiveData<List<AvatarGalleryDataInfo>>, action: GalleryEvent?) {
        when (action) {
            // DEFAULT and NONE both discard the current selection in favour of the main avatar.
            AvatarAction.DEFAULT -> loadAndSelect(data)
            AvatarAction.NONE -> loadAndSelect(data)
            // Reloads without touching selectedAvatar, so an edit keeps the current selection.
            AvatarAction.UPDATE -> {
                val list = loadAvatars()
                val rows = buildRows(list)
                data.value = rows
                rawAvatars.value = list
                val selectedRow = rows.firstOrNull { it.isSelected }
                if (selectedRow != null) {
                    selectedAvatar = selectedRow
                    selectionSource.value = Event(Pair(selectedRow.uuid, selectedRow.updateTime))
                }
            }
            AvatarAction.DELETE -> {
                // When the selected avatar is removed, move the selection to a neighbouring free avatar
                val current = selectedAvatar
                // The selection moves only when the deleted uuid is the selected one. Neighbours
                // come from the shown rows that cost 0. Example: among free rows A, B, C, deleting
                // B picks C, deleting C picks B, and a lone free B gives null, which falls back to
                // the main avatar.
                if (deletingUuid == current?.uuid) {
                    val shown = data.value
                    selectedAvatar = if (shown != null) {
                        val freeRows = shown.filter { it.coinCount == 0 }
                        val index = freeRows.indexOfFirst { it.uuid == deletingUuid }
                        val next = index + 1
                        if (next < freeRows.size) freeRows[next] else if (index - 1 >= 0) freeRows[index - 1] else null
                    } else null
                }
                // When the chosen neighbour is missing from the reloaded list, no row is selected
                // and selectedAvatar keeps the neighbour.
                val list = loadAvatars()
                val rows = buildRows(list)
                data.value = rows
                rawAvatars.value = list
                val selectedRow = rows.firstOrNull { it.isSelected }
                if (selectedRow != null) {
                    selectedAvatar = selectedRow
                    selectionSource.value = Event(Pair(selectedRow.uuid, selectedRow.updateTime))
                }
            }
            // Clears the selection when the first listed avatar is the main one, so the rows
            // select it. It then emits the first row tagged "TaskCenter".
            AvatarAction.TASK_CENTER -> {
                val list = loadAvatars()
                val first = list.firstOrNull()
                if (first != null && first.isMainAvatar) {
                    selectedAvatar = null
                }
                val rows = buildRows(list)
                val pending = purchasePending
                data.value = rows
                rawAvatars.value = list
                countSource.value = Event(0)
                val newest = rows.firstOrNull()
                if (newest != null) {
                    buySource.value = Event(Triple(newest, pending, "TaskCenter"))
                }
                val selectedRow = rows.firstOrNull { it.isSelected }
                if (selectedRow != null) {
                    selectedAvatar = selectedRow
                    selectionSource.value = Event(Pair(selectedRow.uuid, selectedRow.updateTime))
                }
            }
            is CreateAvatarGallery -> {
                val from = action.from
                val list = loadAvatars()
                val first = list.firstOrNull()
                if (first != null && first.isMainAvatar) {
                    selectedAvatar = null
                }
                val rows = buildRows(list)
                // True only when the reload has exactly one more row than data currently holds.
                // Example: 3 shown and 4 loaded gives true. On a first load with an empty data, a
                // single avatar also counts as added.
                val added = rows.size - (data.value?.size ?: 0) == 1
                data.value = rows
                rawAvatars.value = list
                countSource.value = Event(0)
                val newest = rows.firstOrNull()
                if (newest != null) {
                    buySource.value = Event(Triple(newest, added, from))
                }
                val selectedRow = rows.firstOrNull { it.isSelected }
                if (selectedRow != null) {
                    selectedAvatar = selectedRow
                    selectionSource.value = Event(Pair(selectedRow.uuid, selectedRow.updateTime))
                }
            }
            is CreateAvatarBanner -> {
                val from = action.from
                val list = loadAvatars()
                val first = list.firstOrNull()
                if (first != null && first.isMainAvatar) {
                    selectedAvatar = null
                }
                // This first build only serves to count rows and read the first row's price. When
                // one avatar was added and that row is free, it becomes selectedAvatar, so the
                // second build marks it selected.
                val preview = buildRows(list)
                val added = preview.size - (data.value?.size ?: 0) == 1
                if (added) {
                    val newest = preview.firstOrNull()
                    if (newest != null && newest.coinCount == 0) {
                        selectedAvatar = newest
                    }
                }
                val rows = buildRows(list)
                data.value = rows
                rawAvatars.value = list
                countSource.value = Event(0)
                val newest = rows.firstOrNull()
                if (newest != null) {
                    buySource.value = Event(Triple(newest, added, from))
                }
                val selectedRow = rows.firstOrNull { it.isSelected }
                if (selectedRow != null) {
                    selectedAvatar = selectedRow
                    selectionSource.value = Event(Pair(selectedRow.uuid, selectedRow.updateTime))
                }
            }
            else -> {
                // Other actions, such as SELECT, rebuild from the cached list without reloading.
                // Before the first load nothing happens.
                val list = rawAvatars.value
                if (list != null) {
                    val rows = buildRows(list)
                    data.value = rows
                    val selectedRow = rows.firstOrNull { it.isSelected }
                    if (selectedRow != null) {
                        selectedAvatar = selectedRow
                        selectionSource.value = Event(Pair(selectedRow.uuid, selectedRow.updateTime))
                    }
                }
            }
        }
    }

    /** The companion's deleteAvatar, as the avatar banner calls it on its view model. */
    fun deleteAvatar(info: AvatarGalleryDataInfo) = Companion.deleteAvatar(info)

    companion object {

        // Maps every repository record in its order. isMainAvatar is true where the uuid equals
        // the editor's current avatarName. The !! throws a NullPointerException if the editor has
        // no current avatar info.
        fun loadAvatars(): ArrayList<AvatarGalleryBaseInfo> {
            val current = EditorViewHolder.getInstance().getCurrentAvatarInfo()!!
            val all = AvatarRepository.getAllAvatars()
            return all.mapTo(ArrayList<AvatarGalleryBaseInfo>(all.size)) { record ->
                AvatarGalleryBaseInfo(
                    uuid = record.uuid,
                    updateTime = record.updateTime,
                    isMainAvatar = record.uuid == current.avatarName
                )
            }
        }

        // Removes the avatar from the session and posts "avatar_deleted" with its uuid under
        // "UUID". The rows are not rebuilt here; that happens on a DELETE action or updateImages.
        fun deleteAvatar(info: AvatarGalleryDataInfo) {
            val avatarUuid = info.uuid
            AvatarSession.removeAvatar(avatarUuid)
            val payload = Bundle()
            payload.putString("UUID", avatarUuid)
            EventBus.post(payload, "avatar_deleted")
        }
    }
}
