/*
 * A zero-argument function object that returns the activity's default ViewModel provider factory
 * each time it is invoked.
 */
package app.mainactivity.tasks

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ComponentViewModelFactoryGetter(val activity: ComponentActivity) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
