/*
 * Stateless callback whose invoke does nothing and returns Unit.
 */
package app.game.syvinex


object NoOpAction : Function0<Any> {

    override fun invoke(): Any {
        return Unit
    }
}
