package avatarloader

import app.ads.util.MainThreadUtils
import app.avatar3.AvatarUnitState
import sato.Callback2
import mobi.elmerio.selvolix.avatar.view.AvatarView
import utils.AvatarLayouts

/**
 * Told once the layers AvatarLayerTask asked for are downloaded (units, requested at startTime):
 * when the task's view is still alive the units are drawn and, no sooner than the task's delay
 * (its timestamp) after the start, placed on the view on the main thread, which ends its load
 * (the view stops refreshing) and runs its callback.
 */
class LayerLoadCallback(
    @JvmField val task: AvatarLayerTask,
    @JvmField val units: ArrayList<AvatarUnitState>,
    @JvmField val startTime: Long
) : Callback2 {
    override fun notifyResult(result: Int) {
        val view = task.viewRef.get() ?: return
        val bitmaps = AvatarLayouts.renderLayers(units, task.data.store, AvatarView.DEFAULT_SCALE)
        val wait = task.timestamp - (System.currentTimeMillis() - startTime)
        if (wait > 0) Thread.sleep(wait)
        MainThreadUtils.runOnMainThread(BitmapLayerTask(view, task.layers, units, bitmaps, task.callback))
    }
}
