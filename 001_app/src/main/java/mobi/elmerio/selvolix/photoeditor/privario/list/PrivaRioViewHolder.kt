/*
 * A grid cell that, for a GIF item in state 2 that is fully on screen, runs a chained horizontal
 * slide revealing content beside the image. init sizes both containers to itemWidth, offsets
 * bookImg, bookBg and viewEnd by that width, and registers observers and an attach listener.
 * tryStartAnimation starts the first ValueAnimator, from 0 to itemWidth−24dp, together with the
 * reveal animations; animateIn then continues from itemWidth−24dp to itemWidth−8dp. Before each
 * step isAnimationEligible checks the cell again, and resetViews cancels the animator and sets
 * every translation back to zero.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BadgeCardBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.textwatch.AttachStateListener
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import app.avatar4.ScreenUtils
import photolist.PhotoBoothListView

class PrivaRioViewHolder(
	val viewModel: PhotoBoothListView?,
	val binding: BadgeCardBinding,
	val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * Durations in milliseconds: the enter value drives the first slide and the reveal, and the
	 * exit value drives the slow follow-up in animateIn.
	 */
	val enterDuration = 520L
	val exitDuration = 1600L
	val secondaryDuration = 520L
	val loopDuration = 2200L
	val spanCount = 3

	// Half of the screen width after 32dp of horizontal padding
	val itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32)) / 2

	var item: PrivaRioItem? = null
	/**
	 * Set before the eligibility check and cleared by it or by resetViews; while true,
	 * tryStartAnimation will not start a second chain.
	 */
	var animating = false
	/**
	 * state must be 2 for any animation here; stage is only set back to INITIAL_STATE by
	 * resetViews.
	 */
	var stage = INITIAL_STATE
	/**
	 * Each step cancels this animator and strips its update listeners before replacing it; cancel
	 * on a running animator still notifies its PrivaRioAnimatorListener, because only update
	 * listeners are removed.
	 */
	var animator: ValueAnimator? = null
	var state = INITIAL_STATE
	var enabled = true

	// The looping chain (PrivaRioAnimatorListener): how far the cell slides, the length of each
	// step, and how many slide-outs it runs before it rests.
	val slideDistance: Float get() = itemWidth.toFloat()
	val hoverDuration = enterDuration
	val returnDuration = secondaryDuration
	val slideOutDuration = exitDuration
	/**
	 * Only updateState sets this back to 0; resetViews alone leaves it unchanged.
	 */
	var repeatCount = 0
	val maxRepeatCount = 3

	/**
	 * Ease-out cubic Bézier; the exit curve's control points lie on the diagonal, which makes it
	 * linear.
	 */
	val enterInterpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
	val exitInterpolator = PathInterpolatorCompat.create(0f, 0f, 1f, 1f)

	init {
		binding.lifecycleOwner = lifecycleOwner

		val getWidth = itemWidth
		binding.rightContainer.let {
			// The casts require these views to sit in a ConstraintLayout or FrameLayout parent;
			// otherwise they throw ClassCastException.
			val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.width = getWidth
			it.layoutParams = layoutParams
		}
		binding.leftContainer.let {
			val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.width = getWidth
			it.layoutParams = layoutParams
		}
		// bookImg and bookBg start one full item width before their frame's start edge,
		// while viewEnd starts one width after it.
		val negWidth = -getWidth
		binding.bookImg.let {
			val layoutParams = it.layoutParams as FrameLayout.LayoutParams
			layoutParams.width = getWidth
			layoutParams.marginStart = negWidth
			it.layoutParams = layoutParams
		}
		binding.bookBg.let {
			val layoutParams = it.layoutParams as FrameLayout.LayoutParams
			layoutParams.width = getWidth
			layoutParams.marginStart = negWidth
			it.layoutParams = layoutParams
		}
		binding.viewEnd.let {
			val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.marginStart = getWidth
			it.layoutParams = layoutParams
		}

		// Both observers wrap this holder; the second argument selects which list property each
		// one handles.
		viewModel?.items?.observe(lifecycleOwner, PrivaRioListObserver(this, 0))
		viewModel?.selection?.observe(lifecycleOwner, PrivaRioListObserver(this, 1))

		binding.root.addOnAttachStateChangeListener(AttachStateListener(this, 1))
	}

	fun isAnimationEligible(): Boolean {
		val layoutManager = viewModel?.layoutManager
		// Needs animating to be true already, so a call from tryStartAnimation passes only after
		// it sets the flag; the bounds here include partly visible items, which is looser than the
		// start check.
		val eligible = animating && item?.isGif == true && state == 2 && layoutManager != null &&
			layoutPosition >= layoutManager.findFirstVisibleItemPosition() &&
			layoutPosition <= layoutManager.findLastVisibleItemPosition()
		return eligible
			.also {
				// A failed check clears animating, so a later tryStartAnimation can start the
				// chain again.
				if (!it) {
					animating = false
				}
			}
	}

	fun playRevealAnimation() {
		val inflate =
			AnimationUtils.loadAnimation(itemView.context, R.anim.photo_booth_clothes_icon)
		inflate.duration = enterDuration
		inflate.interpolator = enterInterpolator
		binding.bookImg.startAnimation(inflate)

		val got =
			AnimationUtils.loadAnimation(itemView.context, R.anim.photo_booth_foot_wrinkles)
		got.duration = enterDuration
		got.interpolator = enterInterpolator
		// Only containerRadio keeps its end state; bookImg snaps back when its animation ends.
		got.fillAfter = true
		binding.containerRadio.startAnimation(got)

		binding.txtRight.let { text ->
			text.visibility = View.VISIBLE
			val alphaAnimation = AlphaAnimation(0f, 1f)
			alphaAnimation.duration = enterDuration
			text.startAnimation(alphaAnimation)
		}
	}

	fun tryStartAnimation() {
		if (item?.isGif == true && state == 2 && !animating && enabled) {
			// Only start once the item is completely on screen
			if (viewModel?.layoutManager?.let { layoutPosition >= it.findFirstCompletelyVisibleItemPosition() && layoutPosition <= it.findLastCompletelyVisibleItemPosition() }
					?: false) {
				animating = true
				if (isAnimationEligible()) {
					// Example: itemWidth 492px and 24dp = 72px give an end value of 420px.
					val floatValue =
						itemWidth - ScreenUtils.dpToPxF(24f)
					animator?.cancel()
					animator?.removeAllUpdateListeners()
					val ofFloat = ValueAnimator.ofFloat(0f, floatValue)
					animator = ofFloat
					ofFloat.interpolator = enterInterpolator
					animator?.duration = enterDuration
					animator?.addUpdateListener(
						AnimatorTranslationListener(
							this,
							0
						)
					)
					// Mode 0 marks the first slide for the listener; animateIn attaches mode 2.
					animator?.addListener(
						PrivaRioAnimatorListener(
							this,
							0
						)
					)
					animator?.start()
					// The reveal runs alongside the slide, since both start at the same time.
					playRevealAnimation()
				}
			}
		}
	}

	/**
	 * A new item is bound: any running chain ends and the loop count starts over.
	 */
	fun updateState() {
		resetViews()
		repeatCount = 0
	}

	/** The slide-out step started: the reveal animation plays again. */
	fun onSlideOutStarted() {
		playRevealAnimation()
	}

	/** The cell left the window: its chain stops. */
	fun onDetached() {
		resetViews()
	}

	fun resetViews() {
		// Runs on bind and on detach, so a recycled cell starts at rest with both texts hidden and
		// every translation at 0.
		animating = false
		stage = INITIAL_STATE
		binding.txtLeft.clearAnimation()
		binding.txtLeft.visibility = View.GONE
		binding.txtRight.clearAnimation()
		binding.txtRight.visibility = View.GONE
		binding.bookImg.clearAnimation()
		binding.containerRadio.clearAnimation()
		animator?.cancel()
		animator?.removeAllUpdateListeners()
		binding.viewEnd.translationX = 0f
		binding.leftContainer.translationX =
			0f
		binding.bookImg.translationX =
			0f
		binding.bookBg.translationX =
			0f
		binding.txtRight.translationX =
			0f
		binding.txtLeft.translationX =
			0f
	}

	companion object Animations {

		const val INITIAL_STATE = 0

		@JvmStatic
		fun create(parent: ViewGroup, listView: PhotoBoothListView?, lifecycleOwner: LifecycleOwner): PrivaRioViewHolder {
			val binding = DataBindingUtil.inflate<BadgeCardBinding>(LayoutInflater.from(parent.context), R.layout.adapter_photo_booth_animate_try_item, parent, false)
			return PrivaRioViewHolder(listView, binding, lifecycleOwner)
		}

		/**
		 * A slide (the first one, or a slide-out) ended at itemWidth - 24dp: the slow follow-up
		 * continues from there.
		 */
		@JvmStatic
		fun finishSlideOut(holder: PrivaRioViewHolder) {
			// animateIn is a member extension of this companion, so it can only be called from
			// inside it.
			holder.animateIn()
		}

		// Slides the revealed content slowly from the open position a little further
		fun PrivaRioViewHolder.animateIn() {
			// If the cell has scrolled off or its item is no longer an animating GIF, the chain
			// stops here.
			if (isAnimationEligible()) {
				animator?.cancel()
				animator?.removeAllUpdateListeners()
				val floatValue = itemWidth.toFloat()
				// Example: 492px wide gives 420px → 468px over 1600ms at a linear pace.
				ValueAnimator.ofFloat(
					floatValue - ScreenUtils.dpToPxF(24f),
					floatValue - ScreenUtils.dpToPxF(8f)
				).apply {
					animator = this
					interpolator = exitInterpolator
					duration = exitDuration
					addUpdateListener(
						AnimatorTranslationListener(
							this@animateIn,
							1
						)
					)
					addListener(
						PrivaRioAnimatorListener(
							this@animateIn,
							2
						)
					)
					start()
				}
				// bookImg plays its return animation with the same timing as the slow slide.
				AnimationUtils.loadAnimation(
					itemView.context,
					R.anim.photo_booth_clothes_icon_return
				).apply {
					duration = exitDuration
					interpolator = exitInterpolator
					binding.bookImg.startAnimation(this)
				}
			}
		}
	}
}
