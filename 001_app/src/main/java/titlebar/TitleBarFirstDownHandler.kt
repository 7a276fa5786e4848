/*
 * Function object that forwards a title bar tap to the PoseEntry's target, cast to
 * CommonTitleBarFragment.
 */
package titlebar

import app.avatar.PoseEntry
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment

class TitleBarFirstDownHandler(
    private val target: PoseEntry,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        // 0 triggers the primary action, and any other value triggers the secondary one.
        when(action) {
            0 ->
                (target.target as CommonTitleBarFragment).onPrimaryActionClick()
            else ->
                (target.target as CommonTitleBarFragment).onSecondaryActionClick()
        }
    }
}
