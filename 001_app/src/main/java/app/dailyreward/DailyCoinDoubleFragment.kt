/*
 * Opens the daily reward dialog for one claimed day from a DailyBaseFragment subclass. The
 * fragment's day and coinCount choose the dialog and are passed to it as arguments. Day 7 opens
 * DailyBonusDialog and also passes the listener value. Every other day opens DoubleCoinDialog,
 * which offers to double the coins. The fragment's own view uses the same window animation style
 * as DoubleCoinDialog.
 */
package app.dailyreward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dailybonus.DailyBonusDialog

class DailyCoinDoubleFragment : DailyBaseFragment() {

    public override fun showDialog() {
        // Day 7 is the only day that gets the bonus dialog. Its argument keys (CLAIM_COINS, DAY,
        // FROM) differ from the coinKey/dayKey pair that DoubleCoinDialog reads in its onCreate,
        // so the two sets must not be mixed.
        if (this.day == 7) {
            val unitIds = DailyBonusDialog.SUIT_UNIT_IDS
            DailyBonusDialog().apply {
                arguments = Bundle().apply { putInt("CLAIM_COINS", this@DailyCoinDoubleFragment.coinCount); putInt("DAY", this@DailyCoinDoubleFragment.day); putString("FROM", this@DailyCoinDoubleFragment.listener) }
            }.show(requireActivity().supportFragmentManager, "DailyBonusDialog")
        } else {
            val fragmentManager = requireActivity().supportFragmentManager
            val dayNum = this.day
            val coins = this.coinCount
            val args = Bundle().apply {
                putInt("coinKey", coins)
                putInt("dayKey", dayNum)
            }
            val dialog = DoubleCoinDialog().apply {
                arguments = args
            }
            if (!dialog.isAdded) {
                val transaction = fragmentManager.beginTransaction()
                // With container id 0 the dialog fragment is attached without a parent view, and
                // DialogFragment then shows its own window.
                transaction.add(0, dialog, "DailyCoinDoubleDialog")
                transaction.commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the window animation style before inflating, so the style is in place when the
        // window first appears.
        dialog?.window?.attributes?.windowAnimations = 2131952779
        return inflater.inflate(2131558719, container)
    }
}
