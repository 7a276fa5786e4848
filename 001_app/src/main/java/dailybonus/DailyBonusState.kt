package dailybonus

import androidx.lifecycle.MutableLiveData

/** Whether daily-bonus work is in progress; MainActivity shows its progress dialog while true. */
object DailyBonusState {
    @JvmField
    val updates = MutableLiveData<Boolean>()
}
