/*
 * A zero-argument function object that hands back one ViewModel-related object of the activity,
 * chosen by kind.
 */
package app.mainactivity.tasks

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ComponentExtrasGetter(
    val activity: ComponentActivity,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Kind 1 yields the ViewModel store, and every other kind, 0 included, yields the default
        // creation extras.
        when (this.kind) {
            0 -> return activity.defaultViewModelCreationExtras
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
