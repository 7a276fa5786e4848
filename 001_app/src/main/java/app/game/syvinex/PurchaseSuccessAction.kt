/*
 * Handles a successful gem purchase in the game. It makes sure the game switch has been read once,
 * reports the purchase event to the issue bridge and analytics, reloads the preview and shows a
 * success tip.
 */
package app.game.syvinex

import app.core.ShopUtils as BillingHolder
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.RenriMexActivity
import app.popup.PopupUtils

/**
 * Invoked as a one-argument callback; the activity and the resume choice are fixed at
 * construction.
 */
class PurchaseSuccessAction(activity: RenriMexActivity, resumeGame: Boolean) : Function1<Unit, kotlin.Unit> {
    val activity: RenriMexActivity
    val resumeGame: Boolean

    init {
        this.activity = activity
        this.resumeGame = resumeGame
    }

    override fun invoke(p1: Unit) {
        // The game switch is read once per process before the first event is reported
        if (!BillingHolder.billingInitialized) {
            BillingHolder.billingInitialized = true
            IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_game",
                false
            )
        }
        IssueBridge.logValue(
            "issue-84rt00ds7",
            "shoppingcart_purchasesuccess",
            null
        )
        // The level parameter is the raw game map mode, not the plus-one level used when
        // advancing.
        app.dispatch3.AnalyticsLogger.logEvent(
            "shoppingcart_purchasesuccess", "level",
            activity.viewModel.getGameMapMode().toString()
        )
        // Passes the opposite of resumeGame, so resuming loads with false.
        activity.loadPreview(!resumeGame)
        PopupUtils.showTip(
            activity,
            R.drawable.icon_tip_thumb_up,
            R.string.popup_game_gem_success_title,
            R.string.popup_game_gem_success_subtitle
        )
    }
}

// The read-once flag of the game switch (issue-84rt00ds7) under the name used here.
private var BillingHolder.billingInitialized: Boolean
    get() = gameEnabled
    set(value) { gameEnabled = value }
