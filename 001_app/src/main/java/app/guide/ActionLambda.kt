/*
 * Runs one of several UI actions chosen by `type`, each against its own `target`, which `invoke()`
 * casts to the class that case expects, so a target of the wrong class throws ClassCastException.
 * Cases 0 to 15 cover the challenge, subscription, rate-gift, store, editor and game screens, and
 * any other type dismisses the target as a DialogFragment. Every case returns Unit except case 7,
 * which returns a Handler. Cases 0, 14 and 15 first read an issue flag if a shared static guard is
 * still false, setting the guard, and then log the click. The private extensions at the bottom
 * give the members used here their local names, and the LiveData setters among them must run on
 * the main thread.
 */
package app.guide

import app.dispatch3.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.abtest.GameAbFlags
import app.avatar.util.AbTestFlags
import app.avatar4.Event
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import coroutines.CoroutineLauncher
import app.dailybonus.DailyGiftStorage
import app.question.QuestionDialogFragment as InfoDialog
import app.renrimex.CoinInsufficientDialog
import app.renrimex.GameCompletedDialog
import app.renrimex.GameHintDialog
import app.renrimex.PriceUpdateCoroutine
import app.renrimex.ShoppingCartFragment
import app.editor.EditorDialog
import app.editor.EditorItemHolder
import events.EventBus
import app.issue.IssueBridge
import app.avatar7.FacialRecognizeGuideFragment as NoticeDialog
import app.privario.AvatarTask
import app.privario.EditorViewHolder
import app.popup.TipsDialog
import app.prefs.PreferenceUtils
import app.ratealert.RateAlertDialog
import app.ratealert.RateGiftDialog
import app.reward.GameActivityHost
import app.reward.GameRatingDialog
import app.reward.GameVictoryDialog
import app.store.StoreFragment
import app.store.StoreItemHolder
import app.taskqueue.TaskQueue
import app.tasks.TaskRunners
import app.worker.WorkerThreadHolder
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.data.GameShoppingCartClothesItem
import mobi.elmerio.selvolix.photoeditor.addsticker.SelectStickerActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can stand wherever a
 * no-argument function is expected, as VoteAnimStep does when it passes type 0 as a click handler.
 */
class ActionLambda(
    val target: Any,
    val type: Int
) : Lambda<Any>(0), Function0<Any> {

    // The victory page always maps to action 15, whatever type is passed.
    constructor(fragment: GameVictoryDialog, type: Int) : this(fragment as Any, 15)

    /**
     * Nothing is kept between calls: each invocation casts `target` again and repeats its branch's
     * effects in full.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val fragment = target as VoteAnimFragment
                // Whichever of this case and VoteAnimStep's final step first finds the guard false
                // while IssueBridge is enabled sets it and reads enable_homepage_test. The value
                // read is not kept, and the click is logged either way.
                if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                    AbTestFlags.homepageTestChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "challenge_continue_click", null)
                fragment.dismissFragment()
                val al = fragment.viewModel
                // i sets the value directly, so this must run on the main thread. The
                // activity-scoped viewModel then carries continueEvent and challengeStarted past
                // this fragment's dismissal.
                al.continueEvent.i(Unit)
                al.challengeStarted = true
                PreferenceUtils.putBoolean("match_challenge", "last_match_reward", false)
                return Unit
            }
            1 -> { (target as SelectStickerActivity).finish(); return Unit }
            2 -> {
                val activity = target as SubscribeActivity
                // Advances one page. From page 2 the page becomes 3, so the button is hidden and
                // its pulse stopped before the pager smooth-scrolls. Every other page only
                // scrolls.
                var page = activity.viewPager.currentItem
                page++
                if (page == 3) {
                    activity.tv_btn_activity.visibility = View.GONE
                    // Listeners are removed before cancel() so that none of them receives the
                    // cancel and end callbacks cancel() would send.
                    activity.pulseAnimator?.removeAllListeners()
                    activity.pulseAnimator?.cancel()
                }
                activity.viewPager.setCurrentItem(page, true)
                return Unit
            }
            3 -> {
                val dialog = target as InfoDialog
                dialog.dismissFragment()
                dialog.dismiss()
                return Unit
            }
            4 -> { (target as TipsDialog).dismissAllowingStateLoss(); return Unit }
            5 -> {
                val dialog = target as RateGiftDialog
                // Origin picks the bonus: 0 grants a sticker, 1 grants clothes and 3 grants one
                // more daily avatar header. Any other origin grants nothing but still opens the
                // rate alert below.
                when (dialog.originType) {
                    0 -> {
                        AnalyticsLogger.logEvent("App_RateAlert_StickerBonus_Ok_Clicked")
                        val vm2 = dialog.clothesViewModel
                        var sticker: StickerItemInfo? = null
                        if (vm2 != null) {
                            val live = vm2.stickerBonusLive
                            if (live != null) {
                                // d() returns the current value, so with no sticker set nothing is
                                // marked purchased and no event is posted.
                                sticker = live.d() as StickerItemInfo?
                            }
                        }
                        if (sticker != null) {
                            CoinViewModel.getInstance()
                            // Marks the sticker bought, then posts sticker_purchase_success with
                            // its file name under simple_sticker_file_name for listeners on the
                            // event bus.
                            PurchaseStore.markPurchased("sticker", sticker.id)
                            val Y = Bundle()
                            Y.putString("simple_sticker_file_name", sticker.fileName)
                            EventBus.sendEvent(Y, "sticker_purchase_success")
                        }
                    }
                    1 -> {
                        AnalyticsLogger.logEvent("App_RateAlert_ClothBonus_Ok_Clicked")
                        val vm2 = dialog.clothesViewModel
                        var selected: ClothesUIUnitInfo? = null
                        if (vm2 != null) {
                            val live = vm2.clothesBonusLive
                            if (live != null) {
                                selected = live.d() as ClothesUIUnitInfo?
                            }
                        }
                        if (selected != null) {
                            // The clothes bonus is not applied in this call: AvatarTask(selected,
                            // 2) is queued on the worker of the TaskRunners singleton.
                            val runners = EditorViewHolder.getInstance().taskRunners as TaskRunners
                            (runners.worker as TaskQueue).post(AvatarTask(selected, 2))
                        }
                    }
                    3 -> {
                        AnalyticsLogger.logEvent("App_RateAlert_AvatarBonus_Ok_Clicked")
                        // Raises the stored header limit by one, so a limit of 2 becomes 3.
                        PreferenceUtils.putInt(DailyGiftStorage.headerLimitCount() + 1, "daily_gift_item", "daily_gift_header_limit_key")
                    }
                }

                // The follow-up RateAlertDialog gets origin 1 and is shown in the gift dialog's
                // parent fragment manager, so it has the same host as the gift dialog.
                val dest = RateAlertDialog()
                val args = Bundle()
                args.putInt("origin", 1)
                dest.setArguments(args)
                dest.show(dialog.getParentFragmentManager(), "RateAlertDialog")

                val v4 = dialog.clothesViewModel
                if (v4 != null) {
                    // Set only after the follow-up dialog is shown, and set even when no bonus was
                    // granted.
                    v4.dialogShownLive.l(true)
                }
                return Unit
            }
            6 -> { (target as NoticeDialog).dismissFragment(); return Unit }
            // This is the only case that returns something other than Unit: a new Handler bound to
            // the worker thread's looper, so anything posted to it runs on that thread.
            7 -> return Handler((target as WorkerThreadHolder).thread.looper)
            8 -> {
                // Only checks the target's class. A wrong target throws here, and nothing else
                // happens.
                target as StoreItemHolder
                return Unit
            }
            9 -> {
                val storeViewModel = (target as StoreFragment).storeViewModel
                // Dismiss is posted before refresh, and each one is wrapped in a fresh Event.
                storeViewModel.dismissEvent.l(Event(Unit))
                storeViewModel.refreshEvent.l(Event(Unit))
                return Unit
            }
            10 -> {
                (target as EditorDialog).dismissFragment()
                return Unit
            }
            11 -> {
                (target as EditorItemHolder).host.actionEvent.i(Event(Unit))
                return Unit
            }
            12 -> {
                val context: Context = (target as GameCompletedDialog).requireContext()
                val intent = Intent(context, MainActivity::class.java)
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are closed rather than a new MainActivity being stacked over the game screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The same animation resource id is passed for both transition arguments.
                ScreenUtils.startActivityAnimated(context, 2130771995, intent, 2130771995)
                return Unit
            }
            13 -> {
                (target as GameHintDialog).dismiss()
                return Unit
            }
            14 -> {
                // This guard is shared with case 15: the first of the two to find
                // GameAbFlags.checked false sets it and reads enable_game. Unlike case 0, it does
                // not consult IssueBridge.enabled.
                if (!GameAbFlags.checked) {
                    GameAbFlags.checked = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
                }
                IssueBridge.logValue("issue-84rt00ds7", "shoppingcart_purchase_clicked", null)
                val fragment = target as ShoppingCartFragment
                // Sums each cart item's coin price. A null list leaves total at 0, so discounted
                // is also 0.
                val items = fragment.cartViewModel.cartItems.d() as List<GameShoppingCartClothesItem>?
                var total = 0
                if (items != null) {
                    for (item in items) {
                        total += CoinViewModel.getInstance().priceOf(item).amount
                    }
                }
                // The cart is sold at a 20% discount.
                val discounted = (total * 0.8f).roundToInt()
                CoinViewModel.getInstance()
                // For example, items priced 100 and 150 give a total of 250 and a discounted price
                // of 200. The purchase goes through only if the balance is at least 200; otherwise
                // the insufficient-coins dialog receives 200 under coin_key.
                if (discounted <= PurchaseStore.coinBalance()) {
                    val list = fragment.cartViewModel.cartItems.d() as List<GameShoppingCartClothesItem>?
                    if (list != null && !list.isEmpty()) {
                        for (item in list) {
                            val priceInfo = item.priceInfo
                            // Each item's price is cut and rounded on its own, so the stored
                            // prices need not add up to discounted. Two items at 3 each become 2 +
                            // 2 = 4, while 6 * 0.8 rounds to 5.
                            priceInfo.price = (priceInfo.price * 0.8f).roundToInt()
                        }
                        // PriceUpdateCoroutine runs in the cart ViewModel's viewModelScope, so it
                        // is cancelled when that ViewModel is cleared.
                        CoroutineLauncher.launch(
                            fragment.cartViewModel.viewModelScope,
                            null,
                            0,
                            PriceUpdateCoroutine(fragment, list, null),
                            3
                        )
                    }
                    // purchaseEvent fires and the cart closes whenever discounted fits the
                    // balance, even when the list was empty or null.
                    fragment.cartViewModel.purchaseEvent.l(Event(Unit))
                    fragment.dismiss()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("coin_key", discounted)
                    val dialog = CoinInsufficientDialog()
                    dialog.setArguments(bundle)
                    val childFragmentManager = fragment.getChildFragmentManager()
                    // The dialog is shown in the cart's child fragment manager, and the cart is
                    // not dismissed on this path, so it stays open beneath the dialog.
                    dialog.showDialog(childFragmentManager)
                }
                return Unit
            }
            15 -> {
                val fragment = target as GameVictoryDialog
                if (!GameAbFlags.checked) {
                    GameAbFlags.checked = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
                }
                IssueBridge.logValue("issue-84rt00ds7", "victorypage_replay_clicked", null)
                val activity: FragmentActivity = fragment.requireActivity()
                // replayGame runs only when the host activity implements GameActivityHost, and the
                // host is then treated as RenriMexActivity. The victory dialog is dismissed either
                // way.
                if (activity is GameActivityHost) {
                    val gameActivity = activity as RenriMexActivity
                    gameActivity.replayGame(true, true)
                }
                fragment.dismissFragment()
                return Unit
            }
            else -> {
                // Other kinds close a game dialog: the rating dialog or the level intro (GameDistributeDialog, 16).
                (target as androidx.fragment.app.DialogFragment).dismiss()
                return Unit
            }
        }
    }
}

/** Closes a dialog without saving state (the dialogs' dismissFragment). */
private fun app.ui2.BaseDialogFragment.dismissFragment() = dismissWithoutState()

// LiveData's value calls under their shrunk names.
private fun <T> androidx.lifecycle.MutableLiveData<T>.i(value: T) { this.value = value }
/**
 * Like i, l sets the value directly. LiveData then notifies active observers at once, and the
 * setter must be called on the main thread.
 */
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }
/**
 * Returns null when nothing has been set yet, which the branches above treat as nothing to grant
 * or buy.
 */
private fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value

// The rate gift dialog's origin and its gift state (the shared RateAlertState) under the names
// the bonus branch uses.
private val RateGiftDialog.originType get() = origin
/**
 * Checked for null at every use above before any gift LiveData is read.
 */
private val RateGiftDialog.clothesViewModel get() = viewModel
private val app.ratealert.RateAlertState.stickerBonusLive get() = stickerInfo
private val app.ratealert.RateAlertState.clothesBonusLive get() = clothesInfo
private val app.ratealert.RateAlertState.dialogShownLive get() = loadedFlag

// The app's named-event post, the daily gift header limit, a sticker's file name, the cart price
// calls and the editor's task runners under the names the branches above use.
private fun EventBus.sendEvent(bundle: Bundle, key: String) = post(bundle, key)
private fun DailyGiftStorage.headerLimitCount() = getDailyGiftLimit()
private val StickerItemInfo.fileName: String get() = file
private fun CoinViewModel.priceOf(item: ClothesUIUnitInfo) = getClothesPrice(item)
private val app.coin.price.PriceInfo.amount get() = coins
/**
 * Case 14 both reads and writes this, so the discount writes the reduced price back through
 * coinPrice.
 */
private var mobi.elmerio.libmoji.data.RawPriceInfo.price
    get() = coinPrice
    set(value) { coinPrice = value }
/**
 * Ignores the EditorViewHolder it is called on and returns the TaskRunners singleton.
 */
private val EditorViewHolder.taskRunners: Any get() = TaskRunners.instance
