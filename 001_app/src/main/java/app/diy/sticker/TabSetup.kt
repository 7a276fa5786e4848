/*
 * Rebuilds a TabLayout's tabs from the pager adapter, inflating one custom icon view per page, and
 * then brings the selected tab into line with the pager's current page. The inflater and parent
 * come from tabHolder, whose target must be a ViewModelDelegate and whose argument must be a
 * PagerTabsBindingBase, or the casts throw.
 */
package app.diy.sticker

import mobi.elmerio.selvolix.R
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.clothes.ui2.MultiCallback
import app.databinding.PagerTabsBindingBase
import com.google.android.material.tabs.TabLayout

class TabSetup constructor(
    val tabLayout: TabLayout,
    val viewPager: ViewPager,
    val tabHolder: MultiCallback
) {
  var adapter: PagerAdapter? = null

  var needsRefresh: Boolean = false

  var attached: Boolean = false

  fun populateTabs() {
    // When there is no adapter, the tabs are only cleared.
    tabLayout.removeAllTabs()
    val pagerAdapter = adapter
    if (pagerAdapter != null) {
      val count = pagerAdapter.count
      var position = 0
      while (position < count) {
        val tab = tabLayout.newTab()
        val delegate = tabHolder.target as ViewModelDelegate
        val binding = tabHolder.argument as PagerTabsBindingBase
        val tabView = delegate.activity.layoutInflater.inflate(R.layout.layout_tab_setup, binding.tabs, false)
        val icon = tabView.findViewById<ImageView>(R.id.icon_view_2)
        // Icons by position: 0 gets tab_setup_icon_img_2, 1 gets tab_setup_icon_img, 2 gets
        // icon_img, 3 gets tab_setup_icon_img_4, and 4 or later gets tab_setup_icon_img_3.
        icon.setImageResource(if (position != 0) if (position != 1) if (position != 2) if (position != 3) R.drawable.tab_setup_icon_img_3 else R.drawable.tab_setup_icon_img_4 else R.drawable.icon_img else R.drawable.tab_setup_icon_img else R.drawable.tab_setup_icon_img_2)
        tab.setCustomView(tabView)
        // Tabs are added unselected, so no selection fires while they are being built.
        tabLayout.addTab(tab, false)
        position = position + 1
      }

      if (count > 0) {
        val lastIndex = tabLayout.tabCount - 1
        // Clamped to the last tab; for example, pager page 5 with 3 tabs selects tab 2.
        val selected = Math.min(viewPager.currentItem, lastIndex)
        if (selected != tabLayout.selectedTabPosition) {
          tabLayout.selectTab(tabLayout.getTabAt(selected), true)
        }

      }

    }

  }
}
