package titlebar

import app.coin.ui.CoinPresenter
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment

/** Clicks of CoinPresenter's pro title bar (tag 10): 0 the free-trial (VIP) icon, any other the coin box. */
class ProTitleBarClickListener(private val presenter: CoinPresenter, private val action: Int) : () -> Unit {
    override fun invoke() {
        val fragment = presenter.host as CommonTitleBarFragment
        if (action == 0) fragment.onSecondaryActionClick() else fragment.onCoinCenterClick()
    }
}

/** Clicks of CoinPresenter's compact title bar (tag 11): 0 the coin box, any other the VIP box. */
class CompactTitleBarClickListener(private val presenter: CoinPresenter, private val action: Int) : () -> Unit {
    override fun invoke() {
        val fragment = presenter.host as CommonTitleBarFragment
        if (action == 0) fragment.onCoinCenterClick() else fragment.onSecondaryActionClick()
    }
}

/** Clicks of CoinPresenter's main title bar: 0 the free-trial (VIP) background, any other the coin box. */
class MainTitleBarClickListener(private val presenter: CoinPresenter, private val action: Int) : () -> Unit {
    override fun invoke() {
        val fragment = presenter.host as CommonTitleBarFragment
        if (action == 0) fragment.onSecondaryActionClick() else fragment.onCoinCenterClick()
    }
}
