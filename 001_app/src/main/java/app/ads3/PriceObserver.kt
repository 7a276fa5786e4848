/*
 * Fills the unlock-clothes dialog's price texts from billing ProductDetails as they are emitted.
 * Both modes pick the first non-zero pricing phase of the first subscription offer and turn its
 * micros into a Float. They show that price beside a larger figure made by dividing it by a
 * discount factor. Mode 0 writes the gems, rank and left-right value and caption fields; other
 * modes write the level, coins and footer fields. Each binding is null-checked, so only the
 * bindings that exist are updated.
 */
package app.ads3

import mobi.elmerio.selvolix.R

import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import java.math.RoundingMode
import java.text.DecimalFormat

class PriceObserver(val fragment: UnlockClothesDialogFragment, val mode: Int): Observer<Any?> {


    override fun onChanged(t: Any?) {
        // A null or non-ProductDetails value throws ClassCastException here.
        val details = t as ProductDetails
        when (mode) {
            0 -> {
                // First non-zero price of the first price block
                val priceAmount = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros != 0L }
                if (priceAmount != null) {
                    // Micros to units: for example, 6990000 micros gives 6.99.
                    val price = priceAmount.priceAmountMicros.toFloat() / 1000000
                    val currency = priceAmount.priceCurrencyCode
                    val basePrice = "$currency$price"
                    val df = DecimalFormat("0.##")
                    df.roundingMode = RoundingMode.FLOOR
                    // Presents the price as 70% of a higher figure: 6.99 / 0.7 ≈ 9.9857, which is
                    // floored to two places, giving "USD9.98" for currency code USD.
                    val rawRankPrice = currency + df.format(price / 0.7F)
                    fragment.defaultBinding?.gemsText?.text = fragment.getString(R.string.unlock_clothes_intro_590_content, basePrice)
                    fragment.defaultBinding?.rankText?.text = rawRankPrice
                    fragment.leftRightBinding?.valueText?.text = basePrice
                    fragment.leftRightBinding?.captionText?.text = rawRankPrice
                }
            }
            else ->{
                val priceAmount = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros != 0L }
                if (priceAmount != null) {
                    val price = priceAmount.priceAmountMicros.toFloat() / 1000000
                    val currency = priceAmount.priceCurrencyCode
                    val basePrice = "$currency$price"
                    val df = DecimalFormat("0.##")
                    df.roundingMode = RoundingMode.FLOOR
                    // The shown price is a quarter of this figure: 0.99 / 0.25 gives 3.96.
                    val rawRankPrice = currency + df.format(price / 0.25F)
                    fragment.defaultBinding?.levelText?.text = basePrice
                    fragment.defaultBinding?.coinsText?.text = rawRankPrice
                    fragment.leftRightBinding?.footerText?.text = basePrice
                }
            }
        }
    }
}
