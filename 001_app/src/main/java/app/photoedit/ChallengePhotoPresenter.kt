/*
 * Runs the photo editor in challenge mode as an EditorCallback on a PhotoEditActivity. reset
 * prepares the screen: it deletes the leftover temp edit file, logs the show event, observes the
 * view model's submit result and derives challengeViewSamples from the challenge's effective
 * background rules. For mode 1 it also hides the challenge strip. show uses a remote flag and that
 * mode to pick a background screen, and launches it through resultLauncher. setListener stores the
 * share item's paths and watermark flag, then opens the confirm sheet with the challenge item,
 * sticker info and un-watermarked path.
 */
package app.photoedit

import mobi.elmerio.selvolix.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import adutil.AdUtils
import app.avatar4.ScreenUtils
import app.challenge.ChallengeConfirmFragment
import app.core.AppUtils
import app.di.BaseApplication
import app.dispatch5.PhotoShareItem
import app.issue.IssueBridge
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity
import mobi.elmerio.selvolix.pk.challenge.ChallengeSampleBackgroundActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkValidateInfo

/** The editor's challenge view model and the submit result it observes. */
private val PhotoEditActivity.challengeViewModel get() = privaRioViewModel
private val app.avatar.listener.ChallengeViewModel.challengeItemLiveData get() = submitResultLive

/** The editor's challenge strip (challenge_layout in both editor layouts): its notice, tip and hint views. */
private class ChallengeLayout(root: View) {
    val noticeView: View = root.findViewById(mobi.elmerio.selvolix.R.id.challenge_notice)
    val tipView: View = root.findViewById(mobi.elmerio.selvolix.R.id.challenge_tip)
    val hintView: View = root.findViewById(mobi.elmerio.selvolix.R.id.challenge_hint)
}
private val PhotoEditActivity.binding get() = getBinding()
/**
 * Each access builds a new ChallengeLayout, so every read of binding.challengeLayout runs the
 * three findViewById lookups again.
 */
private val app.privario.EditorViewHolder.challengeLayout get() = ChallengeLayout(root as View)

class ChallengePhotoPresenter(val activity: PhotoEditActivity) : EditorCallback {

    // Read from the launching intent on first use only. getChallengeItem casts it to a non-null
    // type, so a missing extra throws there, not here.
    private val activeChallengeItem by lazy {
        activity.intent.getParcelableExtra<ChallengeItemData>("active_challenge_item")
    }
    // Set by reset to 0, 1 or 2. It stays 0 when the item has no rule or no effective background
    // rule list.
    var challengeViewSamples: Int = 0
    // This path, watermarkPath and useWatermark are filled only by setListener from the share
    // item. Until then they stay empty or false.
    var noWatermarkPath: String = ""
    var watermarkPath: String = ""
    var useWatermark: Boolean = false
    /** The background rule mode (challengeViewSamples): 0 lets any picked photo through. */
    val layoutMode: Int get() = challengeViewSamples
    // Registered during construction, so the presenter must exist before the activity reaches
    // STARTED, because the result API rejects later registration. A result carrying
    // IS_START_EDIT_PAGE true closes this editor. Any other result, including a cancel with no
    // data, leaves it open.
    val resultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.data?.getBooleanExtra("IS_START_EDIT_PAGE", false) == true) {
            activity.finish()
        }
    }

    override fun reset() {
        // Clears a temp edit file left over from an earlier session before the editor is shown.
        ChallengePhotoUtils.challengeEditTempFile.run { if (exists()) delete() }
        app.dispatch3.AnalyticsLogger.logEvent("App_Challenge_Pic_Edit_Show", "Challenge", getChallengeItem().id)
        AdUtils.loadCount = 0
        activity.run {
            app.photoedit.PhotoEditEvents.editShow(
                getChallengeItem().id,
                intent.getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false),
                intent.getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
            )

            // The confirm sheet's submit result: a submitted work closes the editor with its paths (ObserverDispatcher kind 1).
            challengeViewModel.challengeItemLiveData.observe(this, app.dispatch.ObserverDispatcher(this@ChallengePhotoPresenter, 1))

            // 0: media allowed, 1: a single non-media rule type, 2: several non-media rule types
            getChallengeItem().rule?.effectiveBgRule?.run {
                // Example: rules ["media", "a"] give 0, ["a"] gives 1, and ["a", "b"] give 2. An
                // empty list also gives 0.
                challengeViewSamples = if (isEmpty() || any { it == "media" }) {
                    0
                } else if (size == 1) {
                    1
                } else {
                    2
                }
            }

            // Only mode 1 hides the strip. Modes 0 and 2 leave the three views as the layout set
            // them.
            if (challengeViewSamples == 1) {
                binding.challengeLayout.run {
                    noticeView.visibility = View.GONE
                    tipView.visibility = View.GONE
                    hintView.visibility = View.GONE
                }
            }
        }
    }

    override fun setListener(photoShareItem: PhotoShareItem) {
        app.dispatch3.AnalyticsLogger.logEvent("App_Challenge_Pic_Save_Click", "Challenge", getChallengeItem().id)
        noWatermarkPath = photoShareItem.noWatermarkPath
        watermarkPath = photoShareItem.watermarkPath
        useWatermark = ChallengePhotoUtils.hasPhotoShares(photoShareItem)
        val work = WorkValidateInfo(photoShareItem.stickerTags, photoShareItem.stickerCount)
        val challengeItem = getChallengeItem()
        val key = noWatermarkPath
        // The confirm sheet receives the challenge item, the work's sticker tags and count for
        // validation, and the un-watermarked image path.
        ChallengeConfirmFragment().apply {
            arguments = Bundle().apply {
                putParcelable("active_challenge_item", challengeItem)
                putParcelable("work_validate", work)
                putString("image_path", key)
            }
        }.show(activity.supportFragmentManager)
    }

    override fun show() {
        // The flag is fetched only while AppUtils.adsEnabled is false. That first fetch caches the
        // result in remoteConfigLoaded and sets adsEnabled, so every later call reuses the cached
        // value.
        val newVersionEnabled = if (AppUtils.adsEnabled) {
            AppUtils.remoteConfigLoaded
        } else {
            IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false).also {
                AppUtils.remoteConfigLoaded = it
                AppUtils.adsEnabled = true
            }
        }
        val intent = activity.run {
            // Choices are checked in order. The new-version flag with a "photo" challenge opens
            // PhotoBackgroundActivity. Otherwise mode 0 opens the ScreenUtils screen with the
            // festival extras, and modes 1 and 2 open the sample background screen.
            if (newVersionEnabled && getChallengeItem().type == "photo") {
                Intent(this, PhotoBackgroundActivity::class.java).apply {
                    putExtra("active_challenge_item", getChallengeItem())
                    putExtra("IS_START_EDIT_PAGE", true)
                    putExtra("category", category)
                }
            } else if (challengeViewSamples == 0) {
                ScreenUtils.createIntent(Bundle().apply {
                    putBoolean("isFestival", this@run.intent.getBooleanExtra("isFestival", false))
                    putString("FestivalFrom", this@run.intent.getStringExtra("FestivalFrom"))
                    putParcelable("active_challenge_item", getChallengeItem())
                })
            } else {
                val challengeItem = getChallengeItem()
                // Built from the application context rather than the activity. It still starts
                // through resultLauncher, so its result comes back to this presenter.
                Intent(BaseApplication.appContext, ChallengeSampleBackgroundActivity::class.java).apply {
                    putExtra("isFestival", false)
                    putExtra("is_remark", true)
                    putExtra("active_challenge_item", challengeItem)
                }
            }
        }

        resultLauncher.launch(intent)
    }

    // Returns a string resource id, not a numeric mode.
    override fun getMode(): Int = R.string.set_image_resource_text

    override fun close() {
        activity.run {
            app.photoedit.PhotoEditEvents.saveClick(
                getChallengeItem().id,
                intent.getBooleanExtra("IS_PHOTO_EDIT_FROM_HOME", false),
                intent.getBooleanExtra("IS_PHOTO_EDIT_CONTAINS_PEOPLE", false)
            )
        }
    }

    // Throws if the launching intent had no active_challenge_item extra. Every callback here
    // except getMode goes through this method.
    fun getChallengeItem(): ChallengeItemData {
        return activeChallengeItem as ChallengeItemData
    }
}
