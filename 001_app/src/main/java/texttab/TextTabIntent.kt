package texttab

/** What the text tab list asks of its listener: a tab was tapped. */
sealed class TextTabIntent {
    data class Select(val item: TextTabUIData) : TextTabIntent()
}
