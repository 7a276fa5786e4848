package app.photoedit

import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.camera.multiface.FacialMultiSinglePreviewActivity
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

/** Opens the subscription page from the avatar editor, for the area it is shown from. */
private class VipPageOpener(val activity: CreateAvatarActivity) {
    fun show(from: String) = app.avatar4.ScreenUtils.openVipPage(activity, 101, from)
}

/** The avatar editor's subscription entry. */
private val CreateAvatarActivity.vipController get() = VipPageOpener(this)

/**
 * The unchecked cast on each branch means actionId and target must be paired correctly, or onClick
 * throws ClassCastException; any id other than 0, 1 and 2 expects
 * FacialMultiSinglePreviewActivity.
 */
class ClickActionListener(val target: Any, val actionId: Int) : android.view.View.OnClickListener {
    /** The form without a target only takes the click, so taps do not reach the views below. */
    constructor(actionId: Int) : this(Unit, actionId)

    override fun onClick(view: android.view.View) {
        if (target === Unit) return
        when (actionId) {
            0 -> (target as PhotoEditActivity).openSelvolixSelect()
            1 -> (target as CreateAvatarActivity).vipController.show("viparea")
            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            else -> (target as FacialMultiSinglePreviewActivity).selectFace(view)
        }
    }
}
