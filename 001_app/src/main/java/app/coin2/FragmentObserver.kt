/*
 * Keeps a GetMoreDiamondsFragment popup in step with three live values, picking what to do by the
 * type it was built with. Type 0 takes the diamond balance and either shows the shortfall in the
 * title or closes the popup. Type 1 closes it once the subscription state is true. Any other type
 * writes the formatted subscription price into the subscription item. Both closing paths share the
 * owner's dismissing flag, so the dialog is dismissed at most once.
 */
package app.coin2

import androidx.lifecycle.Observer
import mobi.elmerio.selvolix.R
import com.android.billingclient.api.ProductDetails

/**
 * Observer for [GetMoreDiamondsFragment]: diamond balance (0), subscription state (1)
 * and subscription price (any other type).
 */
class FragmentObserver(private val owner: GetMoreDiamondsFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        owner.run {
            when (type) {
                0 -> {
                    // The cast assumes type 0 is only registered on an Int source; a value of
                    // another type throws ClassCastException. For example, with diamonds 50 and a
                    // balance of 30, the title asks for 20 more.
                    val curCoins = value as Int
                    if (curCoins < diamonds) {
                        binding.titleView.text = getString(R.string.more_diamonds, diamonds - curCoins)
                    } else if (!dismissing) {
                        dismissing = true
                        dismissAllowingStateLoss()
                    }
                }
                1 -> {
                    val success = value as Boolean
                    if (success && !dismissing) {
                        dismissing = true
                        dismissAllowingStateLoss()
                    }
                }
                else -> {
                    // A null from formatPrice leaves the title as it was set in initButtons.
                    val price = GetMoreDiamondsFragment.formatPrice(value as ProductDetails)
                    if (price != null) {
                        binding.diamondPopItemB.titleText.text = price
                    }
                }
            }
        }
    }
}
