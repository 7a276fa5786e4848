package stickervm

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The factory producer of the activity-scoped editor view model: the activity's default factory. */
class EditorViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
