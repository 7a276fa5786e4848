/*
 * Returns the fragment's savedStateFactory, read afresh on each call.
 */
package app.taskcenter

class TaskCenterViewGetter(private val fragment: TaskCenterFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.savedStateFactory
    }
}
