/*
 * Turns each selected page into its tag and stores it as the view model's progress, with a click
 * sound each time.
 */
package app.viewmodel2

import androidx.viewpager.widget.ViewPager
import app.tagui.TagUIInfo as StickerItem
import mobi.elmerio.selvolix.photoeditor.addsticker.SelectStickerActivity

class StickerTabChangeListener (
  private val activity: SelectStickerActivity,
  private val tagList: List<StickerItem>
) : ViewPager.SimpleOnPageChangeListener() {

  override fun onPageSelected(position: Int) {
    app.mainpage.AppSound.playClick()
    val viewModel = activity.viewModel
    // Positions must follow tagList order; an index past its end throws.
    val tagData = tagList[position]
    val mutableProgress = viewModel.mutableProgress
    val progressItem = mutableProgress.value
    // Reselecting the current tag neither resets the value nor logs again.
    if (progressItem != tagData.tag) {
      mutableProgress.value = tagData.tag
      app.dispatch3.AnalyticsLogger.logEvent("photo_sticker_page_tab_click", "name", tagData.tag)
    }
  }
}
