/*
 * Shows the device's photos in a four-column grid and handles a picked photo in one of two ways.
 * When the intent's "Origin" extra is "photoGallery", the picked image's reference goes back to
 * the caller as "image_url" and the screen closes. Otherwise face detection runs on the bitmap.
 * Exactly one face opens FacialPreviewActivity with request code 100, and an OK result from it
 * closes this screen with OK as well. No face, or more than one, shows a tip popup and leaves the
 * picker open.
 */
package mobi.elmerio.selvolix.camera.systemphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.FaceDetector
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ComponentActivity2
import app.background.select.DispatchingCallback
import app.dispatch3.AnalyticsLogger
import com.safedk.android.utils.Logger
import app.resource.meta.BackgroundImageItem
import app.resource.meta.SpacingDecoration
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.facialpreview.FacialPreviewActivity
import app.diy.sticker.ScreenObserver
import app.photo.picker.EditorViewModel
import app.photo.picker.PhotoAdapter
import app.popup.PopupUtils
import app.sticker2.TagLoadTask as CallbackRunnable
import app.avatar.render.AvatarUtils
import app.avatar.render.EventBus as ThreadPools

open class SystemPhotoActivity : ComponentActivity2() {

  var thumbnailSize = 500
  @JvmField var hasPendingResult = false
  val photoAdapter = PhotoAdapter(DispatchingCallback(this, 20))

  open fun onImageSelected(imageItem: BackgroundImageItem, bitmap: Bitmap) {
    if (TextUtils.equals(intent.getStringExtra("Origin"), "photoGallery")) {
      // The URI string is used only for items titled "userphoto" on exactly API 29; every other
      // item uses description, and the !! throws if that is null.
      val preServerUri = if (imageItem.title == "userphoto" && Build.VERSION.SDK_INT == 29)
        imageItem.uri.toString() else imageItem.description!!
      setResult(Activity.RESULT_OK, Intent().apply { putExtra("image_url", preServerUri) })
      finish()
      return
    }

    // The detector is sized to the bitmap and allows up to 2 faces, which is enough to tell one
    // face from several; the platform detector expects an RGB_565 bitmap.
    val faceDetector = FaceDetector(bitmap.width, bitmap.height, 2)
    // findFaces returns at most the array length, so a photo with three faces yields 2 and falls
    // into the else branch, the same as any count other than 0 or 1.
    when (faceDetector.findFaces(bitmap, arrayOfNulls<FaceDetector.Face>(2))) {
      1 -> {
        val preServerUri = if (imageItem.title == "userphoto" && Build.VERSION.SDK_INT == 29)
          imageItem.uri.toString() else imageItem.description!!
        val isBoy = intent.getBooleanExtra("is_boy_gender", false)
        val i = Intent(this@SystemPhotoActivity, FacialPreviewActivity::class.java).apply {
          putExtra("image_url", preServerUri)
          putExtra("is_boy_gender", isBoy)
        }
        // Request code 100 is the one onActivityResult checks for.
        safeStartActivityForResult(this, i, 100)
      }
      0 -> {
        mobi.elmerio.selvolix.camera.FaceRecognitionEvents.photoUnusable()
        PopupUtils.showTip(
          this,
          R.drawable.popup_not_human2,
          R.string.face_is_not_detected,
          R.string.use_another_one
        )
      }
      else -> {
        mobi.elmerio.selvolix.camera.FaceRecognitionEvents.photoUnusable()
        PopupUtils.showTip(
          this,
          R.drawable.not_selvolix_popup,
          R.string.not_applicable_photo,
          R.string.use_one_person_photo
        )
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result from the preview closes this screen; a cancelled preview returns here so
    // another photo can be picked. The OK passed upward carries no data.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  @Suppress("UNUSED_PARAMETER")
  open fun onBackClick(view: View) {
    app.mainpage.AppSound.playClick()
    AnalyticsLogger.logEvent(
      "App_TotalAvatarCreate_CameraPage_PhotoPage_BackButton_Clicked",
      "From", if (!app.privario.EditorViewHolder.hasActiveSessionStatic()) "First" else "Nonfirst"
    )
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_album_picker2)
    val list: RecyclerView = findViewById(R.id.list)
    val spacing = AvatarUtils.dpToPx(2)
    list.addItemDecoration(
      SpacingDecoration(
        0,
        spacing,
        spacing,
        spacing,
        spacing
      )
    )
    // Four columns, with 2 dp of spacing on each side of every cell from the decoration above.
    list.layoutManager = GridLayoutManager(list.context, 4)
    list.adapter = photoAdapter

    val viewModel = ViewModelProvider(this)[EditorViewModel::class.java]
    // The view model is scoped to this activity, so it survives recreation; the background load
    // starts only when no live data exists yet, and later creations just observe the list already
    // loaded.
    if (viewModel.liveData == null) {
      viewModel.liveData = MutableLiveData()
      // Images are loaded off the main thread.
      val loader = DispatchingCallback(viewModel, 21)
      ThreadPools.execute(CallbackRunnable(loader, 1))
    }
    viewModel.liveData!!.observe(this, ScreenObserver(this, 4))

    AnalyticsLogger.logEvent(
      "App_TotalAvatarCreate_CameraPage_PhotoPage_Show",
      "From", if (!app.privario.EditorViewHolder.hasActiveSessionStatic()) "First" else "Nonfirst"
    )
  }

  companion object {
    // Logs the call and ignores a null intent.
    @JvmStatic
    fun safeStartActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
      if (intent == null) {
        return
      }
      activity.startActivityForResult(intent, requestCode)
    }
  }
}
