/*
 * Maps each actionId, fixed at construction, to a no-argument trigger on the PhotoEditActivity.
 * Most ids post Unit to an event field in the banner or photo-edit view model, and ids 4 and 5
 * call refresh on the view model first. Id 5 decides whether sharing must first check the storage
 * permission, using a remote flag cached in AppUtils. Any id above 8 posts the photo-edit view
 * model's saveEvent.
 */
package app.photoedit

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.core.AppUtils
import app.issue.IssueBridge
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

class PhotoEditTriggerAction(private val activity: PhotoEditActivity, private val actionId: Int) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                activity.getBannerViewModel().storeState.setValue(Unit)
            }
            1 -> {
                activity.getBannerViewModel().backgroundState.setValue(Unit)
            }
            2 -> {
                activity.getBannerViewModel().selvolixState.setValue(Unit)
            }
            3 -> {
                activity.getBannerViewModel().blankState.setValue(Unit)
            }
            4 -> {
                val viewModel = activity.getPhotoEditViewModel()
                viewModel.refresh()
                viewModel.exportEvent.setValue(Unit)
            }
            5 -> {
                // The "enable_new_version" flag is read once and cached
                val newVersion = if (AppUtils.adsEnabled) {
                    AppUtils.remoteConfigLoaded
                } else {
                    val loaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.remoteConfigLoaded = loaded
                    AppUtils.adsEnabled = true
                    loaded
                }
                // preview stays true unless the new-version flag is on. With that flag off,
                // sharing always proceeds without a permission check.
                var preview = true
                if (newVersion) {
                    AppUtils.adsEnabled = true
                    preview = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_preview_steps", false)
                }
                // Example: the new version is on, enable_preview_steps is false, the editor is not
                // in challenge mode, and the device runs API 32 without the grant. In that case
                // the permission request is launched and no shareEvent is posted from here.
                if (!preview && !activity.isChallengeMode()) {
                    // From API 33 (Tiramisu) the WRITE_EXTERNAL_STORAGE check is skipped and
                    // sharing starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val viewModel = activity.getPhotoEditViewModel()
                        viewModel.refresh()
                        viewModel.shareEvent.setValue(Unit)
                    } else if (ContextCompat.checkSelfPermission(
                            activity,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val viewModel = activity.getPhotoEditViewModel()
                        viewModel.refresh()
                        viewModel.shareEvent.setValue(Unit)
                    } else {
                        activity.permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else {
                    val viewModel = activity.getPhotoEditViewModel()
                    viewModel.refresh()
                    viewModel.shareEvent.setValue(Unit)
                }
            }
            6 -> {
                activity.getBannerViewModel().saveEvent.setValue(Unit)
            }
            7 -> {
                activity.getPhotoEditViewModel().loadingEvent.setValue(Unit)
            }
            8 -> {
                activity.getPhotoEditViewModel().resultEvent.setValue(Unit)
            }
            else -> {
                activity.getPhotoEditViewModel().saveEvent.setValue(Unit)
            }
        }
    }
}
