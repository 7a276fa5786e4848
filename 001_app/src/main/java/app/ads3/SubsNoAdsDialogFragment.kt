/*
 * Shows the no-ads purchase offer as a bottom dialog. On view creation it reads the task-claim
 * setting, logs the show, and wires the close icon and the price button. The price button stores
 * the pending SKU and a purchase observer in ShopUtils before it starts the billing flow. The
 * content layout follows hasPurchaseLive through SubsObserverAction type 0. Closing through
 * dismissWithoutState sets the interstitial gate only when hasDiamondsLive is false.
 */
package app.ads3

import android.os.Bundle
import android.util.Log
import android.view.View
import app.ads.AdManager
import app.ui2.BaseBindingFragment
import base.closeOtherDialogs
import app.databinding.DialogSubsNoadsFragmentBinding
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import app.ui.state.FunctionObserver
import purchase.createObserver
import app.core.ShopUtils
import app.diy.sticker.ScreenObserver
import app.coin.price.CoinViewModel
import app.ui.bindClick

class SubsNoAdsDialogFragment : BaseBindingFragment<DialogSubsNoadsFragmentBinding>() {
    override fun getFragmentTag(): String = "SubsNoAds"

    override fun getLayoutResId(): Int = R.layout.dialog_subs_noads_fragment
    override fun onViewReady(view: View) {
    }

    override fun getThemeResId(): Int {
        return R.style.PreBottomDialogFragmentTheme
    }

    override fun dismissWithoutState() {
        // hasDiamondsLive (the view model's noAdsSubscribed) must already hold a value, because !!
        // throws on null; InterstitialAds.adGate is set only when that value is false.
        if(!CoinViewModel.getInstance().hasDiamondsLive.value!!){
            Log.e("test","onClose")
            InterstitialAds.adGate.setValue(Unit)
        }
        super.dismissWithoutState()
    }

    /** The purchase result arrived: the activity's progress dialog goes away. */
    fun dismissLoading() = dismissActivityProgress()

    /** No-ads was bought: the offer is done. */
    fun onPurchaseSuccess() = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is set before the remote read, so this block runs only while taskClaimEnabled
        // is still false and the issue bridge is on.
        if (!AdManager.taskClaimEnabled && IssueBridge.enabled) {
            AdManager.taskClaimEnabled = true
            IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
        }

        // 日志上报
        IssueBridge.logValue("issue-84rszzbmy", "noads199window_show", null)

        binding.ivClose.bindClick {
            dismissWithoutState()
        }

        binding.tvPriceOff.bindClick {
            AdManager.logEvent("noads199window_click")
            AdManager.logEvent("noads199_totalclick")
            closeOtherDialogs(this@SubsNoAdsDialogFragment)
            val act = requireActivity()
            ShopUtils.pendingSku = "avatoona.no.ads.199dollar"
            // The SKU and the observer go into ShopUtils before the flow starts; the observer's
            // callback dismisses this dialog.
            ShopUtils.purchaseObserver = createObserver({ dismiss() }, this@SubsNoAdsDialogFragment)
            ShopUtils.billingDataSource.launchBillingFlow(act, "avatoona.no.ads.199dollar")
        }

        // SubsObserverAction type 0 hides layoutContent while the purchase flag is true and shows
        // it again when the flag is false.
        CoinViewModel.getInstance().hasPurchaseLive.observe(viewLifecycleOwner, FunctionObserver(10,
            SubsObserverAction(this, 0)))

        // 保持与 Billing 同步
        ShopUtils.billingDataSource.productDetailsLiveMap["avatoona.no.ads.199dollar"]?.observe(viewLifecycleOwner,
            ScreenObserver(this, 6)
        )
    }
}
