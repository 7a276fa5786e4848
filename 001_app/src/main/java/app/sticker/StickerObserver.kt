/*
 * Observes product details and puts the owner's formatted price into the binding's title text.
 * Kind 0 and every other kind take the same steps, and a null from formatPrice leaves the text
 * unchanged.
 */
package app.sticker

import androidx.lifecycle.Observer
import app.databinding.StretchTextBindingBase
import com.android.billingclient.api.ProductDetails

class StickerObserver(
    private val owner: SharePopupFragment,
    private val item: StretchTextBindingBase,
    private val kind: Int
) : Observer<ProductDetails> {

    override fun onChanged(value: ProductDetails) {
        when (kind) {
            0 -> {
                val formatted = owner.formatPrice(value)
                if (formatted != null) {
                    item.titleText.setText(formatted)
                }
            }
            else -> {
                val formatted = owner.formatPrice(value)
                if (formatted != null) {
                    item.titleText.setText(formatted)
                }
            }
        }
    }
}
