/*
 * Shows a store screen where six diamond packs, two coin tiers and a reward-video entry are each
 * bound to rows of one inflated layout. onCreate inflates the binding first and then wires each
 * section in turn. Balances come from CoinViewModel live data. Diamond packs launch purchases
 * through tracker and fill in store prices as they load. Coin tiers are bought through
 * coinsController, and a toolbar row plays a reward video through diamondsController. When prices
 * are free, the coin rows, the toolbar and several header views are hidden.
 */
package mobi.elmerio.selvolix.coin.diamond

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.android.billingclient.api.ProductDetails


import adutil.AdUtils
import app.util6.Analytics2
import app.avatar.AvatarHelper
import app.ui2.ComponentActivity2
import app.coin.price.CoinViewModel
import app.databinding.MainBinding2
import app.databinding.StretchTextBaseBinding
import app.databinding.StretchTextBaseBinding2
import torlelia.TorleLiaItem
import app.exchange.PermissionResult
import app.exchange.Tier
import mobi.elmerio.selvolix.R
import app.purchase.PurchaseFlow
import app.rewardvideo.RewardVideoActivityHolder
import app.rewardvideo.RewardVideoInfo
import app.core.ShopUtils
import app.util.getTierIcon
import app.util.getTierRange
import app.ui.util.setThrottledClickListener

class DiamondCenterActivity : ComponentActivity2() {
    companion object {
        const val NONE = 0
    }

    /**
     * Assigned in onCreate, and reading it before then throws.
     */
    lateinit var binding: MainBinding2

    val tracker = PurchaseFlow("DiamondCenter")
    val coinsController = AvatarHelper(activity = this)
    val diamondsController = RewardVideoActivityHolder(this)

    /**
     * Fills one diamond row. The icon comes from the plan ordinal: 0 gives diamond1, 5 gives
     * diamond6, and any other ordinal throws. The diamond count becomes the subtitle and the
     * DiamondPlans price text becomes the title. A click starts a purchase of the item's product
     * id.
     */
    fun bindDiamondItem(
        item: StretchTextBaseBinding,
        owner: LifecycleOwner,
        diamondItem: TorleLiaItem
    ) {
        // Icon is picked by the ordinal of the item's diamond tier.
        item.iconImage.setImageResource(
            when (torlelia.DiamondPlans.plan(diamondItem).ordinal) {
                0 -> R.drawable.diamond_center_diamond1
                1 -> R.drawable.diamond_center_diamond2
                2 -> R.drawable.diamond_center_diamond3
                3 -> R.drawable.diamond_center_diamond4
                4 -> R.drawable.diamond_center_diamond5
                5 -> R.drawable.diamond_center_diamond6
                else -> throw NoWhenBranchMatchedException()
            }
        )

        item.subtitleText.text = torlelia.DiamondPlans.diamonds(diamondItem).toString()
        item.titleText.text = torlelia.DiamondPlans.priceText(diamondItem)

        item.root.setThrottledClickListener {
            tracker.launchPurchase(diamondItem.productId)
        }

        // When the store returns no live data for the product id, the row keeps its static texts.
        // Otherwise each non-null formatted one-time price is written into the divider view until
        // owner is destroyed.
        val live = ShopUtils.getSkuLiveData(diamondItem.productId)
            ?.map { (it as ProductDetails?)?.oneTimePurchaseOfferDetails?.formattedPrice }
        live?.observe(
            owner,
            Observer<String?> { price ->
                if (price != null) (item.divider as TextView).text = price
            }
        )
    }

    /**
     * Fills one coin row from its tier: the second value of getTierRange goes to down and the
     * first to compact. A click buys that tier through coinsController.
     */
    fun bindCoinItem(item: StretchTextBaseBinding2, tab: PermissionResult) {
        item.checkbox.setImageResource(getTierIcon(tab))
        val countInfo = getTierRange(tab)
        val last = countInfo.second
        val left = countInfo.first
        item.down.text = last.toString()
        item.compact.text = left.toString()
        item.root.setThrottledClickListener {
            coinsController.purchase(tab)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_diamond_center, null, false, null)
        setContentView(binding.root)
        // Free pricing only hides these views; the toolbar and coin-row click listeners below are
        // still set.
        if (CoinViewModel.getInstance().isPriceFree()) {
            binding.imageTwo.visibility = View.GONE
            binding.textOne.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.toolbar.root.visibility = View.GONE
            binding.coinsItem1.root.visibility = View.GONE
            binding.coinsItem2.root.visibility = View.GONE
        }

        binding.ivBack.setThrottledClickListener {
            finish()
        }

        // The header's diamond balance (profileCoins is the diamond count) and, beside the coin icon, the coin balance.
        val coinsLive = CoinViewModel.profileCoins
        coinsLive.observe(this, Observer { totalCoin ->
            binding.textTwo.text = totalCoin.toString()
        })

        CoinViewModel.getInstance().rewardLive.observe(this, Observer { totalCoin ->
            binding.textOne.text = totalCoin.toString()
        })

        run {
            val items = torlelia.DiamondPlans.items()
            // With fewer than six plans, no diamond row is bound and tracker is never attached.
            // Plans after the sixth are ignored.
            if (items.size >= 6) {
                tracker.attach(this, null, 0)
                bindDiamondItem(binding.diamondItem0, this, items[0])
                bindDiamondItem(binding.diamondItem1, this, items[1])
                bindDiamondItem(binding.diamondItem2, this, items[2])
                bindDiamondItem(binding.diamondItem3, this, items[3])
                bindDiamondItem(binding.diamondItem4, this, items[4])
                bindDiamondItem(binding.diamondItem5, this, items[5])
            }
        }

        run {
            val tabs = listOf(
                PermissionResult(Tier.TIER_2),
                PermissionResult(Tier.TIER_3),
            )

            // Tiers 2 and 3 fill the two coin rows in that order, and coinsController.attach runs
            // before either row gets its click listener.
            if (tabs.size >= 2) {
                coinsController.attach()
                bindCoinItem(binding.coinsItem1, tabs[0])
                bindCoinItem(binding.coinsItem2, tabs[1])
            }
        }

        run {
            // The video row shows its loading panel while a video is awaited (EventHandler kind 1).
            diamondsController.createHandler {
                app.adbanner.EventHandler(this, 1).invoke(it)
            }
        }

        // One RewardVideoInfo drives both the toolbar icon, through the tier of
        // AdUtils.createCoinsItem, and the video shown on click. The title is a fresh
        // AdUtils.getRandomDimension value each time the activity is created.
        run {
            val param = RewardVideoInfo("REWARD_VIDEO_ID_DIAMOND_CENTER")
            val item1 = AdUtils.createCoinsItem(param)

            binding.toolbar.iconView.setImageResource(getTierIcon(item1))
            binding.toolbar.titleText.text = AdUtils.getRandomDimension().toString()

            binding.toolbar.root.setThrottledClickListener {
                diamondsController.show(param)
            }
        }

        // Runs on every creation, so a recreated activity logs the event again.
        Analytics2.logEvent("diacenter_show")
    }

}
