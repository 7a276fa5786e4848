package element

import androidx.lifecycle.Observer
import android.view.View
import app.minedex.MineDexAction
import posetab.PoseTabController

/**
 * The pose screen's observers of its element model, by kind: 0 a pose was bought with coins (the
 * bottom bar is usable again), 1 the coins fell short of the price (the coin center opens),
 * 2 whether the selected item costs coins (the bottom price bar shows only then).
 */
class TabObserver(private val controller: PoseTabController, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val activity = controller.activity
        when (kind) {
            0 -> activity.updateBottomBar(true)
            1 -> MineDexAction(6, activity).invoke()
            else -> activity.bottomActions?.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
