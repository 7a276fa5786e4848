/*
 * Maps older ViewPager scroll progress to page weights for a StickerPageController: the current
 * page gets 1 - offset and its neighbour gets the offset. Both go to onPageOffset, which takes the
 * weight before the position.
 */
package app.editor

import androidx.viewpager.widget.ViewPager

class PageScrollListener(@JvmField val manager: StickerPageController) :
    ViewPager.SimpleOnPageChangeListener() {
    @JvmField
    var state = 0
    @JvmField
    var previousState = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // state 2 is settling, 1 is dragging
        if (state != 2 || previousState == 1) {
            val o = 1 - positionOffset
            manager.onPageOffset(o, position)
            if (positionOffset == 0f) {
                this.manager.onPageOffset(positionOffset, position - 1)
            } else {
                this.manager.onPageOffset(positionOffset, position + 1)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The old state is saved before the new one is written, so onPageScrolled can tell whether
        // settling followed dragging.
        this.previousState = this.state
        this.state = state
    }
}
