/*
 * When the pager selects a page, this plays a click and sets the activity's selectedCategory to
 * categories[position], so the list must match the pager's pages.
 */
package app.photoeditor.background

import androidx.viewpager.widget.ViewPager
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity

class CategoryPageChangeListener(
    val activity: PhotoBackgroundActivity,
    val categories: ArrayList<*>
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        app.mainpage.AppSound.playClick()
        activity.viewModel.selectedCategory.setValue(categories[position] as String)
    }
}
