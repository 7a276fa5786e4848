/*
 * Submits a work to a given challenge for a known login and posts the response to
 * submitResultLive, whether it succeeded or not. Unlike submitWork, it sends an empty work type
 * and path, and canPost is simply the opposite of canSubmitPose. A successful submit makes the
 * preview flag visible, stores the returned localPath, resets has_committed_work, sets the privacy
 * flag if it was not set, and counts one ChallengeTask.
 */
package app.avatar.listener

import app.photo.preview.ShowFlags
import app.prefs.PreferenceUtils
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.network.pk.LoginInfo
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo

suspend fun ChallengeViewModel.submitChallengeTask(challengeId: String, workPath: String, loginInfo: LoginInfo) {
    val accessToken = loginInfo.accessToken
    val canPost = if (canSubmitPose) false else true
    val submitWork = pkApiRepository.submitChallenge(challengeId, workPath, accessToken, canPost, "", "")
    if (submitWork.isSuccessful()) {
        ShowFlags.visible.value = true
        val submitWorkResult = submitWork.body() as SubmitChallengeInfo?
        if (submitWorkResult != null) submitWorkResult.localPath?.apply {
            PreferenceUtils.putString("pk_state_sp", "last_committed_challenge_path", this)
        }
        PreferenceUtils.putBoolean("pk_state_sp", "has_committed_work", false)
        if (!PreferenceUtils.getBoolean("pk_state_sp", "is_grant_privacy_permission", false)) {
            PreferenceUtils.putBoolean("pk_state_sp", "is_grant_privacy_permission", true)
        }
        TaskCenterManager.getInstance().incrementTask("ChallengeTask")
    }
    submitResultLive.value = submitWork
}
