/*
 * Handles the results for the photo background page, with kind choosing how the raw result T is
 * cast and acted on. Kinds 0 and 1 take permission grants, and kinds 2 and 3 take a chosen image
 * as a string extra or a Uri. Any other kind passes an OK result back to the caller and finishes.
 * Each instance must be registered with a launcher whose result type matches its kind, because a
 * mismatched or null value makes the non-null casts throw.
 */
package app.photoeditor.background

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.avatar7.SelfAuthDialog
import app.photo.picker.PermissionDialog
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity

/**
 * 照片背景页面的结果回调类
 * 按 kind 处理不同请求的结果
 */
class PhotoBackgroundResultCallback<T>(
    private val activity: PhotoBackgroundActivity,
    private val kind: Int,
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                // 相机权限请求结果
                val granted = result as Boolean
                // If the permission is denied but the system would still show a rationale, neither
                // branch runs and nothing happens.
                if (granted) {
                    activity.openCamera()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    // 显示权限说明对话框
                    SelfAuthDialog.newInstance(true)
                        .show(activity.supportFragmentManager, "CameraAccessDialog")
                }
            }
            1 -> {
                // 存储权限请求结果
                val granted = result as Boolean
                when {
                    // The first branch is checked first: on API 33 and above the picker opens
                    // whatever the grant says, and below that it opens only when the permission is
                    // granted.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> activity.pickImage()
                    granted -> activity.pickImage()
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) -> {
                        // 显示权限说明对话框
                        PermissionDialog.newInstance(true).show(
                            activity.supportFragmentManager,
                            "StorageAccessDialog"
                        )
                    }
                }
            }
            2 -> {
                // 返回图片地址的结果
                val activityResult = result as ActivityResult?
                if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                    // A cancelled result, or an OK result without an image_url extra, leaves the
                    // page unchanged.
                    val url = activityResult.data?.getStringExtra("image_url")
                    if (url != null) {
                        activity.onPhotoChosen(url, "All", true)
                    }
                }
            }
            3 -> {
                // 返回图片 URI 的结果
                val uri = result as Uri?
                val path = uri?.path
                // Only the Uri's path part is passed on, not its scheme or authority, and a null
                // Uri or path is ignored.
                if (path != null) {
                    activity.onPhotoChosen(path, "All", true)
                }
            }
            else -> {
                // This cast is non-null, so a null result throws here, unlike kind 2.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // 设置结果并关闭当前Activity
                    activity.setResult(Activity.RESULT_OK, activityResult.data)
                    activity.finish()
                }
            }
        }
    }
}
