/*
 * Handles three button actions on the work edit screen, chosen by mode: back, done and next. Done
 * returns the work's image to the caller and closes the screen. Next either uploads the content
 * or, once it is uploaded, ranks the work with VotingConfig.computeWorkRank and opens the result
 * page or the voting screen.
 */
package app.ui.pk

import android.content.Intent
import app.core.DialogHelper
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.voting.WorkEditVotingActivity
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity

class WorkEditActions(
    private val activity: WorkEditVotingActivity,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> activity.onBackPressed()
            1 -> {
                val act = activity
                act.workUploader.onDoneClick()
                // isLoading is checked after onDoneClick, so if that call leaves loading on, the
                // screen stays open and returns nothing.
                if (!act.isLoading) {
                    val intent = Intent().apply {
                        val imagePath = act.workStateInfo.imageUrl
                        // An empty imageUrl falls back to the KEY_CONTENT_PATH extra the screen
                        // was started with.
                        putExtra("image_url", if (imagePath.isNotEmpty()) imagePath else DialogHelper.getIntentExtra(act, "KEY_CONTENT_PATH"))
                    }
                    // -1 is Activity.RESULT_OK.
                    act.setResult(-1, intent)
                    act.onWorkDone()
                    act.finish()
                }
            }

            else -> {
                val act = activity
                val uploader = act.workUploader
                val wasSubmitted = act.workStateInfo.isSubmitted
                uploader.onNextClick()
                // isUploaded is read after onNextClick, so any change that call makes is taken
                // into account.
                val uploaded = act.workStateInfo.isUploaded
                if (!uploaded) {
                    val contentPath = DialogHelper.getIntentExtra(act, "KEY_CONTENT_PATH")
                    act.workUploader.upload(contentPath)
                    act.workStateInfo.isSubmitted = true
                } else {
                    val rank = VotingConfig.computeWorkRank(
                        act.workStateInfo.workId,
                        act.votingViewModel.workRepository.workDetail.value as WorkDetailData?
                    )
                    // Rank 4 opens the result page as won and rank 5 as not won. Ranks 0 to 3 go
                    // to the voting screen with the work id and image path.
                    if (rank >= 4) {
                        ScreenUtils.openWorkResult(act, rank == 4, act.workStateInfo.workId)
                    } else {
                        val workId = act.workStateInfo.workId
                        val imagePath = act.workStateInfo.imageUrl
                        val intent = Intent(act, WorkVotingActivity::class.java).apply {
                            putExtra("work_id", workId)
                            putExtra("image_path", imagePath)
                        }
                        act.startActivity(intent)
                    }
                }
            }
        }
    }
}
