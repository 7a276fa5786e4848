/*
 * Watches a subscription Boolean and reacts when it turns true while the shared lastSubscribed ref
 * holds another value. At that point it logs a success event for its mode once. Mode 0 refreshes
 * the UI on every emission, while other modes refresh and hide ads only on that change.
 */
package app.ads3

import androidx.lifecycle.Observer
import app.ads.AdManager
import app.issue.IssueBridge
import kotlin.jvm.internal.Ref

class SubscriptionObserver(private val lastSubscribed: Ref.ObjectRef<Boolean>, val fragment: CoinCenterOptFragment, private val mode: Int) :  Observer<Boolean>{
    override fun onChanged(b: Boolean) { when(mode){
        0-> {
            // The ref is updated before logging, so repeated true emissions skip the success
            // event.
            if (b && lastSubscribed.element != b)  { lastSubscribed.element = b
                if (!AdManager.taskClaimEnabled && IssueBridge.enabled) {
                    AdManager.taskClaimEnabled = true;
                    IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false"); }
                IssueBridge.logValue("issue-84rszzbmy", "coincenter_allvipcloth699_success", null);
                fragment.updateUi();
            }else
            fragment.updateUi();
        }

        else -> if (b && lastSubscribed.element != b)  { lastSubscribed.element = b
            if (!AdManager.taskClaimEnabled && IssueBridge.enabled) {
                AdManager.taskClaimEnabled = true;
                IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false"); }
            IssueBridge.logValue("issue-84rszzbmy", "coincenter_noads199_success", null);
            fragment.updateUi();
            fragment.hideAds();
        }
    } }

}
