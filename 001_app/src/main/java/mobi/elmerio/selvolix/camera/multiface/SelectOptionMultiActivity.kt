/*
 * Shows the page where the user picks how to create an avatar, then sends them down the chosen
 * path. The AI button opens MultiSelectGenderActivity with request 114, and the manual button
 * opens CustomSelectGenderActivity. The upload button opens the system image picker, whose chosen
 * Uri goes to a DispatchingCallback. Each button, like onCreate, first fetches the remote test
 * group if the flag shared through AvatarUtils is still false, then logs its click to IssueBridge.
 * When avatar creation or the AI gender page reports RESULT_OK, this page finishes with RESULT_OK,
 * so the whole chain closes on success.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.avatar.render.AvatarUtils
import app.background.select.DispatchingCallback
import app.animation2.MultiFaceUtils
import app.dispatch3.AnalyticsLogger
import com.safedk.android.utils.Logger
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.splash.SelectOptionActivity
import app.photo.picker.PermissionDialog
import app.photo.picker.PermissionGrantListener
import app.avatar4.ScreenUtils

class SelectOptionMultiActivity : SelectOptionActivity(),
    PermissionGrantListener {

    /**
     * This code launches MultiSelectGenderActivity and is also how its RESULT_OK is recognised,
     * which finishes this page.
     */
    val multiSelectRequestCode = 114

    /**
     * Replaces the base page's layout with this page's own layout.
     */
    override fun getLayoutId() = R.layout.activity_select_option_multi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the shared flag before the fetch stops this method and the click handlers below
        // from fetching again while the flag stays true. The page-show value is logged on every
        // creation.
        if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
            AvatarUtils.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        IssueBridge.logValue("issue-84rt02f3m", "methodpage_show", null)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 100 goes on to avatar creation, tagged "AI_Photo", only for a result equal to
        // MultiFaceUtils.cameraRequestCode. Other results leave this page open.
        if (requestCode == 100) {
            if (resultCode == MultiFaceUtils.cameraRequestCode) {
                ScreenUtils.startCreateAvatarForResult(
                    this,
                    MultiFaceUtils.copyExtrasWithOrigin(intent, "AI_Photo"),
                    MultiFaceUtils.galleryRequestCode
                )
            }
        } else if (requestCode == MultiFaceUtils.galleryRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == multiSelectRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0

        // Logs the call and skips a null intent.
        @JvmStatic
        fun safedkStartActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onFacialClick(view: View) {
        if (trackPending) {
            // The first-creation event is sent only while no avatar exists yet. trackPending is cleared
            // either way.
            if (!app.privario.EditorViewHolder.hasActiveSessionStatic()) {
                AnalyticsLogger.logEvent("App_FirstAvatarCreate_MethodSelectionPage_Clicked", "Method", "AI")
            }
            trackPending = false
        }
        if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
            AvatarUtils.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        IssueBridge.logValue("issue-84rt02f3m", "photo_click", null)
        val intentFacial = Intent().apply {
            // Origin is put after the copy, so "AI_TakePhoto" replaces any Origin the copied
            // extras carried. MultiSelectGenderActivity reads it back in onCreate.
            putExtras(MultiFaceUtils.copyExtrasForCamera(intent, true).apply {
                putString("Origin", "AI_TakePhoto")
            })
        }
        intentFacial.setClass(this, MultiSelectGenderActivity::class.java)
        safedkStartActivityForResult(
            this,
            intentFacial,
            multiSelectRequestCode
        )
    }

    override fun onManualClick(view: View) {
        if (trackPending) {
            if (!app.privario.EditorViewHolder.hasActiveSessionStatic()) {
                AnalyticsLogger.logEvent("App_FirstAvatarCreate_MethodSelectionPage_Clicked", "Method", "Manual")
            }
            trackPending = false
        }
        if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
            AvatarUtils.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        IssueBridge.logValue("issue-84rt02f3m", "manual_click", null)
        val intentManual = Intent().apply {
            // The copied extras carry Origin "Manual", which differs from the "AI_…" tags used by
            // the other paths.
            putExtras(MultiFaceUtils.copyExtrasWithOrigin(intent, "Manual"))
        }
        intentManual.setClass(this, CustomSelectGenderActivity::class.java)
        safedkStartActivityForResult(
            this,
            intentManual, 101
        )
    }

    fun onUploadPhotoClick(view: View) {
        if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
            AvatarUtils.remoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        IssueBridge.logValue("issue-84rt02f3m", "selfie_click", null)

        // PickVisualMedia needs no storage permission, so the image-only picker opens at once. The
        // chosen Uri, or null if the user backs out, goes to photoPickerLauncher's callback.
        photoPickerLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 1 is handled here. If storage permission is now held the picker opens;
        // otherwise a PermissionDialog is shown.
        if (requestCode == 1) {
            if (ScreenUtils.hasStoragePermission(this)) {
                photoPickerLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            } else {
                PermissionDialog.newInstance(false).show(
                    supportFragmentManager, "Dialog"
                )
            }
        }
    }

    /**
     * Registering in a property initializer happens during construction, before the activity
     * starts, as registerForActivityResult requires. The result arrives as a nullable Uri, which
     * is null when nothing is picked.
     */
    val photoPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            DispatchingCallback(this, 19) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>
        )

    /**
     * Called through PermissionGrantListener, this opens the same image-only picker as the upload
     * button.
     */
    override fun onPermissionGranted() {
        photoPickerLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }
}
