package app.clothes.style

/**
 * Plain class without equals; the diff callback compares its fields instead.
 */
class ClothesStyleItem(
    val content: ClothesStyleContent,
    val state: ClothesStyleState
)
