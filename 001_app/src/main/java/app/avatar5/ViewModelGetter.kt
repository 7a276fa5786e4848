/*
 * Factory producer that returns the dialog's SavedStateViewModelFactory for the TaskStateViewModel
 * delegate.
 */
package app.avatar5

import androidx.lifecycle.SavedStateViewModelFactory

class ViewModelGetter(private val fragment: CoinPurchaseDialog) :
    Function0<SavedStateViewModelFactory> {
    override fun invoke(): SavedStateViewModelFactory {
        return fragment.savedStateFactory
    }
}
