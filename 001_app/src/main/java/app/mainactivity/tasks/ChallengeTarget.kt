/*
 * Opens the deep link targets the app handles itself, one destination per kind. canHandle refuses
 * kind 6 and any link whose page is null; open then starts the background picker, the challenge
 * list, an avatar editor through openEditor, or a MainActivity tab. Tab kinds do nothing when the
 * activity is not a MainActivity.
 */
package app.mainactivity.tasks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.action.DeepLink
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity

/**
 * The app's own deep link targets by kind: 0 background edit, 1 beauty edit, 2 challenge list,
 * 3 clothes edit, 4 face edit, 5 home, 6 an unknown code (handles nothing), 7 photo, 8 sticker,
 * 9 task center, 10 vote. Editors open as MainActivity's push jumps open them.
 */
class ChallengeTarget(val kind: Int) : DeepLink() {

    override fun canHandle(): Boolean = page != null && kind != 6

    override fun open(activity: Activity?) {
        if (activity == null) return
        val main = activity as? MainActivity
        when (kind) {
            0 -> activity.startActivity(Intent(activity, SelectBackgroundActivity::class.java).putExtra("IS_START_EDIT_PAGE", true))
            // Beauty and face editing (kind 4) both use request code 1 and is_face true, so only
            // the is_beauty extra tells them apart; clothes editing uses code 2.
            1 -> openEditor(activity, isFace = true, isBeauty = true, requestCode = 1)
            2 -> ScreenUtils.openChallenge(activity, "deepLink")
            3 -> openEditor(activity, isFace = false, isBeauty = false, requestCode = 2)
            4 -> openEditor(activity, isFace = true, isBeauty = false, requestCode = 1)
            5 -> main?.navigateToTab("Home")
            7 -> main?.navigateToTab("Privario")
            8 -> main?.navigateToTab("Sticker")
            9 -> main?.navigateToTab("mission")
            10 -> main?.navigateToTab("pk")
        }
    }

    private fun openEditor(activity: Activity, isFace: Boolean, isBeauty: Boolean, requestCode: Int) {
        val extras = Bundle()
        extras.putBoolean("is_face", isFace)
        // For kinds 3 and 4 the is_beauty key is left out rather than stored as false.
        if (isBeauty) extras.putBoolean("is_beauty", true)
        extras.putBoolean("is_require_result", true)
        extras.putInt("Source", 0)
        activity.startActivityForResult(Intent(activity, CreateAvatarActivity::class.java).putExtras(extras), requestCode)
    }
}
