package providers

import androidx.activity.ComponentActivity

/**
 * A ViewModelLazy input taken from an activity (CoinPresenter's diamond screen): odd kinds (15, 17)
 * give its ViewModelStore, even kinds (16, 18) its default CreationExtras.
 */
class ActivityProvider<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        (if (kind % 2 != 0) activity.viewModelStore else activity.defaultViewModelCreationExtras) as T
}
