package phototools

/** The photo tools pages' tab animations: a tab's text goes from gray (#a9b6c4) to white when selected. */
object PhotoToolsAnimations {
    @JvmField
    val BACKGROUND_ITEM: (Any?) -> Any? = app.viewmodel2.StickerTabTextAnimator.TEXT_ANIMATION_STYLE
}
