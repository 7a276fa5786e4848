package texttab

import com.google.gson.internal.g_2

/**
 * Row model for the text tab list; equality of textTabContent.a() decides item identity in
 * TextTabDiffCallback.
 */
data class TextTabUIData(
    val textTabContent: g_2,
    val textTabState: TextTabState
)
