package mobi.elmerio.selvolix.coin.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.coin.ClothesColorModel
import app.core.DiaCoinHolder
import app.databinding.ToggleVisibilityBinding
import mobi.elmerio.selvolix.R
import titlebar.TitleBarDelegate

/**
 * The default-style title bar of a non-pro entry. Built with the fragment, it is the common bar
 * (fragment_common_title_bar): the free-trial icon opens the VIP entry and the coin entry the coin
 * center, and the hide flags hide each. Built empty with [primary] set afterwards (the diamond
 * variant), it shows the diamond title bar that DiaCoinHolder drives.
 */
class CommonTitleBarDelegate() : TitleBarDelegate {
    @JvmField
    var primary: CommonTitleBarFragment? = null

    private var common = false
    private var binding: ToggleVisibilityBinding? = null
    private val diamond by lazy { DiaCoinHolder(primary!!) }

    constructor(fragment: CommonTitleBarFragment) : this() {
        primary = fragment
        common = true
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        if (!common) return diamond.createView(inflater, container)
        val inflated = DataBindingUtil.inflate<ToggleVisibilityBinding>(inflater, R.layout.fragment_common_title_bar, container, false)
        binding = inflated
        return inflated.root
    }

    override fun bindParams(params: ClothesColorModel) {
        if (!common) return diamond.bindParams(params)
        val fragment = primary!!
        binding!!.iconView.setOnClickListener { fragment.onSecondaryActionClick() }
        binding!!.includedPanel?.root?.setOnClickListener { fragment.onCoinCenterClick() }
    }

    override fun setHideVip(isHideVip: ObservableBoolean) {
        if (!common) return diamond.setHideVip(isHideVip)
        binding!!.setIsHideVip(isHideVip)
    }

    override fun setHideCoins(isHideCoins: ObservableBoolean) {
        if (!common) return diamond.setHideCoins(isHideCoins)
        binding!!.setIsHideCoins(isHideCoins)
    }

    override fun setCoins(coins: Int) {
        if (!common) return diamond.setCoins(coins)
        binding!!.includedPanel?.tvCommonCoin?.text = coins.toString()
    }

    override fun setDiamonds(diamonds: Int) {
        if (!common) diamond.setDiamonds(diamonds)
    }
}
