/*
 * Builds the tab text color animation: kind 1 fills in the property, the start color and the end
 * value, and kind 0 serves as that end value.
 */
package app.viewmodel2

import android.graphics.Color
import android.view.View
import anim.ui.MultiProperty
import app.editor.ViewAnimationProps

class StickerTabTextAnimator(private val kind: Int) : (Any?) -> Any {

  override fun invoke(animatorViews: Any?): Any {
    when (kind) {
      0 -> {
        animatorViews as View
        // End text color for every view: white
        return -1
      }
      else -> {
        val infoSet = animatorViews as ViewAnimationProps
        @Suppress("UNCHECKED_CAST")
        infoSet.setViewProperty(MultiProperty("TextView:Integer", 12, Int::class.javaObjectType as Class<Any>))
        infoSet.setStartViewValue(Color.parseColor("#a9b6c4"))
        // Passes the kind-0 instance, which returns -1 for any view, as the end value.
        infoSet.setEndViewValue(VIEW_ID_UNSET)
        return Unit
      }
    }
  }

  companion object {
    val VIEW_ID_UNSET = StickerTabTextAnimator(0)
    val TEXT_ANIMATION_STYLE = StickerTabTextAnimator(1)
  }
}
