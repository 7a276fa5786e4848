package app.clothes.style

/**
 * Plain class without equals; the diff callback compares its fields instead.
 */
class ClothesStyleItem(
    val content: ClothesStyleContent,
    val state: ClothesStyleState
) {
    /** A new instance with the given fields changed, as the cart mapper builds it. */
    fun copy(content: ClothesStyleContent = this.content, state: ClothesStyleState = this.state) = ClothesStyleItem(content, state)
}
