package time

import java.util.Calendar

object DateUtils {
    /** Calendar days (local time) from [from] to [to], both in epoch milliseconds; 0 on the same day. */
    @JvmStatic
    fun daysBetween(from: Long, to: Long): Int {
        // Rounded, so a daylight-saving day of 23 or 25 hours still counts as one day.
        return Math.round((startOfDay(to) - startOfDay(from)) / 86_400_000.0).toInt()
    }

    private fun startOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
