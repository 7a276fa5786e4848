package app.mainactivity.tasks

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.activity.MainActivity

/**
 * Observer whose reaction depends on kind; the default branch expects value to be a Boolean and
 * throws on null or another type.
 */
class MainActivityObserver(val activity: MainActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                activity.navigateToTab("pk")
            }
            1 -> {
                activity.openPageByType("")
            }
            2 -> {
                // The challenge state is reset and the selection cleared before reloading so the
                // load starts from empty state.
                activity.avatarViewModel.reset()
                activity.avatarViewModel.clearError()
                activity.avatarViewModel.setSelectedWork(null)
                val viewModel = activity.avatarViewModel
                // Loading runs in the view model's scope, so it is cancelled with the view model
                // rather than the activity.
                viewModel.viewModelScope.launch { viewModel.loadWorkItems() }
            }
            else -> {
                if (value as Boolean) activity.showProgress() else activity.dismissLoadingDialog()
            }
        }
    }
}
