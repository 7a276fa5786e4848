package style

import app.issue.IssueBridge

/** The look of the task center entry bubble, chosen by the remote task center icon test. */
object BubbleStyleProvider {
    enum class BubbleStyle { DEFAULT, STYLE_2, STYLE_3 }

    fun getStyle(): BubbleStyle = when (IssueBridge.getStringFromIssue("issue-84rszz8jx", "task_center_icon", "default")) {
        "style_2" -> BubbleStyle.STYLE_2
        "style_3" -> BubbleStyle.STYLE_3
        else -> BubbleStyle.DEFAULT
    }
}
