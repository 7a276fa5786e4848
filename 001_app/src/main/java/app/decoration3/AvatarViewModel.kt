/*
 * Holds the state of a decoration editing screen: the chosen background, decoration and four slot
 * URLs (wall, floor, top right, bottom left), the derived item lists, and a load state per type.
 * The URLs start from the "decoration_sp" preferences. A click goes through onContentClick, which
 * writes that type's URL holder; the holder is one of the sources LiveDataCombiner merges into the
 * derived lists. Views report loading back through onLoadStart, onLoadSuccess and onLoadFailed,
 * and those per-type states, the main state and isSaving are combined into overallLoadState, which
 * gates clicks and saving. Per-type getters build each LiveData once and cache it by type string,
 * so every caller observes the same instance.
 */
package app.decoration3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ViewModelAction
import app.avatar.render.EventBus as BackgroundExecutor
import app.ui2.EventLiveData
import app.livedata.DataHub as LiveDataCombiner
import app.prefs.PreferenceUtils
import app.issue.AnalyticsLogger
import app.state.StateChecker
import app.coin.price.CoinViewModel as StoreManager
import app.tasks.ScopedTaskRunner
import app.task.AnalyticsEvent
import decoration.style.DecorationStyleContent
import decoration.style.DecorationStyleUIData
import mobi.elmerio.libmoji.data.RawPriceInfo

/**
 * Most fields are declared here but assigned in the init block. Kotlin runs property initializers
 * and init blocks in source order, so the fields initialized at their declaration above init exist
 * before init runs: the lazies, the visibility flags, the undo/redo flags and viewedDataMap. The
 * rest exist only once their line in init has run.
 */
class BackgroundViewModel : ViewModel() {

    /**
     * DEFAULT_DECORATION's content name equals the fallback that init uses for decorationUrl and
     * that the top-right and bottom-left URLs use. onContentClick logs a default label for that
     * name instead of parsing it.
     */
    companion object {
        // 默认的装饰项
        @JvmField
        val DEFAULT_DECORATION = DecorationStyleContent(
            "selvolixDecoration", -1, "selvolix_default_common_0.png",
            RawPriceInfo(), 0, 0
        )
    }

    /** Whether the panel shows and takes touches, and whether its first shape is a DIY emotion (ActionDispatcher kinds 5, 6). */
    val visibleState = MutableLiveData<Boolean>()
    val touchableState = MutableLiveData<Boolean>()
    val diyEmotionState = MutableLiveData<Boolean>()
    /**
     * Built on viewModelScope, which is cancelled when the view model is cleared.
     */
    @JvmField
    val taskRunner = ScopedTaskRunner(viewModelScope)
    @JvmField
    val itemStatus: Lazy<*> = lazy(ViewModelInitializer(this, 10))
    @JvmField
    val contentData: Lazy<*> = lazy(ViewModelInitializer(this, 0))
    @JvmField
    val pageStateData: Lazy<*> = lazy(ViewModelInitializer(this, 5))
    @JvmField
    val panelData: Lazy<*> = lazy(ViewModelInitializer(this, 2))
    /**
     * Unlike the Lazy values around it, this one uses a shared initializer instance that is not
     * given this view model.
     */
    @JvmField
    val settings: Lazy<*> = lazy(SettingsInitializer.INSTANCE)
    // 类型 -> 选中数据
    @JvmField
    val selectionDataMap = LinkedHashMap<String, MutableLiveData<Any?>>()
    @JvmField
    val backgroundUrl: MutableLiveData<String>
    @JvmField
    val backgroundItems: Lazy<*>
    @JvmField
    val decorationUrl: MutableLiveData<String>
    @JvmField
    val decorationItems: Lazy<*>
    @JvmField
    val commonState: Lazy<*>
    @JvmField
    val loaderData: Lazy<*>
    // 类型 -> 内容数据缓存
    @JvmField
    val contentDataCache: LinkedHashMap<String, LiveData<*>>
    @JvmField
    val actionEvent: EventLiveData
    @JvmField
    val listData: Lazy<*>
    /**
     * Read by onSaveClick to decide between pendingEvent and saving; saveState exposes the same
     * Lazy.
     */
    @JvmField
    val pendingCount: Lazy<*>
    @JvmField
    val pendingEvent: EventLiveData
    @JvmField
    val loadFailedEvent: EventLiveData
    @JvmField
    val isSaving: MutableLiveData<Boolean>
    @JvmField
    val saveEvent: EventLiveData
    @JvmField
    val isEditing: MutableLiveData<Boolean>
    @JvmField
    val hasChanges: MutableLiveData<Boolean>
    // 点击过的类型
    @JvmField
    val clickedTypes: LinkedHashSet<String>
    // 类型 -> 当前选中的URL
    @JvmField
    val urlDataMap: LinkedHashMap<String, MutableLiveData<String>>
    /**
     * Checked once in init and again at the end of every onContentClick that gets past its early
     * returns; selectionRefresher and changeTracker return this same instance.
     */
    @JvmField
    val stateChecker: StateChecker
    /**
     * Starts as LOADED and nothing in this class assigns it again; retryLoad fires retryEvent only
     * when it is LOAD_FAILED.
     */
    @JvmField
    val mainLoadState: MutableLiveData<LoadState>
    // 类型 -> 加载状态
    @JvmField
    val loadStateMap: LinkedHashMap<String, MutableLiveData<LoadState>>
    @JvmField
    val retryEvent: EventLiveData
    // 合并后的整体加载状态
    @JvmField
    val overallLoadState: MediatorLiveData<*>
    /**
     * The single shared source from which getContents derives every type's content list.
     */
    @JvmField
    val allContents: Lazy<*>
    /**
     * The per-type caches are filled on first request and entries are never removed, so a type
     * string maps to one LiveData for the life of the view model.
     */
    @JvmField
    val typeContentsCache: LinkedHashMap<String, LiveData<*>>
    @JvmField
    val uiItemsCache: LinkedHashMap<String, LiveData<*>>
    /**
     * Starts at "decoration_wall" in init; only selectTab changes it, and decorationState exposes
     * it.
     */
    @JvmField
    val currentTab: MutableLiveData<String>
    @JvmField
    val tabItems: Lazy<*>
    // Whether undo and redo are possible; set by the state checker's action, so they come first.
    val undoState = MutableLiveData<Boolean>(false)
    val redoState = MutableLiveData<Boolean>(false)

    /** The face screen's pages: the sticker (decoration) and background types. */
    val faceCategories: Lazy<*> = lazy { MutableLiveData<List<String>>(listOf("selvolixDecoration", "selvolixBackground")) }
    /** The close button's event; the activity observes it. */
    val addedItemsLoader = EventLiveData()
    /** A failed main load asks the avatar image to load again. */
    val refreshEvent: EventLiveData get() = retryEvent
    /** The undo/redo history under its callers' names. */
    val selectionRefresher: StateChecker get() = stateChecker
    val changeTracker: StateChecker get() = stateChecker
    /**
     * Re-emits the current URL of every type whose load failed, exactly as retryLoad does.
     */
    fun restoreFailedLoads() = retryLoad()
    // The editor binder's names: a slot's selected content (the type's content data), the overall
    // load state, the count of items still to buy, and the current tab.
    fun getSelection(type: String): LiveData<*> = getContentData(type)
    val loadState: MediatorLiveData<*> get() = overallLoadState
    val saveState: Lazy<*> get() = pendingCount
    val decorationState: MutableLiveData<String> get() = currentTab
    // The decoration page's names: a category's content load and the decoration list.
    fun getDecorationUrlData(type: String): LiveData<*> = getContentData(type)
    val selvolixDecorationLiveData: LiveData<*> get() = getDecorationItems()
    /**
     * Only switches tabs, and does nothing when the type is already the current tab.
     */
    fun onAddClick(type: String) = selectTab(type)
    /** A decoration type's "shown" flag, set once one of its styles was shown (DispatchingAdapter). */
    val viewedDataMap = LinkedHashMap<String, MutableLiveData<Boolean>>()
    /**
     * getOrPut creates the flag with no value on first request, so a type not yet shown reads null
     * rather than false.
     */
    fun decorationViewed(type: String): MutableLiveData<Boolean> = viewedDataMap.getOrPut(type) { MutableLiveData() }

    init {
        // The two top-level URLs are read from preferences only here; later preference writes do
        // not reach these holders.
        val backgroundData = MutableLiveData<String>()
        val background: String = PreferenceUtils.getString("decoration_sp", "backgroundUrl", "selvolix_background_default.webp")
        backgroundData.value = background
        backgroundUrl = backgroundData
        backgroundItems = lazy(ViewModelInitializer(this, 1))
        val decorationData = MutableLiveData<String>()
        val decoration: String = PreferenceUtils.getString("decoration_sp", "decorationUrl", "selvolix_default_common_0.png")
        decorationData.value = decoration
        decorationUrl = decorationData
        decorationItems = lazy(ViewModelInitializer(this, 7))
        commonState = lazy(ViewModelInitializer(this, 4))
        loaderData = lazy(ViewModelInitializer(this, 6))
        contentDataCache = LinkedHashMap()
        actionEvent = EventLiveData()
        listData = lazy(ViewModelInitializer(this, 12))
        pendingCount = lazy(ViewModelInitializer(this, 11))
        pendingEvent = EventLiveData()
        loadFailedEvent = EventLiveData()
        val savingData = MutableLiveData<Boolean>()
        savingData.value = false
        isSaving = savingData
        saveEvent = EventLiveData()
        val editingData = MutableLiveData<Boolean>()
        editingData.value = false
        isEditing = editingData
        val changesData = MutableLiveData<Boolean>()
        changesData.value = false
        hasChanges = changesData
        // Filled only by onContentClick; being a set, it records each clicked type once however
        // often it is clicked.
        clickedTypes = LinkedHashSet()
        urlDataMap = LinkedHashMap()
        val checker = StateChecker(ViewModelInitializer(this, 8), ViewModelCallback(this, 11), ViewModelAction(this, 5))
        checker.check()
        stateChecker = checker
        val mainState = MutableLiveData<LoadState>()
        mainState.value = LoadState.LOADED
        mainLoadState = mainState
        loadStateMap = LinkedHashMap()
        retryEvent = EventLiveData()
        // Eight sources: isSaving, the main state and six per-type states. Because getLoadState is
        // called here, these six types hold LOADED entries before any view reports.
        val sources = listOf<LiveData<*>>(
            isSaving, mainLoadState, getLoadState("selvolixBackground"), getLoadState("selvolixDecoration"),
            getLoadState("decoration_wall"), getLoadState("decoration_floor"),
            getLoadState("decoration_top_right"), getLoadState("decoration_bottom_left")
        )
        overallLoadState = LiveDataCombiner.combineLive(viewModelScope, sources, emptyList<Any?>(), ViewModelCallback(this, 12))
        allContents = lazy(ViewModelInitializer(this, 9))
        typeContentsCache = LinkedHashMap()
        uiItemsCache = LinkedHashMap()
        val tabData = MutableLiveData<String>()
        tabData.value = "decoration_wall"
        currentTab = tabData
        tabItems = lazy(ViewModelInitializer(this, 3))
    }

    fun getBackgroundItems(): LiveData<*> {
        return backgroundItems.value as LiveData<*>
    }

    /**
     * Creates the holder on first request and seeds it with LOADED, so a type that has never
     * reported counts as loaded. The load callbacks reuse the same holder through flagInfo. A type
     * outside the six combined in init still gets a holder, but that holder is not a source of
     * overallLoadState.
     */
    fun getLoadState(type: String): MutableLiveData<LoadState> {
        var data = loadStateMap[type]
        if (data == null) {
            data = MutableLiveData()
            loadStateMap[type] = data
            data.value = LoadState.LOADED
        }
        return data
    }

    /**
     * The first call for a type combines allContents with a callback bound to that type and caches
     * the result. Later calls, including those from getUiItems and getSelectedContent, get the
     * cached instance.
     */
    fun getContents(type: String): LiveData<*> {
        var data = typeContentsCache[type]
        if (data == null) {
            val sources = listOf(allContents.value as LiveData<*>)
            data = LiveDataCombiner.combineLive(viewModelScope, sources, emptyList<Any?>(), TypeCallback(this, type, 0))
            typeContentsCache[type] = data
        }
        return data!!
    }

    /**
     * Each type's UI items come from six sources: StoreManager's state data, settings, item
     * status, commonState, that type's contents and that type's URL holder. A click that writes
     * the URL holder therefore reaches this combination as a change in one of its sources.
     */
    fun getUiItems(type: String): LiveData<*> {
        var data = uiItemsCache[type]
        if (data == null) {
            val sources = listOf<LiveData<*>>(
                StoreManager.getInstance().getStateData(), getSettingsData(), getItemStatusData(),
                commonState.value as LiveData<*>, getContents(type), getUrlData(type)
            )
            data = LiveDataCombiner.combineLive(viewModelScope, sources, emptyList<Any?>(), TypeCallback(this, type, 1))
            uiItemsCache[type] = data
        }
        return data!!
    }

    /**
     * Picks the source by type. The four slot types derive from their UI items, and the two
     * top-level types derive from their lazy lists. Any other type gets a bare MutableLiveData
     * that nothing here writes. Because of the cache, getSelection and getDecorationUrlData return
     * the same object for a type.
     */
    fun getContentData(type: String): LiveData<*> {
        var data = contentDataCache[type]
        if (data == null) {
            data = when (type) {
                "decoration_bottom_left", "decoration_floor", "decoration_wall", "decoration_top_right" ->
                    LiveDataCombiner.combineLive(viewModelScope, listOf(getUiItems(type)), emptyList<Any?>(), TypeCallback(this, type, 2))
                "selvolixBackground" ->
                    LiveDataCombiner.combineLive(viewModelScope, listOf(getBackgroundItems()), emptyList<Any?>(), ViewModelCallback(this, 7))
                "selvolixDecoration" ->
                    LiveDataCombiner.combineLive(viewModelScope, listOf(getDecorationItems()), emptyList<Any?>(), ViewModelCallback(this, 8))
                else -> MutableLiveData<Any?>()
            }
            contentDataCache[type] = data
        }
        return data!!
    }

    fun getDecorationItems(): LiveData<*> {
        return decorationItems.value as LiveData<*>
    }

    /**
     * Created empty on first request and cached; this class never writes a value into it.
     */
    fun getSelectionData(decorationType: String): MutableLiveData<Any?> {
        var data = selectionDataMap[decorationType]
        if (data == null) {
            data = MutableLiveData()
            selectionDataMap[decorationType] = data
        }
        return data
    }

    fun getSettingsData(): LiveData<*> {
        return settings.value as LiveData<*>
    }

    // 查找与已保存URL一致的内容
    fun getSelectedContent(type: String): DecorationStyleContent? {
        val list = getContents(type).value as List<*>?
        if (list != null) {
            for (item in list) {
                val styleContent = item as DecorationStyleContent
                val url: String = when (type) {
                    "decoration_bottom_left" -> PreferenceUtils.getString("decoration_sp", "bottomLeftUrl", "selvolix_default_common_0.png")
                    "decoration_floor" -> PreferenceUtils.getString("decoration_sp", "floorUrl", "floor_home.webp")
                    "decoration_wall" -> PreferenceUtils.getString("decoration_sp", "wallUrl", "wall_home.webp")
                    "decoration_top_right" -> PreferenceUtils.getString("decoration_sp", "topRightUrl", "selvolix_default_common_0.png")
                    else -> ""
                }
                if (styleContent.content == url) {
                    return styleContent
                }
            }
            return null
        }
        return null
    }

    fun getItemStatusData(): LiveData<*> {
        return itemStatus.value as LiveData<*>
    }

    // 收集各类型中选中的项目
    fun collectSelectedItems(): ArrayList<DecorationStyleUIData> {
        val list = ArrayList<DecorationStyleUIData>()
        val backgrounds = getBackgroundItems().value as List<*>?
        if (backgrounds != null) {
            val selected = backgrounds.firstOrNull { (it as DecorationStyleUIData).second.isSelected } as DecorationStyleUIData?
            if (selected != null) {
                list.add(selected)
            }
        }
        val decorations = getDecorationItems().value as List<*>?
        if (decorations != null) {
            val selected = decorations.firstOrNull { (it as DecorationStyleUIData).second.isSelected } as DecorationStyleUIData?
            if (selected != null) {
                list.add(selected)
            }
        }
        val walls = getUiItems("decoration_wall").value as List<*>?
        if (walls != null) {
            val selected = walls.firstOrNull { (it as DecorationStyleUIData).second.isSelected } as DecorationStyleUIData?
            if (selected != null) {
                list.add(selected)
            }
        }
        val floors = getUiItems("decoration_floor").value as List<*>?
        if (floors != null) {
            val selected = floors.firstOrNull { (it as DecorationStyleUIData).second.isSelected } as DecorationStyleUIData?
            if (selected != null) {
                list.add(selected)
            }
        }
        val bottomLefts = getUiItems("decoration_bottom_left").value as List<*>?
        if (bottomLefts != null) {
            val selected = bottomLefts.firstOrNull { (it as DecorationStyleUIData).second.isSelected } as DecorationStyleUIData?
            if (selected != null) {
                list.add(selected)
            }
        }
        val topRights = getUiItems("decoration_top_right").value as List<*>?
        if (topRights != null) {
            val selected = topRights.firstOrNull { (it as DecorationStyleUIData).second.isSelected } as DecorationStyleUIData?
            if (selected != null) {
                list.add(selected)
            }
            return list
        }
        return list
    }

    /**
     * The four slot types start with their saved preference URL or a fallback; for example,
     * decoration_floor falls back to "floor_home.webp". Any other type gets a holder with no
     * value. Preferences are read only when the holder is first made.
     */
    fun getUrlData(type: String): MutableLiveData<String> {
        var data = urlDataMap[type]
        if (data == null) {
            data = MutableLiveData()
            when (type) {
                "decoration_bottom_left" -> {
                    val url: String = PreferenceUtils.getString("decoration_sp", "bottomLeftUrl", "selvolix_default_common_0.png")
                    data.value = url
                }
                "decoration_floor" -> {
                    val url: String = PreferenceUtils.getString("decoration_sp", "floorUrl", "floor_home.webp")
                    data.value = url
                }
                "decoration_wall" -> {
                    val url: String = PreferenceUtils.getString("decoration_sp", "wallUrl", "wall_home.webp")
                    data.value = url
                }
                "decoration_top_right" -> {
                    val url: String = PreferenceUtils.getString("decoration_sp", "topRightUrl", "selvolix_default_common_0.png")
                    data.value = url
                }
                else -> {
                }
            }
            urlDataMap[type] = data
        }
        return data
    }

    /**
     * True only when the combined state equals LOADING; a state not yet computed (null) counts as
     * not loading.
     */
    fun isLoading(): Boolean {
        return overallLoadState.value == LoadState.LOADING
    }

    /**
     * Ignores clicks while anything is loading and clicks on the item already selected. Re-tapping
     * the current choice therefore logs nothing and never reaches the state checker.
     */
    fun onContentClick(uiData: DecorationStyleUIData) {
        // 加载中或已选中时不处理
        if (isLoading()) {
            return
        }
        if (uiData.second.isSelected) {
            return
        }
        val styleContent = uiData.first
        val flagInfo = styleContent.flagInfo
        clickedTypes.add(flagInfo)
        BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_content_click", 3))
        val content = styleContent.content
        val defaultValue = "0"
        when (flagInfo) {
            "decoration_bottom_left" -> {
                BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_downdecorationcontent_click", 3))
                getUrlData(flagInfo).value = content
            }
            "selvolixBackground" -> {
                AnalyticsLogger.logEvent("bg_unit_click")
                // The label drops the extension and then everything up to the second underscore:
                // "x_y_12.webp" becomes "x_y_12", then "y_12", then "12". A name with no
                // underscore comes back whole after the extension is dropped, for example
                // "plain.png" gives "plain". The default file name logs "0".
                app.dispatch3.AnalyticsLogger.logEvent(
                    "App_Background_Content_Clicked", "Background",
                    if (content != "selvolix_default_common_0.png") content.substringBeforeLast(".").substringAfter("_").substringAfter("_")
                    else defaultValue
                )
                // Background and decoration choices go to their own top-level holders, while the
                // four slot types write their getUrlData holder, which is one of getUiItems'
                // sources.
                backgroundUrl.value = content
            }
            "selvolixDecoration" -> {
                AnalyticsLogger.logEvent("bg_unit_click")
                app.dispatch3.AnalyticsLogger.logEvent(
                    "App_Background_Content_Clicked", "Decoration",
                    if (content != "selvolix_default_common_0.png") content.substringBeforeLast(".").substringAfter("_").substringAfter("_")
                    else defaultValue
                )
                decorationUrl.value = content
            }
            "decoration_floor" -> {
                BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_floorcontent_click", 3))
                getUrlData(flagInfo).value = content
            }
            "decoration_wall" -> {
                BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_wallcontent_click", 3))
                getUrlData(flagInfo).value = content
            }
            "decoration_top_right" -> {
                BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_updecorationcontent_click", 3))
                getUrlData(flagInfo).value = content
            }
            else -> {
            }
        }
        // Runs for every click that passed the early returns, including a type none of the
        // branches above matched.
        stateChecker.check()
    }

    /**
     * The three load callbacks key on the item's flagInfo; a type with no holder yet gets one from
     * getLoadState before its state is set.
     */
    fun onLoadFailed(decorationStyleContent: DecorationStyleContent) {
        getLoadState(decorationStyleContent.flagInfo).value = LoadState.LOAD_FAILED
    }

    fun onLoadSuccess(decorationStyleContent: DecorationStyleContent) {
        getLoadState(decorationStyleContent.flagInfo).value = LoadState.LOADED
    }

    fun onLoadStart(decorationStyleContent: DecorationStyleContent) {
        getLoadState(decorationStyleContent.flagInfo).value = LoadState.LOADING
    }

    // 对加载失败的项重新设置URL以触发重新加载
    fun retryLoad() {
        val mainState = mainLoadState.value
        val failed = LoadState.LOAD_FAILED
        if (mainState == failed) {
            retryEvent.value = Unit
        }
        if (getLoadState("selvolixBackground").value == failed) {
            val url = backgroundUrl.value
            if (url != null) {
                backgroundUrl.value = url
            }
        }
        if (getLoadState("selvolixDecoration").value == failed) {
            val url = decorationUrl.value
            if (url != null) {
                decorationUrl.value = url
            }
        }
        if (getLoadState("decoration_wall").value == failed) {
            val url = getUrlData("decoration_wall").value
            if (url != null) {
                getUrlData("decoration_wall").value = url
            }
        }
        if (getLoadState("decoration_floor").value == failed) {
            val url = getUrlData("decoration_floor").value
            if (url != null) {
                getUrlData("decoration_floor").value = url
            }
        }
        if (getLoadState("decoration_top_right").value == failed) {
            val url = getUrlData("decoration_top_right").value
            if (url != null) {
                getUrlData("decoration_top_right").value = url
            }
        }
        if (getLoadState("decoration_bottom_left").value == failed) {
            val url = getUrlData("decoration_bottom_left").value
            if (url != null) {
                getUrlData("decoration_bottom_left").value = url
            }
        }
    }

    /**
     * Three checks run in order. Nothing happens while loading. A failed overall state emits
     * loadFailedEvent. A pending count other than zero emits pendingEvent; for example, a count of
     * 2 gives pendingEvent and no save. Only then are the selected items emitted.
     */
    fun onSaveClick() {
        if (isLoading()) {
            return
        }
        val state = overallLoadState.value
        val failed = LoadState.LOAD_FAILED
        if (state == failed) {
            loadFailedEvent.value = Unit
            return
        }
        // A null count is taken as zero, so saving can go ahead before the count has ever been
        // computed.
        val count = (pendingCount.value as LiveData<*>).value as Int?
        if ((count ?: 0) != 0) {
            pendingEvent.value = Unit
        } else {
            val list = collectSelectedItems()
            // isSaving is one of overallLoadState's sources and is set before saveEvent carries
            // the list; nothing in this class sets it back to false.
            isSaving.value = true
            saveEvent.value = list
        }
    }

    /**
     * Returns early when the tab is already current, so analytics fire only on a real switch. A
     * switch logs one general add-button event, then one event for the slot type; any other type
     * changes the tab with only the general event.
     */
    fun selectTab(type: String) {
        if (currentTab.value == type) {
            return
        }
        currentTab.value = type
        BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_addbutton_click", 3))
        when (type) {
            "decoration_bottom_left" -> BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_downdecorationadd_click", 3))
            "decoration_floor" -> BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_flooradd_click", 3))
            "decoration_wall" -> BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_walladd_click", 3))
            "decoration_top_right" -> BackgroundExecutor.execute(AnalyticsEvent("backgoundpage_updecorationadd_click", 3))
            else -> {
            }
        }
    }
}
