package app.gamelevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.elmerio.selvolix.game.data.GameShoppingCartClothesItem

/**
 * The game's shopping cart: the clothes in the cart and those of them the user has ticked for
 * purchase.
 */
class ShoppingCartViewModel : ViewModel() {
    val cartItems = MutableLiveData<List<GameShoppingCartClothesItem>>()
    val selectedItems = MutableLiveData<List<GameShoppingCartClothesItem>>()

    /** Posted once the ticked clothes are bought. */
    val purchaseEvent = MutableLiveData<app.avatar4.Event<Unit>>()

    /** Ticks or unticks the cart item at position; the selection is rebuilt from the cart. */
    fun toggleSelection(position: Int) {
        val items = cartItems.value ?: return
        val item = items.getOrNull(position) ?: return
        item.isSelected = !item.isSelected
        selectedItems.value = items.filter { it.isSelected }
        cartItems.value = items
    }
}
