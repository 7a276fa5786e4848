/*
 * Routes four unrelated callbacks through one Function2, chosen by type. Type 0 finishes a diamond
 * purchase in a PurchaseFlow, type 1 forwards a share list click to WorkEditShareActivity, and
 * type 2 binds a reward clothes row's image and label. Any other type launches a PurchaseResultJob
 * in the owner's lifecycle scope. For type 0, the product id string in anotherInstance decides the
 * analytics event and the plan that is shown, and the flow's productId is cleared on both the
 * success and failure paths. instance and anotherInstance are cast to whatever each branch needs,
 * so a mismatched pair throws ClassCastException; every branch returns Unit.
 */
package torlelia

import app.util6.Analytics2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.avatar.render.AvatarUtils
import app.billing.PurchaseResult
import app.billing.PurchaseResultJob
import app.coin.price.CoinViewModel
import app.dispatch5.PhotoEditShareUIInfo
import app.dispatch5.ShareListAdapter
import app.popup.FormattedTextViewFactory
import app.popup.PopupUtils
import app.popup.StaticTipViewFactory
import app.purchase.PurchaseFlow
import com.android.billingclient.api.BillingResult
import app.ui2.ComponentActivity2
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardClothesItemData
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/** The flow's activity-scoped view model (set by attach), which keeps the bought diamond item. */
// The reward's clothes unit: the row's own info.
private val ClothesUIUnitInfo.unitInfo: ClothesUIUnitInfo get() = this

/**
 * Casts the flow's view model to the shared view model that receives the bought item.
 */
private val PurchaseFlow.getCoinsViewModel get() = viewModel as app.coin2.SharedViewModel

/** The purchase ended: the progress shown when it started goes away. */
private fun ComponentActivity2.onPurchaseFinished() = dismissLoadingDialog()

class DiamondPurchaseHandler(val type: Int, val instance: Any?, val anotherInstance: Any?) : Function2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (type) {
            0 -> {
                (instance as PurchaseFlow).run {
                    val result = p1 as app.billing.PurchaseResult
                    val purchase = p2 as BillingResult?
                    if (result == app.billing.PurchaseResult.SUCCESS) {
                        with (anotherInstance as String) {
                            val di = TorleLiaItem(this)
                            // event name follows the plan tier of the purchased product
                            val eventName = when (torlelia.DiamondPlans.plan(di).ordinal) {
                                0 -> "099plan_success"
                                1 -> "199plan_success"
                                2 -> "499plan_success"
                                3 -> "999plan_success"
                                4 -> "1499plan_success"
                                5 -> "1999plan_success"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            Analytics2.logEvent(eventName)
                            // productIdLock adds a second event only for DiamondCenter or Popup;
                            // any other value adds none.
                            if (productIdLock == "DiamondCenter") {
                                Analytics2.logEvent("diacenterplan_success")
                            } else if (productIdLock == "Popup") {
                                Analytics2.logEvent("diainsuff_plan_success")
                            }

                            // orientation is compared with the diamond balance. Example: with
                            // orientation 100 and 120 diamonds, the item goes to the view model
                            // and no tip is shown; with orientation 0, the tip is always shown.
                            if (orientation > 0 && CoinViewModel.getInstance().getDiamondCount() >= orientation) {
                                getCoinsViewModel.repository = di
                            } else {
                                // If a dialog fragment is open, the tip is shown inside it;
                                // otherwise it is shown on the activity.
                                val fragment = dialogFragment
                                if (fragment == null) {
                                    PopupUtils.showTipView(activity, FormattedTextViewFactory(R.string.pato_diamond_get, torlelia.DiamondPlans.diamonds(di), R.string.plan_now, torlelia.DiamondPlans.icon(di)))
                                } else {
                                    PopupUtils.showCountdownTipAltForFragment(fragment, torlelia.DiamondPlans.icon(di), torlelia.DiamondPlans.diamonds(di))
                                }
                            }

                            when (val activity = activity) {
                                is ComponentActivity2 -> {
                                    activity.onPurchaseFinished()
                                }
                            }
                            productId = null
                            return Unit
                        }
                    }

                    // In Play Billing, response code 1 is USER_CANCELED, so a cancelled purchase
                    // shows no failure tip; a null billing result always shows one.
                    if (purchase == null || purchase.responseCode != 1) {
                        // The failure tip appears only while a product id is still set.
                        when (val pId = productId) {
                            is String -> {
                                val di = TorleLiaItem(pId)
                                val fragment = dialogFragment
                                if (fragment == null) {
                                    PopupUtils.showTipView(activity, StaticTipViewFactory(torlelia.DiamondPlans.icon(di), 0))
                                } else {
                                    PopupUtils.showTipViewForFragment(fragment, StaticTipViewFactory(torlelia.DiamondPlans.icon(di), 1))
                                }
                            }
                        }
                    }
                    when (val activity = activity) {
                        is ComponentActivity2 -> {
                            activity.onPurchaseFinished()
                        }
                    }
                    productId = null
                }
            }
            1 -> {
                val view = p1 as View
                // The position comes in as any Number and is converted to an int before the
                // adapter lookup.
                val position = (p2 as Number).toInt()
                with (instance as WorkEditShareActivity) {
                    onShareItemClick((anotherInstance as ShareListAdapter).getItem(position) as PhotoEditShareUIInfo)
                }
            }
            2 -> {
                (p1 as ImageView).run {
                    val value = p2 as TextView
                    val clothesUIUnitInfo = instance as ClothesUIUnitInfo
                    // The default challenge icon shows while the clothes image loads.
                    Glide.with(this).load(app.avatar.render.AvatarUtils.getClothesUrl(clothesUIUnitInfo)).placeholder(R.drawable.challenge_icon_default_bodyplus).into(this)
                    val context = value.context
                    // The label is built from the row's groupType together with the reward data
                    // passed as anotherInstance.
                    value.text = AvatarUtils.getClothesCategoryLabel(context, clothesUIUnitInfo.unitInfo.groupType, anotherInstance as ChallengeRewardClothesItemData)
                }
            }
            else -> {
                // The callback cast is unchecked, so a callback with the wrong signature only
                // fails when it is called.
                val callback = anotherInstance as (PurchaseResult, BillingResult?) -> Unit
                (instance as LifecycleOwner).lifecycleScope.launch(block = PurchaseResultJob(callback, p1 as app.billing.PurchaseResult, p2 as BillingResult?, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
        return Unit
    }
}
