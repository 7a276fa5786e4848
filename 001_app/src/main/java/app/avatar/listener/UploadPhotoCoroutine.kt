/*
 * Once getWorks succeeds, it clears has_committed_work, saves the decoded image as a pose or photo
 * and sets pendingEvents to true; a failed call only sets it to false.
 */
package app.avatar.listener

import android.graphics.BitmapFactory
import app.prefs.PreferenceUtils

internal suspend fun ChallengeViewModel.uploadPhoto(fileName:String){
    val response = pkApiRepository.getWorks()
    if (response.isSuccessful) {
        PreferenceUtils.putBoolean("pk_state_sp", "has_committed_work", false)
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and that null
        // goes straight to saveWorkImage.
        val bitmap = BitmapFactory.decodeFile(fileName)
        // Files from the posing flow carry a "_poseA"/"_poseB" suffix
        saveWorkImage(bitmap, if (fileName.contains("_poseA") || fileName.contains(
                "_poseB"
            )
        ) "pose" else "photo")
        pendingEvents.value = true
        // The flag only ever moves from false to true here; the check just skips rewriting it.
        if (!PreferenceUtils.getBoolean("pk_state_sp", "is_grant_privacy_permission", false)) {
            PreferenceUtils.putBoolean("pk_state_sp", "is_grant_privacy_permission", true)
        }
    } else {
        pendingEvents.value = false
    }
}
