/*
 * Works like ComponentFactoryGetter: each call returns the wrapped activity's default
 * ViewModelProvider.Factory, read fresh every time.
 */
package app.challenge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryGetterAlt(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
        }
}
