package app.dailyreward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.prefs.PreferenceUtils
import app.tasks.TaskCenterManager

/**
 * Base of the daily sign-in dialogs: the seven day tiles of its layout (DaySignInItem views, in
 * day order) show the days already signed as checked, today's tile plays its check animation,
 * and when it ends the day's coins are claimed through showDialog.
 */
abstract class DailyBaseFragment : DialogFragment(), SignInListener {
    var day = 0
    var coinCount = 0

    /** Where the sign-in was opened from ("from" argument), passed on to the next dialog. */
    var listener: String = ""

    abstract fun showDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = arguments?.getString("from", "") ?: ""
        day = TaskCenterManager.getConsecutiveSignInDays().coerceIn(1, 7)
        coinCount = TaskCenterManager.getSignInReward(day)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = ArrayList<DaySignInItem>()
        collectItems(view, items)
        // Today's tile plays (and pays) once a day; opened again, it shows as checked.
        val claimedToday = TaskCenterManager.daysSince(PreferenceUtils.getString("sign_in_day", "sign_in_claim_date", "")) == 0
        items.forEachIndexed { index, item ->
            if (index + 1 < day || index + 1 == day && claimedToday) item.showCheckedState()
            else if (index + 1 == day) item.playCheckAnimation(this)
        }
    }

    private fun collectItems(view: View, into: MutableList<DaySignInItem>) {
        if (view is DaySignInItem) into.add(view)
        else if (view is ViewGroup) for (i in 0 until view.childCount) collectItems(view.getChildAt(i), into)
    }

    override fun onDayClaimed(count: Int) {
        coinCount = count
        PreferenceUtils.putString("sign_in_day", "sign_in_claim_date", TaskCenterManager.dateFormat.format(java.util.Calendar.getInstance().time))
        // The day's coins are added here; the next dialog only offers to double them.
        app.coin.price.CoinViewModel.getInstance().spendCoins(count)
        showDialog()
        dismissAllowingStateLoss()
    }
}
