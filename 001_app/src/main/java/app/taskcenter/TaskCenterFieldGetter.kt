/*
 * Returns the fragment's viewModelFactory, read afresh on each call.
 */
package app.taskcenter

class TaskCenterFieldGetter(private val fragment: TaskCenterFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.viewModelFactory
    }
}
