/*
 * Supplies the activity's default ViewModel factory as a function, which is the form ViewModelLazy
 * takes.
 */
package app.ui.state

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
