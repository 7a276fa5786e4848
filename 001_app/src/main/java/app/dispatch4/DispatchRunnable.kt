/*
 * Runs one of many small deferred actions chosen by an integer task id, so a single Runnable class
 * can serve many call sites. A caller builds it with an id, a target object and one argument;
 * run() casts both to the types that id expects and makes one call. Most cases forward straight to
 * a method, and a few do their work inline, such as using up a pending photo item, adding gift
 * items to a dialog's adapter, or tagging views. Private extension members at the end map the
 * names used here onto the real members, and two of them use reflection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch4

import torlelia.TorleLiaItem

import app.coin2.GetMoreCoinsFragment

import app.photoeditor.background.PhotoToolsFragment

import app.avatar4.AvatarListener

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.applovin.impl.n9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.m_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.q_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.services.store.core.api.Store

import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.avatar.view.AvatarView

import app.clothes.data.ClothesCategoryIndex

import app.clothes2.ClothesSelectionState

import app.popup.PopupUtils

import app.coin2.GetMoreDiamondsFragment

import app.exchange.PermissionResult

import app.util.AppHelpers

import app.dailybonus.DailyBonusDialog

import avatarloader.AvatarActivityRef

/**
 * target and argument are untyped, and each case casts them with as. A mismatched pair for a
 * taskId fails with ClassCastException at run time, and so does a null passed where a case casts
 * to a non-null type. The fields are never reassigned, so one instance does the same work every
 * time it runs.
 */
class DispatchRunnable(
    private val taskId: Int,
    private val target: Any?,
    private val argument: Any?
) :
    Runnable {
    /**
     * The else branch catches every id not listed, including negatives and anything above 28, so
     * an unknown id is not ignored: it goes to the Nimbus listener call.
     */
    override fun run() {
        when (taskId) {
            0 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as IronSourceError)
            1 -> {
                val fragment = target as GetMoreCoinsFragment
                val item = argument as TorleLiaItem
                // The icon and the diamond count both come from the same item through
                // DiamondPlans, and PopupUtils receives them together with the fragment.
                PopupUtils.handleCoinsItem(fragment, torlelia.DiamondPlans.icon(item), torlelia.DiamondPlans.diamonds(item))
            }
            2 -> {
                val fragment = target as GetMoreDiamondsFragment
                val result = argument as PermissionResult
                // amountOf returns an IntPair, and its value is the pair's second element (see the
                // extension below), narrowed to Int through Number.
                PopupUtils.handleDiamondsItem(fragment, AppHelpers.keyOf(result), (AppHelpers.amountOf(result).value as Number).toInt())
            }
            3 -> {
                val fragment = target as PhotoToolsFragment
                val layoutManager = argument as StaggeredGridLayoutManager
                val viewModel = fragment.getCoinViewModel()
                val pendingItemId = viewModel.pendingItemId
                // The id is copied and cleared before selectItem runs, so the pending selection is
                // used once. A second run would pass null unless the id was set again in between.
                viewModel.pendingItemId = null
                viewModel.pendingHandled = true
                PhotoToolsFragment.selectItem(fragment, pendingItemId)
                // Layout is restored after the selection, using the fragment's photo items as the
                // saved state.
                PhotoToolsFragment.restoreLayout(fragment, layoutManager, fragment.savedState)
            }
            4 -> {
                val lock = argument
                (target as Runnable).run()
                // The argument is the lock and must not be null, or !! throws after target has
                // already run. notify() is legal only while holding the object's monitor, hence
                // the synchronized block. It wakes at most one thread waiting on that object, and
                // only if target.run() returned normally, since an exception skips it.
                synchronized(lock!!) {
                    (lock as java.lang.Object).notify()
                }
            }
            5 -> {
                // Off the main looper, this same instance is handed to runOnMainThread and the
                // call returns, so the dialog work below only proceeds on the main thread.
                if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { app.ads.util.MainThreadUtils.runOnMainThread(this); return }
                // Reads the static set so the dialog class is initialized
                val shownIds = DailyBonusDialog.shownIds
                val dialog = target as DailyBonusDialog
                dialog.loadItems(argument as ClothesCategoryIndex, true).let {
                    // pendingPosition is set to the list size before the new items are added, so
                    // it points at the first added one. With 4 items and 3 gifts it becomes 4, and
                    // the gifts sit at positions 4 to 6.
                    dialog.adapter.pendingPosition = dialog.adapter.items.size
                    dialog.adapter.items.addAll(it)
                }
            }
            6 -> {
                // Reads the static value so the view class is initialized
                val defaultMode = AvatarView.defaultMode
                val activityRef = target as AvatarActivityRef
                val avatarInfo = argument as ClothesSelectionState
                val clothesViewModel = (activityRef as CreateAvatarActivity).clothesViewModel
                // target must be a CreateAvatarActivity, not just any AvatarActivityRef. postValue
                // may be called from any thread; LiveData delivers the value on the main thread,
                // and if several values are posted before then, observers see only the last.
                clothesViewModel.avatarInfo.postValue(avatarInfo)
            }
            7 -> (target as AvatarListener).onBitmapReady(argument as Bitmap)
            // Both casts are nullable, so a null target or argument reaches Store.a unchanged.
            8 -> Store.a(
                target as Int?,
                argument as String?
            )
            9 -> {
                val viewTransition = target as ViewTransition
                val setsTag = viewTransition.p
                val views = argument as Array<View>
                // A tag id of -1 means no tag is configured. Otherwise every view gets the set tag
                // holding the current System.nanoTime(), and then the clear tag is removed by
                // setting it to null. Both ids are read through reflection on each access.
                if (setsTag != -1) {
                    for (view in views) {
                        view.setTag(viewTransition.p, System.nanoTime())
                    }
                }
                if (viewTransition.q != -1) {
                    for (view in views) {
                        view.setTag(viewTransition.q, null)
                    }
                }
            }
            10 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            // enqueue below throws if the offer is refused.
            11 -> enqueue(target as DispatchQueue, argument as Runnable)
            12 -> {
                // Nothing to run for this task
            }
            // Cases 13 to 28 each pass the pair straight to one method. Where the cast is
            // nullable, a null argument is forwarded rather than rejected.
            13 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)
            14 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            15 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            16 -> AppLovinAdServiceImpl.a(target as AppLovinAdServiceImpl, argument as n9_2)
            17 -> com.applovin.impl.sdk.g_2.j(target as com.applovin.impl.sdk.g_2, argument as View)
            18 -> com.applovin.impl.sdk.j_2.d(
                target as com.applovin.impl.sdk.j_2,
                argument as Activity?
            )
            19 -> com.applovin.impl.sdk.j_2.c(target as com.applovin.impl.sdk.j_2, argument as String?)
            20 -> com.applovin.impl.sdk.k_2.t(
                target as com.applovin.impl.sdk.k_2,
                argument as AppLovinSdkInitializationConfiguration?
            )
            21 -> com.applovin.impl.sdk.l_2.a(
                target as com.applovin.impl.sdk.l_2,
                argument as AppLovinBidTokenCollectionListener?
            )
            22 -> m_2.a(target as m_2, argument as AppLovinBidTokenCollectionListener)
            23 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                argument as AppLovinNativeAdImpl?
            )
            24 -> q_2.a(target as q_2, argument as Long?)
            25 -> com.applovin.impl.sdk.w_2.e(
                target as com.applovin.impl.sdk.w_2,
                argument as GetTopicsRequest?
            )
            26 -> com.applovin.impl.sdk.w_2.c(target as com.applovin.impl.sdk.w_2, argument as String?)
            27 -> com.applovin.impl.sdk.w_2.d(
                target as com.applovin.impl.sdk.w_2,
                argument as MutableList<Any?>?
            )
            28 -> AppLovinAdapterAdViewListener.a(
                target as AppLovinAdapterAdViewListener,
                argument as AppLovinAd
            )
            else -> NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                target as NimbusMediationAdapter.NimbusAdapterAdViewListener,
                argument as AppLovinAd?
            )
        }
    }

    companion object {
        /**
         * An offer that returns false means the runnable was not accepted; this becomes an
         * IllegalStateException instead of the runnable being dropped. a() is called on the queue
         * only after a successful offer.
         */
        private fun enqueue(dispatchQueue: DispatchQueue, runnable: Runnable) {
            if (!dispatchQueue.d.offer(runnable)) {
                throw IllegalStateException("cannot enqueue any more runnables")
            } else {
                dispatchQueue.a()
            }
        }
    }
}

// Task 2: an exchange tier's coin reward is the second value of its range.
private val app.common.IntPair.value get() = second
// Task 9: ViewTransition keeps its set/clear tag ids private (mSetsTag, mClearsTag) with no public
// getter; they are read by reflection.
private val ViewTransition.p: Int get() = ViewTransition::class.java.getDeclaredField("mSetsTag").apply { isAccessible = true }.getInt(this)
/**
 * As with p, each read repeats the field lookup; a missing field makes getDeclaredField throw
 * NoSuchFieldException.
 */
private val ViewTransition.q: Int get() = ViewTransition::class.java.getDeclaredField("mClearsTag").apply { isAccessible = true }.getInt(this)
// Task 5: the daily bonus's gift list: the fixed set of offerable suit ids, and the suits of a
// (temporary) index that can still be offered.
private val DailyBonusDialog.Companion.shownIds get() = SUIT_UNIT_IDS
/**
 * isTemp is passed through to collectGiftClothes unchanged, and case 5 always passes true.
 */
private fun DailyBonusDialog.loadItems(index: ClothesCategoryIndex, isTemp: Boolean) = collectGiftClothes(index, isTemp)
// Case 3 under the photo tools page's names: its own view model and the photo items it shows.
private fun app.photoeditor.background.PhotoToolsFragment.getCoinViewModel() = photoViewModel.value
private val app.photoeditor.background.PhotoToolsFragment.savedState get() = photoItems
