/*
 * Pushes observed values into a BaseCoinAnimBinding for a sticker page, one kind per instance:
 * kind 0 maps a LoadState to the bottom bar, the spinning iconClose and iconCoin, kind 1 shows a
 * count in hintText, kind 2 marks the selected decoration location, and the rest enable iconBottom
 * or iconTop. owner.binding is read and cast on every call, so it must hold a BaseCoinAnimBinding
 * whenever the callback fires.
 */
package app.decoration4

import app.avatar4.RotationAnimation
import app.databinding.BaseCoinAnimBinding
import app.decoration3.LoadState
import app.sticker.ui.StickerPageController

class DecorationBindingUpdater(
  val owner: StickerPageController,
  val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // The nullable cast lets a null state through; it matches none of the three checks and
        // changes no view.
        val state = p1 as LoadState?
        val binding = owner.binding as BaseCoinAnimBinding
        if (state == LoadState.LOADING) {
          // iconClose serves as the spinner; its animation is attached only when missing, so
          // repeated LOADING updates keep the running one.
          if (binding.iconClose.animation == null) {
            val anim =
              RotationAnimation.createSpinAnimation()
            binding.iconClose.setAnimation(anim)
          }
          // 0 is View.VISIBLE and 8 is View.GONE; LOAD_FAILED shows the bar and iconCoin while hiding
          // the spinner.
          binding.bottomBar.visibility = 0
          binding.iconClose.visibility = 0
          binding.iconCoin.visibility = 8
        } else {
          if (state == LoadState.LOADED) {
            binding.iconClose.setAnimation(null)
            binding.bottomBar.visibility = 8
            binding.iconClose.visibility = 8
            binding.iconCoin.visibility = 8
          } else {
            if (state == LoadState.LOAD_FAILED) {
              binding.iconClose.setAnimation(null)
              binding.bottomBar.visibility = 0
              binding.iconClose.visibility = 8
              binding.iconCoin.visibility = 0
            }
          }
        }

        Unit
      }

      1 -> {
        // p1 must be a non-null Int; a count of 0 hides hintText yet still writes "0" into it.
        val count = p1 as Int
        val binding = owner.binding as BaseCoinAnimBinding
        binding.hintText.visibility = if (count > 0) 0 else 8
        binding.hintText.text = count.toString()
        Unit
      }

      2 -> {
        val location = p1 as String?
        val binding = owner.binding as BaseCoinAnimBinding
        // All four buttons are reset to the unselected image first, so at most one ends up
        // highlighted, and a null or unrecognised location leaves all four unselected.
        binding.changeWall.setImageResource(2131231060)
        binding.changeFloor.setImageResource(2131231060)
        binding.changeLeft.setImageResource(2131231060)
        binding.changeRight.setImageResource(2131231060)
        // Highlights the button of the selected location
        if (location != null) {
          when (location) {
            "decoration_bottom_left" -> binding.changeLeft.setImageResource(2131231059)
            "decoration_floor" -> binding.changeFloor.setImageResource(2131231059)
            "decoration_wall" -> binding.changeWall.setImageResource(2131231059)
            "decoration_top_right" -> binding.changeRight.setImageResource(2131231059)
          }
        }
        Unit
      }

      3 -> {
        // p1 must be a non-null Boolean; a null throws on the cast.
        val enabled = p1 as Boolean
        val baseCoinAnimBinding = owner.binding
        (baseCoinAnimBinding as BaseCoinAnimBinding)
          .iconBottom
          .isEnabled = enabled
        Unit
      }

      else -> {
        val enabled = p1 as Boolean
        val baseCoinAnimBinding = owner.binding
        (baseCoinAnimBinding as BaseCoinAnimBinding)
          .iconTop
          .isEnabled = enabled
        Unit
      }
    }
  }
}
