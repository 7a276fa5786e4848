package navigation

import androidx.fragment.app.Fragment
import app.animation2.MultiFaceUtils
import app.mainpage.MultiFacePreviewFragment

/** The avatar banner's creation and delete actions (AvatarBannerClickHandler): MultiFaceUtils'. */
object AvatarActions {
    @JvmStatic
    fun startAvatarCreation(fragment: Fragment, requestCode: Int, isFront: Boolean, source: Int, fromReward: Boolean) =
        MultiFaceUtils.launchSelectActivity(fragment, requestCode, isFront, source, fromReward)

    /** The delete confirmation dialog, logging its delete under [origin]. */
    @JvmStatic
    fun newDeleteAvatarDialog(origin: String?): MultiFacePreviewFragment = MultiFaceUtils.newPreviewFragment(origin)
}
