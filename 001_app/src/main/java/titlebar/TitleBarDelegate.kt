package titlebar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import app.coin.ClothesColorModel

/**
 * The title bar strategy CommonTitleBarFragment picks: it inflates the bar, takes the entry's
 * params, follows the hide flags and shows the coin and diamond counts. A bar without a diamond
 * or coin view ignores that count.
 */
interface TitleBarDelegate {
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    fun bindParams(params: ClothesColorModel)

    fun setHideVip(isHideVip: ObservableBoolean)

    fun setHideCoins(isHideCoins: ObservableBoolean)

    fun setCoins(coins: Int) {}

    fun setDiamonds(diamonds: Int) {}
}
