package widgets

import android.view.ViewGroup

/**
 * The size an extended floating action button takes while extended: width, height, layout
 * params, and the extended start and end paddings.
 */
interface SizeProvider {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams

    fun getButtonExtraWidth(): Int

    fun getButtonExtraHeight(): Int
}
