/*
 * Maps an id to a dismissal: ids 0 and 1 dismiss normally, any other allows state loss.
 */
package app.dailyreward

class DismissAction(
    val fragment: DailyBaseFragment,
    val id: Int
) : Function0<Unit> {

    override fun invoke() {
        when (id) {
            0 -> fragment.dismiss()
            1 -> fragment.dismiss()
            else -> fragment.dismissAllowingStateLoss()
        }
    }
}
