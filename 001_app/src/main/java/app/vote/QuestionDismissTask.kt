package app.vote

import app.question.QuestionDialogFragment

/** Closes the questionnaire dialog once an answer's click animation has played (kind 19). */
class QuestionDismissTask(private val host: QuestionDialogFragment, private val kind: Int) : Runnable {
    override fun run() = host.dismissAllowingStateLoss()
}
