package texttab


/**
 * Row model for the text tab list; equality of textTabContent decides item identity in
 * TextTabDiffCallback.
 */
data class TextTabUIData(
    val textTabContent: TabLabel,
    val textTabState: TextTabState
)
