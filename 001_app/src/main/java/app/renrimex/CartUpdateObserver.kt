/*
 * Drives the shopping cart sheet's views from LiveData. One observer class serves three sources,
 * and the mode passed at construction picks the branch that handles each value. The fragment
 * registers one instance per source. Each branch only writes the fragment's views and reads its
 * view model, and the class keeps no state of its own.
 */
package app.renrimex

import mobi.elmerio.selvolix.R

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import android.view.View
import app.clothes.ui4.ShoppingCartAdapter
import app.coin.price.CoinViewModel
import mobi.elmerio.selvolix.game.data.GameShoppingCartClothesItem
import kotlin.math.roundToInt

class CartUpdateObserver(private val fragment: ShoppingCartFragment, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Modes are matched as plain ints against this class's own constants, so the fragment's
        // selected-items mode (2) falls through to the else branch.
        when (mode) {
            MODE_CART_ITEMS -> {
                @Suppress("UNCHECKED_CAST")
                val items = t as List<GameShoppingCartClothesItem>
                // A fresh adapter and a three-column grid are installed on every change, replacing
                // the previous ones rather than updating them.
                val adapter = ShoppingCartAdapter(items, fragment.viewModel)
                fragment.clothesList.adapter = adapter
                val mLayoutManager = GridLayoutManager(fragment.context, 3)
                fragment.clothesList.layoutManager = mLayoutManager
            }

            MODE_TOTAL_COIN -> {
                fragment.totalCoinText.text = t.toString()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val itemList = t as List<GameShoppingCartClothesItem>
                val selectedNum = itemList.size
                if (selectedNum > 0) {
                    fragment.selectedCountText.visibility = View.VISIBLE
                    // The second format argument is the full cart size, or 0 while the cart list
                    // has not loaded yet.
                    val cartItems = fragment.viewModel.cartItems.value
                    fragment.selectedCountText.text =
                        fragment.resources.getString(
                            R.string.clothes_selected_n,
                            selectedNum,
                            if (cartItems != null) cartItems.size else 0
                        )
                    fragment.purchaseEnableView.visibility = View.VISIBLE
                    var totalPrice = 0
                    for (item in itemList) {
                        totalPrice += CoinViewModel.getInstance().getClothesPrice(item).coins
                    }
                    fragment.coinNumberText.text = totalPrice.toString()
                    // The discounted price is 80% rounded to the nearest whole coin: 125 gives
                    // 100, and 33 gives 26.4, which shows as 26.
                    fragment.coinDiscountNumberText.text =
                        (totalPrice * 0.8f).roundToInt().toString()
                    fragment.discountIcon.visibility = View.VISIBLE
                    fragment.purchaseDisableHintText.visibility = View.GONE
                    fragment.purchaseDisableView.visibility = View.GONE
                } else {
                    // With nothing selected, the purchase row, the count and the discount icon
                    // hide, and the disabled hint and view show instead.
                    fragment.selectedCountText.visibility = View.GONE
                    fragment.purchaseEnableView.visibility = View.GONE
                    fragment.discountIcon.visibility = View.GONE
                    fragment.purchaseDisableHintText.visibility = View.VISIBLE
                    fragment.purchaseDisableView.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private const val MODE_CART_ITEMS: Int = 0

        private const val MODE_TOTAL_COIN: Int = 1
    }
}
