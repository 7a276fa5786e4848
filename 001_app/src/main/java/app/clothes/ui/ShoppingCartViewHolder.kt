package app.clothes.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

/**
 * A row of the dress-up game's shopping cart: the item image, its check mark, the coin price and
 * the discounted price.
 */
class ShoppingCartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemImage: ImageView = view.findViewById(R.id.cart_item_image)
    val selectedIcon: ImageView = view.findViewById(R.id.cart_check_icon)
    val priceText: TextView = view.findViewById(R.id.cart_price)
    val discountText: TextView = view.findViewById(R.id.cart_discount_price)
}
