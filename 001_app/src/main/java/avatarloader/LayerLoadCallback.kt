package avatarloader

import app.ads.util.MainThreadUtils
import app.avatar3.AvatarUnitState
import sato.Callback2
import mobi.elmerio.selvolix.avatar.view.AvatarView

/**
 * Told once the layers AvatarLayerTask asked for are downloaded (units, requested at startTime):
 * when the task's view is still alive its load ends (the view stops refreshing) and its callback
 * runs on the main thread, so the caller can draw the new layers.
 */
class LayerLoadCallback(
    @JvmField val task: AvatarLayerTask,
    @JvmField val units: ArrayList<AvatarUnitState>,
    @JvmField val startTime: Long
) : Callback2 {
    override fun notifyResult(result: Int) {
        val view = task.viewRef.get() ?: return
        MainThreadUtils.runOnMainThread(Runnable { AvatarView.resetRefreshing(view); task.callback() })
    }
}
