package app.animation2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.media.FaceDetector
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.popup.PopupUtils
import app.ui2.ComponentActivity2
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.FaceRecognitionEvents
import mobi.elmerio.selvolix.camera.multiface.FaceRectView
import mobi.elmerio.selvolix.camera.multiface.FaceSelectorView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Base of the multi-face preview screens. It shows the photo that the camera or the system photo
 * page left in MultiFaceUtils.cachedBitmap, finds the faces in it, frames each face with a
 * FaceRectView and a numbered FaceSelectorView, and opens the bottom panel. Subclasses bind each
 * face, set up their panel and handle the select button.
 */
abstract class ExpandablePanel : ComponentActivity2() {

    /** The photo the faces are found in; face rects are in its coordinates. */
    var sourceBitmap: Bitmap? = null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /** Request code of the screen the select button opens; its RESULT_OK closes this one too. */
    val requestCode = 100

    var container: FrameLayout? = null
    var photoView: ImageView? = null
    var titleText: TextView? = null
    var selectButton: TextView? = null
    /** Panel of the all-faces screen, holding bottomActions. */
    var bottomPanel: View? = null
    var bottomActions: LinearLayout? = null
    /** Panel of the single-face screen, holding thumbnailList. */
    var bottomPanel2: View? = null
    var thumbnailList: RecyclerView? = null
    /** The bottom area that opens to panelHeight once the faces are laid out. */
    var expandableView: View? = null
    /** The title bar above the photo. */
    var expandableLayout: View? = null
    var panelHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Width and height of the photo the face items were found in. */
    var sizeA = 0
    var sizeB = 0
    /** One JSON object (left, top, right, bottom) per face found. */
    var items: JSONArray? = null
    /** True when exactly one face was found. */
    var single = false
    /** Set once the screen is destroyed; later results are ignored. */
    var released = false

    /** Called once every face view has been bound and added. */
    abstract fun onFaceLayoutReady()

    abstract fun bindFaceViews(index: Int, selectorView: FaceSelectorView, rectView: FaceRectView)

    /** Sets the title, the select button text and the panel of the screen. */
    abstract fun setupViews()

    abstract fun onSelectClick(view: View?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facial_multi_preview)
        container = findViewById(R.id.fl_preview_container)
        photoView = findViewById(R.id.iv_preview_photo)
        titleText = findViewById(R.id.tv_preview_title)
        selectButton = findViewById(R.id.tv_preview_select)
        bottomPanel = findViewById(R.id.hsv_preview_faces)
        bottomActions = findViewById(R.id.ll_preview_faces)
        bottomPanel2 = findViewById(R.id.fl_preview_numbers)
        thumbnailList = findViewById(R.id.rv_preview_numbers)
        expandableView = findViewById(R.id.ll_preview_bottom)
        expandableLayout = findViewById(R.id.rl_preview_title_bar)
        findViewById<View>(R.id.iv_preview_back).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        selectButton?.setOnClickListener { onSelectClick(it) }

        sourceBitmap = MultiFaceUtils.cachedBitmap
        photoView?.setImageBitmap(sourceBitmap)
        setupViews()

        val bitmap = sourceBitmap
        if (bitmap == null) {
            hidePanel()
            return
        }
        // The faces are laid out once the container has its size, so the frames can be scaled
        // from photo to screen coordinates.
        container?.post { onFacesFound(findFaces(bitmap), bitmap.width, bitmap.height) }
    }

    /** Faces found in the bitmap, at most 10, as (left, top, right, bottom) objects. */
    fun findFaces(bitmap: Bitmap): JSONArray {
        // FaceDetector needs an RGB_565 bitmap of even width.
        val width = bitmap.width - bitmap.width % 2
        val rgb = Bitmap.createScaledBitmap(bitmap, width, bitmap.height, false).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(10)
        val count = FaceDetector(rgb.width, rgb.height, faces.size).findFaces(rgb, faces)
        val result = JSONArray()
        val mid = PointF()
        for (i in 0 until count) {
            val face = faces[i] ?: continue
            face.getMidPoint(mid)
            // The face box spans about two eye distances each way around the eyes' midpoint.
            val half = face.eyesDistance()
            result.put(
                JSONObject()
                    .put("left", Math.max(0, (mid.x - half * 1.2f).toInt()))
                    .put("top", Math.max(0, (mid.y - half * 1.3f).toInt()))
                    .put("right", Math.min(bitmap.width, (mid.x + half * 1.2f).toInt()))
                    .put("bottom", Math.min(bitmap.height, (mid.y + half * 1.8f).toInt()))
            )
        }
        return result
    }

    fun onFacesFound(faces: JSONArray?, width: Int, height: Int) {
        if (isFinishing || released) return
        if (faces == null || faces.length() == 0) {
            hidePanel()
            return
        }
        sizeA = width
        sizeB = height
        items = faces
        single = faces.length() == 1
        showPanel(this)
    }

    /** No face was found: the photo can't be used. */
    fun hidePanel() {
        expandableView?.visibility = View.GONE
        FaceRecognitionEvents.photoUnusable()
        PopupUtils.showTip(this, R.drawable.popup_not_human2, R.string.face_is_not_detected, R.string.use_another_one)
    }

    fun enableConfirmButton() {
        selectButton?.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        released = true
        super.onDestroy()
    }

    companion object {
        /**
         * Frames every face of panel.items on the photo, hands each pair of views to
         * bindFaceViews and opens the bottom panel.
         */
        @JvmStatic
        fun showPanel(panel: ExpandablePanel) {
            val faces = panel.items ?: return
            val box = panel.container ?: return
            if (panel.sizeA <= 0 || panel.sizeB <= 0) return
            val badge = ScreenUtils.dp(24)
            val frames = ArrayList<Pair<FaceRectView, FaceSelectorView>>()
            for (i in 0 until faces.length()) {
                val face = faces.getJSONObject(i)
                val rect = Rect(face.getInt("left"), face.getInt("top"), face.getInt("right"), face.getInt("bottom"))
                val rectView = FaceRectView(panel, null)
                rectView.rect = rect
                rectView.index = i
                val selectorView = FaceSelectorView(panel, null)
                selectorView.rect = rect
                selectorView.index = i
                selectorView.text = (i + 1).toString()
                panel.bindFaceViews(i, selectorView, rectView)
                frames.add(rectView to selectorView)
            }
            panel.expandableView?.let {
                it.layoutParams.height = panel.panelHeight
                it.visibility = View.VISIBLE
                it.requestLayout()
            }
            // The frames are placed once the container has its size beside the opened panel, so they sit on the
            // faces of the photo as it is drawn then.
            box.post {
                // The photo is drawn fitCenter: one scale for both axes, centred in the container.
                val scale = Math.min(box.width.toFloat() / panel.sizeA, box.height.toFloat() / panel.sizeB)
                val offsetX = (box.width - panel.sizeA * scale) / 2
                val offsetY = (box.height - panel.sizeB * scale) / 2
                for ((rectView, selectorView) in frames) {
                    val rect = rectView.rect
                    rectView.photoWidth = (panel.sizeA * scale).toInt()
                    val frame = FrameLayout.LayoutParams((rect.width() * scale).toInt(), (rect.height() * scale).toInt())
                    frame.leftMargin = (offsetX + rect.left * scale).toInt()
                    frame.topMargin = (offsetY + rect.top * scale).toInt()
                    box.addView(rectView, frame)
                    val number = FrameLayout.LayoutParams(badge, badge)
                    number.leftMargin = frame.leftMargin + frame.width - badge / 2
                    number.topMargin = Math.max(0, frame.topMargin - badge / 2)
                    box.addView(selectorView, number)
                }
            }
            panel.onFaceLayoutReady()
        }
    }
}
