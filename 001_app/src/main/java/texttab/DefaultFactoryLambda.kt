package texttab

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Function0 implementation that provides the default view model factory from the activity.
 *
 * This class is used to create view models using the default factory provided by the `ComponentActivity`.
 */

class DefaultFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    /**
     * Read at each invocation, so the current default factory of the activity is returned.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
