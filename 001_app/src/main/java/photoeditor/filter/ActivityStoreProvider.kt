/*
 * Returns one of two lifecycle objects owned by the activity, chosen by the kind fixed at
 * construction. The object is read from the activity on each call.
 */
package photoeditor.filter

import androidx.activity.ComponentActivity

internal class ActivityStoreProvider(
    private val activity: ComponentActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Even kinds supply the creation extras, all others the view model store
        when (kind) {
            // Only the even values 0 through 28 match here, so an even kind such as 30, or any
            // negative kind, falls through to the view model store.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                val mCreationExtras = this.activity.defaultViewModelCreationExtras
                return mCreationExtras
            }
            else -> {
                val viewModelStore = this.activity.viewModelStore
                return viewModelStore
            }
        }
    }
}
