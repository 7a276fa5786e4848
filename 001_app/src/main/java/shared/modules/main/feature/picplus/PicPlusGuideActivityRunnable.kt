package shared.modules.main.feature.picplus

import androidx.viewpager2.widget.ViewPager2
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.picplusguide.PicPlusGuideActivity
import shared.modules.main.feature.picplus.pager.PicPlusAdPagerAdapter

/** Turns the guide's pager to the next ad page, wrapping after the last one. */
class PicPlusGuideActivityRunnable(val activity: PicPlusGuideActivity, val adapter: PicPlusAdPagerAdapter) : Runnable {
    override fun run() {
        if (activity.isFinishing || adapter.itemCount == 0) return
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        pager.currentItem = (pager.currentItem + 1) % adapter.itemCount
    }
}
