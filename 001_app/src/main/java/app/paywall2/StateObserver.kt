/*
 * Applies one LiveData value to the subscription screen, with the branch chosen by kind. Kind 0
 * reads the value as a loading flag that sets the button text and the progress view. Any other
 * kind passes the value as product details to showPlan.
 */
package app.paywall2

import android.view.View
import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import java.util.Locale

class StateObserver(val fragment: SubscriptionFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A null value is treated as false.
                if ((o as Boolean?) == true){
                    // While loading, the button shows the progress text and the spinner is
                    // visible.
                    fragment.binding.textEight.setText(2131887138)
                    fragment.binding.progressView.visibility = View.VISIBLE
                }
                else{
                    val s = fragment.resources.getText(2131887122).toString()
                    val locale = Locale.getDefault()
                    fragment.binding.textEight.text = s.uppercase(locale)
                    fragment.binding.progressView.visibility = View.GONE
                }
            }
            else -> {
                // A null value reaches showPlan as null. A non-null value that is not
                // ProductDetails throws ClassCastException.
                fragment.showPlan(o as ProductDetails?)
            }
        }
    }
}
