/*
 * Base for suspend lambdas of any arity on intercepting continuations; with no completion it
 * prints as a lambda, otherwise as the continuation.
 */
package coroutine

import coroutine.context.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    override val arity: Int,
    completion: Continuation2<Any?>?
) : InterceptingContinuation(completion), FunctionBase<Any?> {

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
