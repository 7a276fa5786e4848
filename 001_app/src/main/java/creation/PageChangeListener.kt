package creation

import androidx.viewpager.widget.ViewPager

/** The creation pager's plain page listener; page changes need no extra handling here. */
class PageChangeListener : ViewPager.SimpleOnPageChangeListener()
