package shared.modules.main.feature.picplus

import androidx.viewpager2.widget.ViewPager2
import mobi.elmerio.selvolix.photoeditor.picplusguide.PicPlusGuideActivity
import shared.modules.main.feature.picplus.pager.PicPlusAdPagerAdapter

/** Each page change restarts the 4 s wait before the guide turns to the next page. */
class PicPlusGuideActivityPageChangeCallback(val activity: PicPlusGuideActivity, val adapter: PicPlusAdPagerAdapter) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.handler.removeCallbacksAndMessages(null)
        activity.handler.postDelayed(PicPlusGuideActivityRunnable(activity, adapter), 4000L)
    }
}
