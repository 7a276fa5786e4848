/*
 * Holds one process-wide mutable Calendar, set to the current time on first access.
 */
package app.avatar4

import java.util.Calendar

object CalendarUtil {

    @JvmField
    val calendar: Calendar = Calendar.getInstance()

}
