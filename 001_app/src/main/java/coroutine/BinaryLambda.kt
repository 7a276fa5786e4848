/*
 * Base for two-argument restricted suspend lambdas; with no completion it prints as a lambda,
 * otherwise as its coroutine base.
 */
package coroutine

import coroutine.context.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class BinaryLambda(completion: Continuation2<Any?>?) : RestrictedCoroutineBase(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
