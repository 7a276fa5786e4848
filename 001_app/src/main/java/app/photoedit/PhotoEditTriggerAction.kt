package app.photoedit

import android.os.Build
import androidx.core.content.ContextCompat
import app.core.AppUtils
import app.issue.IssueBridge
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

/**
 * Each actionId fires one view-model event; 5 also decides whether storage permission is needed
 * before sharing.
 */
class PhotoEditTriggerAction(private val activity: PhotoEditActivity, private val actionId: Int) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                activity.editorViewModel().secondToolEvent.l(Unit)
            }
            1 -> {
                activity.editorViewModel().thirdToolEvent.l(Unit)
            }
            2 -> {
                activity.editorViewModel().fourthToolEvent.l(Unit)
            }
            3 -> {
                activity.editorViewModel().fifthToolEvent.l(Unit)
            }
            4 -> {
                val viewModel = activity.photoViewModel()
                viewModel.refresh()
                viewModel.exportEvent.l(Unit)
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
                // When the new version is off, preview stays true, so sharing goes straight ahead
                // without a permission check.
                var preview = true
                if (newVersion) {
                    AppUtils.adsEnabled = true
                    preview = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_preview_steps", false)
                }
                // The permission check happens only when preview steps are off and challenge mode
                // is off.
                if (!preview && !activity.isChallengeMode()) {
                    // From API 33 on, WRITE_EXTERNAL_STORAGE is no longer granted to apps, so
                    // sharing goes ahead without asking for it.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val viewModel = activity.photoViewModel()
                        viewModel.refresh()
                        viewModel.shareEvent.l(Unit)
                    } else if (ContextCompat.checkSelfPermission(
                            activity,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ) == 0
                    ) {
                        val viewModel = activity.photoViewModel()
                        viewModel.refresh()
                        viewModel.shareEvent.l(Unit)
                    } else {
                        // Share is not fired here; it waits for the permission result.
                        activity.permissionLauncher.a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else {
                    val viewModel = activity.photoViewModel()
                    viewModel.refresh()
                    viewModel.shareEvent.l(Unit)
                }
            }
            6 -> {
                activity.editorViewModel().firstToolEvent.l(Unit)
            }
            7 -> {
                activity.photoViewModel().loadingEvent.l(Unit)
            }
            8 -> {
                activity.photoViewModel().resultEvent.l(Unit)
            }
            else -> {
                activity.photoViewModel().saveEvent.l(Unit)
            }
        }
    }
}
