/*
 * Takes the cropped photo from the cropping screen and either submits it directly when opened from
 * the quick entrance, or hands it to a confirmation dialog fragment. onCreate reads the challenge
 * item and two flags from the intent, then registers two CutPhotoResultObserver instances on the
 * view model's live data. The submitted flag stops a second entrance-mode submission once
 * onSubmitSuccess has run. onSubmitSuccess relies on imagePath, which is set in returnImageResult.
 * onSubmitFailed only reacts in entrance mode.
 */
package mobi.elmerio.selvolix.pk.challenge

import app.dispatch3.AnalyticsLogger
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelLazy
import bitmaps.DefaultSets
import app.challenge.ChallengeConfirmFragment
import app.challenge.ComponentFactoryGetter
import app.challenge.CutPhotoResultObserver
import app.challenge.HiltActivityBaseCutPhoto
import challenge.photo.ChallengePhotoUtils
import app.avatar4.ScreenUtils
import app.dispatch.TaskRunnable
import app.io.FileUtils
import java.io.File
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkValidateInfo
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import app.avatar.listener.ChallengeViewModel

class CutPhotoActivity : HiltActivityBaseCutPhoto() {

    /**
     * Created lazily through ComponentFactoryGetter, so the first access to viewModel in onCreate
     * builds it from this activity's viewModelStore.
     */
    private val viewModelLazy = ViewModelLazy(ChallengeViewModel::class, { viewModelStore }, ComponentFactoryGetter(this), { defaultViewModelCreationExtras })
    val viewModel: ChallengeViewModel get() = viewModelLazy.value
    private var imagePath: String = ""
    private var challengeItem: ChallengeItemData? = null
    private var fromEntrance = false
    private var submitted = false
    /**
     * Defaults to true when the intent lacks the extra, and is copied into viewModel.canSubmitPose
     * during onCreate.
     */
    private var systemPhoto = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing, in which case getChallengeTitle falls back to its
        // placeholder.
        challengeItem = intent.getParcelableExtra("active_challenge_item")
        fromEntrance = intent.getBooleanExtra("is_quick_entrance", false)
        systemPhoto = intent.getBooleanExtra("is_system_photo", true)
        viewModel.canSubmitPose = systemPhoto
        viewModel.submitResultLive.observe(this, CutPhotoResultObserver(this, 0))
        viewModel.pendingEvents.observe(this, CutPhotoResultObserver(this, 1))
        findViewById<AppCompatTextView>(R.id.photo_done_text).text = getString(R.string.use_picture)
    }

    override fun returnImageResult(file: File) {
        imagePath = file.path
        if (fromEntrance) {
            if (!submitted) {
                submitting = true
                // Runs TaskRunnable kind 14 on handler 3000 ms later, at the same time as the
                // progress dialog appears.
                handler.postDelayed(TaskRunnable(this, 14), 3000L)
                showProgressDialog(true)
                // The preference defaults to true when the key is absent, so cacheAvatar runs
                // unless the flag was stored as false.
                if (PreferenceUtils.getBoolean("pk_state_sp", "has_committed_work", true)) {
                    viewModel.cacheAvatar(imagePath)
                } else {
                    viewModel.submitWork(imagePath, "photo", "")
                }
            }
        } else {
            // Outside entrance mode nothing is submitted here; the item, a WorkValidateInfo and
            // the image path travel to the fragment as arguments.
            val info = WorkValidateInfo("", 1)
            val fragment = ChallengeConfirmFragment()
            val bundle = Bundle()
            bundle.putParcelable("active_challenge_item", challengeItem)
            bundle.putParcelable("work_validate", info)
            bundle.putString("image_path", imagePath)
            fragment.arguments = bundle
            fragment.showDialogFragment(this.supportFragmentManager)
        }
    }

    /**
     * Returns competitionId when the item has one, "" when the item exists but the id is null, and
     * "quick_photo_title" only when there is no item.
     */
    fun getChallengeTitle(): String {
       return  challengeItem?.let {
           it.competitionId ?: ""
        } ?: "quick_photo_title"
    }

    fun onSubmitSuccess() {
        // Set first so later entrance-mode calls to returnImageResult skip submitting again.
        submitted = true

        AnalyticsLogger.logEvent("App_Challenge_Submit_Success",
                "Challenge",
                getChallengeTitle(),
                "Country",
                ScreenUtils.getCountry(),
                "from",
                if (fromEntrance) "entrance" else "challenge")

        // save picture cache
        val time = System.currentTimeMillis()
        // Both copies use the same timestamp, so valid_<t>.png and wm_valid_<t>.png in workDir can
        // be matched as a pair.
        FileUtils.copyFile(File(imagePath), File(ChallengePhotoUtils.workDir + File.separator + "valid_" + time + ".png"))
        val wmPath = ChallengePhotoUtils.workDir + File.separator + "wm_valid_" + time + ".png"
        // Decodes the file again from imagePath, so this needs returnImageResult to have stored a
        // path first.
        var bitmap = BitmapFactory.decodeFile(imagePath)
        bitmap = DefaultSets.addWatermark(bitmap)
        DefaultSets.saveBitmap(bitmap, true, wmPath)
    }

    fun onSubmitFailed(errorCode: Int) {
        if (fromEntrance) {
            // Codes 504 and 1001 count as network failures, and any other code is logged as a
            // content error with a retry tip.
            if (errorCode == 504 || errorCode == 1001) {
                // network issue
                PopupUtils.showDefaultTip(this)
                AnalyticsLogger.logEvent("App_Challenge_Submit_Failed", "Challenge", getChallengeTitle(), "reason", "network")
            } else {
                // other errors
                PopupUtils.showTip(this, R.drawable.retry_dialog, R.string.photo_not_meet, R.string.retry)
                AnalyticsLogger.logEvent("App_Challenge_Submit_Failed", "Challenge", getChallengeTitle(), "reason", "erro")
            }
        }
    }
}
