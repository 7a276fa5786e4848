/*
 * Ends a photo submission in CutPhotoActivity when the observed result arrives. Mode 0 reads a
 * Retrofit Response of SubmitChallengeInfo. Any other mode reads a Boolean together with the
 * newest work in the view model's pkWorkCache. Both paths first clear the submitting flag and the
 * loading dialog, then report success or failure. On success they return the image path, URL and
 * work id as an OK result and close the activity.
 */
package app.challenge

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import mobi.elmerio.selvolix.pk.challenge.CutPhotoActivity
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import retrofit2.Response

class CutPhotoResultObserver(val activityRef: CutPhotoActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val response = t as Response<SubmitChallengeInfo>?
                activityRef.submitting = false
                activityRef.dismissLoadingDialog()

                // A null response only clears the loading state, and nothing is reported.
                if (response != null) {
                    if (response.isSuccessful) {
                        activityRef.onSubmitSuccess()
                        // If the body is empty, success is still reported, but the activity stays
                        // open with no result set.
                        response.body()?.let {  info ->
                            val intent = Intent()
                            intent.putExtra("image_path", info.localPath)
                            intent.putExtra("image_url", info.url)
                            intent.putExtra("work_id", info.workId)
                            activityRef.setResult(Activity.RESULT_OK, intent)
                            activityRef.finish()
                        }
                    } else {
                        // The HTTP status, for example 500, is passed to onSubmitFailed.
                        activityRef.onSubmitFailed(response.code())
                    }
                }
            }
            else -> {
                val success = t as Boolean
                activityRef.submitting = false
                activityRef.dismissLoadingDialog()

                if (success) {
                    activityRef.onSubmitSuccess()
                    val cachedData: WorkItemData? = activityRef.viewModel.pkWorkCache.latestWork()

                    cachedData?.let {
                        val intent = Intent()
                        // Here both the path extra and the URL extra carry worksUrl.
                        intent.putExtra("image_path", it.worksUrl)
                        intent.putExtra("image_url", it.worksUrl)
                        intent.putExtra("work_id", it.worksId)
                        activityRef.setResult(Activity.RESULT_OK, intent)
                        activityRef.finish()
                    }
                } else {
                    activityRef.onSubmitFailed(1001)
                }

            }
        }
    }

}
