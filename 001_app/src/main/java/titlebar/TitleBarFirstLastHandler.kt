/*
 * Function object that forwards a title bar tap to the StickerPageController's owner, cast to
 * CommonTitleBarFragment.
 */
package titlebar

import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import app.sticker.ui.StickerPageController

class TitleBarFirstLastHandler(
    private val target: StickerPageController,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        // 0 triggers the primary action, and any other value opens the coin center.
        when(action) {
            0 ->
                (target.owner as CommonTitleBarFragment).onPrimaryActionClick()
            else ->
                (target.owner as CommonTitleBarFragment).onCoinCenterClick()
        }
    }
}
