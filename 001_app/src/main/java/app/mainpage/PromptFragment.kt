/*
 * Guide dialog shown after a first challenge commit. Its layout follows the current app style, and
 * its avatar shows the last committed challenge image when a path is saved. Tapping the animation
 * or the profile area opens the profile tab and then dismisses; tapping the root only dismisses.
 * Creating the dialog records in preferences that the guide was shown.
 */
package app.mainpage

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import app.avatar4.ScreenUtils
import app.decoration2.StyleResolver
import app.selrodex.GlideRequestManager
import app.imagecache.CachePolicy
import com.bumptech.glide.request.RequestOptions as CacheSignature
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.prefs.PreferenceUtils
import app.ui.util.setThrottledClickListener
import app.ui2.BaseDialogFragment

class PromptFragment : BaseDialogFragment() {
    /** Set when the dialog is created; nothing reads it yet. */
    private var useCustomStyle = false

    override fun getLayoutResId(): Int {
        // Layout is picked by the position of the current app style
        return when (StyleResolver.resolveStyle().ordinal) {
            // Ordinals 3 to 7 each map to their own layout, and any other ordinal falls back to
            // v1. Reordering the style enum therefore changes which layout is shown.
            3 -> R.layout.layout_pk_version1_v6_committed_guide
            4 -> R.layout.layout_pk_version1_v3_committed_guide
            5 -> R.layout.layout_pk_version1_v4_committed_guide
            6 -> R.layout.layout_pk_version1_v2_committed_guide
            7 -> R.layout.layout_pk_version1_v5_committed_guide
            else -> R.layout.layout_pk_version1_v1_committed_guide
        }
    }

    override fun getThemeResId(): Int {
        return R.style.Dialog_CommitGuide
    }

    override fun getFragmentTag() = "ChallengeFirstCommitDialog"

    /**
     * Lazy lookups through requireView, which throws before the view exists, so these must first
     * be read in onViewCreated or later. Each view is found once and then cached.
     */
    private val rootLayout by lazy { requireView().findViewById<View>(R.id.root) }
    private val animationView by lazy { requireView().findViewById<LottieAnimationView>(R.id.animation) }
    private val profileView by lazy { requireView().findViewById<View>(R.id.profile) }
    private val avatarView by lazy { requireView().findViewById<ImageView>(R.id.avatar) }

    override fun onViewReady(view: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useCustomStyle = true
        // Set in onCreate, so the flag is written even if the view never appears, and written
        // again on each recreation.
        PreferenceUtils.putBoolean(
            "pk_state_sp",
            "is_show_committed_guide", true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three taps use the throttled listener, so a second tap within a second is dropped
        // and the dismissal runs once.
        rootLayout.setThrottledClickListener {
            dismissWithoutState()
        }
        animationView.setThrottledClickListener {
            ScreenUtils.openMainTab(
                requireContext(),
                "profile",
                "first_commit_guide"
            )
            dismissWithoutState()
        }
        profileView.setThrottledClickListener {
            ScreenUtils.openMainTab(
                requireContext(),
                "profile",
                "first_commit_guide"
            )
            dismissWithoutState()
        }
        // Defaults to an empty string, so with nothing saved the load below is skipped and the
        // avatar keeps whatever the layout gives it.
        val lastFilePath = PreferenceUtils.getString("pk_state_sp",
            "last_committed_challenge_path", "")

        // The image is center-cropped first, then rounded with 10 dp corners converted to pixels,
        // using the preset disk cache policy.
        if (!TextUtils.isEmpty(lastFilePath)) {
            (com.bumptech.glide.Glide.with(avatarView) as GlideRequestManager).application(lastFilePath)
                .withBaseOptions()
                .cachePolicy(CachePolicy.PRESET)
                .applyOptions(CacheSignature().transforms(
                    CropTransform(),
                    RoundedCornersTransform(
                        ScreenUtils.dpToPx(
                            10
                        )
                    )
                ))
                .into(avatarView)
        }
    }
}

// The request builder's calls under the names this dialog uses.
private fun GlideRequestManager.application(path: String?) = loadString(path)
/**
 * Returns the builder unchanged and adds no options.
 */
private fun app.selrodex.GlideRequestBuilder<*>.withBaseOptions() = this
private fun app.selrodex.GlideRequestBuilder<*>.cachePolicy(strategy: com.bumptech.glide.load.engine.DiskCacheStrategy) = diskCacheStrategy(strategy)
private fun app.selrodex.GlideRequestBuilder<*>.applyOptions(options: CacheSignature) = apply(options)
private fun CacheSignature.transforms(vararg t: com.bumptech.glide.load.Transformation<android.graphics.Bitmap>) = transform(*t)
