package app.game.syvinex

import kotlin.jvm.functions.Function0

/**
 * Shared callback that does nothing and returns Unit.
 */
object NoOpAction : Function0<Any> {

    override fun invoke(): Any {
        return Unit
    }
}
