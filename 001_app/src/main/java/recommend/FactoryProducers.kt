package recommend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The view model factory of the recommendation screen's group view model: the activity's default. */
class GroupFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/** The view model factory of the recommendation screen's coin view model: the activity's default. */
class CoinFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
