/*
 * Runs one click handler for WorkDetailActivity chosen by action: 0 goes back, 1 shows
 * ChallengeRewardFragment, and any other code retries the submission. The retry disables the
 * button, shows the loading indicator, shows the retry ad unless retryAdShown is set, and launches
 * submitChallengeCoroutine in the view model's scope. The call therefore outlives the click and is
 * cancelled when the view model is cleared.
 */
package app.photo.preview

import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import app.challenge.retry.RetryConfig
import app.photo.preview.ChallengeRewardFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.avatar.listener.submitChallengeCoroutine
import mobi.elmerio.selvolix.R

class WorkDetailClickAction(private val activity: WorkDetailActivity, private val action: Int) : Function0<kotlin.Unit> {


    override fun invoke() {
        when(action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                ChallengeRewardFragment().showDialogFragment(activity.supportFragmentManager)

            }

            else -> {
                RetryConfig.log("retry_click")
                activity.layout_btn.isEnabled = false
                activity.layout_btn.isClickable = false

                activity.iv_loading.show()
                activity.tv_btn.text = activity.resources.getText(R.string.retry_submit)

                if (!activity.retryAdShown) {
                    activity.showRetryAdThenResult()
                }

                val viewModel = activity.viewModel
                // challengeId must already be set; a null throws here, after the button is
                // disabled but before anything is launched.
                val challengeId = activity.challengeId!!
                viewModel.viewModelScope.launch {
                    viewModel.submitChallengeCoroutine(challengeId)
                }
            }
        }
    }

}
