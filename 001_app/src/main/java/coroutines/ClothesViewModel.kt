/*
 * Context key that stores the root of its base key, so nested keys resolve to one root, and that
 * carries a cast picking matching elements.
 */
package coroutines

import coroutine.context.ContextKey

internal class ClothesViewModel(
    baseKey: ContextKey,
    @JvmField
    public val elementCast: Function1<Any?, Any?>
) : ContextKey {
    /** 嵌套的键取其根键 */
    @JvmField
    public val rootKey: ContextKey = if (baseKey is ClothesViewModel) baseKey.rootKey else baseKey

}
