/*
 * Routes two-argument callbacks from several screens to one handler per mode. The handlers push
 * undo/redo and visibility flags into view-model state, open the work pager dialog from a list and
 * an index, pass on an image pick, and handle purchase outcomes for two subscription screens and
 * two purchase fragments; one more posts handler messages after a network reply. Each
 * ActionDispatcher is bound to one owner and one mode at construction, and invoke casts that owner
 * and both arguments to the types its mode expects, so all three must agree or a
 * ClassCastException is thrown. Mode 7 is a fold step over coroutine context elements and returns
 * an Int; every other mode returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.photoedit

import android.os.Bundle
import android.os.Handler
import app.issue.IssueBridge as EventLogger
import app.ads3.CoinCenterOptFragment
import app.ads3.SubsNoAdsDialogFragment
import app.util6.Analytics2
import app.billing.PurchaseResult
import app.billinghelper.DefaultSets
import app.challenge.ChallengeListFragment
import app.challenge.ChallengeListFragment2 as InspirationFragment
import app.challenge.WorkPagerFragment
import app.challenge.WorkPresenter
import app.coin.price.CoinViewModel
import app.config.ConfigLoader as RemoteConfigHelper
import app.config.ConfigLoader
import app.decoration3.BackgroundViewModel
import app.dispatch2.ComponentHost
import app.util7.ChallengeSelectionListener
import app.issue.IssueBridge
import app.panel.ShapeLayerPanel
import app.paywall.SubscribeRunnable
import app.popup.PopupUtils
import app.shape.EditableShape
import app.shape.ShapeType
import app.ads.AdManager as AppUtils
import com.android.billingclient.api.BillingResult as BillingPurchase
import app.util4.DataUtils
import adutil.AdUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.billing.SubscriptionActivity
import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity
import mobi.elmerio.selvolix.pk.challenge.ValidateChallengeSelectImageActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRankItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import okhttp3.Call
import okhttp3.Response
import kotlin.coroutines.CoroutineContext

// A leaderboard row's work image and its author's portrait, as the work pager reads them.
private val ChallengeRankItemData.imageUrl get() = workUrl
private val ChallengeRankItemData.userAvatar get() = portraitUrl

/** Kind 4: the picked image goes to the screen's controller (its setModel). */
private fun app.dispatch5.ChallengeShareBase.selectImage(item: Any?) = setModel(item as app.resource.meta.BackgroundImageItem)


// Two-argument callbacks shared by several screens; [mode] selects the handler.
class ActionDispatcher(
    val owner: Any,
    val mode: Int
) : (Any?, Any?) -> Any? {
    // Each branch casts owner, p1 and p2 to the types its mode needs before it changes any state.
    // Any mode above 11 or below 0 falls to the final branch and so expects a
    // SubsNoAdsDialogFragment owner.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val canUndo = p1 as Boolean
            val canRedo = p2 as Boolean
            val presenter = owner as ShapeEditPresenter
            // Both flags are written on every call, so each call fully replaces the previous
            // undo/redo state.
            presenter.viewModel.undoEnabled.setValue(canUndo)
            presenter.viewModel.redoEnabled.setValue(canRedo)
            Unit
        }

        1 -> {
            val list = p1 as List<*>
            val position = p2 as Int
            // The cast needs p1 to be an ArrayList of WorkItemData at runtime, because
            // putParcelableArrayList takes an ArrayList; any other List implementation throws
            // here.
            @Suppress("UNCHECKED_CAST")
            val listData = list as ArrayList<WorkItemData>
            val workPagerFragment = WorkPagerFragment()
            val args = Bundle()
            args.putParcelableArrayList("work_list", listData)
            args.putBoolean("is_me", false)
            args.putInt("index", position)
            args.putString("from", "Inspiration")
            workPagerFragment.arguments = args
            // The dialog goes on the Inspiration screen's child fragment manager, so it belongs to
            // that fragment rather than to the activity.
            workPagerFragment.showDialog((owner as InspirationFragment).childFragmentManager)
            Unit
        }

        // Same as mode 1 except that is_me is true, from is "You", and the host is a
        // ChallengeListFragment.
        2 -> {
            val list = p1 as List<*>
            val position = p2 as Int
            @Suppress("UNCHECKED_CAST")
            val listData = list as ArrayList<WorkItemData>
            val workPagerFragment = WorkPagerFragment()
            val args = Bundle()
            args.putParcelableArrayList("work_list", listData)
            args.putBoolean("is_me", true)
            args.putInt("index", position)
            args.putString("from", "You")
            workPagerFragment.arguments = args
            workPagerFragment.showDialog((owner as ChallengeListFragment).childFragmentManager)
            Unit
        }

        3 -> {
            val list = p1 as List<*>
            val position = p2 as Int
            val listData = ArrayList<WorkItemData>()
            for (i in list.indices) {
                val item = list[i] as ChallengeRankItemData
                // Each leaderboard row is converted to a WorkItemData. The text fields it lacks
                // are empty, the numeric field is 0, and the last field is the row's one-based
                // position, so the third row gets 3.
                listData.add(
                    WorkItemData(
                        item.workId, item.imageUrl, "", "",
                        0, item.userName, item.userAvatar, "", i + 1
                    )
                )
            }
            val workPagerFragment = WorkPagerFragment()
            val args = Bundle()
            args.putParcelableArrayList("work_list", listData)
            args.putBoolean("is_me", false)
            // The position is passed unchanged, because the converted list keeps the leaderboard's
            // order.
            args.putInt("index", position)
            args.putString("from", "Leaderboard")
            workPagerFragment.arguments = args
            workPagerFragment.showDialog((owner as WorkPresenter).childFragmentManager)
            Unit
        }

        4 -> {
            // Only the position is read and p1 is ignored. The adapter item at that index must be
            // a BackgroundImageItem, because selectImage casts it before calling setModel.
            val position = p2 as Int
            val activity = owner as ValidateChallengeSelectImageActivity
            activity.viewModel.selectImage(activity.imageAdapter.items[position])
            Unit
        }

        5 -> {
            val isVisible = p1 as Boolean
            val touchable = p2 as Boolean
            val viewModel = owner as BackgroundViewModel
            viewModel.visibleState.setValue(isVisible)
            viewModel.touchableState.setValue(touchable)
            Unit
        }

        6 -> {
            val isVisible = p1 as Boolean
            val touchable = p2 as Boolean
            val panel = owner as ShapeLayerPanel
            panel.viewModel.visibleState.setValue(isVisible)
            panel.viewModel.touchableState.setValue(touchable)
            val diyEmotionState = panel.viewModel.diyEmotionState
            // Only the first key of shapes is checked. An empty map or a first key that is not an
            // EditableShape gives null here, so diyEmotionState becomes false.
            val firstShape = panel.shapes.keys.firstOrNull() as? EditableShape
            diyEmotionState.setValue(firstShape?.extras?.shapeType == ShapeType.DIY_EMOTION)
            Unit
        }

        7 -> {
            // Counts context elements matching the collector's context and rejects emissions from another job.
            val acc = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val expectedElement = (owner as SafeCollector<*>).collectContext[key]
            // The emitting job passes if it is the expected job, or if it reaches that job by
            // walking up parents through ScopeCoroutine layers. Example: for a ScopeCoroutine
            // whose parent is the expected job, one step up matches; a plain Job that differs
            // stops the walk and the check throws.
            if (key === Job) {
                val expectedJob = expectedElement as Job?
                var actualJob: Job? = element as Job
                while (true) {
                    if (actualJob == null) {
                        actualJob = null
                        break
                    } else if (actualJob !== expectedJob) {
                        if (actualJob !is ScopeCoroutine<*>) {
                            break
                        }
                        actualJob = actualJob.parent
                    } else {
                        break
                    }
                }
                // A walk that ends at null passes only when expectedJob is also null, and then acc
                // is returned without adding one.
                if (actualJob !== expectedJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of " + actualJob + ", expected child of " + expectedJob + ".\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                            .toString()
                    )
                } else {
                    if (expectedJob != null) acc + 1 else acc
                }
            } else {
                // Int.MIN_VALUE makes the running total negative. With three elements and one
                // mismatch, the fold ends at Int.MIN_VALUE plus 2, which can never equal a count
                // of elements.
                if (element === expectedElement) acc + 1 else Int.MIN_VALUE
            }
        }

        8 -> {
            val result = p1 as PurchaseResult
            val purchase = p2 as BillingPurchase?
            val activity = owner as SubscriptionActivity
            // Success shows a toast, logs the events, sets the result to -1 (Activity.RESULT_OK)
            // and closes the screen; any other result keeps the screen open.
            if (result == PurchaseResult.SUCCESS) {
                ChallengeSelectionListener.showToast("Subscription success!")
                SubscriptionActivity.requestCode
                activity.javaClass
                IssueBridge.logEvent("subscription_success")
                // The first success that finds the flag off sets it and performs the price lookup;
                // later successes skip both.
                if (!DataUtils.enabled) {
                    DataUtils.enabled = true
                    IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")
                }
                IssueBridge.logValue("issue-84rt02top", "subscription_success", null)
                Analytics2.logEventWithParams(
                    "App_SubscriptionPage_SubscribeSuccess",
                    "Origin", activity.origin,
                    "DayCount", AdUtils.getDaysSinceFirstStart(),
                    "group", "3dayfree"
                )
                app.collect.MapUtils.logEvent("App_Subscription3dayfree_SubscribeSucces")
                // Exactly one origin event is logged: one for Splash, one for SessionStart, and
                // the in-app event for any other origin, including null.
                if (activity.origin == "Splash") {
                    IssueBridge.logEvent("splash_subscription_success")
                } else if (activity.origin == "SessionStart") {
                    EventLogger.log("session_subpage_success")
                } else {
                    EventLogger.log("appin_subpage_success")
                }
                activity.setResult(-1)
                activity.finish()
            } else {
                SubscriptionActivity.requestCode
                // On failure the loading state is hidden and the page stays. The failure event is
                // sent only when a BillingResult is present, with its response code both raw and
                // described, and with an empty Origin when the origin is null.
                activity.hideLoading()
                ChallengeSelectionListener.showToast("Subscribe failed.")
                if (purchase != null) {
                    val params = HashMap<String, String?>()
                    params["Code"] = purchase.responseCode.toString()
                    params["Message"] = DefaultSets.describe(purchase.responseCode)
                    params["Origin"] = activity.origin ?: ""
                    params.size
                    mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("App_SubscriptionPage_SubscribeFailed", params)
                }
            }
            Unit
        }

        9 -> {
            val call = p1 as Call
            val response = p2 as Response
            // Neither the call nor the response is read; the host's handler receives message 2 and
            // then message 4, in that order.
            val host = owner as ComponentHost
            (host.callback as Handler).sendEmptyMessage(2)
            (host.callback as Handler).sendEmptyMessage(4)
            Unit
        }

        10 -> {
            val result = p1 as PurchaseResult
            val purchase = p2 as BillingPurchase?
            val activity = owner as SubscribeActivity
            // Works as mode 8 does, but the origin comes from the view model, and success also
            // logs a first-subscription event and the coin or diamond popup events.
            if (result == PurchaseResult.SUCCESS) {
                SubscribeActivity.requestCode
                activity.javaClass
                ChallengeSelectionListener.showToast("Subscription success!")
                IssueBridge.logEvent("subscription_success")
                if (!DataUtils.enabled) {
                    DataUtils.enabled = true
                    IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")
                }
                IssueBridge.logValue("issue-84rt02top", "subscription_success", null)
                Analytics2.logEventWithParams(
                    "App_SubscriptionPage_SubscribeSuccess",
                    "Origin", activity.viewModel.origin,
                    "DayCount", AdUtils.getDaysSinceFirstStart(),
                    "group", "3dayfree"
                )
                app.collect.MapUtils.logEvent(
                    if ("3dayfree" == "0dayfree") {
                        "App_Subscription0dayfree_SubscribeSucces"
                    } else {
                        "App_Subscription3dayfree_SubscribeSucces"
                    }
                )
                // The first-subscribe event is logged only when the activity reports no earlier
                // subscription.
                if (!activity.hasSubscribedBefore) {
                    Analytics2.logEventWithParam(
                        "app_subscriptionpage_firstsubscribesuccess",
                        "Origin",
                        activity.viewModel.origin
                    )
                }
                // InsufficientCoin and GetCoinPopup log the same event, and any origin not listed
                // logs nothing here.
                when (activity.viewModel.origin) {
                    "InsufficientCoin" -> EventLogger.log("coininsuff_pro_success")
                    "GetCoinPopup" -> EventLogger.log("coininsuff_pro_success")
                    "GetDiamondPopup" -> EventLogger.log("diainsuff_subpage_success")
                }
                val origin = activity.viewModel.origin
                when (origin) {
                    "Splash" -> IssueBridge.logEvent("splash_subscription_success")
                    "SessionStart" -> EventLogger.log("session_subpage_success")
                    else -> EventLogger.log("appin_subpage_success")
                }
                // Splash against every other origin, null included, decides which extra success
                // event is logged.
                if (activity.viewModel.origin == "Splash") {
                    app.collect.MapUtils.logEvent("App_Subscription_Subscribesuccess_Splash")
                } else {
                    app.collect.MapUtils.logEvent("App_Subscription_Subscribesuccess_Inside")
                }
                activity.setResult(-1)
                activity.finish()
            } else {
                SubscribeActivity.requestCode
                activity.viewModel.purchasingState.setValue(false)
                ChallengeSelectionListener.showToast("Subscribe failed.")
                if (purchase != null) {
                    val params = HashMap<String, String?>()
                    params["Code"] = purchase.responseCode.toString()
                    params["Message"] = DefaultSets.describe(purchase.responseCode)
                    params["Origin"] = activity.viewModel.origin
                    params.size
                    mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("App_SubscriptionPage_SubscribeFailed", params)
                }
                val showCloseToast = ConfigLoader.instance
                // After a failure the page is scheduled to close only when all four hold: the
                // remote Subscription flag, splashState true, the page visible and origin Splash.
                // In that case SubscribeRunnable with mode 0 runs on the activity's handler 500 ms
                // later.
                if (RemoteConfigHelper.getBoolean("Subscription", "ClosePageWhenSubscribeFailedFromSplash") &&
                    activity.viewModel.splashState.value == true &&
                    activity.isPageVisible &&
                    activity.viewModel.origin == "Splash"
                ) {
                    activity.handler.postDelayed(
                        SubscribeRunnable(activity, 0),
                        500L
                    )
                }
            }
            Unit
        }

        11 -> {
            val result = p1 as PurchaseResult
            val purchase = p2 as BillingPurchase?
            val fragment = owner as CoinCenterOptFragment
            // Loading is dismissed before either dialog, on success and on failure alike.
            fragment.dismissLoading()
            if (result == PurchaseResult.SUCCESS) {
                PopupUtils.showSuccessDialog(fragment)
            } else {
                PopupUtils.showFailedDialog(
                    fragment, R.drawable.icon_popup_purchase_failed,
                    R.string.coin_center_pop_title, R.string.coin_center_pop_msg
                )
            }
            Unit
        }

        else -> {
            val result = p1 as PurchaseResult
            val purchase = p2 as BillingPurchase?
            val fragment = owner as SubsNoAdsDialogFragment
            fragment.dismissLoading()
            if (result == PurchaseResult.SUCCESS) {
                // The task-claim flag is read once per process, once IssueBridge is ready.
                if (!AppUtils.taskClaimEnabled && IssueBridge.enabled) {
                    AppUtils.taskClaimEnabled = true
                    IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
                }
                IssueBridge.logValue("issue-84rszzbmy", "noads199window_success", null)
                // Because postValue is used, this can run off the main thread, and observers of
                // vipRewardLive receive true on the main thread.
                CoinViewModel.getInstance().vipRewardLive.postValue(true)
                fragment.onPurchaseSuccess()
            } else {
                // Failure reuses the same failed-purchase dialog resources as mode 11.
                PopupUtils.showFailedDialog(
                    fragment, R.drawable.icon_popup_purchase_failed,
                    R.string.coin_center_pop_title, R.string.coin_center_pop_msg
                )
            }
            Unit
        }
    }
}
