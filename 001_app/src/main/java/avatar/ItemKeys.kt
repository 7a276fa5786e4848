package avatar

import app.cart.CartViewModel
import decoration.style.DecorationStyleContent

/** The key a decoration cart entry is selected under (its layer id). */
object ItemKeys {
    @JvmStatic
    fun keyOf(item: DecorationStyleContent): String = CartViewModel.layerIdOf(item)
}
