/*
 * One observer class whose kind decides what a change does. Kinds 0 to 2 turn optional
 * ProductDetails into the title, subtitle plus footer, and button text, falling back to string
 * resources when the product is null. Kind 3 turns an entrance click Event into a purchase, either
 * by opening the subscription screen or by starting a billing flow. That flow's result reaches
 * fragment.onPurchaseFinished through ShopUtils.purchaseObserver. Any other kind shows
 * NoAdsTipsDialog.
 */
package app.ads3

import androidx.lifecycle.Observer
import mobi.elmerio.selvolix.R
import app.avatar4.Event
import app.avatar4.ScreenUtils
import app.core.ShopUtils
import app.ui2.BaseBottomDialog
import purchase.createObserver
import com.android.billingclient.api.ProductDetails
import java.math.RoundingMode
import java.text.DecimalFormat

class CoinCenterObserver(val fragment: CoinCenterOptFragment, private val kind : Int) :  Observer<Any?> {
    override fun onChanged(it_product: Any?) { when(kind){
        0-> {
            val product : ProductDetails? = it_product as ProductDetails?
            fragment.viewModel.titleText.setValue(
                product?.let { CoinCenterOptFragment.getFormattedPrice(it) } ?:
                fragment.getString(R.string.centertip_tone))

        }

        1-> {
            val product : ProductDetails? = it_product as ProductDetails?
            fragment.viewModel.subtitleText.setValue(
            product?.let { CoinCenterOptFragment.getFormattedPrice(it) } ?:
            fragment.getString(R.string.center_ads199))
            fragment.viewModel.footerText.setValue(if(product == null) {fragment.getString(R.string.entry_avatoona_name)} else{
                // Uses the first offer's first pricing phase with a positive price, so zero-priced
                // phases are skipped.
                val originalPrice : ProductDetails.PricingPhase? = product.subscriptionOfferDetails
                        ?.firstOrNull()
                        ?.pricingPhases
                        ?.pricingPhaseList
                        ?.let { it.firstOrNull { price : ProductDetails.PricingPhase -> price.priceAmountMicros > 0L } }
                // Example: 1,990,000 micros gives 1.99, and 1.99 / 0.7 is about 2.8428. Flooring
                // to two decimals gives 2.84, so a USD phase shows USD2.84. With no phase found,
                // the text is "0" with no prefix.
                val price = (originalPrice?.priceAmountMicros?.toFloat() ?: 0f) / 1_000_000
                val symbol = originalPrice?.priceCurrencyCode ?: ""
                symbol + (price.div(0.7f).let{
                    val decimal = DecimalFormat("0.##")
                    decimal.roundingMode = RoundingMode.FLOOR
                    decimal.format(it)
                })
            })
        }
        2->{
            val product : ProductDetails? = it_product as ProductDetails?
            fragment.viewModel.buttonText.setValue(
            product?.let { CoinCenterOptFragment.getFormattedPrice(it) } ?:
            fragment.getString(R.string.backup))
        }
        3 ->{
            val it : Event<*> = it_product as Event<*>
            val defaultSku = fragment.subscriptionSku
            // The Event value must be a Number. Values 2 and 3 match CoinCenterAdapter's cloth and
            // remove-ads constants, and any other value, including 1, falls back to the
            // subscription SKU.
            val sku = when((it.value as Number).toInt()){
                2-> "avatoona.vip.clothes.699dollar"
                3-> "avatoona.no.ads.199dollar"
                else -> defaultSku
            }
            // The subscription goes to its own screen instead of the inline billing flow.
            if (sku == defaultSku) {
                ScreenUtils.openSubscription(fragment.requireActivity(), 3, "EntryIcon")
            } else {
                BaseBottomDialog.showActivityProgress(fragment)
                val activity = fragment.requireActivity()
                val callback = { fragment.onPurchaseFinished() }
                // pendingSku and purchaseObserver are set before launchBillingFlow, so they are in
                // place when the purchase result comes back.
                ShopUtils.pendingSku = sku
                ShopUtils.purchaseObserver = createObserver(callback, fragment)
                ShopUtils.billingDataSource.launchBillingFlow(activity, sku)
            }

        }
        else -> {
            NoAdsTipsDialog().showDialogFragment(fragment.childFragmentManager) }
    } }
}
