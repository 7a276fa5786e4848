/*
 * Function object that forwards a home title bar tap to the BindingCallback's owner, a
 * CommonTitleBarFragment. 0 triggers the secondary action, and any other value opens the coin
 * center.
 */
package titlebar

import adutil.AdUtils
import app.core.BindingCallback
import app.issue.IssueBridge
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment

class TitleBarHomeCoinHandler(
    private val target: BindingCallback,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        when(action) {
            0 ->
                (target.owner as CommonTitleBarFragment).onSecondaryActionClick()
            else -> {
                // The lookup runs only while AdUtils.isLoading is false and IssueBridge is
                // enabled. Setting the flag first makes later taps skip it, and the returned
                // string is not used.
                if(!AdUtils.isLoading && IssueBridge.enabled) {
                    AdUtils.isLoading = true
                    IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                }
                // The click is logged on every coin center tap, whether or not the lookup ran.
                IssueBridge.logValue("issue-84rszzhoz", "homepage_coincenter_click", null)
                (target.owner as CommonTitleBarFragment).onCoinCenterClick()
            }
        }
    }
}
