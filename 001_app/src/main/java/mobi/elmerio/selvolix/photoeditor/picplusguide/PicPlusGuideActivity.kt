/*
 * Builds a guide screen with back and install buttons and a three-page pager of PicPlusAdPage
 * items. A page-change callback and a delayed runnable both receive the same adapter and this
 * activity to drive paging. Opening the screen logs a page-show event.
 */
package mobi.elmerio.selvolix.photoeditor.picplusguide

import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import mobi.elmerio.selvolix.R.id as ViewIds
import app.issue.IssueBridge as EventTracker
import app.ui2.ComponentActivity2 as BaseActivity
import shared.modules.main.feature.picplus.BackToEditorClickListener
import shared.modules.main.feature.picplus.OpenInstallPicplusLinkClickListener
import shared.modules.main.feature.picplus.PicPlusGuideActivityPageChangeCallback
import shared.modules.main.feature.picplus.PicPlusGuideActivityRunnable
import shared.modules.main.feature.picplus.pager.PicPlusAdPage
import shared.modules.main.feature.picplus.pager.PicPlusAdPagerAdapter

import mobi.elmerio.selvolix.R
class PicPlusGuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picplus_guide)
        findViewById<AppCompatImageView>(ViewIds.iv_back)
                .setOnClickListener(BackToEditorClickListener(this))
        findViewById<AppCompatButton>(ViewIds.btn_install_picplus)
                .setOnClickListener(
                        OpenInstallPicplusLinkClickListener(this)
                )

        // Pages in order: a large photo with an empty sticker name, a sky image with a sticker
        // name, and one with -1 where a drawable would be; the third argument is -1 for all three.
        val picPlusAdItems = arrayListOf<PicPlusAdPage.Item>().apply {
            add(PicPlusAdPage.Item(R.drawable.img_picplus_large_ad_photo, "", -1))
            add(PicPlusAdPage.Item(R.drawable.img_picplus_ad_sky, "sticker_picplus_ad_001", -1))
            add(PicPlusAdPage.Item(-1, "sticker_picplus_ad_002", -1))
        }
        val adapter = PicPlusAdPagerAdapter(picPlusAdItems, false)
        findViewById<ViewPager2>(ViewIds.view_pager).adapter = adapter
        // Because currentItem is 1, the pager opens on the middle of the three pages, and a limit
        // of 1 keeps both neighbours built.
        findViewById<ViewPager2>(ViewIds.view_pager).offscreenPageLimit = 1
        findViewById<ViewPager2>(ViewIds.view_pager).currentItem = 1
        findViewById<ViewPager2>(ViewIds.view_pager).registerOnPageChangeCallback(
            PicPlusGuideActivityPageChangeCallback(this, adapter)
        )
        // The runnable gets this activity and the adapter, and first runs 4000 ms later on the
        // base class's handler.
        handler.postDelayed(PicPlusGuideActivityRunnable(this, adapter), 4000L)

        EventTracker.logEvent("more_page_show")
    }
}
