/*
 * Handles the billing outcome for the unlock-clothes dialog's two offers. The first argument must
 * be a PurchaseResult and the second a nullable BillingResult. Mode 0 handles the 6.99 offer and
 * any other mode the 0.99 offer. Both branches hide the progress indicator first. On SUCCESS they
 * log events, post resetEvents and dismiss the dialog; on any other result they show a Google Play
 * error tip and keep the dialog open. The 0.99 branch also marks the clothes unlocked in
 * CoinViewModel before it dismisses.
 */
package app.ads3

import mobi.elmerio.selvolix.R

import app.billing.PurchaseResult
import app.issue.IssueBridge
import app.ads.AdManager
import app.clothes.ui2.ClothesViewModel
import app.coin.price.CoinViewModel
import app.popup.PopupUtils
import com.android.billingclient.api.BillingResult
import kotlin.jvm.internal.Lambda

/** Records the bought clothes (and the rest of its set) as unlocked. */
private fun CoinViewModel.prepareClothes(clothes: mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo, parent: app.clothes.data.ClothesCategoryIndex, child: app.clothes.data.ClothesIndex) =
    markUnlocked(clothes, parent, child)

class PurchaseResultCallback(val fragment: UnlockClothesDialogFragment, val mode:Int): Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {

        var result = p1 as PurchaseResult
        val purchase = p2 as BillingResult?
        when (mode) {
            // 6.99 offer
            0 -> {
                fragment.dismissActivityProgress()
                if (result == PurchaseResult.SUCCESS) {
                    // Queries enable_taskclaim only when an earlier issue lookup, such as the one
                    // in showInterstitialIfNeeded, set issueTriggered and the issue feature is
                    // still enabled.
                    if (AdManager.issueTriggered && IssueBridge.enabled) {
                        AdManager.issueTriggered = true
                        IssueBridge.getStringFromIssue(
                            "issue-84rszzbmy",
                            "enable_taskclaim",
                            "false"
                        )
                    }
                    IssueBridge.logValue(
                        "issue-84rszzbmy",
                        "unlockvipcloth_699_success",
                        null
                    )
                    // postValue delivers the value on the main thread, whichever thread this
                    // callback runs on.
                    fragment.viewModel.resetEvents.postValue(Unit)
                    fragment.dismiss()
                } else {
                    PopupUtils.showTipForFragment(
                        fragment,
                        R.drawable.ic_pop_warning,
                        R.string.purchases_popup_error_title,
                        R.string.purchases_popup_error_no_goog_play
                    )
                }
            }
            // 0.99 offer
            else ->{
                fragment.dismissActivityProgress()
                if (result == PurchaseResult.SUCCESS) {
                    AdManager.trackEvent("unlockvipcloth_099_success")
                    AdManager.trackEvent("unlockvipcloth_099_totalsuccess")
                    fragment.viewModel.resetEvents.postValue(Unit)

                    // Skipped when the fragment has no create-avatar activity. When it has one,
                    // the !! calls throw if clothesUnitInfo or clothesConfig is null.
                    fragment.createAvatarActivity?.apply {
                        CoinViewModel.getInstance()
                            .prepareClothes(fragment.clothesUnitInfo!!, this.clothesConfig!!.cache, this.clothesConfig!!.preferences)
                    }
                    fragment.dismiss()
                } else {
                    // Reached for any result other than SUCCESS, and the dialog stays open so the
                    // purchase can be tried again.
                    PopupUtils.showTipForFragment(
                        fragment,
                        R.drawable.ic_pop_warning,
                        R.string.purchases_popup_error_title,
                        R.string.purchases_popup_error_no_goog_play
                    )
                }

            }
        }
    }
}
