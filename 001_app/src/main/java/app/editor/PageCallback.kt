/*
 * Feeds ViewPager2 scroll progress to an EditorBinder as page weights. It skips settling that did
 * not follow a drag, such as a programmatic jump.
 */
package app.editor

import androidx.viewpager2.widget.ViewPager2

class PageCallback(@JvmField val manager: EditorBinder) : ViewPager2.OnPageChangeCallback() {
    @JvmField
    var state = 0
    @JvmField
    var previousState = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // state 2 is settling, 1 is dragging
        if (state != 2 || previousState == 1) {
            // For example, position 2 at offset 0.3 gives page 2 a weight of 0.7 and page 3 a
            // weight of 0.3. At offset 0, page 2 gets 1 and page 1 gets 0.
            val o = 1 - positionOffset
            EditorBinder.notifyPageScrolled(this.manager, position, o)
            if (positionOffset == 0f) {
                EditorBinder.notifyPageScrolled(this.manager, position - 1, positionOffset)
            } else {
                EditorBinder.notifyPageScrolled(this.manager, position + 1, positionOffset)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        this.previousState = this.state
        this.state = state
    }
}
