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
                // The chosen image of every slot is kept under the key the screens read it back by
                // (BackgroundViewModel, ActivityUtils).
                for (item in value as List<*>) {
                    val content = (item as DecorationStyleUIData).decorationStyleContent
                    val key = when (content.decorationType) {
                        "selvolixBackground" -> "backgroundUrl"
                        "selvolixDecoration" -> "decorationUrl"
                        "decoration_wall" -> "wallUrl"
                        "decoration_floor" -> "floorUrl"
                        "decoration_top_right" -> "topRightUrl"
                        "decoration_bottom_left" -> "bottomLeftUrl"
                        else -> content.decorationType
                    }
                    PreferenceUtils.putString("decoration_sp", key, content.icon)
                }
                // The chosen background and decoration are merged into the background cache off the main thread.
                val chosen = (value as List<*>).map { (it as DecorationStyleUIData).decorationStyleContent }
                val activity = editor.activity as ComponentActivity2
                val done: (Boolean) -> Unit = { ok -> activity.runOnUiThread { EditorBinder.finishWithSaveResult(editor, ok) } }
                val background = chosen.firstOrNull { it.decorationType == "selvolixBackground" }
                if (background == null) EditorBinder.finishWithSaveResult(editor, true)
                else app.avatar.render.EventBus.execute(app.decoration.TaskRunnable(background, done, chosen.firstOrNull { it.decorationType == "selvolixDecoration" }, activity, 6))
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
