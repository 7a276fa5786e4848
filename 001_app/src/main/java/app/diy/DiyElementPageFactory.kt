package app.diy

/** The DIY sticker editor's element pages (pose, emoji, background, text font, sticker) by page type. */
object DiyElementPageFactory {
    @JvmStatic
    fun newPageFragment(pageType: String) = app.util.newPageFragment(pageType)
}
