/*
 * Adapts a no-argument action into a function that takes Unit; every type value runs the action
 * and discards its result.
 */
package app.ads3

internal class ClickInvokeAdapter(private val action: () -> Any?, private val type: Int) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        when (type) {
            0 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
    }
}
