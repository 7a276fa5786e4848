/*
 * Full-screen crop screen that loads the image named by the "image_url" extra into a
 * CustomPhotoView through Glide, framed by a scope box and four cover views. Any crop temp file
 * left over is deleted at startup. Tapping the done text runs ActionLambda kind 13.
 * returnImageResult packs the result into a RESULT_OK intent and finishes, and subclasses may
 * override it. While submitting is true, both the system back press and the back arrow do nothing.
 */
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
import app.challenge.ChallengeTouchListener
import app.challenge.ImageLoadCallback
import challenge.photo.ChallengePhotoUtils
import com.bumptech.glide.Glide
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils
import app.dispatch.ActionLambda
import java.io.File
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.utils.CustomPhotoView
import app.ui2.ComponentActivity2
import app.ui.util.ViewUtils

open class CutPictureActivity : ComponentActivity2() {
    /**
     * Stays empty when the intent has no "image_url" extra; then no load starts and the loading
     * background is not shown by this code.
     */
    private var imageUrl = "" // For origin URL
    lateinit var photoView: CustomPhotoView
    lateinit var scopeBox: ConstraintLayout
    lateinit var topCover: View
    lateinit var bottomCover: View
    lateinit var leftCover: View
    lateinit var rightCover: View
    lateinit var gridCover: ConstraintLayout
    lateinit var loadingBackground: ConstraintLayout
    lateinit var iv_loading: AppCompatImageView
    lateinit var doneText: AppCompatTextView

    val paint = Paint()
    var coverAlpha = 0.8f
    var alphaAnimator: ValueAnimator? = null
    var scaleAnimator: ValueAnimator? = null
    var loadingAnimation: RotateAnimation? = null

    /**
     * Checked by onBackClick and onBackPressed; this class never sets it, so only other code
     * enables the block.
     */
    var submitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cut_image)

        photoView = findViewById<CustomPhotoView>(R.id.photo_view)
        scopeBox = findViewById(R.id.scope_box)
        topCover = findViewById(R.id.top_cover)
        bottomCover = findViewById(R.id.bottom_cover)
        leftCover = findViewById(R.id.left_cover)
        rightCover = findViewById(R.id.right_cover)
        gridCover = findViewById(R.id.grid_cover)
        loadingBackground = findViewById(R.id.loading_background)
        iv_loading = findViewById(R.id.loading)
        doneText = findViewById(R.id.photo_done_text)

        // Clears the translucent status flag and makes the status bar transparent so the layout
        // draws behind it, while the navigation bar stays translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT

        ScreenUtils.setImmersive(this)

        val intent = intent
        imageUrl = intent?.let {
            it.getStringExtra("image_url")
        } ?: ""

        // Removes any crop temp file from an earlier run before this screen starts; if none
        // exists, nothing is deleted.
        ChallengePhotoUtils.photoCutTempFile.run {
            if (this.exists()) {
                this.delete()
            }
        }

        paint.isAntiAlias = true
        // loadingAnimation is the instance started when a URL is present; iv_loading gets its own
        // separate instance.
        loadingAnimation = RotationAnimation.createRotateAnimation()
        iv_loading.setAnimation(RotationAnimation.createRotateAnimation())

        // The scope box, all four covers and the grid each get a ChallengeTouchListener of kind 0.
        scopeBox.setOnTouchListener(ChallengeTouchListener(0))
        topCover.setOnTouchListener(ChallengeTouchListener(0))
        bottomCover.setOnTouchListener(ChallengeTouchListener(0))
        leftCover.setOnTouchListener(ChallengeTouchListener(0))
        rightCover.setOnTouchListener(ChallengeTouchListener(0))
        gridCover.setOnTouchListener(ChallengeTouchListener(0))

        if (!TextUtils.isEmpty(imageUrl)) {
            loadingBackground.visibility = View.VISIBLE
            loadingAnimation?.run {
                start()
            }

            // Load full image
            val target = Glide.with(photoView)
                    .asBitmap()
                    .load(imageUrl)

            // ImageLoadCallback receives the decoded bitmap together with photoView.
            target
                    .into(ImageLoadCallback(this, photoView))
        }

        // The throttled listener runs ActionLambda kind 13 on each accepted tap of the done text.
        ViewUtils.setThrottledClickListener(doneText) { ActionLambda(this, 13)() }
    }

    /**
     * The file is sent as a URI string, for example /data/a.png becomes "file:/data/a.png";
     * "category" is copied only when the launching intent carried it.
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
     * The click sound plays even while submitting, but finish is skipped then.
     */
    fun onBackClick(view: View) {
        app.mainpage.AppSound.playClick()

        if (!submitting) {
            finish()
        }
    }

    override fun onBackPressed() {
        if (!submitting) {
            super.onBackPressed()
        }
    }
}
