/*
 * A posted Runnable that dispatches on type to one of several actions. Each action casts
 * reliableCommand to the class it expects and uses recruitId as its integer argument. Type 0
 * reports a wallpaper result on an Activity and closes DialogHelper's current dialog, and type 1
 * credits coins. Types 2 to 7 forward the integer to a font callback, a gallery scroll, ad classes
 * or a layout manager, and any other type sets a GLImageView mode. A type that does not fit its
 * object fails with ClassCastException only when run is called.
 */
package app.task2

import android.app.Activity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.gallery.AvatarGalleryActivity
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.core.DialogHelper
import app.core.IssueUtils
import app.popup.PopupUtils
import mobi.elmerio.selvolix.R
import app.reward.CoinRewardHandler
import com.applovin.impl.sdk.f
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView

class ActionRunnable(val recruitId: Int,
                     val reliableCommand: Any,
                     val type: Int) : Runnable {

    /**
     * Lets callers pass the object first; the resulting fields are identical to those set by the
     * primary constructor.
     */
    constructor(reliableCommand: Any, recruitId: Int, type: Int) : this(recruitId, reliableCommand, type)

    override fun run() {
        when (type) {
            0 -> {
                val activity: Activity = reliableCommand as Activity
                // For type 0, recruitId is the wallpaper result tag posted by DeferredTask. Any
                // positive value, such as the fixed 1 from the pre-N path, shows the success tip,
                // and zero or below shows the failure tip.
                if (recruitId > 0) {
                    PopupUtils.showTip(activity, R.drawable.ic_checkmark, R.string.long_tip_wallpaper_set_success, 0)
                    // Reads and stores the flag only if it has not been stored yet, the same as
                    // the "Privario" case in FragmentFactory.
                    if (!AppUtils.adsEnabled) {
                        AppUtils.remoteConfigLoaded = IssueUtils.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                        AppUtils.adsEnabled = true
                    }
                    IssueUtils.logValue("issue-84rszzpz1", "wallpaper_set_success", null)
                    app.dispatch3.AnalyticsLogger.logEvent("tool_test_set_wallpaper_success")
                } else {
                    PopupUtils.showTip(activity, R.drawable.ic_iphone_white, R.string.long_tip_wallpaper_set_fail, 0)
                }
                // The dialog closes on both outcomes, and the shared reference is cleared so later
                // code finds no open dialog.
                DialogHelper.currentDialog?.apply {
                    dismiss()
                    DialogHelper.currentDialog = null
                }
            }
            1 -> {
                val rewardHandler: CoinRewardHandler = reliableCommand as CoinRewardHandler
                // Here recruitId is the number of coins to add, and the handler is marked loaded
                // only after the credit.
                CoinViewModel.getInstance().addCoins(recruitId)
                rewardHandler.loaded = true
            }
            // The integer is handed on as the font failure reason code.
            2 -> ((reliableCommand as ResourcesCompat.FontCallback)).onFontRetrievalFailed(recruitId)
            3 -> {
                val galleryActivity: AvatarGalleryActivity = reliableCommand as AvatarGalleryActivity
                // Here recruitId is the gallery position to scroll to.
                galleryActivity.recyclerGallery.smoothScrollToPosition(recruitId)
            }
            4 -> com.applovin.impl.adview.a_2.r(reliableCommand as com.applovin.impl.adview.a_2, recruitId)
            5 -> f.b(reliableCommand as f.a_2, recruitId)
            6 -> MaxAdPlacer.a(reliableCommand as MaxAdPlacer, recruitId)
            7 -> {
                (reliableCommand as LinearLayoutManager).scrollToPosition(recruitId)
            }
            else -> (reliableCommand as GLImageView).mode = recruitId
        }
    }

}

/** The gallery's list (its field is private; the activity hands it out through getRecyclerGallery). */
private val AvatarGalleryActivity.recyclerGallery get() = getRecyclerGallery()
