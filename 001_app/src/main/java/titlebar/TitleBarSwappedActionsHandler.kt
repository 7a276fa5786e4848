/*
 * Function object that forwards a title bar tap to the CoinPresenter's host, cast to
 * CommonTitleBarFragment.
 */
package titlebar

import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import app.coin.ui.CoinPresenter

class TitleBarSwappedActionsHandler(
    private val target: CoinPresenter,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        // Here 0 opens the coin center, and any other value triggers the secondary action.
        when(action) {
            0 ->
                (target.host as CommonTitleBarFragment).onCoinCenterClick()
            else ->
                (target.host as CommonTitleBarFragment).onSecondaryActionClick()
        }
    }
}
