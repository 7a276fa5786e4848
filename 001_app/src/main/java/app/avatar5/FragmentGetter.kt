/*
 * Factory producer for the viewModels delegate that returns the dialog's AndroidViewModelFactory
 * field.
 */
package app.avatar5

import androidx.lifecycle.ViewModelProvider

class FragmentGetter(
    private val fragment: CoinPurchaseDialog
) : Function0<ViewModelProvider.AndroidViewModelFactory> {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        return fragment.viewModelFactory
    }
}
