package fabsize

import android.view.ViewGroup

/** The size an extended floating action button takes in one state (collapsed or extended). */
interface SizeSpec {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getPaddingStart(): Int

    fun getPaddingEnd(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams
}
