package pager

import androidx.viewpager.widget.ViewPager
import app.clothes.ui2.ClothesViewModel
import avatar.editor.AvatarPagerAdapter
import avatar.editor.DiyPagerUiData

/**
 * A page the user swipes to becomes the selected type, the same way a tab click sets it
 * (setSearchText only posts a changed value, so a page set from the view model does not loop).
 */
class PagerChangeListener(
    private val adapter: AvatarPagerAdapter,
    private val viewModel: ClothesViewModel
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        @Suppress("UNCHECKED_CAST")
        val page = (adapter.data as ArrayList<DiyPagerUiData>)[position]
        viewModel.setSearchText(page.groupType)
    }
}
