/*
 * Shows a dialog that unlocks one clothes unit or pose after the user watches one or two rewarded
 * videos, with a native ad slot below. onViewCreated reads the unit type and item from the
 * arguments, then sets the preview image, the label and the event name before loading the native
 * ad. onAdStateChanged shows the rewarded video. On return, onResume reads the TaskStateViewModel
 * flags and counts down remainingUnlocks. At zero it records the unlock in PurchaseStore, signals
 * the activity-scoped view model and releases the ad; the companion's static calls let outside
 * handlers reach onAdStateChanged and showVideoReady.
 */
package app.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.coin.AdEventHandler
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import data.AvatarDataViewModel as AdEventHelper
import app.coin.price.PurchaseStore
import app.core.AppUtils as DrataZaLogger
import app.core.AppHelper
import app.core.ClothesHelper
import app.databinding.FrameImageTextBinding
import app.ui2.BaseDialogFragment
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.imageload.CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy as DownsampleMode
import com.bumptech.glide.load.resource.bitmap.FitCenter as FitTransformation
import app.ads.AdManager as NativeAdHelper
import app.ads2.AdsSdk as NativeAdLoaders
import app.privario.EditorViewHolder
import app.sticker.source.ImageDataFetcher
import app.sticker.source.StickerSourceFactory
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.CustomProgressView
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

class VideoUnlockFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment, so its isPlayed and isClicked flags describe only this dialog's own
     * video.
     */
    lateinit var adViewModel: TaskStateViewModel
    /**
     * Scoped to the activity, so unlockState and the clothes and category indexes are shared with
     * the screen that opened this dialog.
     */
    lateinit var videoUnlockViewModel: AdEventHelper
    var unitType = 0
    var stickerItem: StickerItemInfo? = null
    var clothesItem: ClothesUIUnitInfo? = null
    /**
     * Null until onViewCreated binds the view, hence every use goes through a safe call.
     */
    var binding: FrameImageTextBinding? = null
    /**
     * Set true only when loadNativeAd actually shows a native ad; onAdStateChanged and releaseAd
     * destroy the ad only when it is set.
     */
    var adLoaded = false
    /**
     * These views are assigned in onViewReady; reading any of them before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iv_close: AppCompatImageView
    lateinit var view_get_double_coins: ConstraintLayout
    lateinit var iv_loading: CustomProgressView
    lateinit var tv_preparing: AppCompatTextView
    lateinit var iv_watch_video: AppCompatImageView
    lateinit var tv_watch_video: AppCompatTextView
    lateinit var ads_container: FrameLayout
    /**
     * Passed as the occasion to AdManager.showAd and to the shown-video event; onViewCreated
     * overwrites it per unit type, with separate names for suits, clothes, photo poses and home
     * poses.
     */
    var drataZaName = "App_ClothUnlock_RewardedVideo"
    val nativeDrataZaName = "App_ItemUnlock_Native"
    /**
     * Videos still to watch: 1 by default, 2 for a suit with no cached progress. Example: a fresh
     * suit starts at 2, the first video drops it to 1 and caches 2, and the second reaches 0 and
     * unlocks.
     */
    var remainingUnlocks = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        adViewModel = ViewModelProvider(this).get(TaskStateViewModel::class.java)
        videoUnlockViewModel = ViewModelProvider(requireActivity()).get(AdEventHelper::class.java)
        // unitType decides which item is shown and unlocked: 1 is clothes, 2 is a photo pose, 3 is
        // a home pose. If it is zero or missing, the page closes (releaseAd), though the rest of
        // the set-up still runs.
        unitType = arguments?.getInt("unit_type", 0) ?: 0
        if (unitType <= 0) {
            releaseAd()
        }
        // Both items are read whatever the type; if the one the type needs is missing, its branch
        // below does nothing and the icon stays empty.
        clothesItem = arguments?.getParcelable("clothes_unit_item")
        stickerItem = arguments?.getParcelable("STICKER_ITEM")
        binding?.let {
            val img = it.iconView
            when (unitType) {
                1 -> {
                    clothesItem?.let { ni ->
                        val isSuit = ni.groupType == "suit"
                        val textView = it.labelText
                        if (isSuit) {
                            // A suit takes two videos unless one was already watched
                            if (PurchaseStore.getVideoUnlockCache(ni.groupType, ni.unitID, 0) == 2) {
                                textView.text = getString(R.string.selvolix_watch_video_for_this_suit)
                            } else {
                                remainingUnlocks = 2
                                textView.text = getString(R.string.selvolix_watch_video_for_this_suit_first_n, remainingUnlocks)
                            }
                            drataZaName = "App_SuitUnlock_RewardedVideo"
                        } else {
                            textView.text = getString(R.string.selvolix_watch_video_for_this_suit)
                            drataZaName = "App_ClothUnlock_RewardedVideo"
                        }
                        // The clothes preview is a plain URL load into the icon.
                        val opt = com.bumptech.glide.Glide.with(img).p(AvatarUtils.getClothesUrl(ni))
                        opt.L(img)
                    }
                }
                2 -> {
                    stickerItem?.let { ni ->
                        drataZaName = "App_PhotoPoseUnlock_RewardedVideo"
                        // The double-bang throws if the editor has no current avatar.
                        val avatarInfo = EditorViewHolder.getInstance().currentAvatarInfo!!

                        val source = StickerSourceFactory.createStickerSource(ni, avatarInfo)
                        // The cast gives access to loadAny and the downsample and resource helpers
                        // of the app's GlideRequestManager.
                        val opt = (com.bumptech.glide.Glide.with(img) as GlideRequestManager).loadAny(source)
                            .withDownsample(CenterCropTransform.DEFAULT)
                            .withResourceId(R.drawable.lock_ic_2)
                        opt.L(img)
                    }
                }
                3 -> {
                    stickerItem?.let { ni ->
                        drataZaName = "App_HomePoseUnlock_RewardedVideo"
                        val ownInfo = EditorViewHolder.getInstance().currentAvatarInfo!!
                        // The home pose is rendered from the current avatar plus the sticker's
                        // file and remote emoji URL.
                        val ah = EditorViewHolder(ownInfo, ni.file, ni.remoteEmojiUrl)
                        // The image path is computed from these same options, so it is set last,
                        // after the cache, fit and 720 by 1080 size it depends on.
                        val data = ImageOptions().let {
                            it.cacheEnabled = true
                            it.fitCenter = true
                            it.width = 720
                            it.height = 1080
                            it.imagePath = AvatarUtils.getItemImagePath(ah, it, true)
                            it
                        }
                        val request = (com.bumptech.glide.Glide.with(img) as GlideRequestManager)
                            .loadAny(ImageDataFetcher(ah, data))
                            .withDownsample(CenterCropTransform.DEFAULT)
                        (request.u(DownsampleMode.FIT_CENTER, FitTransformation(), true) as GlideRequestBuilder<*>).L(img)
                    }
                }
            }
        }

        // Closing first releases the native ad, then dismisses the dialog.
        ViewUtils.setOnClick(iv_close) {
            releaseAd()
            dismiss()
        }
        ViewUtils.setOnClick(view_get_double_coins, HomeLoadAction(this, 1))

        loadNativeAd()
    }

    override fun onViewReady(view: View) {
        iv_close = view.findViewById(R.id.iv_close)
        view_get_double_coins = view.findViewById(R.id.view_ad_view)
        iv_loading = view.findViewById(R.id.iv_loading)
        tv_preparing = view.findViewById(R.id.tv_preparing)
        iv_watch_video = view.findViewById(R.id.iv_watch_video)
        tv_watch_video = view.findViewById(R.id.tv_watch_video)
        ads_container = view.findViewById(R.id.ad_view)
    }

    override fun onResume() {
        super.onResume()
        // After a video has played, the shown-video event is logged and the native ad is loaded
        // again, since onAdStateChanged may have hidden or destroyed it.
        if (adViewModel.isPlayed) {
            val params = mapOf("occasion" to drataZaName)
            if (AdManager.eventTracker != null) {
                params.size
            }
            // The event is sent only when AdManager has an event tracker; the map is copied into a
            // HashMap for the call.
            if (AdManager.eventTracker != null) {
                app.util.logEvent(HashMap(params), "Ad_Reward_Video_Shown")
            }
            loadNativeAd()
        }
        if (adViewModel.isClicked) {
            // Starts loading the next rewarded video unless a load is already running or AdManager
            // is not initialized.
            if (AdManager.isInitialized && !AdManager.isLoading) {
                AdManager.rewardedAdLoader.loadAd()
            }
            remainingUnlocks -= 1
            if (remainingUnlocks > 0) {
                clothesItem?.let {
                    // Stores the suit's progress as 2 unless it is already unlocked, so a reopened
                    // dialog shows the one-video label.
                    if (it.groupType == "suit" && !PurchaseStore.isVideoUnlocked(it.groupType, it.unitID)) {
                        PurchaseStore.setVideoUnlockCache(it.groupType, it.unitID, 2)
                    }
                }
                binding?.labelText?.text = getString(R.string.selvolix_watch_video_for_this_suit)
            } else {
                when (unitType) {
                    1 -> {
                        clothesItem?.let {
                            // Unlocks are keyed by group type and unit ID; suits also unlock their
                            // parts below.
                            PurchaseStore.unlockVideo(it.groupType, it.unitID)
                            videoUnlockViewModel.unlockState.l(Unit)
                            if (it.groupType == "suit") {
                                // Parts are unlocked only when the shared view model holds both
                                // the clothes and the category index.
                                videoUnlockViewModel.clothesIndex?.let { ci ->
                                    videoUnlockViewModel.categoryIndex?.let { cat ->
                                        ClothesHelper.applyUnlock(it, cat, ci, BannerAdRegistry)
                                    }
                                }
                                AppHelper.handleStyleIssue("rewardsuit_unlock_success")
                            } else {
                                AppHelper.handleStyleIssue("rewardcloth_unlock_success")
                            }
                        }
                    }
                    2 -> {
                        stickerItem?.let {
                            // Photo and home poses share the "pose" key with the sticker file, so
                            // unlocking one kind unlocks it for both; they differ only in the
                            // reported issue.
                            PurchaseStore.unlockVideo("pose", it.file)
                            videoUnlockViewModel.unlockState.l(Unit)
                            AppHelper.handleStyleIssue("photo_rewardpose_unlock")
                        }
                    }
                    3 -> {
                        stickerItem?.let {
                            PurchaseStore.unlockVideo("pose", it.file)
                            videoUnlockViewModel.unlockState.l(Unit)
                            AppHelper.handleStyleIssue("home_rewardpose_unlock")
                        }
                    }
                }
                // The page closes once its native ad is released.
                releaseAd()
            }
        }
    }

    /**
     * Called once the rewarded video is ready: stops the spinner and swaps the preparing text for
     * the watch prompt.
     */
    fun showVideoReady() {
        iv_loading.stopLoading()
        tv_preparing.visibility = View.GONE
        iv_watch_video.visibility = View.VISIBLE
        tv_watch_video.visibility = View.VISIBLE
    }

    fun onAdStateChanged() {
        // With two videos still due, the native ad is hidden before the first video: INVISIBLE if
        // shown, so it keeps its space, otherwise GONE. If one was loaded, it is destroyed.
        if (remainingUnlocks > 1) {
            if (ads_container.visibility == View.VISIBLE) {
                ads_container.visibility = View.INVISIBLE
            } else {
                ads_container.visibility = View.GONE
            }
            if (adLoaded) {
                // The ad is looked up by placement the same way as in releaseAd; a null lookup or
                // null ad skips the destroy.
                val placementName = AdConfigProvider.nativeAdConfig().placementName
                val ad = NativeAdLoaders.loader?.getAd(placementName)
                if (ad != null) {
                    NativeAdHelper.destroyAd(ad)
                }
            }
        }
        // The video's reward and close set this page's isClicked and isPlayed, read in onResume.
        AdManager.showAd(this, drataZaName, null, AdEventHandler(this, 6))
    }

    fun loadNativeAd() {
        // The native ad appears only when the screen is supported and CoinViewModel allows buying
        // with diamonds; otherwise the slot is GONE.
        if (ScreenUtils.isSupported() && CoinViewModel.instance.canBuyWithDiamonds()) {
            val config = AdConfigProvider.nativeAdConfig()
            val hasAd = NativeAdHelper.hasAd(config.placementName)
            // The chance is logged whether or not an ad is ready.
            DrataZaLogger.logChance(nativeDrataZaName, hasAd)
            if (hasAd) {
                adLoaded = true
                ads_container.visibility = View.VISIBLE
                AdManager.showNativeAd(this, nativeDrataZaName, ads_container)
            } else {
                ads_container.visibility = View.GONE
                // With no ad ready, a preload starts, so a later call from onResume may find one.
                AdManager.preloadNativeAd()
            }
            return
        }
        ads_container.visibility = View.GONE
    }

    /**
     * The base release runs first; the native ad is destroyed only if this dialog showed one.
     */
    override fun releaseAd() {
        super.releaseAd()
        if (adLoaded) {
            val placementName = AdConfigProvider.nativeAdConfig().placementName
            val ad = NativeAdLoaders.loader?.getAd(placementName)
            if (ad != null) {
                NativeAdHelper.destroyAd(ad)
            }
        }
    }

    override fun getFragmentTag(): String {
        return "VideoUnlock"
    }

    companion object {
        /**
         * Static entry points that forward to the fragment's own methods.
         */
        @JvmStatic fun onAdStateChanged(fragment: VideoUnlockFragment) = fragment.onAdStateChanged()
        @JvmStatic fun showVideoReady(fragment: VideoUnlockFragment) = fragment.showVideoReady()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_video_unlock
    }
}

// Glide's calls under their shrunk names: load a url, show into a view, and scale-only fit
// (scaleOnlyTransform is private in Glide: the nearest public calls are downsample + transform).
private fun com.bumptech.glide.RequestManager.p(url: String?) = load(url)
private fun com.bumptech.glide.RequestBuilder<*>.L(view: android.widget.ImageView) = into(view)
/**
 * Only the strategy and the transformation are used; required is ignored.
 */
private fun GlideRequestBuilder<*>.u(strategy: DownsampleMode, transformation: FitTransformation, @Suppress("UNUSED_PARAMETER") required: Boolean) =
    downsample(strategy).transform(transformation)

// The native ad slot: its placement, found again through the ad SDK's placement store, then destroyed.
private fun AdConfigProvider.Companion.nativeAdConfig() = nativeAdPlacement
private val ads.model.AdMeta.placementName get() = placement
private val NativeAdLoaders.loader get() = config
private fun app.ads2.AdUnitProvider.getAd(placementName: String) = resolveFallbackAdUnit(placementName)
private fun NativeAdHelper.hasAd(placementName: String) = isAdReady(placementName)
/**
 * Forwards the occasion and readiness to reportDrataZa.
 */
private fun DrataZaLogger.logChance(occasion: String, ready: Boolean) = reportDrataZa(occasion, ready)

// Unlocks the suit's own unit and each part its clothes list names.
private fun ClothesHelper.applyUnlock(
    unit: ClothesUIUnitInfo, categories: app.clothes.data.ClothesCategoryIndex,
    affects: app.clothes.data.ClothesIndex, action: (Any?) -> Any?
) = bind(unit, categories, affects, action)

/** Marks one clothes unit unlocked by video. */
private object BannerAdRegistry : (Any?) -> Any? {
    // Called by ClothesHelper.bind for each part; a non-ClothesUIUnitInfo argument throws
    // ClassCastException, and the return value is always Unit.
    override fun invoke(unit: Any?): Any? {
        val info = unit as ClothesUIUnitInfo
        PurchaseStore.unlockVideo(info.groupType, info.unitID)
        return Unit
    }
}

// LiveData.setValue under its shrunk name.
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }
