/*
 * Reacts to LiveData values for RecommendMultiItemsActivity, by kind. Kind 0 opens the purchase
 * card when a selection arrives, and kind 1 handles a finished purchase. Any other kind closes the
 * activity with RESULT_OK when it receives true. Every kind except 0 needs a non-null Boolean, or
 * the cast throws.
 */
package app.avatar8

import androidx.lifecycle.Observer
import app.core.AnalyticsState
import app.issue.IssueBridge
import app.popup.PopupUtils
import app.ui2.BaseDialogFragment
import app.clothes.ClothesItem
import mobi.elmerio.selvolix.clothesrecommend.RecommendMultiItemsActivity

class RecommendObserver(
    val activity: RecommendMultiItemsActivity,
    val kind: Int
) : Observer<Any?> {
    override public fun onChanged(t: Any?) {
        val activity = this.activity
        when (kind) {
            0 -> {
                // The value is not handed to the dialog. RecommendPurchaseFragment reads
                // selectedItemLive from its own view model in onCreate and dismisses itself if no
                // item is found. A value that is not a ClothesItem throws on this cast.
                val selectedItem = t as ClothesItem?
                val requestCode = RecommendMultiItemsActivity.REQUEST_CODE
                val dialog: BaseDialogFragment = RecommendPurchaseFragment()
                dialog.showDialogFragment(activity.supportFragmentManager)
            }
            1 -> {
                val purchaseSuccess = t as Boolean
                val requestCode = RecommendMultiItemsActivity.REQUEST_CODE
                if (purchaseSuccess) {
                    PopupUtils.showTip(activity, 2131232835, 2131887084, 2131887083)
                    if ((activity.viewModel.discountLive.value as Boolean?) == true) {
                        // The test group is fetched at most once, guarded by the shared
                        // AnalyticsState flag, and only while IssueBridge is enabled. The event
                        // itself is logged either way.
                        if (!AnalyticsState.analyticsInitialized && IssueBridge.enabled) {
                            AnalyticsState.analyticsInitialized = true
                            IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
                        }
                        IssueBridge.logValue("issue-84rt004m5", "discountprice_purchasesuccess", null)
                    } else {
                        if (!AnalyticsState.analyticsInitialized && IssueBridge.enabled) {
                            AnalyticsState.analyticsInitialized = true
                            IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
                        }
                        IssueBridge.logValue("issue-84rt004m5", "originalprice_purchasesuccess", null)
                    }
                    // Rebinds every row, so the cells query getPrice and the free check again
                    // after the purchase.
                    activity.itemAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val isSuccess = t as Boolean
                val requestCode = RecommendMultiItemsActivity.REQUEST_CODE
                if (isSuccess) {
                    activity.setResult(-1)
                    activity.finish()
                }
            }
        }
    }
}
