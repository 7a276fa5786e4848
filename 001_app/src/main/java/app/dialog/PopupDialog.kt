package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * Written from its caller (ActionLambda kind 24): a popup dialog whose button dismisses it and
 * then runs the button's action.
 */
open class PopupDialog(context: Context) : Dialog(context)
