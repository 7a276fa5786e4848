/*
 * Runs deferred completion work chosen by kind: finishing a unit download for the clothes view
 * model, showing a native ad in a layout, or finishing a download for the clothes adapter. The
 * general constructor stores untyped fields whose meaning depends on kind, and run casts them
 * back, so a caller must pass exactly the types its branch expects or run throws a
 * ClassCastException. The second constructor fixes kind at 2 for the adapter path. The private
 * helpers at the end cast the untyped unit lists to UnitInfo lists for ResourceLoader.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads4.AdConfigProvider
import app.ads2.AdManager
import app.ads2.AdsSdk
import app.ads2.NativeAdCache
import app.clothes.ui4.ClothesAdapter
import app.game.level.ClothesInfo
import sato.ResourceLoader
import app.popup.PopupUtils
import app.model2.ConfigHolder
import tracking.EventTracker
import ads.model.AdListener
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Runnable whose [kind] selects the action: 0 finishes a unit download for [ClothesViewModel],
 * 1 shows a native ad, any other value finishes a download for [ClothesAdapter].
 */
class DeferredAction : Runnable {

    /**
     * In the download branches, a non-zero index with resources still missing means the download
     * failed; in the ad branch it is the layout id recorded for the placement.
     */
    @JvmField
    val index: Int

    @JvmField
    val unitList: Any?

    @JvmField
    val styleInfo: Any?

    @JvmField
    val owner: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val kind: Int

    constructor(index: Int, unitList: Any?, styleInfo: Any?, owner: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.unitList = unitList
        this.styleInfo = styleInfo
        this.owner = owner
        this.extra = extra
    }

    constructor(owner: ClothesAdapter, extra: ClothesInfo, index: Int, unitList: List<*>, styleInfo: ConfigHolder) {
        this.index = index
        this.unitList = unitList
        this.styleInfo = styleInfo
        this.owner = owner
        this.extra = extra
        this.kind = 2
    }

    override fun run() {
        val config = styleInfo
        val flag = index
        val list = unitList
        val content = extra
        val name = owner
        when (kind) {
            0 -> {
                val units = list as List<*>
                val model = config as ConfigHolder
                val data = name as ClothesViewModel
                val unitInfo = content as ClothesUIUnitInfo
                // Example: index 1 with one of three units not loaded cancels the rest, posts
                // colorEvents and drops the progress entry without applying the unit; index 0, or
                // all units loaded, applies it through removeUnit.
                if (flag != 0 && !ResourceLoader.allLoaded(units, model)) {
                    ResourceLoader.cancelPending(units, model)
                    data.colorEvents.value = Unit
                    val pending = data.unitMap.value

                    if (pending != null && pending.containsKey(unitInfo.unitID)) {
                        pending.remove(unitInfo.unitID)
                        data.unitMap.value = pending
                    }
                    return
                }
                data.removeUnit(unitInfo)
            }
            1 -> {
                // In this branch owner is the layout, unitList the lifecycle owner, styleInfo the
                // filter string and extra the listener.
                val layout = name as FrameLayout
                val owner = list as LifecycleOwner
                val filter = config as String
                val listener = content as AdListener
                try {
                    val placementId = AdConfigProvider.current().placementId
                    val placement = AdsSdk.findPlacement(placementId)
                    if (placement != null) {
                        // The layout id is recorded only when the placement is found; the ad is
                        // shown either way.
                        NativeAdCache.layoutIds.put(placement, flag)
                    }
                    AdManager.showAd(owner, filter, layout, listener)
                } catch (e: Exception) {
                    if (EventTracker.instance != null) {
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_ShowNativeAdChange_Error")
                    }
                }
            }
            else -> {
                val adapter = name as ClothesAdapter
                val model = content as ClothesInfo
                val units = list as List<*>
                // prepareItem runs before the check in both outcomes.
                adapter.prepareItem(model)

                if (flag != 0 && !ResourceLoader.allLoaded(units, config as ConfigHolder)) {
                    // The default tip is shown only when the adapter's context is an Activity; the
                    // pending downloads are cancelled in either case.
                    when (val context = adapter.context) {
                        is Activity -> {
                            PopupUtils.showDefaultTip(context)
                        }
                    }
                    ResourceLoader.cancelPending(units, config)
                } else {
                    adapter.onItemReady(model)
                }
            }
        }
    }
}

// The downloads' unit lists arrive untyped here; they hold UnitInfo.
@Suppress("UNCHECKED_CAST")
private fun ResourceLoader.allLoaded(units: List<*>, artStyleInfo: ConfigHolder) =
    allLoaded(units as List<sato.UnitInfo>, artStyleInfo)
@Suppress("UNCHECKED_CAST")
private fun ResourceLoader.cancelPending(units: List<*>, artStyleInfo: ConfigHolder) =
    cancelPending(units as List<sato.UnitInfo>, artStyleInfo)

/** The native ad's configured placement (the kind 1 branch shows a native ad). */
private fun AdConfigProvider.Companion.current() = nativeAdPlacement

/** The analytics tracker, always present. */
private val EventTracker.instance: EventTracker? get() = this
