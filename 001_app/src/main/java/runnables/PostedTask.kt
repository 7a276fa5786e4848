package runnables

import android.widget.FrameLayout
import app.clothes2.UnitSelection
import app.config.FailureRunnable
import avatarloader.BitmapLayerTask
import mobi.elmerio.selvolix.R
import app.sticker.ui.StickerPageController
import mobi.elmerio.selvolix.avatar.view.AvatarView
import okhttp3.Call
import utils.AvatarLayout
import utils.AvatarLayouts

/**
 * A step posted to a handler or the main thread: kind 11 reports a failed download (the call and
 * its error) to the controller's callback; the view form (kind 0) shows an avatar view's laid-out
 * avatar once it is ready, ending its load and running the load's callback.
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
                // The new avatar replaces the old: one layer container filling the view, its layers drawn
                // with the view's face feature config and placed as a picked part's are (which ends the
                // load and runs its callback).
                val view = first as AvatarView
                val layout = second as AvatarLayout
                view.removeAllViews()
                view.addView(FrameLayout(view.context).apply { id = R.id.avatar_custom_units_layer }, -1, -1)
                BitmapLayerTask(view, layout.units.map { UnitSelection().apply { unitType = it.unitType } }, layout.units,
                    AvatarLayouts.renderLayers(layout.units, view.data?.store, layout.size.scale), third as () -> Unit).run()
            }
        }
    }
}
