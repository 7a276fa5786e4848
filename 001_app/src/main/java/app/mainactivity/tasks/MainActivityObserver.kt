package app.mainactivity.tasks

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.avatar.listener.viewModelLoadCoroutine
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
                activity.navigateToPrivario("")
            }
            2 -> {
                // Once logged in, the same follow-up as a start with a stored token: the message
                // token, portrait and name are sent, then the locale config is requested.
                activity.avatarViewModel.registerPushToken()
                activity.avatarViewModel.uploadPortrait()
                activity.avatarViewModel.createChallenge(null)
                val viewModel = activity.avatarViewModel
                viewModel.viewModelScope.launch { viewModel.viewModelLoadCoroutine() }
            }
            else -> {
                if (value as Boolean) activity.showProgress() else activity.dismissLoadingDialog()
            }
        }
    }
}
