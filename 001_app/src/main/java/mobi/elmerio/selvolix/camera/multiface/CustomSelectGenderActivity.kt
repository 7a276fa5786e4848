package mobi.elmerio.selvolix.camera.multiface

import android.content.Intent
import android.view.View
import app.animation2.MultiFaceUtils
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity

/**
 * Gender page of the manual path of the multi-face flow: the chosen gender goes straight to avatar
 * creation (no method page), with the caller's extras. Request 100 is the one the base page's
 * onActivityResult passes on as RESULT_OK.
 */
class CustomSelectGenderActivity : SelectGenderActivity() {

    override fun onBoyClick(view: View) = startCreate(true)

    override fun onGirlClick(view: View) = startCreate(false)

    private fun startCreate(isBoy: Boolean) {
        val intent = Intent(this, CreateAvatarActivity::class.java).putExtras(MultiFaceUtils.copyExtras(intent))
            .putExtra("is_boy_gender", isBoy).putExtra("is_from_camera", false)
        dataUri?.let { intent.setData(it) }
        MultiFaceSystemPhotoActivity.safedkStartActivityForResult(this, intent, 100)
    }
}
