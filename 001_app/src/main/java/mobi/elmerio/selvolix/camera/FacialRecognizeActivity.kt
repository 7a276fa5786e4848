package mobi.elmerio.selvolix.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.animation2.MultiFaceUtils
import app.avatar7.CameraPreview
import app.background.select.DispatchingCallback
import app.dispatch2.ComponentHost
import app.ui2.ComponentActivity2
import app.util7.ChallengeSelectionListener
import java.io.File
import mobi.elmerio.selvolix.R
import network.upload.FormPart
import network.upload.UploadClient

/**
 * Camera page of the AI avatar path: shows the camera preview, takes a photo (or gets one from the
 * photo picker of its photo button through onBitmapSelected) and hands it to processFaceImage. The face-recognition upload
 * reports back through its callback, which passes back resultCode and finishes this page.
 */
open class FacialRecognizeActivity : ComponentActivity2() {

    lateinit var cameraPreview: CameraPreview
    lateinit var infoLayout: View
    lateinit var loadingLayout: View
    lateinit var captureButton: View
    var resultCode = RESULT_CANCELED
    var photoSource = 0
    var isBoy = false
    var isFromCamera = false

    /** The photo button's picker: a picked photo goes to processFaceImage as source 100 (DispatchingCallback kind 17). */
    @Suppress("UNCHECKED_CAST")
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(),
        DispatchingCallback(this, 17) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    open fun startCamera() {
        // The front camera, as the multi-face page opens it; this constructor registers the surface callback that opens it.
        cameraPreview = CameraPreview(this, true)
    }

    open fun readIntentExtras() {
        isBoy = intent?.getBooleanExtra("is_boy_gender", false) ?: false
        isFromCamera = intent?.getBooleanExtra("is_from_camera", false) ?: false
    }

    /**
     * The page waits for the recognition result while the loading panel shows. The photo is saved
     * in the app's files (the upload's callback deletes it there) and sent to the face service; a
     * success returns 100 for a picked photo and 101 for a taken one.
     */
    open fun processFaceImage(bmp: Bitmap) {
        infoLayout.visibility = View.GONE
        loadingLayout.visibility = View.VISIBLE
        resultCode = if (photoSource == 100) 100 else 101
        val file = File(filesDir, "face_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        UploadClient.getInstance().postMultipart(System.getProperty("selvolix.face.url", "https://faceservice.example/face/detect"),
            arrayListOf(FormPart(file, file.name)), ComponentHost(this, file, isBoy, ChallengeSelectionListener(this, 6)))
    }

    fun onBitmapSelected(bitmap: Bitmap?) {
        if (bitmap != null) processFaceImage(bitmap)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onPhotoClick(view: View?) {
        photoPickerLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
    }

    fun enableCaptureButtons() {
        captureButton.isEnabled = true
    }

    fun resetCapture() {
        enableCaptureButtons()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTakePhotoClick(view: View?) {
        val camera = cameraPreview.camera ?: return
        captureButton.isEnabled = false
        photoSource = 0
        camera.takePicture(null, null) { data, _ ->
            onBitmapSelected(BitmapFactory.decodeByteArray(data, 0, data.size))
        }
    }

    open fun onSwitchClick(view: View?) {
        val container = findViewById<FrameLayout>(R.id.camera_container)
        container.removeView(cameraPreview)
        cameraPreview = CameraPreview(this, cameraPreview.cameraId == 0)
        container.addView(cameraPreview, 0)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBackClick(view: View?) {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facial_recognize)
        infoLayout = findViewById(R.id.info_layout)
        loadingLayout = findViewById(R.id.loading_layout)
        captureButton = findViewById(R.id.photo_button)
        startCamera()
        findViewById<FrameLayout>(R.id.camera_container).addView(cameraPreview, 0)
        // The gender pages of the multi-face path ask for the camera alone.
        if (!intent.getBooleanExtra("is_show_photo", true)) findViewById<View>(R.id.photo_button2).visibility = View.GONE
        readIntentExtras()
        // The face picked on the multi-face preview (its crop, left in MultiFaceUtils.previewBitmap) is
        // scanned at once instead of a new photo.
        val pickedFace = MultiFaceUtils.previewBitmap
        val fromPhoto = intent.getBooleanExtra(MultiFaceUtils.fromPhotoKey, false)
        if (pickedFace != null && (fromPhoto || intent.getBooleanExtra(MultiFaceUtils.fromCameraKey, false))) {
            MultiFaceUtils.previewBitmap = null
            photoSource = if (fromPhoto) 100 else 0
            onBitmapSelected(pickedFace)
        }
    }
}
