/*
 * Function object that casts the StickerPageController's owner to CommonTitleBarFragment and
 * forwards the title bar tap selected by action.
 */
package titlebar

import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import app.sticker.ui.StickerPageController

class TitleBarAllActionsHandler(
    private val target: StickerPageController,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        // 0 goes to the primary action, 1 to the secondary action, and any other value to the coin
        // center. The cast fails if the owner is another type.
        when(action) {
            0 ->
                (target.owner as CommonTitleBarFragment).onPrimaryActionClick()
            1 ->
                (target.owner as CommonTitleBarFragment).onSecondaryActionClick()
            else ->
                (target.owner as CommonTitleBarFragment).onCoinCenterClick()
        }
    }
}
