/*
 * Function object that forwards a title bar tap to the CoinPresenter's host, cast to
 * CommonTitleBarFragment.
 */
package titlebar

import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import app.coin.ui.CoinPresenter

class TitleBarSwappedDownHandler(
    private val target: CoinPresenter,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        // 0 triggers the secondary action, and any other value opens the coin center.
        when(action) {
            0 ->
                (target.host as CommonTitleBarFragment).onSecondaryActionClick()
            else ->
                (target.host as CommonTitleBarFragment).onCoinCenterClick()
        }
    }
}
