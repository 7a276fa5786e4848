package attrs

/** Material's styleable arrays under the names the calendar item style reads. */
object Styleables {
    /** MaterialCalendarItem: insetLeft, insetRight, insetTop, insetBottom, itemFillColor,
     * itemShapeAppearance, itemShapeAppearanceOverlay, itemStrokeColor, itemStrokeWidth, itemTextColor. */
    @JvmField
    val CALENDAR_ITEM: IntArray = com.google.android.material.R.styleable.MaterialCalendarItem
}
