/*
 * Decides whether an action runs at once or waits behind a no-ads subscription dialog, using two
 * show counters kept in the "no_ads_subs_sp" preferences. Both counters are read once, when the
 * object is first used, and each change is written to memory and preferences together.
 * showInterstitialIfNeeded checks the issue group, the diamond check and the counter for the
 * owner's kind. Only when all of these pass does it show SubsNoAdsDialogFragment, raise a counter
 * and attach the action to adGate, so the action runs when adGate emits.
 */
package app.ads3

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import app.coin.price.CoinViewModel
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.ui2.EventLiveData
import app.ui.state.FunctionObserver
import kotlin.jvm.functions.Function0

object InterstitialAds {

    /**
     * Show count for Fragment owners, and otherInterstitialShowCount for other owners. Both start
     * from the stored value, or 0 when none is stored.
     */
    @JvmField
    var taskInterstitialShowCount: Int

    @JvmField
    var otherInterstitialShowCount: Int

    init {
        taskInterstitialShowCount = PreferenceUtils.getInt(0, "no_ads_subs_sp", "task_interstitial_ads_show_count")
        otherInterstitialShowCount = PreferenceUtils.getInt(0, "no_ads_subs_sp", "other_interstitial_ads_show_count")
    }

    @JvmField
    val adGate = EventLiveData()

    @JvmStatic
    fun countOtherInterstitial() {
        // The count stops at 3: 2 becomes 3 and then stays there, so the equality check against 2
        // in showInterstitialIfNeeded can pass only once per stored value.
        if (otherInterstitialShowCount <= 2) {
            ++otherInterstitialShowCount
            PreferenceUtils.putInt(
                otherInterstitialShowCount,
                "no_ads_subs_sp",
                "other_interstitial_ads_show_count"
            )
        }
    }

    /**
     * Runs action at once unless the no-ads dialog is shown. When it is shown, action is only
     * observed on adGate, if nothing observes adGate yet.
     */
    fun showInterstitialIfNeeded(owner: LifecycleOwner, action: () -> Any?) {
        var isFragment: Boolean
        if (owner is Fragment) {
            isFragment = true
        } else {
            isFragment = false
        }
        // The dialog path is open only when the issue lookup returns a group other than "default".
        // issueTriggered is set before the lookup, and PurchaseResultCallback reads that flag
        // later.
        val group: String = if (IssueBridge.enabled) {
            AdManager.issueTriggered = true
            IssueBridge.getStringFromIssue("issue-84rszzbmy", "coincenter_ui", "default")
        } else {
            "default"
        }
        if (group == "default" || !CoinViewModel.getInstance().canBuyWithDiamonds()) {
            action()
            return
        }

        // The no-ads offer only appears at one particular stored show count
        if (isFragment) {
            if (taskInterstitialShowCount != 1) {
                action()
                return
            }
        } else if (otherInterstitialShowCount != 2) {
            action()
            return
        }
        // A Fragment owner can never match this branch. An owner that is neither an activity nor a
        // fragment falls through to running action directly.
        if (owner is AppCompatActivity) {
            SubsNoAdsDialogFragment().showDialogFragment(owner.supportFragmentManager)
            countOtherInterstitial()
            // Observing only while the gate has no active observer keeps action from being
            // attached twice.
            if (!adGate.hasActiveObservers()) {
                adGate.observe(owner, FunctionObserver(0) { action() })
            }
        } else if (isFragment) {
            SubsNoAdsDialogFragment().showDialogFragment((owner as Fragment).childFragmentManager)
            // The task count can only go from 1 to 2 here, so a fragment owner cannot pass the
            // check against 1 again after this.
            if (taskInterstitialShowCount <= 1) {
                ++taskInterstitialShowCount
                PreferenceUtils.putInt(
                    taskInterstitialShowCount,
                    "no_ads_subs_sp",
                    "task_interstitial_ads_show_count"
                )
            }
            if (!adGate.hasActiveObservers()) {
                adGate.observe(owner, FunctionObserver(0) { action() })
            }
        } else {
            action()
        }
    }
}
