/*
 * A Function0 whose invoke does nothing, with five shared instances that differ only in kind.
 */
package app.home.nav

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {

    }

    companion object {
        val noOpAction0 = NoOpAction(0, 0)
        val noOpAction1 = NoOpAction(0, 1)
        val noOpAction2 = NoOpAction(0, 2)
        val noOpAction3 = NoOpAction(0, 3)
        val noOpAction4 = NoOpAction(0, 4)
    }
}
