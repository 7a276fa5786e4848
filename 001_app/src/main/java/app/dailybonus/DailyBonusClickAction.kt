/*
 * Click handler for the special bonus dialog: with a cell selected, both kinds claim the bonus;
 * without one, kind 0 opens the coin-double dialog (under MainActivity only once it is ready for a
 * popup), and other kinds do nothing.
 */
package app.dailybonus

import mobi.elmerio.selvolix.activity.MainActivity

class DailyBonusClickAction(
    private val owner: SpecialBonusDialog,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (owner.hasSelection) {
                    owner.claimBonus()
                } else if (owner.activity is MainActivity) {
                    if ((owner.activity as MainActivity).isReadyForPopup()) {
                        owner.openCoinDoubleDialog()
                    }
                } else {
                    owner.openCoinDoubleDialog()
                }
            }

            else -> {
                if (owner.hasSelection) {
                    owner.claimBonus()
                }
            }
        }
        return
    }
}
