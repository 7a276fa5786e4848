/*
 * Observes values for SubscribeFragment, with kind choosing how each value is read. Kind 0 treats
 * the value as a loading flag and switches the subscribe button text and the progress view. Any
 * other kind hands the value to showPrices as ProductDetails.
 */
package app.paywall

import android.view.View
import androidx.lifecycle.Observer
import mobi.elmerio.selvolix.R
import com.android.billingclient.api.ProductDetails

class SubscribeObserver(
    val fragment: SubscribeFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value counts as false, so the button shows the subscribe label and the
                // progress view is hidden.
                if ((value as Boolean?) ?: false) {
                    fragment.setSubscribeText(R.string.subscribe_loading)
                    fragment.binding.progressView.visibility = View.VISIBLE
                } else {
                    fragment.setSubscribeText(R.string.billing_button_subscribe)
                    fragment.binding.progressView.visibility = View.GONE
                }
            }
            else -> {
                // Any kind other than 0 expects the value to be ProductDetails; another type throws
                // ClassCastException.
                fragment.showPrices((value as ProductDetails))
            }
        }
    }
}
