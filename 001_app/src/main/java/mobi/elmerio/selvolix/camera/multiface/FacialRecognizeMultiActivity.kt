/*
 * Extends the single-face recognition screen for a multi-face flow: it chooses the front or back
 * camera from intent extras, draws a face outline styled by the camera's facing, and hands each
 * captured bitmap to a next screen through MultiFaceUtils. Intent extras are read before any views
 * exist, so onCreate finds the views afterwards and applies the outline then, and later camera
 * switches redraw it. A RESULT_OK from the next screen is passed up and closes this screen, while
 * a result equal to MultiFaceUtils.cameraRequestCode starts a gallery launch instead.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import app.avatar7.CameraPreview
import app.animation2.MultiFaceUtils
import app.avatar4.ScreenUtils

import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity

class FacialRecognizeMultiActivity : FacialRecognizeActivity() {

    private lateinit var photoButton : AppCompatImageView
    private lateinit var faceOutline : AppCompatImageView
    private lateinit var placeFaceTip : AppCompatImageView
    private lateinit var faceOutlineTop : ConstraintLayout
    private lateinit var faceOutlineBottom : View
    private lateinit var faceOutlineStart : View
    private lateinit var faceOutlineEnd : View
    /**
     * Read from the is_multi_face extra; in multi-face mode the photo button is hidden.
     */
    private var isMultiFace = false
    /**
     * The camera facing, read from the is_front extra, flipped by the switch button and used to
     * style the outline.
     */
    private var isFront = true
    /**
     * Request code for the screen launched from processFaceImage.
     */
    private val requestCode = 113

    override fun startCamera(){
        // The preview is built for the facing that isFront holds at the time of the call.
        cameraPreview = CameraPreview(this, isFront)
    }

    override fun processFaceImage(bmp: Bitmap) {
        // The captured bitmap goes over through MultiFaceUtils.cachedBitmap, not through the
        // intent.
        MultiFaceUtils.cachedBitmap = bmp
        ScreenUtils.launchForResultWithSource(this, MultiFaceUtils.copyExtrasWithOrigin(intent, "AI_TakePhoto"),
            MultiFaceUtils.fromCameraKey, requestCode)
        // The capture buttons are enabled again right after the launch, ready for when the user
        // comes back.
        enableCaptureButtons()
    }

    override fun readIntentExtras(){
        // The base onCreate runs this before the views are found; onCreate then draws the outline.
        super.readIntentExtras()
        isMultiFace = intent?.getBooleanExtra("is_multi_face", false) ?: false
        isFront = intent?.getBooleanExtra("is_front", true) ?: true
        val source = intent?.getIntExtra("Source", 0) ?: 0
        // Once the views exist, a later call refreshes the outline straight away.
        if (::faceOutline.isInitialized) updateFaceOutline()
    }

    private fun updateFaceOutline(){
        // Front camera: outline and tip are visible and the edges use face_outline_color. Back
        // camera: both are hidden and the edges use result_select_color.
        if (isFront){
            faceOutline.visibility = View.VISIBLE
            placeFaceTip.visibility = View.VISIBLE
            faceOutlineTop.setBackgroundResource(R.color.face_outline_color)
            faceOutlineBottom.setBackgroundResource(R.color.face_outline_color)
            faceOutlineStart.setBackgroundResource(R.color.face_outline_color)
            faceOutlineEnd.setBackgroundResource(R.color.face_outline_color)
        } else {
            faceOutline.visibility = View.GONE
            placeFaceTip.visibility = View.GONE
            faceOutlineTop.setBackgroundResource(R.color.result_select_color)
            faceOutlineBottom.setBackgroundResource(R.color.result_select_color)
            faceOutlineStart.setBackgroundResource(R.color.result_select_color)
            faceOutlineEnd.setBackgroundResource(R.color.result_select_color)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A success from the launched screen is passed up and this screen closes.
        if (requestCode == this.requestCode){
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK)
                finish()
            } else if (resultCode == MultiFaceUtils.cameraRequestCode){
                ScreenUtils.launchForResult(this, MultiFaceUtils.copyExtrasWithOrigin(intent, "AI_TakePhoto"), MultiFaceUtils.galleryRequestCode)
            }
        } else if (requestCode == MultiFaceUtils.galleryRequestCode){
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        photoButton = findViewById(R.id.photo_button2)
        faceOutline = findViewById(R.id.face_outline)
        placeFaceTip = findViewById(R.id.place_face_tip)
        faceOutlineTop = findViewById(R.id.face_outline_top)
        faceOutlineBottom = findViewById(R.id.face_outline_bottom)
        faceOutlineStart = findViewById(R.id.face_outline_start)
        faceOutlineEnd = findViewById(R.id.face_outline_end)

        // isMultiFace and isFront already hold the intent values at this point.
        if (isMultiFace){
            photoButton.visibility = View.GONE
        }
        updateFaceOutline()
    }

    override fun onSwitchClick(view : View?) {
        super.onSwitchClick(view)
        // The flag flips after the base handler runs, and the outline is redrawn for the new
        // value.
        isFront = !isFront
        updateFaceOutline()
    }
}
