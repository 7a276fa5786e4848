package app.popup

import app.ui2.BaseDialogFragment

/** A tips popup; its close action (ActionLambda kind 4) dismisses it without saving state. */
abstract class TipsDialog : BaseDialogFragment()
