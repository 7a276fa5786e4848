package mobi.elmerio.selvolix.pk.challenge

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.challenge.ConsumeTouchListener
import app.challenge.ImageLoadCallback
import challenge.photo.ChallengePhotoUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils
import app.dispatch.ActionLambda
import ads.interstitial.DefaultOptions
import imageloader.ImageRequestManager
import java.io.File
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.utils.CustomPhotoView
import app.ui2.ComponentActivity2
import app.ui.util.ViewUtils

/**
 * Crop screen. It loads the picture named by the "image_url" extra and returns the cropped file's
 * URI under the same key.
 */
open class CutPictureActivity : ComponentActivity2() {
    private var imageUrl = "" // For origin URL
    private lateinit var iv_photo: CustomPhotoView
    private lateinit var iv_scope_box: ConstraintLayout
    private lateinit var top_cover: View
    private lateinit var bottom_cover: View
    private lateinit var left_cover: View
    private lateinit var right_cover: View
    private lateinit var grid_cover: ConstraintLayout
    private lateinit var bg_loading_view: ConstraintLayout
    private lateinit var iv_loading: AppCompatImageView
    private lateinit var tv_done: AppCompatTextView

    private val paint = Paint()
    private var coverAlpha = 0.8f
    private var alphaAnimator: ValueAnimator? = null
    private var scaleAnimator: ValueAnimator? = null
    private var loadingAnimation: RotateAnimation? = null

    var submitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cut_image)

        iv_photo = findViewById(R.id.photo_view)
        iv_scope_box = findViewById(R.id.scope_box)
        top_cover = findViewById(R.id.top_cover)
        bottom_cover = findViewById(R.id.bottom_cover)
        left_cover = findViewById(R.id.left_cover)
        right_cover = findViewById(R.id.right_cover)
        grid_cover = findViewById(R.id.grid_cover)
        bg_loading_view = findViewById(R.id.loading_background)
        iv_loading = findViewById(R.id.loading)
        tv_done = findViewById(R.id.photo_done_text)

        // statusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT

        ScreenUtils.setImmersive(this)

        val intent = intent
        // A null intent or missing extra gives "", which skips image loading below.
        imageUrl = intent?.let {
            it.getStringExtra("image_url")
        } ?: ""

        // Removes a crop file left over from an earlier run before this one starts.
        ChallengePhotoUtils.photoCutTempFile.run {
            if (this.exists()) {
                this.delete()
            }
        }

        paint.isAntiAlias = true
        loadingAnimation = RotationAnimation.createRotateAnimation()
        iv_loading.setAnimation(RotationAnimation.createRotateAnimation())

        iv_scope_box.setOnTouchListener(ConsumeTouchListener(0))
        top_cover.setOnTouchListener(ConsumeTouchListener(0))
        bottom_cover.setOnTouchListener(ConsumeTouchListener(0))
        left_cover.setOnTouchListener(ConsumeTouchListener(0))
        right_cover.setOnTouchListener(ConsumeTouchListener(0))
        grid_cover.setOnTouchListener(ConsumeTouchListener(0))

        // With an empty URL the loading view stays hidden and nothing is loaded into the photo
        // view.
        if (!TextUtils.isEmpty(imageUrl)) {
            bg_loading_view.visibility = View.VISIBLE
            loadingAnimation?.run {
                start()
            }

            // Load full image
            val target = (c_2.g(iv_photo) as ImageRequestManager)
                    .asBitmap()
                    .load(imageUrl)

            target
                    .K(ImageLoadCallback(this, iv_photo), null, target, DefaultOptions.TASK_EXECUE)
        }

        ViewUtils.setThrottledClickListener(tv_done, ActionLambda(this, 13))
    }

    /**
     * The result is a file: URI string. "category" is passed back only when the caller supplied
     * one.
     */
    open fun returnImageResult(file: File) {
        val resultData = Intent().apply {
            putExtra("image_url", file.toURI().toString())
        }
        intent?.getStringExtra("category")?.apply {
            resultData.putExtra("category", this)
        }
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    /**
     * While submitting is true, the screen stays open.
     */
    fun onBackClick(view: View) {
        e.o()

        if (!submitting) {
            finish()
        }
    }

    /**
     * System back is ignored during a submission, matching onBackClick.
     */
    override fun onBackPressed() {
        if (!submitting) {
            super.onBackPressed()
        }
    }
}
