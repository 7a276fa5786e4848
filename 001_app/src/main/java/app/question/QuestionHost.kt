package app.question

/**
 * The dialog that owns a QuestionAdapter and takes its answers (QuestionDialogFragment).
 */
interface QuestionHost
