package app.question

/**
 * One answer of the question dialog: its id (logged and sent as feedback), its plain and picked
 * icons, and its label.
 */
data class QuestionItem(val id: String, val iconRes: Int, val selectedIconRes: Int, val label: String)
