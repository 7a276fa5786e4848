package app.ads

import ads.model.AdListener
import ads.model.AdMeta
import adlevel.UserLevel
import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.core.AppHelper
import app.prefs.PreferenceUtils
import app.sticker2.JsonMap

/**
 * The screens' entry to ads: the process-wide ad switches and the show and preload calls, which
 * run through app.ads2.AdManager with the placements of AdConfigProvider. Several names stand
 * for the same switch or the same call; they share one value and one body.
 */
object AdManager {
    @JvmField val INSTANCE_NATIVE: AdManager = this
    val instance get() = this
    val rewardedLoader get() = this
    val rewardedAdLoader get() = this
    val rewardedAd get() = this
    val interstitialLoader get() = this
    val interstitial get() = this
    val adLoader get() = this
    val loader get() = this

    /** Set once setupAds has started the SDK initialisation. */
    @JvmField var active = false
    var isActive by ::active

    /** Set when the SDK initialisation has finished. */
    @JvmField var isInitialized = false
    var initialized by ::isInitialized
    var sdkInitialized by ::isInitialized
    var hasActiveProviders by ::isInitialized
    var enabled by ::isInitialized
    var isReady by ::isInitialized

    /** The user sees no ads (VIP): nothing is preloaded. */
    @JvmField var isLoading = false
    var loading by ::isLoading
    var rewardedLoading by ::isLoading
    var rewardedRequested by ::isLoading
    var stopped by ::isLoading
    var locked by ::isLoading

    /** Only rewarded ads are preloaded, no interstitial or native ones. */
    @JvmField var isSuspended = false
    var suspended by ::isSuspended
    var nativeRequested by ::isSuspended
    var hasReadyProviders by ::isSuspended
    var showing by ::isSuspended
    var suspendedState: Boolean?
        get() = isSuspended
        set(value) { isSuspended = value == true }

    /** The ad test variant, set by setupAds; events are logged only once it is set. */
    @JvmField var adConfig: String? = null
    var rewardedVideoAd by ::adConfig
    var eventTracker by ::adConfig

    @JvmField var eventSink: Any? = null
    @JvmField var handler: Handler? = null
    @JvmField var adListener: AdListener? = null
    @JvmField var currentPlacementId: UserLevel? = null
    @JvmField var lastRequestTime = 0L
    @JvmField var lastShowTime = 0L
    @JvmField var nativeLoadCount = 0
    @JvmField var interstitialLoadCount = 0

    // Remote flags that are read once per process.
    @JvmField var taskClaimEnabled = false
    @JvmField var testMode = false
    @JvmField var issueTriggered = false
    @JvmField var issueQueried = false
    @JvmField var coinCenterUiRequested = false
    @JvmField var remoteConfigFetched = false
    @JvmField var styleLogged = false
    @JvmField var unlockStyleChecked = false
    @JvmField var isCoinCenterOpened = false
    @JvmField var videoUnlockExposureLogged = false
    @JvmField var bannerTypeReported = false
    /** Set once the task center alert test flag (issue-84rszz8jx) was read in this process. */
    @JvmField var startAds = false

    /** A local push task of the remote config's LocalPush order runs only while its Enable switch is on. */
    @JvmStatic
    fun isTaskEnabled(task: JsonMap) = task.getBoolean("Enable")

    /** A work-state push waiting in the cache goes before the content, remote and local pushes. */
    @JvmStatic
    fun hasHighPriorityPush() = PreferenceUtils.getString("Push", "KEY_PK_WORK_STATE_CHANGED_CACHED_PUSH", "").isNotEmpty()

    fun logEvent(event: String) = AppHelper.logEventVars(event)
    /** A task's coin reward, as TaskCenterManager gives it (ShopUtils builds the update-coin tasks with it). */
    fun coinReward(default: Int): Int = app.tasks.TaskCenterManager.coinReward(default)
    /** An auto-update task's coin reward, as TaskCenterManager gives it (AutoUpdateTaskDef builds its tasks with it). */
    fun nextRandom(default: Int): Int = app.tasks.TaskCenterManager.nextRandom(default)
    fun trackEvent(event: String) = AppHelper.logEventVars(event)

    /** Shows the ad of the chance name, or starts loading it when it is not ready yet. */
    @JvmStatic
    @JvmOverloads
    fun loadAd(owner: LifecycleOwner, chanceName: String, container: FrameLayout? = null, listener: AdListener? = null) {
        app.ads2.AdManager.showAd(owner, chanceName, container, listener ?: object : AdListener {})
    }

    @JvmStatic
    @JvmOverloads
    fun showAd(owner: LifecycleOwner, chanceName: String, container: FrameLayout? = null, listener: AdListener? = null) = loadAd(owner, chanceName, container, listener)
    @JvmStatic
    @JvmOverloads
    fun load(owner: LifecycleOwner, chanceName: String, container: FrameLayout? = null, listener: AdListener? = null) = loadAd(owner, chanceName, container, listener)
    @JvmStatic
    @JvmOverloads
    fun showRewardedVideo(owner: LifecycleOwner, chanceName: String, container: FrameLayout? = null, listener: AdListener? = null) = loadAd(owner, chanceName, container, listener)
    @JvmStatic
    fun showInterstitial(owner: LifecycleOwner, chanceName: String) = loadAd(owner, chanceName)
    @JvmStatic
    fun showNative(owner: LifecycleOwner, chanceName: String, container: FrameLayout) = loadAd(owner, chanceName, container)
    @JvmStatic
    fun showNativeAd(owner: LifecycleOwner, chanceName: String, container: FrameLayout) = loadAd(owner, chanceName, container)

    /** Shows a native ad into the container; the layout and margin arguments are not used. */
    @JvmStatic
    @JvmOverloads
    fun showAdInto(owner: LifecycleOwner, chanceName: String, container: FrameLayout, layout: Int = 0, marginDp: Int = 0) = loadAd(owner, chanceName, container)

    /**
     * Shows the banner of the chance name inside [parent]: in it when it is a FrameLayout,
     * otherwise in its first FrameLayout child, added once when there is none.
     */
    @JvmStatic
    fun showBannerAd(activity: androidx.fragment.app.FragmentActivity, parent: android.view.ViewGroup, chanceName: String, listener: AdListener?) {
        val container = parent as? FrameLayout
            ?: (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<FrameLayout>().firstOrNull()
            ?: FrameLayout(activity).also { parent.addView(it, android.view.ViewGroup.LayoutParams(-1, -2)) }
        loadAd(activity, chanceName, container, listener)
    }

    /**
     * The sticker list yaml: StickerTagList, each tag a TagName and its StickerList of stickers
     * (id, file, url, emotionsurl, notshow, price, testprice, videoUnlock), read like the selvolix tag
     * list in TagMapCallback. No map gives null, so the caller falls back to the bundled list.
     */
    @JvmStatic
    fun parseStickerList(config: Map<*, *>?): app.privario.StickerListResult? {
        if (config == null) return null
        val groups = ArrayList<app.sticker.StickerGroup>()
        val tagList = JsonMap(config).getArray("StickerTagList")
        for (i in 0 until tagList.size()) {
            val tag = tagList.get(i)
            val stickerList = tag.getArray("StickerList")
            val stickers = ArrayList<mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo>()
            for (j in 0 until stickerList.size()) {
                val entry = stickerList.get(j)
                val sticker = mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo()
                sticker.id = entry.getString("id") ?: entry.getString("file") ?: ""
                sticker.file = entry.getString("file") ?: ""
                sticker.remoteEmojiUrl = entry.getString("url") ?: ""
                sticker.emotionUrl = entry.getString("emotionsurl") ?: ""
                sticker.tag = tag.getString("TagName") ?: ""
                // The sticker's group (the click log's Group; a bought "HappyNewYear" one counts for its task row).
                sticker.category = sticker.tag
                entry.getString("notshow")?.let { sticker.notShowList.addAll(it.split(",")) }
                sticker.priceInfo.testPrice = Math.max(entry.getInt("testprice", -1), 0)
                // The coin price (a catalogue item's "price", DataUtils.parsePriceInfo): the share popup asks to redeem it.
                sticker.priceInfo.coinPrice = Math.max(entry.getInt("price", 0), 0)
                sticker.videoUnlock = entry.getBoolean("videoUnlock")
                stickers.add(sticker)
            }
            val group = app.sticker.StickerGroup()
            group.name = tag.getString("TagName") ?: ""
            group.items = stickers
            groups.add(group)
        }
        return app.privario.StickerListResult().also { it.groupList = groups }
    }

    @JvmStatic
    fun isAdReady(placement: String) = app.ads2.AdManager.isAdReady(placement)
    @JvmStatic
    fun isRewardReady(placement: String) = isAdReady(placement)
    @JvmStatic
    fun isReady(placement: String) = isAdReady(placement)
    @JvmStatic
    fun destroyAd(adMeta: AdMeta) = app.ads2.AdManager.destroyAd(adMeta)
    @JvmStatic
    fun release(adMeta: AdMeta) = destroyAd(adMeta)

    @JvmStatic
    fun preloadRewarded() = app.ads2.AdManager.preloadAdPlacement(AdConfigProvider.rewardAdPlacement.placement)
    fun load() = preloadRewarded()
    fun loadAd() = preloadRewarded()

    @JvmStatic
    fun refreshInterstitial() = app.ads2.AdManager.preloadAdPlacement(AdConfigProvider.interstitialAdPlacement.placement)
    fun retryInterstitial() = refreshInterstitial()
    fun preloadInterstitial() = refreshInterstitial()
    fun loadInterstitial() = refreshInterstitial()
    val isInterstitialLoaded get() = isAdReady(AdConfigProvider.interstitialAdPlacement.placement)
    fun refreshFullScreen() = refreshInterstitial()

    @JvmStatic
    fun refreshNative() = app.ads2.AdManager.preloadAdPlacement(AdConfigProvider.nativeAdPlacement.placement)
    fun retryNative() = refreshNative()
    fun loadNativeAds() = refreshNative()
    fun preloadNativeAd() = refreshNative()

    /** Preloads every format but banners. */
    @JvmStatic
    fun refreshAll() {
        refreshInterstitial()
        preloadRewarded()
        refreshNative()
    }
    fun preload() = refreshAll()
    fun retryAll() = refreshAll()

    /** The coin center's rewarded call: shows the chance's ad in the activity and runs onReward once the user has earned it. */
    @JvmStatic
    fun show(activity: androidx.fragment.app.FragmentActivity, chanceName: String, container: FrameLayout?, onReward: () -> Unit) =
        loadAd(activity, chanceName, container, object : ads.model.PlacementListener() {
            override fun onAdRewarded(adMeta: AdMeta) = onReward()
        })

    /** Preloads the ad that the chance name resolves to. */
    @JvmStatic
    fun preloadAd(owner: Any?, chanceName: String) {
        val adMeta = AdsSdk.config?.resolveAdUnit(chanceName) ?: return
        app.ads2.AdManager.preloadAdPlacement(adMeta.placement)
    }
}
