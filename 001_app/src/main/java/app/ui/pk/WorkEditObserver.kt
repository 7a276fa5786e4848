/*
 * Reacts to the submit result on the work edit screen; mode 0 receives a Retrofit Response and any
 * other mode a Boolean. Both paths first clear the loading state. On success they copy the image
 * URL and work id into workStateInfo and report the update; otherwise they report a failure code.
 */
package app.ui.pk

import androidx.lifecycle.Observer
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import mobi.elmerio.selvolix.pk.voting.WorkEditVotingActivity
import retrofit2.Response

class WorkEditObserver(
    private val activity: WorkEditVotingActivity,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val act = activity
        when (mode) {
            0 -> {
                val response = t as Response<*>?
                act.isLoading = false
                act.hideLoading()
                // A null response only ends loading; neither success nor failure is reported.
                if (response != null) {
                    if (response.isSuccessful) {
                        act.onSubmitSuccess()
                        (response.body() as SubmitChallengeInfo?)?.let {
                            // A missing image URL keeps the old one, while a missing work id
                            // becomes empty.
                            act.workStateInfo.imageUrl = it.imageUrl ?: act.workStateInfo.imageUrl
                            act.workStateInfo.workId = it.workId ?: ""
                        }
                        act.onWorkStateUpdated()
                    } else {
                        act.onSubmitFailed(response.code())
                    }
                }
            }

            else -> {
                val success = t as Boolean
                act.isLoading = false
                act.hideLoading()
                if (success) {
                    act.onSubmitSuccess()
                    act.votingViewModel.workRepository.currentWorkItem?.let { item ->
                        act.workStateInfo.imageUrl = item.imageUrl ?: act.workStateInfo.imageUrl
                        act.workStateInfo.workId = item.workId ?: ""
                    }
                    act.onWorkStateUpdated()
                } else {
                    // The Boolean path has no HTTP code, so every failure is reported as 1001.
                    act.onSubmitFailed(1001)
                }
            }
        }
    }
}
