/*
 * Two-argument function object whose mode picks the operation, shaped for folding over a context.
 * Mode 0 and any other mode append the element to the chain with +. Mode 1 returns the accumulated
 * Boolean unchanged. The companion holds one shared instance for mode 0 and one for mode 1.
 */
package coroutines

import coroutine.context.ContextChain
import coroutine.context.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class CoinCenterViewModel(
    arity: Int,
    @JvmField
    public val mode: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    public override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> (p1 as ContextChain) + (p2 as CoroutineContext)
        1 -> {
            // 只保留累计的布尔值
            val accumulated = p1 as Boolean
            // The cast still throws when p2 is not a CoroutineContext, even though its value is
            // not used.
            p2 as CoroutineContext
            accumulated
        }
        else -> (p1 as ContextChain) + (p2 as CoroutineContext)
    }

    public companion object {
        @JvmField
        public val plusContext: coroutines.CoinCenterViewModel = CoinCenterViewModel(2, 0)

        @JvmField
        public val keepFlag: coroutines.CoinCenterViewModel = CoinCenterViewModel(2, 1)
    }
}
