/*
 * Computes screen-based scale factors: kind 0 gives a ratio of two fit scales and any other kind a
 * plain width ratio. The companion holds one shared instance per kind, and each call recomputes
 * from the current screen size rather than caching.
 */
package app.decoration4

import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.di.BaseApplication

class ScreenScaleCalculator(
  arity: Int,
  val kind: Int,
) : Function0<Float> {
  override fun invoke(): Float {
    return when (kind) {
      0 -> {
        // Scale of the 532x1048 layout to the space left after the measured insets
        val min = Math.min(
          ScreenUtils.screenWidth() / 532.0f,
          (ScreenUtils.screenHeight() - AvatarUtils.statusBarHeight()
            - BaseApplication.context.resources.getDimension(2131165398)
            - BaseApplication.context.resources.getDimension(2131165397)
            - BaseApplication.context.resources.getDimension(2131165401)) / 1048.0f,
        )
        // Divides the fit under a fixed 282 dp reserve by the fit under the measured insets; e.g.
        // 1080x2340 px with 846 px reserved gives min(2.03, 1.43)=1.43, and 700 px of insets gives
        // 1.56, so about 0.91.
        Math.min(
          ScreenUtils.screenWidth() / 532.0f,
          (ScreenUtils.screenHeight() - ScreenUtils.dpToPx(282)) / 1048.0f,
        ) / min
      }

      else -> ScreenUtils.screenWidth() / 2800.0f
    }
  }

  companion object {
    /**
     * WIDTH_SCALE takes the else branch, so a 1080 px wide screen gives 1080/2800, about 0.386.
     */
    @JvmField
    val FIT_SCALE = ScreenScaleCalculator(0, 0)

    @JvmField
    val WIDTH_SCALE = ScreenScaleCalculator(0, 1)
  }
}
