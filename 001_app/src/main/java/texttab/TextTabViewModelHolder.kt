package texttab

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import photoeditor.filter.ActivityStoreProvider
import photoeditor.filter.FilterEditViewModel

/**
 * Helper class holding the `FilterEditViewModel` instance of an activity.
 *
 * This class holds a `ViewModelLazy` instance for `FilterEditViewModel`, bound to the provided `AppCompatActivity`,
 * so the view model is created lazily on first access.
 *
 * @param activity The `AppCompatActivity` instance that the view model will be bound to.
 */

class TextTabViewModelHolder(val activity: AppCompatActivity) {

    /**
     * Lazy initialization of the `FilterEditViewModel` instance using Android's ViewModelLazy.
     * The view model will be created using the `DefaultFactoryLambda` for the default factory
     * and the activity-based providers for the store and the creation extras.
     */
    val viewModel: ViewModelLazy<FilterEditViewModel> = ViewModelLazy(
        FilterEditViewModel::class,
        ActivityStoreProvider(activity, 11) as () -> ViewModelStore,
        DefaultFactoryLambda(activity),
        ActivityStoreProvider(activity, 12) as () -> CreationExtras
    )

}
