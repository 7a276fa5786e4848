package app.action

import android.app.Activity
import app.sticker.ui.StickerPageController

/**
 * One deep link target, registered under its code in MainActivity.handleIntent. page is the parsed
 * link (StickerPageController(uri): code in extra, query in owner and binding); canHandle checks it
 * and open acts on it.
 */
abstract class DeepLink {
    var page: StickerPageController? = null

    abstract fun canHandle(): Boolean

    abstract fun open(activity: Activity?)
}
