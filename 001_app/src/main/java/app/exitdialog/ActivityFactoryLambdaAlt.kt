/*
 * Same behaviour as ActivityFactoryLambda: each invoke returns the activity's
 * defaultViewModelProviderFactory, wrapped as a Function0 for APIs that take a factory-producing
 * lambda.
 */
package app.exitdialog

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 返回宿主 Activity 默认的 ViewModelProvider.Factory
class ActivityFactoryLambdaAlt(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val existingStateAttached = activity.defaultViewModelProviderFactory
        return existingStateAttached
    }
}
