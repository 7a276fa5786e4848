/*
 * Returns the activity's view-model creation extras when phase is an even number from 0 to 28, and
 * its view-model store for any other phase.
 */
package selvolix.select

import androidx.activity.ComponentActivity

class ActivityStoreLambda(
    val activity: ComponentActivity,
    val phase: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (phase) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                activity.defaultViewModelCreationExtras
            }

            else -> {
                activity.viewModelStore
            }
        }
    }
}
