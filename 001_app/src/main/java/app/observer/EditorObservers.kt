package app.observer

import app.editor.EditorBinder
import app.prefs.PreferenceUtils
import app.shoppingcart.DefaultFactoryProvider
import app.ui2.ComponentActivity2
import decoration.style.DecorationStyleUIData

/** The background editors' view model factory: the activity's default factory. */
typealias FaceViewModelOwnerFactory = DefaultFactoryProvider
typealias DecorationViewModelOwnerFactory = DefaultFactoryProvider

/**
 * Observer of the background editors' view model events (EditorBinder): kind 0 the save event (the
 * chosen items), kind 1 the close event, kind 2 the progress flag.
 */
class FaceObserver(@JvmField val editor: EditorBinder, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The chosen image of every slot is kept by its decoration type, where the
                // screens read the saved background back.
                for (item in value as List<*>) {
                    val content = (item as DecorationStyleUIData).decorationStyleContent
                    PreferenceUtils.putString("decoration_sp", content.decorationType, content.icon)
                }
                EditorBinder.finishWithSaveResult(editor, true)
            }
            1 -> EditorBinder.closeWithSaveResult(editor, false)
            else -> {
                val activity = editor.activity as ComponentActivity2
                if (value == true) activity.showProgressDialog(false) else activity.dismissLoadingDialog()
            }
        }
        return Unit
    }
}

typealias DecorationObserver = FaceObserver
