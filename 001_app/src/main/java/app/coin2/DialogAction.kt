package app.coin2

import app.avatar4.ScreenUtils

/**
 * Click actions of [GetMoreDiamondsFragment]: 0 opens the subscription page, any other type dismisses.
 */
class DialogAction(private val owner: GetMoreDiamondsFragment, val type: Int) : Function0<Unit> {
    /**
     * Type 0 opens the subscription page with request code 100; every other type just dismisses.
     */
    override fun invoke() {
        when (type) {
            0 -> owner.run {
                ScreenUtils.openSubscription(this, 100, "GetDiamondPopup")
            }
            else -> {
                owner.dismissAllowingStateLoss()
            }
        }
    }
}
