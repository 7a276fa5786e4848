/*
 * Drives the lifecycle of banner, interstitial, rewarded and native ads for a placement resolved
 * from a name or ad unit id through AdsSdk.config. showAd records the chance name, registers a
 * LifecycleAdPlacementObserver for the caller's lifecycle and then either loads or shows the
 * cached ad. preloadAdPlacement and isAdReady work on the same caches. The notify methods send
 * each event to the global listener and then to every observer whose lifecycle is at least
 * CREATED. destroyAd releases the cached ad and unregisters that placement's observers, and every
 * public entry point does nothing while enabled is false.
 */
package app.ads2

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import mobi.elmerio.selvolix.R
import app.adbanner.BannerAdCallback
import app.drataza.AdNetworkNames
import app.core.AppHelper
import app.issue.IssueBridge
import ads.model.AdError
import ads.model.AdFormat.BANNER
import ads.model.AdFormat.INTERSTITIAL
import ads.model.AdFormat.NATIVE
import ads.model.AdFormat.REWARDED_VIDEO
import ads.model.AdListener
import ads.model.AdMeta
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import mobi.elmerio.ads.core.bean.LifecycleAdPlacementObserver
import mobi.elmerio.ads.report.TrackEventManager

object AdManager {
    /**
     * Single app-wide listener that each notify method calls before the per-placement observers;
     * null means only observers are told.
     */
    var listener: AdListener? = null
    /**
     * Master switch checked by destroyAd, isAdReady, preloadAdPlacement and showAd; while false
     * they return early, and isAdReady answers false.
     */
    @JvmField
    var enabled = false

    /**
     * Observer sets keyed by placement. A key is inserted on first lookup through getObservers and
     * is never removed here, so removeObservers leaves an empty set behind.
     */
    val observers = LinkedHashMap<AdMeta, MutableSet<LifecycleAdPlacementObserver>>()

    fun removeObservers(adPlacement: AdMeta) {
        // getObservers creates and stores an empty set when none exists, so even this lookup adds
        // a map entry.
        val list = getObservers(adPlacement)
        if (list.isNotEmpty()) {
            // Each observer is unregistered from its own lifecycle before the set is cleared, so
            // none of them receives further lifecycle callbacks.
            list.forEach { it.lifecycle.removeObserver(it) }
            list.clear()
        }
    }

    fun destroyAd(adPlacement: AdMeta) {
        // A disabled manager leaves the cached ads untouched.
        if (!enabled) return
        when (adPlacement.adFormat) {
            BANNER -> {
                // Banner teardown is left to the registry; this branch does not unregister the
                // placement's observers.
                BannerViewRegistry.destroyAdView(adPlacement)
            }

            INTERSTITIAL -> {
                val interstitialAdMap = InterstitialAdCache.adCache
                // Observers are detached before the ad is dropped from the cache and destroyed. A
                // missing cache entry gives null, and destroy is then skipped.
                removeObservers(adPlacement)
                val interstitialAd = interstitialAdMap.remove(adPlacement)
                interstitialAd?.destroy()
            }

            REWARDED_VIDEO -> {
                val rewardedAdMap = RewardedAdCache.rewardedAds
                removeObservers(adPlacement)
                val rewardedAd = rewardedAdMap.remove(adPlacement)
                rewardedAd?.destroy()
            }

            NATIVE -> {
                // Removing the entry first means a later showAd or preloadAdPlacement for this
                // placement no longer finds this ad.
                val data = NativeAdCache.nativeAdViews.remove(adPlacement)
                if (data != null) {
                    val adLoader = data.adLoader
                    // Remove MaxAdRevenueListener
                    adLoader.setRevenueListener(null)
                    // Both listeners are cleared before destroy, so the destroyed loader can no
                    // longer call back into NativeAdTracker or AdManager.
                    adLoader.setNativeAdListener(null)
                    data.adData.ad?.let {
                        // Destroy is called only when an ad actually finished loading, since
                        // data.adData.ad stays null until onNativeAdLoaded.
                        adLoader.destroy(it)
                    }
                    val adView = data.adView
                    (adView.parent as? ViewGroup)?.removeView(adView)

                    // The placement is looked up again by ad unit id, so the hidden event goes to
                    // the placement the cache reports for that unit. If the lookup finds none, no
                    // hidden event is sent.
                    val d = NativeAdCache.findPlacement(adPlacement.adUnitId)
                    if (d != null) {
                        // This must run before removeObservers below, otherwise the observers
                        // would already be gone and would never get the dismiss callback.
                        notifyAdHidden(d)
                    }
                    removeObservers(adPlacement)
                }
            }
        }
    }

    /**
     * Returns a new list holding the observers for this placement whose lifecycle is STARTED or
     * RESUMED.
     */
    fun getStartedObservers(adPlacement: AdMeta): ArrayList<LifecycleAdPlacementObserver> {
        val list = getObservers(adPlacement)
        val startedList = ArrayList<LifecycleAdPlacementObserver>()
        list.forEach {
            // Only observers whose own placement equals the key are kept, in addition to the
            // lifecycle filter.
            if (adPlacement == it.adPlacement
                && it.lifecycle.currentState >= Lifecycle.State.STARTED
            ) {
                startedList.add(it)
            }
        }
        return startedList
    }

    /**
     * Same filter as getStartedObservers but with a CREATED threshold. That admits CREATED,
     * STARTED and RESUMED owners and excludes INITIALIZED and DESTROYED ones.
     */
    fun getCreatedObservers(adPlacement: AdMeta): ArrayList<LifecycleAdPlacementObserver> {
        val list = getObservers(adPlacement)
        val createdList = ArrayList<LifecycleAdPlacementObserver>()
        list.forEach {
            if (adPlacement == it.adPlacement
                && it.lifecycle.currentState >= Lifecycle.State.CREATED
            ) {
                createdList.add(it)
            }
        }
        // Callers iterate this copy, so an observer that removes itself from the set during a
        // callback does not disturb the loop.
        return createdList
    }

    fun getObservers(adPlacement: AdMeta): MutableSet<LifecycleAdPlacementObserver> {
        // Returns the stored set, or creates, stores and returns an empty set; the result is never
        // null.
        return observers[adPlacement] ?: run {
            val list = mutableSetOf<LifecycleAdPlacementObserver>()
            observers[adPlacement] = list
            return list
        }
    }

    fun isReady(adPlacement: AdMeta): Boolean = isAdReady(adPlacement.placement)

    @JvmStatic
    fun isAdReady(adUnitId: String): Boolean {
        // A missing config or an id that cannot be resolved returns false before the enabled
        // check.
        val adPlacement = AdsSdk.config?.resolveFallbackAdUnit(adUnitId) ?: return false
        if (!enabled) return false
        return when (adPlacement.adFormat) {
            // A banner counts as ready as soon as its view is attached to a parent, whether or not
            // its content has loaded.
            BANNER -> BannerViewRegistry.viewsByPlacement[adPlacement]?.parent != null
            INTERSTITIAL -> InterstitialAdCache.getInterstitial(adPlacement)?.isReady() == true
            REWARDED_VIDEO -> RewardedAdCache.getRewardedAd(adPlacement)?.isReady() == true
            // A native ad is ready once NativeAdTracker has stored the loaded ad.
            NATIVE -> NativeAdCache.nativeAdViews[adPlacement]?.adData?.ad != null
        }
    }

    fun notifyAdLoaded(adPlacement: AdMeta) {
        // Each notify method follows the same order: the global listener first, then every
        // observer from getCreatedObservers.
        listener?.onAdClicked(adPlacement)
        getCreatedObservers(adPlacement).forEach { it.onAdClicked(adPlacement) }
    }

    /**
     * Call this method when the ad is closed, before it is destroyed.
     */
    fun notifyAdClosed(adPlacement: AdMeta) {
        // Per its contract this runs before destruction. After destroyAd removes the observers,
        // only the global listener would still be reached.
        listener?.onAdClosed(adPlacement)
        getCreatedObservers(adPlacement).forEach { it.onAdClosed(adPlacement) }
    }

    /**
     * Call this method when the ad is hidden.
     */
    fun notifyAdHidden(adPlacement: AdMeta) {
        listener?.onAdDismissed(adPlacement)
        getCreatedObservers(adPlacement).forEach { it.onAdDismissed(adPlacement) }
    }

    /**
     * Call this method when the ad has failed to load.
     */
    fun notifyAdLoadFailed(adPlacement: AdMeta, error: AdError) {
        listener?.onAdFailed(adPlacement, error)
        getCreatedObservers(adPlacement).forEach { it.onAdFailed(adPlacement, error) }
    }

    fun notifyAdDisplayed(adPlacement: AdMeta) {
        listener?.onAdLoaded(adPlacement)
        getCreatedObservers(adPlacement).forEach { it.onAdLoaded(adPlacement) }
    }

    /**
     * Forwards onAdShown to the global listener and to created observers.
     */
    fun notifyAdClicked(adPlacement: AdMeta) {
        listener?.onAdShown(adPlacement)
        getCreatedObservers(adPlacement).forEach { it.onAdShown(adPlacement) }
    }

    /**
     * Call this method to initiate loading of an ad view in the background.
     */
    fun preloadAdPlacement(adUnitId: String) {
        // Unresolvable ids and a disabled manager are silently ignored.
        val adPlacement = AdsSdk.config?.resolveFallbackAdUnit(adUnitId) ?: return
        if (!enabled) return

        try {
            when (adPlacement.adFormat) {
                INTERSTITIAL -> {
                    InterstitialAdCache.getInterstitial(adPlacement)?.run {
                        // A load request is made only when the cached ad is not ready; an ad that
                        // is already loaded is left alone.
                        if (!isReady)
                            loadAd()
                    }
                }

                REWARDED_VIDEO -> {
                    RewardedAdCache.getRewardedAd(adPlacement)?.run {
                        if (!isReady)
                            loadAd()
                    }
                }

                NATIVE -> {
                    val data = NativeAdCache.getNativeAd(adPlacement)
                    if (data != null) {
                        val adData = data.adData
                        // The loading flag stops a second request while one is in flight;
                        // NativeAdTracker clears it on success or failure.
                        if (adData.ad == null && !adData.loading) {
                            adData.loading = true
                            data.adLoader.loadAd(data.adView)
                        }
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            // Any exception raised while preloading is logged at debug level and swallowed, so
            // callers never see it.
            Log.d("AdManager", "preloadAdPlacement: $e")
        }
    }

    fun showAd(
        lifecycleOwner: LifecycleOwner,
        drataZaName: String,
        adContainer: FrameLayout?,
        adListener: AdListener
    ) {
        if (!enabled) return
        // Here the name goes through resolveAdUnit, not the fallback resolver used by isAdReady
        // and preloadAdPlacement.
        val adPlacement = AdsSdk.config?.resolveAdUnit(drataZaName) ?: return
        // Stores the caller's name for the placement; the later getChanceName calls for tracking
        // and the chance events read it back.
        AdNetworkNames.setChanceName(adPlacement, drataZaName)
        if (!enabled) return
        when (adPlacement.adFormat) {
            BANNER -> {
                // Banner and native show paths throw IllegalArgumentException when no container is
                // passed.
                require(adContainer != null) { "The Banner Type show must have container viewGroup" }
                val adViewPool = BannerViewRegistry.viewsByPlacement
                var adView: MaxAdView? = adViewPool[adPlacement]
                // An existing banner view is reused only if it already sits in this same
                // container; any other case rebuilds it.
                if (adView == null || adView.parent != adContainer) {
                    // MaxAdView needs an Activity, which is taken from the owner itself or from a
                    // Fragment's host. Any other owner, or a detached fragment, leaves the banner
                    // unshown.
                    val activity = (lifecycleOwner as? Activity) ?: (lifecycleOwner as? Fragment)?.activity
                    if (activity != null) {
                        // The old view for this placement is destroyed before the new one replaces
                        // it in the pool.
                        BannerViewRegistry.destroyAdView(adPlacement)
                        adView = MaxAdView(adPlacement.adUnitId, activity).also {
                            adViewPool[adPlacement] = it
                            it.setBackgroundColor(Color.WHITE)

                            // Observe ads from the owner's lifecycle
                            val observer =
                                LifecycleAdPlacementObserver(lifecycleOwner.lifecycle, adPlacement, adListener)
                            // Banner observers are added on every rebuild without checking for an
                            // existing one, unlike the other formats.
                            getObservers(adPlacement).add(observer)

                            it.setListener(BannerAdListener())
                            val loadStartMessage = "onBannerLoadStart: ${adPlacement.adUnitId}"
                            // The load-start log is written only while AdsSdk.enabled is true.
                            if (AdsSdk.enabled) {
                                Log.d("AdBanner", loadStartMessage)
                            }

                            // Track the banner ads shows
                            val placement = BannerAdListener.findPlacement(adPlacement.adUnitId)
                            if (placement != null) {
                                // Tracking runs only when the first created observer for that
                                // placement carries a BannerAdCallback listener; otherwise this
                                // whole block is skipped.
                                val listener =
                                    getCreatedObservers(placement)
                                        .firstOrNull()
                                        ?.listener as? BannerAdCallback
                                listener?.apply {
                                    val occasion = AdNetworkNames.getChanceName(placement)
                                    // Per-screen banner chance events; the banner type is reported once
                                    val chanceEvent = when (occasion) {
                                        "App_PhotoEdit_Banner" -> "photoedit_banner_chance"
                                        "App_PhotoEdit_BgSamplePage_Banner" -> "photoedit_bgsamplepage_banner_chance"
                                        "App_MakeupEdit_Banner" -> "makeupedit_banner_chance"
                                        "App_Background_Banner" -> "background_banner_chance"
                                        "App_Pose_Banner" -> "pose_banner_chance"
                                        "App_Vote_Banner" -> "vote_banner_chance"
                                        "App_Photo_Banner" -> "privario_banner_chance"
                                        "App_PhotoEdit_BgPage_Banner" -> "photoedit_bgpage_banner_chance"
                                        "App_PhotoEdit_StickerPage_Banner" -> "photoedit_stickerpage_banner_chance"
                                        "App_ClothesEdit_Banner" -> "clothedit_banner_chance"
                                        "App_FaceEdit_Banner" -> "faceedit_banner_chance"
                                        "App_PhotoEdit_AvatarPage_Banner" -> "photoedit_avatarpage_banner_chance"
                                        "App_Sticker_Banner" -> "sticker_banner_chance"
                                        "App_PhotoEdit_EmojiPage_Banner" -> "photoedit_emojipage_banner_chance"
                                        else -> null
                                    }
                                    // A chance name without a mapping gives null, so no per-screen
                                    // chance event or type flag is sent.
                                    if (chanceEvent != null) {
                                        // The type flag is sent once per process, guarded by
                                        // bannerTypeReported, while a chance event is logged on
                                        // every banner creation.
                                        if (!app.ads.AdManager.bannerTypeReported) {
                                            app.ads.AdManager.bannerTypeReported = true
                                            IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)
                                        }
                                        IssueBridge.logValue("issue-84rt01a5d", chanceEvent, null)
                                    }
                                    // The Ad_Chance events are skipped while the user sees no
                                    // ads.
                                    if (!app.ads.AdManager.isLoading) {
                                        if (app.ads.AdManager.adConfig != null)
                                            IssueBridge.logEvent("ad_chance_banner")
                                        AppHelper.logTrackedEvent(
                                            "Ad_Chance",
                                            "type",
                                            "Banner",
                                            "occasion",
                                            occasion
                                        )
                                        AppHelper.logTrackedEvent(
                                            "Ad_Preload",
                                            "result",
                                            "chance",
                                            "type",
                                            "Banner",
                                            "occasion",
                                            occasion
                                        )
                                        AppHelper.logEvent2(
                                            "Ad_Chance_Banner",
                                            mapOf("occasion" to occasion)
                                        )
                                        AppHelper.logAppsFlyerEvent(
                                            "Ad_Chance_Banner",
                                            mapOf("occasion" to occasion)
                                        )
                                        // Only two occasions trigger an extra issue event; every
                                        // other occasion sends nothing here.
                                        when (occasion) {
                                            "App_PhotoEdit_Banner" -> {
                                                AppHelper.handleIssueEvent(
                                                    "issue-84rt00w9a",
                                                    "ad_chance_edit_banner"
                                                )
                                            }

                                            "App_RenriMex_Banner" -> {
                                                AppHelper.handleIssueEvent(
                                                    "issue-84rt00ds7",
                                                    "renrimex_banner_chance"
                                                )
                                            }
                                        }
                                    }
                                    // The banner view is made visible while the placeholder keeps
                                    // its layout space but is hidden.
                                    bannerView.visibility = View.VISIBLE
                                    placeholderView.visibility = View.INVISIBLE
                                }
                            }
                        }
                        // The banner fills the container width, and its height comes from the
                        // banner_height4 dimension.
                        adContainer.addView(
                            adView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                adContainer.resources.getDimensionPixelSize(R.dimen.banner_height4)
                            )
                        )
                        // Loading starts only after the view is attached, and only on the rebuild
                        // path; a reused banner is not reloaded.
                        adView.loadAd()
                    }
                }
            }

            INTERSTITIAL -> {
                val interstitialAdMap: HashMap<AdMeta, MaxInterstitialAd> =
                    InterstitialAdCache.adCache
                // The chance is tracked before the cache lookup, so it is recorded even when no
                // interstitial is cached.
                TrackEventManager.trackChance(
                    "",
                    adPlacement.placement,
                    AdNetworkNames.getChanceName(adPlacement),
                    "interstitial",
                    System.currentTimeMillis()
                )
                val interstitialAd = InterstitialAdCache.getInterstitial(adPlacement)
                if (interstitialAd != null) {
                    // Observe ads from the owner's lifecycle
                    val observer = LifecycleAdPlacementObserver(lifecycleOwner.lifecycle, adPlacement, adListener)
                    // The observer is added only when the set holds no equal observer, so repeated
                    // calls do not add duplicates that compare equal.
                    if (!getObservers(adPlacement).contains(observer)) {
                        getObservers(adPlacement).add(observer)
                    }

                    // A call that finds the ad not ready only starts a load. The ad is shown on a
                    // later call once isReady is true; this call does not show it.
                    if (!interstitialAd.isReady) {
                        interstitialAd.loadAd()
                    } else {
                        interstitialAd.showAd()
                    }
                }
            }

            REWARDED_VIDEO -> {
                val rewardedAdMap = RewardedAdCache.rewardedAds
                TrackEventManager.trackChance(
                    "",
                    adPlacement.placement,
                    AdNetworkNames.getChanceName(adPlacement),
                    "rewardedvideo",
                    System.currentTimeMillis()
                )
                val rewardedAd = RewardedAdCache.getRewardedAd(adPlacement)
                if (rewardedAd != null) {
                    // Observe ads from the owner's lifecycle
                    val observer = LifecycleAdPlacementObserver(lifecycleOwner.lifecycle, adPlacement, adListener)
                    if (!getObservers(adPlacement).contains(observer)) {
                        getObservers(adPlacement).add(observer)
                    }

                    // Same rule as for interstitials: a not-ready rewarded ad is loaded now and
                    // shown on a later call.
                    if (!rewardedAd.isReady) {
                        rewardedAd.loadAd()
                    } else {
                        rewardedAd.showAd()
                    }
                }
            }

            NATIVE -> {
                require(adContainer != null) { "The Native Type show must have container viewGroup" }
                val layoutIds = NativeAdCache.layoutIds
                TrackEventManager.trackChance(
                    "",
                    adPlacement.placement,
                    AdNetworkNames.getChanceName(adPlacement),
                    "native",
                    System.currentTimeMillis()
                )
                val adWrapper = NativeAdCache.getNativeAd(adPlacement)
                if (adWrapper != null) {
                    // Observe ads from the owner's lifecycle
                    val observer = LifecycleAdPlacementObserver(lifecycleOwner.lifecycle, adPlacement, adListener)
                    if (!getObservers(adPlacement).contains(observer)) {
                        getObservers(adPlacement).add(observer)
                    }

                    val data = adWrapper.adData
                    val ad = data.ad
                    val adView = adWrapper.adView

                    // With no loaded ad, one load is started unless one is already running, and
                    // the container is left unchanged.
                    if (ad == null) {
                        if (!data.loading) {
                            data.loading = true
                            adWrapper.adLoader.loadAd(adView)
                        }
                        return
                    }

                    // Add adView to AdContainer.
                    adContainer.run {
                        // The container is emptied first and the view is detached from any
                        // previous parent. Android throws if addView gets a child that already has
                        // a parent.
                        removeAllViews()
                        (adView.parent as? ViewGroup)?.removeView(adView)
                        addView(adView)
                    }

                    val loadedAd = data.ad ?: return
                    // Resets the start time NativeAdTracker uses for click duration, so it
                    // measures from this display and not from creation.
                    data.viewStartTime = System.currentTimeMillis()
                    val d = NativeAdCache.findPlacement(loadedAd.adUnitId)
                    if (d != null) {
                        notifyAdClicked(d)
                        val requestId = data.requestId
                        val adType = AdNetworkNames.getChanceName(d)
                        // The impression duration runs from tracker creation to now, e.g. a
                        // tracker created at 1000 ms and shown at 4200 ms reports 3200.
                        val duration = (System.currentTimeMillis() - data.createdAt).toInt()
                        TrackEventManager.trackImpression(
                            requestId,
                            d.adUnitId,
                            d.placement,
                            adType,
                            "native",
                            duration,
                            loadedAd
                        )
                    }
                }
            }
        }
    }
}
