/*
 * Function object that forwards a title bar tap to the DiaCoinHolder's fragment, cast to
 * CommonTitleBarFragment.
 */
package titlebar

import app.util6.Analytics2
import app.core.DiaCoinHolder
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import app.avatar4.ScreenUtils

class TitleBarDiaCoinDownHandler(
    private val target: DiaCoinHolder,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        // 0 triggers the secondary action. Any other value logs "diacoin_click" and opens the dia
        // coin page. requireActivity throws IllegalStateException if the fragment is not attached.
        when(action) {
            0 ->
                (target.fragment as CommonTitleBarFragment).onSecondaryActionClick()
            else -> {
                val fragment = target.fragment as CommonTitleBarFragment
                Analytics2.logEvent("diacoin_click")
                ScreenUtils.openDiaCoinPage(fragment.requireActivity())
            }
        }
    }
}
