/*
 * Wraps a listener and an item as a no-argument function; both type branches call onItemSelected
 * with the same item.
 */
package app.clothes.style

import app.ui.recyclerfx.ClothesStyleListener

class SelectItemAction(
    private val listener: ClothesStyleListener,
    private val item: ClothesStyleItem,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> listener.onItemSelected(item)
            else -> listener.onItemSelected(item)
        }
    }
}
