package home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The factory producer of the activity-scoped home view model: the activity's default factory. */
class HomeViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
