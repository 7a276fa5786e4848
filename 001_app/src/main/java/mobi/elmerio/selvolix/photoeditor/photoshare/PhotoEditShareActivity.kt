/*
 * Shows the screen that follows a saved photo edit or pose save, as a list of share items in a
 * RecyclerView. An empty placeholder item for a native ad goes first only when the screen is large
 * enough, diamond purchases are possible and the ad is already loaded; decoration items built by
 * DialogHelper follow. The view model's share result is observed, and its page-ready flag is set
 * half a second after creation. Back and done both release the native ad unit when the placeholder
 * was shown, then finish. Done also returns the content path as image_url.
 */
package mobi.elmerio.selvolix.photoeditor.photoshare

import app.ads2.AdManager
import app.ads2.AdUnitProvider
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.core.DialogHelper
import app.dispatch3.AnalyticsLogger
import app.dispatch.ObserverDispatcher
import app.dispatch5.PhotoShareViewModel
import app.dispatch5.ShareItemAdapter
import app.issue.IssueBridge
import app.photoedit.CallbackAdapter
import app.prefs.PreferenceUtils
import app.ui2.ComponentActivity2
import ads.model.AdMeta
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

class PhotoEditShareActivity : ComponentActivity2() {

    /**
     * Set only when the ad placeholder was added; showPlacementAd checks it.
     */
    var adShown = false

    private val viewModelLazy = lazy { ViewModelProvider(this).get(PhotoShareViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_edit_share_page)
        val photoShareViewModel = viewModelLazy.value
        photoShareViewModel.shareResult.observe(this, ObserverDispatcher(this, 2))

        // Delayed through the root view, so pageReady turns true about 500 ms after onCreate runs.
        findViewById<ConstraintLayout>(R.id.root).postDelayed({ viewModelLazy.value.pageReady.setValue(true) }, 500)
        val mTargetImgVH = findViewById<RecyclerView>(R.id.share_component)
        val list = ArrayList<Any>()

        val selvolixAdUnit = AdConfigProvider.nativeAdPlacement
        val adReady = AdManager.isAdReady(selvolixAdUnit.placement)

        if (ScreenUtils.isScreenLargeEnough() && CoinViewModel.getInstance().canBuyWithDiamonds() && adReady) {
            this.adShown = true
            // A bare placeholder object at position 0 stands for the ad row.
            list.add(Any())
        }

        // The first call reads the issue flag, stores it in remoteConfigLoaded and marks
        // adsEnabled, so later calls reuse the stored value without reading the flag again.
        val adsEnabled = if (AppUtils.adsEnabled) {
            AppUtils.remoteConfigLoaded
        } else {
            val open = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.remoteConfigLoaded = open
            AppUtils.adsEnabled = true
            open
        }

        list.addAll(DialogHelper.buildDecorationItems(adsEnabled))


        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            // The report placement name depends on whether the screen was opened from a pose save.
            val placement = if (isFromPoseSave()) "App_Pose_SaveSuccess_Native" else "App_PhotoEdit_SaveSuccess_Native"
            AppUtils.reportDrataZa(placement, AdManager.isAdReady(AdConfigProvider.nativeAdPlacement.placement))
        }

        mTargetImgVH.adapter = ShareItemAdapter(list, CallbackAdapter(this, 1))
        if (isFromPoseSave()) {
            AnalyticsLogger.logEvent("App_MainPage_Pose_SharePage_Show")
        } else {
            AnalyticsLogger.logEvent("photo_share_page_show")

            if (!AppUtils.adsEnabled && IssueBridge.enabled) {
                AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.adsEnabled = true
            }

            IssueBridge.logValue("issue-84rszzpz1", "privario_share_page_show", null)
        }
    }

    fun onBackClick(view: View) {
        app.mainpage.AppSound.playClick()
        showPlacementAd()
        finish()
    }

    /**
     * Destroys the fallback ad unit resolved for the native placement, but only after the
     * placeholder was shown and when a config and unit exist.
     */
    private fun showPlacementAd() {
        if (adShown) {
            val placement = AdConfigProvider.nativeAdPlacement.placement
            val adUnitProvider: AdUnitProvider? = AdsSdk.config
            val fallbackAdUnit: AdMeta? = adUnitProvider?.resolveFallbackAdUnit(placement)
            if (fallbackAdUnit != null) {
                AdManager.destroyAd(fallbackAdUnit)
            }
        }
    }

    fun onDoneClick(view: View) {
        app.mainpage.AppSound.playClick()
        // Pose saves skip the save-success event and the saved-photo preference.
        if (!isFromPoseSave()) {
            app.photoedit.PhotoEditEvents.saveSuccess(intent.getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false), intent.getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false))
            PreferenceUtils.putBoolean("recommendation_sp", "isSavedPhoto", true)
        }

        val intent = Intent()
        intent.putExtra("image_url", getContentPath2())
        // -1 is Activity.RESULT_OK; image_url is empty when the content path extra is missing.
        setResult(-1, intent)

        showPlacementAd()

        finish()
    }

    fun getContentPath2(): String {
        return DialogHelper.getIntentExtra(this, "KEY_CONTENT_PATH").orEmpty()
    }

    fun isFromPoseSave(): Boolean {
        return intent.getBooleanExtra("is_from_pose_save", false)
    }

    fun getFestivalFrom(): String? {
        return intent.getStringExtra("FestivalFrom")
    }

    fun isFestival(): Boolean {
        return intent.getBooleanExtra("isFestival", false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        CoinViewModel.getInstance().showVipReward(this)
    }
}
