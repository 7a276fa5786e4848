package producers

import androidx.activity.ComponentActivity

/**
 * A ViewModelLazy input taken from an activity (CoinPresenter's recommendation screen): odd kinds
 * (23, 25) give its ViewModelStore, even kinds (24, 26) its default CreationExtras.
 */
class ActivityValueProducer<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        (if (kind % 2 != 0) activity.viewModelStore else activity.defaultViewModelCreationExtras) as T
}
