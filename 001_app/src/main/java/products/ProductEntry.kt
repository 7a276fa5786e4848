package products

import app.core.BindingCallback

/** A product to query: its id and type, as the builder (first, second) held them. */
class ProductEntry(builder: BindingCallback) {
    @JvmField
    val productId: String = builder.first as String
    @JvmField
    val productType: String = builder.second as String

    fun key(): String = productId
}
