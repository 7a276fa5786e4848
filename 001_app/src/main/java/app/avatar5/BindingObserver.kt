/*
 * Observer that copies PurchaseViewModel values into CoinPurchaseDialog's views. The dialog
 * registers three instances, with caseIndex 0, 1 and 2, one for each LiveData. It reads the
 * lateinit binding, so values must only arrive after onCreateView.
 */
package app.avatar5

import android.view.View
import androidx.lifecycle.Observer

class BindingObserver(
    private val fragment: CoinPurchaseDialog,
    private val caseIndex: Int
) :
    Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (caseIndex) {
            // Case 0 ignores the emitted value and shows the dialog's own coinCount.
            0 -> fragment.binding.nameText.text = fragment.coinCount.toString()
            1 -> {
                val redeemable = any as Boolean
                fragment.binding.levelText.visibility = if (redeemable) View.GONE else View.VISIBLE
                fragment.binding.redeemPart.visibility = if (redeemable) View.VISIBLE else View.GONE
                fragment.binding.headerLayout.visibility = if (redeemable) View.GONE else View.VISIBLE
            }
            else -> {
                val loading = any as Boolean
                fragment.binding.videoPart.visibility = if (loading) View.INVISIBLE else View.VISIBLE
                fragment.binding.bodyLayout.visibility = if (!loading) View.GONE else View.VISIBLE
            }
        }
    }
}
