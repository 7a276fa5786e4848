package stickervm

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The factory producer of the activity-scoped sticker view model: the activity's default factory. */
class StickerViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
