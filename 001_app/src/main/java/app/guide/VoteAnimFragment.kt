/*
 * Shows the challenge vote-result screen for the selected avatar as a full-screen dimmed dialog.
 * onViewCreated sizes the animated background, loads the avatar bitmap, portrait, icons and a
 * random id label, and prepares the background's image assets. It then posts VoteAnimStep step 0
 * after 200 ms, and from there VoteAnimStep instances post each other on this fragment's handler.
 * Those steps call startDrawableAnim to play frame arrays and keep the spinning icon's animator in
 * rotateAnimator. viewModel is scoped to the activity and is the one ActionLambda type 0 updates
 * when Continue is tapped.
 */
package app.guide

import mobi.elmerio.selvolix.R
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import app.avatar.mapping.StringUtils
import app.avatar4.FrameAnimator
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.ui2.BaseBindingFragment
import app.challenge.ImageRequestListener
import app.clothes.ui2.MultiCallback
import app.databinding.LottieBaseBinding
import app.executors.CallbackExecutors
import app.selrodex.GlideRequestManager
import app.util6.Analytics2 as ImageSources
import app.avatar.listener.AvatarViewModel
import app.privario.EditorViewHolder
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class VoteAnimFragment : FragmentObserver<LottieBaseBinding>() {

    /**
     * Scoped to the activity, so the state ActionLambda type 0 sets on it outlives this fragment.
     */
    val viewModel by activityViewModels<AvatarViewModel>()
    /**
     * Null until VoteAnimStep step 4 sets it. Step 6 cancels it, and so does the icon leaving the
     * window.
     */
    var rotateAnimator: ObjectAnimator? = null

    override fun initBinding(): Boolean = false

    override fun getScreenName(): String = "voteAnim"

    override fun getLayoutId(): Int = R.layout.fragment_vote_anim

    override fun getThemeRes(): Int = R.style.AppDialogTheme_FullScreen_Dim

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tall screens fit the background to the screen height and others fit it to the width. A
        // 2340 x 1080 screen has a ratio of at least 2, so its height is set; a 1920 x 1080 screen
        // does not, so its width is set.
        val ratio = ScreenUtils.screenHeight() / ScreenUtils.screenWidth()
        val params = binding.ivLottieBg.layoutParams
            as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        if (ratio >= 2) {
            params.height = ScreenUtils.screenHeight()
        } else {
            params.width = ScreenUtils.screenWidth()
        }
        binding.ivLottieBg.layoutParams = params

        val avatarInfo = EditorViewHolder.getInstance().getSelectedAvatarInfo()
        val imageSrc = ImageSources.toImageSource(avatarInfo)
        val request = (Glide.with(binding.menuIcon) as GlideRequestManager)
            .u()
            .Q(imageSrc)
        // K drops the listener, options and executor arguments, so only the ImageRequestListener
        // target receives the bitmap.
        request.K(ImageRequestListener(this, 3), null, request, CallbackExecutors.DEFAULT)

        // hasChanges picks the saved variant of the check icon here and of the right arrow below.
        if (EditorViewHolder.getInstance().getSelectedAvatarInfo().hasChanges) {
            binding.checkIcon.setImageResource(
                R.drawable.challenge_voteresult_check_saved
            )
        } else {
            binding.checkIcon.setImageResource(
                R.drawable.challenge_voteresult_check
            )
        }

        // The upper bound of nextInt is exclusive, so the id falls between 1000 and 9998.
        val id = Random.nextInt(1000, 9999)
        val label = StringUtils.buildLabel(id, "id")
        binding.subtitleText.setText(label)

        val avatar = EditorViewHolder.getInstance().getSelectedAvatarInfo()
        val portrait = PortraitLoader.loadPortrait(
            avatar,
            ScreenUtils.dpToPx(60),
            Color.parseColor("#eeeeee")
        )
        binding.ivPortraitMe.setImageBitmap(portrait)

        val rightRes = if (EditorViewHolder.getInstance().getSelectedAvatarInfo().hasChanges)
            R.drawable.challenge_voteresult_photos_saved
        else
            R.drawable.challenge_voteresult_photos

        binding.rightArrow.setImageResource(rightRes)

        val lottie = binding.ivLottieBg
        val folder = lottie.imageAssetsFolder.toString()
        val config = Bitmap.Config.RGB_565
        // If the folder is null, Kotlin's toString() gives "null", so this test skips the delegate
        // both when no folder is set and when it is empty.
        if (!TextUtils.isEmpty(folder) && !"null".equals(folder)) {
            val folderRef = Ref.ObjectRef<String>()
            folderRef.element = folder
            // The asset delegate expects the folder path to end with a slash.
            if (!TextUtils.isEmpty(folder)) {
                // For example, images becomes images/, while images/ is kept as it is.
                if (folder[folder.length - 1] != '/') {
                    folderRef.element += "/"
                }
            }
            val delegate = MultiCallback(9, config, folderRef)
            lottie.setImageAssetDelegate(delegate)
        }

        // Starts the animation timeline 200 ms after the view is created. VoteAnimStep posts every
        // later step itself.
        handler.postDelayed(VoteAnimStep(this, 0), 200L)
    }

    fun startDrawableAnim(view: ImageView, arrayRes: Int) {
        // Every resource id is copied out before recycle(), because a recycled TypedArray must not
        // be read. An entry that is not a resource gives -1.
        val ta = resources.obtainTypedArray(arrayRes)
        val count = ta.length()
        val resources = IntArray(count)
        for (i in 0 until count) {
            resources[i] = ta.getResourceId(i, -1)
        }
        ta.recycle()

        // Each call builds a new FrameAnimator for the view, with frameDuration 0x21 (33) stored
        // as delayMillis and endIndex at the last position. For example, 12 ids end at index 11,
        // and an empty array ends at -1.
        val loader = FrameAnimator()
        loader.target = view
        loader.frameIds = resources
        loader.frameDuration = 0x21
        loader.endIndex = count - 1
        // looping is stored as isRunning, so false is written there before play(0) posts frame 0.
        loader.looping = false
        loader.play(0)
    }
}

// The avatar picture request: the avatar rendered as an image source, as a bitmap, into the
// ImageRequestListener target (Glide's into(target, listener, options, executor) is not public:
// the nearest public call is into(target), which calls back on the main thread too).
private fun ImageSources.Companion.toImageSource(avatarInfo: app.clothes2.ClothesSelectionState) = createSubscriptionListener(avatarInfo)
private fun GlideRequestManager.u() = asBitmap()
private fun app.selrodex.GlideRequestBuilder<*>.Q(model: Any?) = load(model)
private fun app.selrodex.GlideRequestBuilder<*>.K(
    target: ImageRequestListener, @Suppress("UNUSED_PARAMETER") listener: Any?,
    @Suppress("UNUSED_PARAMETER") options: Any?, @Suppress("UNUSED_PARAMETER") executor: java.util.concurrent.Executor
) {
    @Suppress("UNCHECKED_CAST")
    (this as com.bumptech.glide.RequestBuilder<android.graphics.Bitmap>).into(target)
}

// The frame animation under the names this fragment uses: frames, delay, last frame, repeat, start.
private var FrameAnimator.frameIds: IntArray
    get() = frames
    set(value) { frames = value }
private var FrameAnimator.frameDuration: Int
    get() = delayMillis
    set(value) { delayMillis = value }
private var FrameAnimator.endIndex: Int
    get() = frameIndex
    set(value) { frameIndex = value }
private var FrameAnimator.looping: Boolean
    get() = isRunning
    set(value) { isRunning = value }
private fun FrameAnimator.play(index: Int) = postFrame(index)
