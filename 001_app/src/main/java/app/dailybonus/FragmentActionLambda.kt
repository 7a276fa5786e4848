/*
 * Zero-argument callback for the daily bonus dialog. For position 0 it claims the bonus when the
 * dialog has a selection; otherwise it opens the coin double dialog, checking isReadyForPopup
 * first when the host is MainActivity. Other positions only claim when there is a selection and do
 * nothing otherwise.
 */
package app.dailybonus

import mobi.elmerio.selvolix.activity.MainActivity

class FragmentActionLambda(
    private val fragment: DailyBonusDialog,
    private val position: Int
) :
    () -> Unit {
    override fun invoke() {
        when (position) {
            0 -> {
                if (fragment.hasSelection) {
                    fragment.claimBonus()
                } else if (fragment.activity is MainActivity) {
                    // Inside MainActivity the dialog only shows while the activity allows it
                    if ((fragment.activity as MainActivity).isReadyForPopup()) {
                        fragment.showCoinDoubleDialog()
                    }
                } else {
                    fragment.showCoinDoubleDialog()
                }
            }
            else -> {
                if (fragment.hasSelection) {
                    fragment.claimBonus()
                }
            }
        }
    }
}
