package home

import android.widget.TextView

/**
 * Shows the unlock price on the pose screen's bottom bar; told of each balance change, it enables
 * the price only while the balance covers it.
 */
class BottomPriceBinder(@JvmField val priceText: TextView?, @JvmField val price: Int) : (Any?) -> Any? {
    override fun invoke(balance: Any?): Any? {
        priceText?.text = price.toString()
        priceText?.isEnabled = ((balance as Number?)?.toInt() ?: 0) >= price
        return Unit
    }
}
