/*
 * Pushes observed values into the views of a PagerBinding, one kind per instance: kind 0 maps a
 * LoadState to the loading overlay, kind 1 shows a count, and the remaining kinds enable the
 * forward or back icon. Each call reads owner.binding afresh and casts it, so it must hold a
 * PagerBinding whenever the callback fires.
 */
package app.decoration4

import app.avatar4.RotationAnimation
import app.coin.ui.CoinPresenter
import app.databinding.PagerBinding
import app.decoration3.LoadState

class CoinCenterBindingUpdater(
  val owner: FaceScreenState,
  val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // A null state, or a state other than LOADING, LOADED or LOAD_FAILED, leaves the views as they
        // are.
        val state = p1 as LoadState?
        val binding = owner.binding as PagerBinding
        if (state == LoadState.LOADING) {
          // The spin animation is created only when none is attached, so repeated LOADING values
          // do not restart it; LOADED and LOAD_FAILED detach it.
          if (binding.loadingSpinner.animation == null) {
            val anim =
              RotationAnimation.createSpinAnimation()
            binding.loadingSpinner.setAnimation(anim)
          }
          binding.loadingContainer.visibility = 0
          binding.loadingSpinner.visibility = 0
          binding.errorView.visibility = 8
        } else {
          if (state == LoadState.LOADED) {
            binding.loadingSpinner.setAnimation(null)
            binding.loadingContainer.visibility = 8
            binding.loadingSpinner.visibility = 8
            binding.errorView.visibility = 8
          } else {
            if (state == LoadState.LOAD_FAILED) {
              binding.loadingSpinner.setAnimation(null)
              // On failure the container stays VISIBLE (0) to hold errorView while the spinner
              // goes GONE (8).
              binding.loadingContainer.visibility = 0
              binding.loadingSpinner.visibility = 8
              binding.errorView.visibility = 0
            }
          }
        }

        Unit
      }

      1 -> {
        // p1 must be a non-null Int; a count of 0 or less hides the title but still sets its text,
        // so 0 leaves a hidden "0".
        val count = p1 as Int
        val binding = owner.binding as PagerBinding
        binding.titleText.visibility = if (count > 0) 0 else 8
        binding.titleText.text = count.toString()
        Unit
      }

      2 -> {
        // p1 must be a non-null Boolean, otherwise the cast throws.
        val enabled = p1 as Boolean
        val binding = owner.binding as PagerBinding
        binding.forwardIcon.isEnabled = enabled
        Unit
      }

      else -> {
        val enabled = p1 as Boolean
        val pagerBinding = owner.binding
        (pagerBinding as PagerBinding)
          .backIcon
          .isEnabled = enabled
        Unit
      }
    }
  }
}
