/*
 * Gives access to the activity's FilterEditViewModel, which is created or fetched only on the
 * first getViewModel call.
 */
package app.ui.state

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import photoeditor.filter.ActivityStoreProvider
import photoeditor.filter.FilterEditViewModel

public class ActivityViewModelHolder(
    val activity: AppCompatActivity
) {
    /**
     * The store and creation extras come from ActivityStoreProvider, and the factory is the
     * activity's default; none is read until value is first accessed.
     */
    private val viewModel: Lazy<FilterEditViewModel> =
        ViewModelLazy(
            FilterEditViewModel::class,
            { ActivityStoreProvider(activity, 9)() as ViewModelStore },
            DefaultFactoryProvider(activity),
            { ActivityStoreProvider(activity, 10)() as CreationExtras }
        )

    public fun getViewModel(): FilterEditViewModel = viewModel.value
}
