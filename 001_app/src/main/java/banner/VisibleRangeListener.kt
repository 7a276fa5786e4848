package banner

import app.recommend.AvatarChangeListener

/**
 * A page that shows the avatar banner and the recommendation tip (the sticker page): the banner's
 * avatar events, and whether the page can show a recommendation now, showing its tip and hiding it,
 * which is what RecommendManager asks of a registered page (isValidTarget, trackAction,
 * selectCategory).
 */
interface VisibleRangeListener : AvatarChangeListener {
    fun isContentReady(name: String): Boolean

    fun showTip(tag: String, text: String)

    fun hideTip(tag: String)

    override fun isValidTarget(str: String): Boolean = isContentReady(str)

    override fun trackAction(str: String, str2: String) = showTip(str, str2)

    override fun selectCategory(str: String) = hideTip(str)

    fun onAvatarSelected()

    fun onAvatarClicked()

    fun onAddAvatarClicked()

    fun onEditClothesClicked()

    fun onEditFaceClicked()

    fun onEditMenuDelete()
}
