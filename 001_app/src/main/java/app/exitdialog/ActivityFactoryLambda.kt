/*
 * Hands out the activity's default ViewModel factory as a Function0, so a lambda that produces a
 * factory can be passed wherever one is expected; the factory is read again on each invoke.
 */
package app.exitdialog

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 返回宿主 Activity 默认的 ViewModelProvider.Factory
class ActivityFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val existingStateAttached = activity.defaultViewModelProviderFactory
        return existingStateAttached
    }
}
