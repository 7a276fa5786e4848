package com.google.android.material.datepicker

import androidx.recyclerview.widget.RecyclerView

/** The months list. */
val MaterialCalendar<*>.j: RecyclerView get() = MaterialCalendarAccess.months(this)

/** The selector shown: 1 the day grid, 2 the year grid. */
val MaterialCalendar<*>.g: Int get() = if (MaterialCalendarAccess.yearShown(this)) 2 else 1

/** Shows the day grid (1) or the year grid (2). */
fun MaterialCalendar<*>.D(selector: Int) = MaterialCalendarAccess.showYears(this, selector == 2)

/** The confirm button. */
val MaterialDatePicker<*>.s: android.widget.Button get() = MaterialCalendarAccess.confirmButton(this)
