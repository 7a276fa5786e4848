/*
 * Wraps a product id string; sku returns that same id.
 */
package torlelia

data class TorleLiaItem(val productId: String) {
    val sku: String get() = productId
}
