/*
 * Returns the activity's default ViewModel provider factory on each call, typed as Any.
 */
package app.avatar8

import androidx.activity.ComponentActivity

class ComponentActivityFactoryA(
    private val activity: ComponentActivity,
) : () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
