package app.paywall2

import mobi.elmerio.selvolix.R
import com.android.billingclient.api.ProductDetails
import android.view.View
import androidx.lifecycle.Observer
import java.util.Locale

class SubscriptionObserver(private val owner: SubscriptionFragment2, private val num: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A num of 0 treats the value as a loading flag, and any other num treats it as product
        // details passed to bindPlanText.
        when (num) {
            0 -> {
                val loading = value as Boolean?
                if (loading == true) {
                    owner.binding.hintText.setText(R.string.subscription_hint)
                    owner.binding.progressBar.visibility = View.VISIBLE
                } else {
                    // When loading stops, the hint returns to the upper-case restore text, the
                    // same text the first fragment sets.
                    owner.binding.hintText.text = owner.resources.getText(R.string.subscription_8).toString()
                        .uppercase(Locale.getDefault())
                    owner.binding.progressBar.visibility = View.GONE
                }
            }
            else -> {
                owner.bindPlanText(value as ProductDetails?)
            }
        }
    }
}
