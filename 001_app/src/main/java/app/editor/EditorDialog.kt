package app.editor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration3.BackgroundViewModel
import app.ui2.BaseDialogFragment

/** An editor popup; its close action (ActionLambda kind 10) dismisses it without saving state. */
abstract class EditorDialog : BaseDialogFragment()

/** A row of the editor list; its click (ActionLambda kind 11) sends the host view model's action event. */
class EditorItemHolder(itemView: View, val host: BackgroundViewModel) : RecyclerView.ViewHolder(itemView)
