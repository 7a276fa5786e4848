/*
 * A Runnable that performs one step of the vote-result reveal, chosen by step. Each step makes its
 * views visible before starting the activity's shared fade-in, so they appear as the animation
 * begins. Step 0 reveals two images and the title together, steps 1–3 each fade in a single view,
 * step 4 loads an animated GIF, and any other step clears and hides that GIF view.
 */
package app.ui.pk

import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import app.dispatch.LoadCallbackDispatcher
import app.selrodex.GlideRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import mobi.elmerio.selvolix.pk.voting.HandilyWorkVoteResultActivity

class VoteResultAnimator constructor(
    val activity: HandilyWorkVoteResultActivity,
    val step: Int
) : Runnable {
  public override fun run() {
    when (step) {
      0 -> {
        activity.getBinding().imageOne.visibility = View.VISIBLE
        val imageOneBinding = activity.getBinding()
        val imageOneFade = HandilyWorkVoteResultActivity.createFadeInAnimation()
        // The 150 ms offset lets image three's pop lead image one and the title.
        imageOneFade.setStartOffset(150)
        imageOneBinding.imageOne.startAnimation(imageOneFade)
        activity.getBinding().imageThree.visibility = View.VISIBLE
        val imageThreeBinding = activity.getBinding()
        // false keeps each child's own interpolator, so the scale's overshoot curve is not
        // overridden.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(HandilyWorkVoteResultActivity.createFadeInAnimation())
        // Scales from 0 to full size about the view's centre: type 1 is relative to self, with
        // pivot 0.5.
        val scale = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f)
        scale.setDuration(300)
        // The second control point's y of 1.67 pushes the scale past full size before it settles
        // at 1.
        scale.setInterpolator(PathInterpolator(0.0f, 1.0f, 0.3f, 1.67f))
        animationSet.addAnimation(scale)
        imageThreeBinding.imageThree.startAnimation(animationSet)
        activity.getBinding().titleText.visibility = View.VISIBLE
        val titleBinding = activity.getBinding()
        val titleFade = HandilyWorkVoteResultActivity.createFadeInAnimation()
        titleFade.setStartOffset(150)
        titleBinding.titleText.startAnimation(titleFade)
      }
      1 -> {
        activity.getBinding().subtitleText.visibility = View.VISIBLE
        val binding = activity.getBinding()
        val fadeIn = HandilyWorkVoteResultActivity.createFadeInAnimation()
        binding.subtitleText.startAnimation(fadeIn)
      }
      2 -> {
        activity.getBinding().titleText.visibility = View.VISIBLE
        val binding = activity.getBinding()
        val fadeIn = HandilyWorkVoteResultActivity.createFadeInAnimation()
        binding.titleText.startAnimation(fadeIn)
      }
      3 -> {
        activity.getBinding().imageThree.visibility = View.VISIBLE
        val binding = activity.getBinding()
        val fadeIn = HandilyWorkVoteResultActivity.createFadeInAnimation()
        binding.imageThree.startAnimation(fadeIn)
      }
      4 -> {
        // dontAnimate skips Glide's crossfade, IMMEDIATE asks for this load ahead of others, and
        // the listener receives the load callbacks.
        activity.getBinding().imageFour.visibility = View.VISIBLE
        (Glide.with(activity) as GlideRequestManager).asGif().load(2131231619).dontAnimate()
            .priority(Priority.IMMEDIATE).listener(LoadCallbackDispatcher(activity, 8))
            .into(activity.getBinding().imageFour)
      }
      else -> {
        // Clearing the bitmap before setting GONE drops the image the view was holding.
        activity.getBinding().imageFour.setImageBitmap(null)
        activity.getBinding().imageFour.visibility = View.GONE
      }
    }
  }
}
