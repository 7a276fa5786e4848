package creation

import androidx.viewpager.widget.ViewPager

/**
 * Tells the creation pages which one the user sees: the page left is hidden, the page selected
 * shown, the same calls CreationFragment.onHiddenChanged forwards.
 */
class PageSelectionListener(private val fragment: CreationFragment) : ViewPager.SimpleOnPageChangeListener() {
    private var lastPage = 0

    override fun onPageSelected(position: Int) {
        val adapter = fragment.pagerAdapter ?: return
        if (lastPage != position && lastPage >= 0 && lastPage < adapter.count) {
            adapter.getItem(lastPage).onHiddenChanged(true)
        }
        if (position >= 0 && position < adapter.count) {
            adapter.getItem(position).onHiddenChanged(false)
        }
        lastPage = position
    }
}
