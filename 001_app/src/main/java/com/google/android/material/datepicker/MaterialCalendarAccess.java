package com.google.android.material.datepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * MaterialCalendar's package-private parts, reached from its own package: the months list (tagged
 * MONTHS_VIEW_GROUP_TAG) and the day/year selector.
 */
public final class MaterialCalendarAccess {
    private MaterialCalendarAccess() {
    }

    public static RecyclerView months(MaterialCalendar<?> calendar) {
        return calendar.requireView().findViewWithTag(MaterialCalendar.MONTHS_VIEW_GROUP_TAG);
    }

    /** True while the year grid is shown (setSelector(YEAR) shows its frame). */
    public static boolean yearShown(MaterialCalendar<?> calendar) {
        View frame = calendar.requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_year_selector_frame);
        return frame != null && frame.getVisibility() == View.VISIBLE;
    }

    public static void showYears(MaterialCalendar<?> calendar, boolean years) {
        calendar.setSelector(years ? MaterialCalendar.CalendarSelector.YEAR : MaterialCalendar.CalendarSelector.DAY);
    }

    /** MaterialDatePicker's confirm button (tagged CONFIRM_BUTTON_TAG). */
    public static android.widget.Button confirmButton(MaterialDatePicker<?> picker) {
        return picker.requireView().findViewWithTag(MaterialDatePicker.CONFIRM_BUTTON_TAG);
    }
}
