/*
 * Holds the state of the DIY editing page: the loaded DIY config, the current theme, the user's
 * selections and in-progress loads, and the item list each tab shows. The init block starts
 * loading the config into pageTypeLiveData and then wires two layers of mediators. The first layer
 * is raw item lists built from the config plus the theme or text color. The second is per-tab
 * lists that tag those items with selection and loading state through StickerListUpdater. Views
 * fetch a tab's list through getLiveDataForPageType and report taps to onItemClick, which either
 * changes a selection or posts a one-shot event.
 */
package app.diy.sticker

import app.privario.EditorViewHolder as AppConfigManager
import lazy.AbstractLoader as ConfigFactory
import app.diy.model.Background
import app.clothes2.ClothesSelectionState
import app.diy.model.Color2
import app.diy.model.ZalbeTecInfo
import app.diy.model.Emoji
import app.diy.model.Font
import app.diy.model.Pose
import app.diy.model.Sticker
import app.avatar.assets.UiDelegateHolder as MainTabController
import app.issue.IssueBridge
import app.ui2.EventLiveData
import app.prefs.PreferenceUtils
import app.state.ActionItem
import app.state.ContentItem
import app.state.ListItem
import app.state.PairItem
import app.state.SectionItem
import app.state.TextItem
import app.state.ToggleItem
import app.sticker.MediatorSourceCallback
import avatar.select.viewmodel.LiveDataForwarder
import app.adbanner.FunctionObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.diy.sticker.DiyListMapper as BaseItemAdapter
import androidx.lifecycle.ViewModel

// The editor's config holder under the names the DIY page reads: its root is the tab controller
// whose loader delivers the DIY config, and the forwarder posts that config into the page's data.
private val AppConfigManager.tabController get() = root
private fun ConfigFactory.load(listener: lazy.ResultListener) = whenReady(listener)
// The DIY config (ConfigFactory 0: poses, emojis, backgrounds, text, stickers), one per process,
// reached through the editor holder's root (its config loaders) like the other config loaders.
private val diyConfigLoader by lazy { app.config.loader.ConfigFactory<ZalbeTecInfo>(0) }
/**
 * The receiving controller is never read, so every call returns the one shared diyConfigLoader.
 */
private val MainTabController.photoSourceTipLighting get() = diyConfigLoader
/**
 * The unchecked cast lets the typed config LiveData go where the forwarder takes
 * MutableLiveData<Any>, and it is still the same object.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun ConfigObserver(kind: Int, liveData: MutableLiveData<ZalbeTecInfo>) =
    LiveDataForwarder(kind, liveData as MutableLiveData<Any>)

class ZalbeTecViewModel : ViewModel() {
    // Pose and emoji items pair each config entry with this value, so those lists stay unset until
    // it has one.
    val selectedTheme: MutableLiveData<ClothesSelectionState> = MutableLiveData()
    // poseEvents carries Triples of theme, pose and emoji (null for a plain pose tap).
    // backgroundEvents and stickerEvents carry the tapped item, and fontEvents carries Triples
    // ending in font and color.
    val poseEvents: EventLiveData = EventLiveData()
    val backgroundEvents: EventLiveData = EventLiveData()
    val stickerEvents: EventLiveData = EventLiveData()
    val fontEvents: EventLiveData = EventLiveData()
    val faceSelection: MutableLiveData<Any?> = MutableLiveData()
    // Selections hold the applied item and loading values the item being fetched, and
    // StickerListUpdater compares both by id to tag list items.
    val poseSelection: MutableLiveData<Pose> = MutableLiveData()
    val emojiSelection: MutableLiveData<Emoji> = MutableLiveData()
    val backgroundSelection: MutableLiveData<Background> = MutableLiveData()
    val stickerSelection: MutableLiveData<Sticker> = MutableLiveData()
    val fontSelection: MutableLiveData<Font> = MutableLiveData()
    val colorSelection: MutableLiveData<Color2> = MutableLiveData()
    val poseLoading: MutableLiveData<Pose> = MutableLiveData()
    val emojiLoading: MutableLiveData<Emoji> = MutableLiveData()
    val backgroundLoading: MutableLiveData<Background> = MutableLiveData()
    val stickerLoading: MutableLiveData<Sticker> = MutableLiveData()
    val pageTypeLiveData: MutableLiveData<ZalbeTecInfo>
    // These are raw lists. stickerGroups holds backgrounds, fontGroups holds stickers and
    // backgroundGroups holds colors, as the mappers in init show.
    val poseItems: MediatorLiveData<Any?>
    val faceItems: MediatorLiveData<Any?>
    val stickerGroups: MediatorLiveData<Any?>
    val fontGroups: MediatorLiveData<Any?>
    val backgroundGroups: MediatorLiveData<Any?>
    val textFontItems: MediatorLiveData<Any?>
    // These are tagged lists returned by getLiveDataForPageType, and poseNavigation carries the
    // one-shot first-pose event.
    val poseList: MediatorLiveData<Any?>
    val emojiList: MediatorLiveData<Any?>
    val backgroundList: MediatorLiveData<Any?>
    val stickerList: MediatorLiveData<Any?>
    val textColorList: MediatorLiveData<Any?>
    val textFontList: MediatorLiveData<Any?>
    val poseNavigation: MediatorLiveData<Any?>
    val pageSelections: HashMap<Any?, EventLiveData> = HashMap()
    val pageItems: HashMap<Any?, EventLiveData> = HashMap()

    /** Whether the text color strip shows (the text page is selected). */
    val panelVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The first pose's one-shot event (poseNavigation), as the editor observes it. */
    @Suppress("UNCHECKED_CAST")
    val pageLiveData: LiveData<app.avatar4.Event<Any?>?>
        get() = poseNavigation as LiveData<app.avatar4.Event<Any?>?>

    // Set once the first pose has been auto-selected.
    var loadTriggered: Boolean = false

    /** One-shot back-press events, sent by the editor's back callback (ExitBackPressCallback type 1). */
    val backPressEvents: EventLiveData = EventLiveData()

    fun onBackPressed() = backPressEvents.setValue(Unit)

    // Order matters: pageTypeLiveData must be assigned before any mediator names it as a source,
    // and each raw list must exist before the tagged list built on it.
    init {
        val liveData = MutableLiveData<ZalbeTecInfo>()
        val activateCallback = ConfigObserver(1, liveData)
        val tipLighting = AppConfigManager.getInstance().tabController as MainTabController
        (tipLighting.photoSourceTipLighting as ConfigFactory).load(activateCallback)
        pageTypeLiveData = liveData

        poseItems = mergeSources(listOf<LiveData<*>>(pageTypeLiveData, selectedTheme), StickerListUpdater(this, 5))
        faceItems = mergeSources(listOf<LiveData<*>>(pageTypeLiveData, selectedTheme), StickerListUpdater(this, 1))
        // These are mapped from the config alone, so they change only when a new config value
        // arrives.
        stickerGroups = Transformations.a(pageTypeLiveData, BaseItemAdapter.toBackgroundItems)
        fontGroups = Transformations.a(pageTypeLiveData, BaseItemAdapter.toStickerItems)
        backgroundGroups = Transformations.a(pageTypeLiveData, BaseItemAdapter.toColorItems)
        textFontItems = mergeSources(listOf<LiveData<*>>(pageTypeLiveData, colorSelection), StickerListUpdater(this, 3))
        poseList = mergeSources(listOf<LiveData<*>>(poseItems, poseSelection, poseLoading), StickerListUpdater(this, 6))
        emojiList = mergeSources(listOf<LiveData<*>>(faceItems, emojiSelection, emojiLoading), StickerListUpdater(this, 2))
        backgroundList = mergeSources(listOf<LiveData<*>>(stickerGroups, backgroundSelection, backgroundLoading), StickerListUpdater(this, 0))
        stickerList = mergeSources(listOf<LiveData<*>>(fontGroups, stickerSelection, stickerLoading), StickerListUpdater(this, 7))
        textColorList = mergeSources(listOf<LiveData<*>>(backgroundGroups, colorSelection), StickerListUpdater(this, 8))
        textFontList = mergeSources(listOf<LiveData<*>>(textFontItems, fontSelection), StickerListUpdater(this, 9))
        // poseList emits nothing until this mediator's callback sets loadTriggered, which only
        // happens while poseNavigation is observed.
        poseNavigation = mergeSources(listOf(poseItems), StickerListUpdater(this, 4))
    }

    // Unknown keys give null, and no key returns a raw list or poseNavigation.
    fun getLiveDataForPageType(pageType: String): MediatorLiveData<Any?>? {
        return when (pageType) {
            "diy_element_background" -> backgroundList
            "diy_element_sticker" -> stickerList
            "diy_element_pose" -> poseList
            "diy_element_emoji" -> emojiList
            "diy_element_text_color" -> textColorList
            "diy_element_text_font" -> textFontList
            else -> null
        }
    }

    // Dispatch is by item type in this order, and an item of any other type is ignored.
    fun onItemClick(item: ListItem) {
        when {
            item is ContentItem -> {
                val theme = selectedTheme.value
                // Without a theme the tap is dropped and nothing is logged.
                if (theme != null) {
                    val event = Triple(theme, item.pose, null)
                    poseEvents.setValue(event)

                    if (!IssueBridge.enabled) {
                        PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                    } else {
                        // The preference is written only when IssueBridge is enabled, and it takes
                        // the remote enable_diy value, defaulting to false.
                        PreferenceUtils.putBoolean(
                            "Splash",
                            "LocalCachedInZalbeTecTestGroup",
                            IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                        )
                    }

                    IssueBridge.logValue("issue-84rt01hkf", "zalbetec_poseitemclick", null)
                }
            }
            item is TextItem -> {
                val theme = selectedTheme.value
                if (theme != null) {
                    val pose = poseSelection.value
                    // A face can only be applied over a selected pose. For example, theme T, pose
                    // P and emoji E post (T, P, E).
                    if (pose != null) {
                        val event = Triple(theme, pose, item.emoji)
                        poseEvents.setValue(event)

                        if (!IssueBridge.enabled) {
                            PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                        } else {
                            PreferenceUtils.putBoolean(
                                "Splash",
                                "LocalCachedInZalbeTecTestGroup",
                                IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                            )
                        }

                        IssueBridge.logValue("issue-84rt01hkf", "zalbetec_faceitemclick", null)
                    }
                }
            }
            item is PairItem -> {
                val color = colorSelection.value
                // A font tap is dropped while no text color is selected.
                if (color != null) {
                    val event = Triple("", item.font, color)
                    fontEvents.setValue(event)

                    if (!IssueBridge.enabled) {
                        PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                    } else {
                        PreferenceUtils.putBoolean(
                            "Splash",
                            "LocalCachedInZalbeTecTestGroup",
                            IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                        )
                    }

                    IssueBridge.logValue("issue-84rt01hkf", "zalbetec_fontsitemclick", null)
                }
            }
            item is ToggleItem -> {
                val font = fontSelection.value
                // With no font chosen, the tap only changes the color, which rebuilds
                // textFontItems and the color strip. Once a font is chosen, it posts a font event
                // with the new color and leaves colorSelection as it was.
                if (font == null) {
                    colorSelection.setValue(item.color)
                } else {
                    val event = Triple("", font, item.color)
                    fontEvents.setValue(event)
                }
            }
            item is SectionItem -> {
                // Background and sticker taps need no other state and post the tapped item
                // directly.
                backgroundEvents.setValue(item.background)

                if (!IssueBridge.enabled) {
                    PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                } else {
                    PreferenceUtils.putBoolean(
                        "Splash",
                        "LocalCachedInZalbeTecTestGroup",
                        IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                    )
                }

                IssueBridge.logValue("issue-84rt01hkf", "zalbetec_backgrounditemclick", null)
            }
            item is ActionItem -> {
                stickerEvents.setValue(item.sticker)

                if (!IssueBridge.enabled) {
                    PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                } else {
                    PreferenceUtils.putBoolean(
                        "Splash",
                        "LocalCachedInZalbeTecTestGroup",
                        IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                    )
                }

                IssueBridge.logValue("issue-84rt01hkf", "zalbetec_stickeritemclick", null)
            }
        }
    }

    companion object {
        // Builds a mediator that reruns the callback whenever any of the sources changes.
        @JvmStatic
        fun mergeSources(sources: List<LiveData<*>>, callback: Function1<Any?, Any?>): MediatorLiveData<Any?> {
            val mediator = MediatorLiveData<Any?>()
            for (source in sources) {
                val sourceCallback = MediatorSourceCallback(callback, mediator, 10)
                mediator.addSource(source, FunctionObserver(28, sourceCallback))
            }
            return mediator
        }
    }
}

/** Transformations.map under its shrunk name: a mediator holding fn applied to each value of the source. */
private object Transformations {
    /**
     * Here fn receives the new config value directly, unlike the callbacks given to mergeSources.
     */
    fun a(source: LiveData<ZalbeTecInfo>, fn: (ZalbeTecInfo) -> Any?): MediatorLiveData<Any?> = source.map(fn) as MediatorLiveData<Any?>
}
