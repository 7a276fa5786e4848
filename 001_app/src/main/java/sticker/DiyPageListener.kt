package sticker

import androidx.viewpager.widget.ViewPager
import app.diy.sticker.ViewModelDelegate

/**
 * The DIY editor's element pager: the text color strip (panelVisible) shows only on the text page
 * (pose, emoji, background, text, sticker: position 3).
 */
class DiyPageListener(private val delegate: ViewModelDelegate) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        delegate.viewModel.value.panelVisible.value = position == 3
    }
}
