package app.face

import androidx.viewpager2.widget.ViewPager2

/** The face screen's pager adapter (the decoration and background pages). */
typealias ClothesAdapter = app.decoration6.ClothesAdapter

/** The pages of the face screen's tab pager. */
object ClothesPage {
    /** The tab title colour animation: grey when unselected, white when selected. */
    @JvmField
    val tabAnimation: (Any?) -> Any? = app.viewmodel2.StickerTabTextAnimator.TEXT_ANIMATION_STYLE
}

/** The face screen's page helper (EditorBinder.pageCallback); the face screen reads nothing from it. */
class FacePageAdapterFactory

/** Page callback of the face screen's pager; it keeps the decoration type of the page on screen. */
class FacePageChangeListener(@JvmField val adapter: ClothesAdapter) : ViewPager2.OnPageChangeCallback() {
    @JvmField
    var currentType: String? = null

    override fun onPageSelected(position: Int) {
        currentType = adapter.decorationTypes.getOrNull(position)
    }
}
