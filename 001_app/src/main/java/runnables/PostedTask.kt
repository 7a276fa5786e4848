package runnables

import app.config.FailureRunnable
import app.sticker.ui.StickerPageController
import mobi.elmerio.selvolix.avatar.view.AvatarView
import okhttp3.Call
import utils.AvatarLayout

/**
 * A step posted to a handler or the main thread: kind 11 reports a failed download (the call and
 * its error) to the controller's callback; the view form (kind 0) ends an avatar view's load once
 * its layout is ready and runs the load's callback.
 */
class PostedTask private constructor(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Runnable {

    constructor(kind: Int, controller: StickerPageController, call: Call, error: Exception, flag: Boolean) :
        this(kind, controller, call, error)

    constructor(view: AvatarView, layout: AvatarLayout, callback: () -> Unit) : this(0, view, layout, callback)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            11 -> FailureRunnable(first as StickerPageController, second as Call, third as Exception, 0).run()
            else -> {
                AvatarView.resetRefreshing(first as AvatarView)
                (third as () -> Unit).invoke()
            }
        }
    }
}
