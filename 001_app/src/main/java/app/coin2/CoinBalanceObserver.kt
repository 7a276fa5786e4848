/*
 * A LiveData observer for GetMoreCoinsFragment whose kind decides how the changed value is read:
 * kind 0 as a coin balance, kind 1 as a dismiss flag, and any other kind as billing
 * ProductDetails. The first two close the dialog through the shared dismissing flag. That flag is
 * set before dismissAllowingStateLoss, so a later emission of either kind does not dismiss a
 * second time. The last kind formats a subscription price into the VIP price text.
 */
package app.coin2

import androidx.lifecycle.Observer
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import mobi.elmerio.selvolix.R
import com.android.billingclient.api.ProductDetails

class CoinBalanceObserver(val dialog: GetMoreCoinsFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = dialog
        when (kind) {
            0 -> {
                value as Int
                val balance = value
                // While the balance is short, the title shows the shortfall: with coins 50 and
                // balance 30 the string gets 20. Once the balance reaches coins, the dialog
                // closes.
                if (balance < fragment.coins) {
                    fragment.binding.titleText.text =
                        fragment.getString(R.string.purchaseAds_purchase_windowtitle, fragment.coins - balance)
                } else if (!fragment.dismissing) {
                    fragment.dismissing = true
                    fragment.dismissAllowingStateLoss()
                }
            }
            1 -> {
                value as Boolean
                val shouldDismiss = value
                if (shouldDismiss && !fragment.dismissing) {
                    fragment.dismissing = true
                    fragment.dismissAllowingStateLoss()
                }
            }
            else -> {
                value as ProductDetails
                val details = value
                try {
                    details.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList
                        ?.firstOrNull {
                            // Phases priced at zero are skipped, so the price shown is the first
                            // non-zero phase of the first offer.
                            it.priceAmountMicros != 0L
                        }?.run {
                            val currency = Currency.getInstance(priceCurrencyCode)
                            val format = DecimalFormat()
                            format.maximumFractionDigits = 2
                            format.groupingSize = 0
                            format.roundingMode = RoundingMode.UP
                            // Micros become whole units by dividing by a million, rounded up to
                            // two decimals with no grouping. 4990000 gives 4.99, and 1234567890
                            // gives 1234.57 after the currency symbol.
                            currency.symbol + format.format(priceAmountMicros / 1000.0 / 1000.0)
                        }
                } catch (e: Exception) {
                    null
                }?.run {
                    fragment.binding
                        .vipLayout.priceText.text = this
                }
            }
        }
    }
}
