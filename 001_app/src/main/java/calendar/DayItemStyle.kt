package calendar

import android.content.Context

/**
 * One day-cell style of the calendar style (CoinPresenter tag 17 keeps the selected day, today and
 * range-fill styles). Material's own CalendarItemStyle is package-private, so this keeps the style
 * resource it was created from and the context that resolves it.
 */
class DayItemStyle private constructor(val context: Context, val styleResId: Int) {
    companion object {
        @JvmStatic
        fun create(context: Context, styleResId: Int): DayItemStyle = DayItemStyle(context, styleResId)
    }
}
