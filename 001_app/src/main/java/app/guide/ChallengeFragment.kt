/*
 * Shows the challenge-match card: the current avatar, a pulsing join button and a close button. A
 * tap on close goes through claimLastMatchReward. A tap on join stops the pulse and starts a
 * commit check on the PkViewModel, and commitResult is observed against the view lifecycle and
 * handed to HomeUiAction. pulseAnimator is built once and reused, so showRetry restarts the same
 * pulse after a failed join. The avatar bitmap is loaded through Glide into an
 * ImageRequestListener bound to this fragment.
 */
package app.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.PathInterpolator
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.util6.Analytics2
import app.avatar.image.ViewModelAccessor
import app.avatar.util.AbTestFlags
import app.challenge.ImageRequestListener
import app.databinding.ProgressCardBinding3
import app.selrodex.GlideRequestManager
import app.home.HomeUiAction
import app.home.popup.HomePopupManager
import app.home.popup.PkViewModel
import app.issue.IssueBridge
import app.avatar.listener.AvatarViewModel
import app.avatar.listener.ChallengeViewModel
import app.photo.ui.FragmentViewModelFactoryLambda
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.provider.OwnerFragmentProvider
import app.ui.state.FunctionObserver
import app.ui.util.ViewUtils
import avatar.banner.ViewModelOwnerProvider
import com.bumptech.glide.Glide

class ChallengeFragment : FragmentObserver<ProgressCardBinding3>() {
    /**
     * Null until the first startPulseAnimation call. After that the same set is restarted by
     * showRetry and cancelled by the join click.
     */
    var pulseAnimator: AnimatorSet? = null
    var bitmap: Bitmap? = null
    private val ownerProvider = OwnerFragmentProvider<Any>(this, 9)
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProvider(ownerProvider, 5))
    /**
     * The store and extras for challengeViewModel come from the owner that ownerLazy resolves
     * once. The two view models below take providers built directly on this fragment.
     */
    val challengeViewModel = createViewModelLazy(PkViewModel::class, ViewModelAccessor(ownerLazy, 14) as () -> ViewModelStore, ViewModelAccessor(ownerLazy, 15) as () -> CreationExtras, FragmentViewModelFactoryLambda(this, ownerLazy as Lazy<ViewModelStoreOwner>, 13))
    val matchViewModel = createViewModelLazy(AvatarViewModel::class, OwnerFragmentProvider(this, 3), OwnerFragmentProvider(this, 4), OwnerFragmentProvider(this, 5))
    val rewardViewModel = createViewModelLazy(ChallengeViewModel::class, OwnerFragmentProvider(this, 6), OwnerFragmentProvider(this, 7), OwnerFragmentProvider(this, 8))

    override fun getPageName(): String {
        return "challengeMatch"
    }

    override fun getLayoutId(): Int {
        return 2131558694
    }

    /**
     * Only while the stored match_challenge/last_match_reward flag reads false does this fire
     * lastMatchRewardEvent and set hasLastMatchReward. The superclass handles the call in every
     * case.
     */
    override fun claimLastMatchReward() {
        val avatarViewModel = matchViewModel.value
        if (!PreferenceUtils.getBoolean("match_challenge", "last_match_reward", false)) {
            val viewModel = matchViewModel.value
            viewModel.lastMatchRewardEvent.i(Unit)
            viewModel.hasLastMatchReward = true
            PreferenceUtils.putBoolean("match_challenge", "last_match_reward", false)
        }
        super.claimLastMatchReward()
    }

    /**
     * Both animators scale layoutJoin through 1.0, 1.1 and back to 1.0 over 500 ms. The set is
     * created only on the first call, so later calls just restart it.
     */
    private fun startPulseAnimation() {
        if (pulseAnimator == null) {
            pulseAnimator = AnimatorSet()
            val animatorX: ValueAnimator = ObjectAnimator.ofFloat(requireBinding().layoutJoin, "scaleX", 1.0f, 1.1f, 1.0f)
            val animatorY: ValueAnimator = ObjectAnimator.ofFloat(requireBinding().layoutJoin, "scaleY", 1.0f, 1.1f, 1.0f)
            pulseAnimator?.setDuration(500L)
            pulseAnimator?.setInterpolator(PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f))
            // A repeat count of -1 keeps each axis pulsing until the set is cancelled.
            animatorX.setRepeatCount(-1)
            animatorY.setRepeatCount(-1)
            pulseAnimator?.play(animatorX)?.with(animatorY)
        }
        pulseAnimator?.start()
    }

    /** The join failed: the join button pulses again so it can be tapped once more. */
    fun showRetry() = startPulseAnimation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomePopupManager.onPopupShown("challenge")
        // The image follows the current avatar's isBoy flag. A null avatar info counts as false
        // and takes the else image.
        if (EditorViewHolder.getInstance().getCurrentAvatarInfo().usesAltStyle) {
            requireBinding().imageThree.setImageResource(2131231400)
        } else {
            requireBinding().imageThree.setImageResource(2131231399)
        }
        // Index 0 is the close action and index 1 the join action, as ChallengeClickListener
        // branches on them.
        ViewUtils.setClickAction(requireBinding().ivClose, ChallengeClickListener(this, 0))
        ViewUtils.setClickAction(requireBinding().layoutJoin, ChallengeClickListener(this, 1))
        startPulseAnimation()

        // Observing with the view lifecycle owner stops results from arriving after this view is
        // destroyed.
        challengeViewModel.value.commitResult.observe(getViewLifecycleOwner(), FunctionObserver(2, HomeUiAction(this, 17)))
        val avatarSource = Analytics2.createImageModel(EditorViewHolder.getInstance().getCurrentAvatarInfo())
        val glideRequest = (Glide.with(requireBinding().avatarView) as GlideRequestManager).asBitmap().load(avatarSource)
        glideRequest.into(ImageRequestListener(this, 2))

        // AbTestFlags.initialized makes the enable_homepage_test read happen at most once, and
        // only while the bridge is enabled. The show event is logged either way.
        if (!AbTestFlags.initialized && IssueBridge.enabled) {
            AbTestFlags.initialized = true
            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        IssueBridge.logValue("issue-84rszyrhu", "challenge_guidence_show", null)
    }
}

// LiveData's setValue under its shrunk name.
private fun app.ui2.EventLiveData.i(value: Any?) = setValue(value)

// The current avatar's image model: the cropped avatar image, as the other avatar views load it.
private fun Analytics2.Companion.createImageModel(info: app.clothes2.ClothesSelectionState?) = createSubscriptionListener(info!!)

// The avatar style the screen picks its image by: the current avatar's gender (isBoy).
private val app.clothes2.ClothesSelectionState?.usesAltStyle: Boolean get() = this?.isBoy == true
