/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it again on each invoke call
 * instead of storing it.
 */
package app.game.syvinex

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
