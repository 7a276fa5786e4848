/*
 * Turns a RawPriceInfo into a PriceInfo according to the current Analytics2 group and the unit's
 * TestType, and supplies the checks, display binding, merging and charging that CoinViewModel
 * uses. calculatePrice decides in a fixed order: a VIP flag, diamond prices for the experiment
 * groups, inflated coins, and then regular coins by unit type. chargeCoins updates stars and
 * stored diamonds at once, then posts the diamond count on the main thread.
 */
package app.coin.price

import android.widget.ImageView
import android.widget.TextView

import app.util6.Analytics2
import experiment.Analytics2Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mobi.elmerio.libmoji.data.RawPriceInfo

import app.avatar.mapping.StringUtils
import app.pricing.PriceTest
import app.issue.IssueBridge
import app.utils.TextFilterUtils

object PriceUtils {

    /**
     * Consulted only in the inflation group and only when an id is passed; a listed id skips the
     * 2.5x price and falls through to regular pricing.
     */
    val DIAMOND_EXCLUDED_IDS = setOf(
        "dressbsc130",
        "shoebsc123",
        "accessory055",
        "dressbsc134",
        "shoebsc127",
        "jktbsc138",
        "patbsc138",
        "shoebsc131",
        "accessory059",
        "topbsc572",
        "patbsc572",
        "shoebsc600",
        "topbsc548",
        "patbsc548",
        "shoebsc576",
        "neckbsc506",
        "topbsc555",
        "patbsc555",
        "shoebsc583"
    )

    fun calculatePrice(
        rawPriceInfo: RawPriceInfo,
        priceUnitType: TestType,
        idString: String?
    ): PriceInfo {
        val priceInfo = PriceInfo(0, 0, false, false)
        // A VIP item keeps coins and diamonds at 0 and is marked isVip only.
        if (rawPriceInfo.vip) {
            priceInfo.isVip = true
        } else {
            if (Analytics2.getCurrentGroup() == Analytics2Type.MoreDiamondItemsHighDiamondPricingCoinInflation
                && rawPriceInfo.inflationDiamondPrice > 0
            ) {
                priceInfo.diamonds = rawPriceInfo.inflationDiamondPrice
                return priceInfo
            }
            // the second and third experiment groups sell for diamonds when a diamond price is set
            val ordinal = Analytics2.getCurrentGroup().ordinal
            // This compares enum ordinals, so reordering the Analytics2Type constants changes
            // which groups take the diamond branch.
            if ((ordinal == 1 || ordinal == 2) && rawPriceInfo.diamondPrice > 0) {
                priceInfo.diamonds = rawPriceInfo.diamondPrice
                return priceInfo
            }
            if (Analytics2.getCurrentGroup() == Analytics2Type.MoreDiamondItemsHighDiamondPricingCoinInflation
                && (idString == null || !DIAMOND_EXCLUDED_IDS.contains(idString))
            ) {
                // Truncates: coinPrice 101 gives 252 coins, and 120 gives 300.
                priceInfo.coins = (rawPriceInfo.coinPrice * 2.5).toInt()
            } else { // regular price by unit type
                // The run block is evaluated only for hair units because of &&; when IssueBridge
                // is enabled, its value overwrites the stored flag, which becomes the fallback
                // next time.
                val convertHairPrice = priceUnitType == TestType.TEST_HAIR_TYPE && run {
                    var showHairCoins = StringUtils.getBoolean("PriceOpt", "show_hair_coins", false)
                    if (IssueBridge.enabled) {
                        showHairCoins = IssueBridge.getBooleanFromIssue("issue-84rt00nw9", "show_hair_coins", showHairCoins)
                        StringUtils.putBoolean("PriceOpt", "show_hair_coins", showHairCoins)
                    }
                    showHairCoins
                }
                val converPosePrice = (priceUnitType == TestType.TEST_POSE_TYPE && TextFilterUtils.shouldShowPoseCoins())

                if (convertHairPrice || converPosePrice) {
                    // testPrice 50 with a multiple of 1.2 gives 60 coins.
                    priceInfo.coins = (rawPriceInfo.testPrice * PriceTest.getPriceMultiple()).toInt()
                } else if (priceUnitType == TestType.OTHER_TYPE) {
                    priceInfo.coins = (rawPriceInfo.coinPrice * PriceTest.getPriceMultiple()).toInt()
                } else {
                    // Hair or pose units whose switch is off land here at the unscaled coinPrice.
                    priceInfo.coins = rawPriceInfo.coinPrice
                }
            }
        }
        return priceInfo
    }

    @JvmStatic
    fun isFree(priceInfo: PriceInfo): Boolean {
        // A VIP-flagged price counts as free only when vipPurchased is set: (0, 0, true, false) is
        // not free, (0, 0, true, true) is.
        return (!priceInfo.isVip || priceInfo.vipPurchased) && priceInfo.coins == 0 && priceInfo.diamonds == 0
    }

    fun hasCost(priceInfo: PriceInfo): Boolean {
        // A VIP-flagged price never has a cost, so for (0, 0, true, false) both isFree and hasCost
        // are false.
        return !priceInfo.isVip && (priceInfo.coins > 0 || priceInfo.diamonds > 0)
    }

    fun bindPrice(
        priceInfo: PriceInfo,
        textView: TextView,
        iconView: ImageView,
        coinRes: Int,
        diamondRes: Int
    ) {
        // Any diamond price wins the label and the icon over coins.
        val price = if (priceInfo.diamonds > 0) priceInfo.diamonds else priceInfo.coins
        val icon = if (priceInfo.diamonds > 0) diamondRes else coinRes
        textView.text = price.toString()
        iconView.setImageResource(icon)
    }

    fun mergePrice(dest: PriceInfo, other: PriceInfo) {
        // Once a VIP part arrives, later coins and diamonds stop being added, but amounts merged
        // earlier stay, and the last VIP part decides vipPurchased.
        if (other.isVip) {
            dest.isVip = true
            dest.vipPurchased = other.vipPurchased
        }
        if (!dest.isVip) {
            dest.coins += other.coins
            dest.diamonds += other.diamonds
        }
    }

    fun chargeCoins(price: PriceInfo) {
        // Does not post coinsLive; callers follow with CoinViewModel.refreshCoins.
        PurchaseStore.addStars(-price.coins)
        var diamonds = DiamondCounter.getDiamondCount()
        diamonds -= price.diamonds
        StringUtils.putInt(diamonds, "Profile", "DIAMOND_COUNT")
        GlobalScope.launch(Dispatchers.Main) {
            DiamondCounter.diamondCount.value = diamonds
        }
    }
}
