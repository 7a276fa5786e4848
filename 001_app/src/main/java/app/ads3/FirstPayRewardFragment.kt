package app.ads3

import mobi.elmerio.selvolix.R

import android.os.Bundle
import android.view.View

import app.databinding.TextIconBinding
import app.coin.price.CoinViewModel
import app.popup.PopupUtils
import app.utils.TextFilterUtils
import app.ui2.BaseBindingFragment
import app.ui.util.ViewUtils

/**
 * 首次付费奖励页：展示奖励的金币数量。
 */
class FirstPayRewardFragment : BaseBindingFragment<TextIconBinding>() {
    /**
     * The reward is 3000 coins times the initial coin multiple, truncated toward zero; a multiple
     * of 1.5 gives 4500.
     */
    private val rewardCoins =
        (TextFilterUtils.getInitialCoinsMultiple() * 3000).toInt()

    override fun getFragmentTag(): String {
        return "FirstPayReward"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_first_pay_reward
    }

    override fun onViewReady(view: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val v = this.rewardCoins
        val text = getResources().getString(R.string.popup_congrats_number_coins, v)
        binding.titleView.setText(text)
        // The coins are applied as soon as the view is created, so the reward is granted whether
        // the page is dismissed by claim or by close; a page restored from saved state (the screen
        // turned) was paid already.
        if (savedInstanceState == null) CoinViewModel.getInstance().spendCoins(v)
        PopupUtils.showTipForFragment(
            this,
            R.drawable.coins_coins_up,
            R.string.popup_coins_up_title,
            R.string.popup_coins_up_text
        )

        val tvClaim = binding.subtitleView
        // The claim and close buttons both only dismiss the page, since the reward was already
        // applied above.
        ViewUtils.bindClick(
            tvClaim,
            FirstPayRewardClick(this, 0)
        )
        val ivClose = binding.iconView
        ViewUtils.bindClick(
            ivClose,
            FirstPayRewardClick(this, 1)
        )
    }
}
