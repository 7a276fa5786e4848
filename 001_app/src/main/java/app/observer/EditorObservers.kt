package app.observer

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.coin.price.PurchaseStore
import app.coin2.InsufficientCoinDialog
import app.editor.EditorBinder
import app.feature.ui.ClothesLockState
import app.prefs.PreferenceUtils
import app.shoppingcart.DefaultFactoryProvider
import app.ui2.ComponentActivity2
import decoration.style.DecorationStyleUIData
import app.dispatch3.DispatchRunnable
import selvolix.decoration.DecorationTask

/** The background editors' view model factory: the activity's default factory. */
typealias FaceViewModelOwnerFactory = DefaultFactoryProvider
typealias DecorationViewModelOwnerFactory = DefaultFactoryProvider

/**
 * Observer of the background editors' view model events (EditorBinder): kind 0 the save event (the
 * chosen items), kind 1 the close event, kind 2 the progress flag, kind 3 the picks still to pay for.
 */
class FaceObserver(@JvmField val editor: EditorBinder, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The chosen image of every slot is kept under the key the screens read it back by
                // (BackgroundViewModel, ActivityUtils).
                for (item in value as List<*>) {
                    val content = (item as DecorationStyleUIData).decorationStyleContent
                    val key = when (content.decorationType) {
                        "selvolixBackground" -> "backgroundUrl"
                        "selvolixDecoration" -> "decorationUrl"
                        "decoration_wall" -> "wallUrl"
                        "decoration_floor" -> "floorUrl"
                        "decoration_top_right" -> "topRightUrl"
                        "decoration_bottom_left" -> "bottomLeftUrl"
                        else -> content.decorationType
                    }
                    PreferenceUtils.putString("decoration_sp", key, content.icon)
                }
                // The chosen background and decoration are merged into the background cache off the main thread.
                val chosen = (value as List<*>).map { (it as DecorationStyleUIData).decorationStyleContent }
                val activity = editor.activity as ComponentActivity2
                val done: (Boolean) -> Unit = { ok -> activity.runOnUiThread { EditorBinder.finishWithSaveResult(editor, ok) } }
                val background = chosen.firstOrNull { it.decorationType == "selvolixBackground" }
                if (background == null) EditorBinder.finishWithSaveResult(editor, true)
                else app.avatar.render.EventBus.execute(app.decoration.TaskRunnable(background, done, chosen.firstOrNull { it.decorationType == "selvolixDecoration" }, activity, 6))
            }
            1 -> EditorBinder.closeWithSaveResult(editor, false)
            3 -> {
                // Save met picks still to pay for (pendingEvent): they are bought with coins and the save goes on, or
                // the coin shortfall dialog opens; a VIP pick opens the subscription.
                val model = editor.getViewModel()
                val activity = editor.activity as ComponentActivity2
                val picks = ((model.listData.value as LiveData<*>).value as List<*>).map { it as DecorationStyleUIData }
                val coins = picks.sumOf { it.decorationStyleState.priceInfo.coins }
                if (picks.any { it.decorationStyleState.priceType == ClothesLockState.VIP }) ScreenUtils.showPaywall(activity, 100, "Decoration")
                else if (coins > PurchaseStore.getStarCount()) InsufficientCoinDialog().apply { arguments = bundleOf("coin_key" to coins, "origin_key" to "Decoration") }
                    .show(activity.supportFragmentManager, "CoinInsufficientFragment")
                else {
                    for (pick in picks) {
                        PurchaseStore.markPurchased(pick.decorationStyleContent.decorationType, pick.decorationStyleContent.id.toString())
                        PriceUtils.chargeCoins(pick.decorationStyleState.priceInfo)
                        // The dog (decoration 14) bought counts for its task row, as on the outfit card (RecommendCallback).
                        if (pick.decorationStyleContent.decorationType == "selvolixDecoration" && pick.decorationStyleContent.id == 14) {
                            app.tasks.TaskCenterManager.incrementTask("BuyDogDecoration")
                        }
                    }
                    CoinViewModel.getInstance().refreshCoins()
                    model.isSaving.value = true
                    model.saveEvent.value = model.collectSelectedItems()
                }
            }
            else -> {
                val activity = editor.activity as ComponentActivity2
                if (value == true) activity.showProgressDialog(false) else activity.dismissLoadingDialog()
            }
        }
        return Unit
    }
}

/**
 * Observer of the room editor's view model events (EditorBinder kind 2): kind 0 the save event, whose wall, floor
 * and frames DecorationTask draws into the room picture and stores off the main thread, then the screen closes
 * with its result (DispatchRunnable kind 3); the other kinds as on the background editor.
 */
class DecorationObserver(@JvmField val editor: EditorBinder, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind != 0) return FaceObserver(editor, kind).invoke(value)
        val chosen = (value as List<*>).map { (it as DecorationStyleUIData).decorationStyleContent }
        fun slot(type: String) = chosen.firstOrNull { it.decorationType == type }
        val activity = editor.activity as ComponentActivity2
        val done: (Any?) -> Any? = { ok -> activity.runOnUiThread(DispatchRunnable(3, editor, ok == true)) }
        app.avatar.render.EventBus.execute(DecorationTask(slot("decoration_wall"), slot("decoration_floor"), done,
            slot("decoration_top_right"), slot("decoration_bottom_left"), activity))
        return Unit
    }
}
