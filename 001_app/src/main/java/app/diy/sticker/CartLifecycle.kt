/*
 * Supplies the activity's default ViewModel factory as a function, which ViewModelLazy calls only
 * when the view model is first needed.
 */
package app.diy.sticker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CartLifecycle constructor(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
