/*
 * Loads the resources behind a chosen set of avatar layers. run stops when the view is gone or the
 * layer list is empty, finds the template from the selection state and dispatcher, collects that
 * template's units for these layers and passes them to the resource loader with a completion
 * object holding this task, the units and the start time.
 */
package avatarloader

import app.avatar.render.AvatarUtils
import app.clothes2.ClothesSelectionState
import app.clothes2.UnitSelection
import app.avatar3.AvatarUnitState
import avatarloader.LayerLoadCallback as ViewAnimationInfoSet
import mobi.elmerio.selvolix.avatar.view.AvatarView
import java.lang.ref.WeakReference
import sato.ResourceLoader
import app.livedata.ServiceBundle

class AvatarLayerTask(
    avatarView: AvatarView,
    val avatarInfo: ClothesSelectionState,
    val data: ServiceBundle,
    val layers: List<UnitSelection>,
    val timestamp: Long,
    val callback: () -> Unit
) : Runnable {

    val viewRef: WeakReference<AvatarView> = WeakReference(avatarView)

    override fun run() {
        if (viewRef.get() == null) {
            return
        }
        if (layers.isNullOrEmpty()) {
            return
        }
        val template = AvatarUtils.findTemplate(avatarInfo.hasChanges, data.dispatcher)
        template?.let {
            // A null unit list ends run without loading anything.
            val units: ArrayList<AvatarUnitState> = AvatarUtils.collectLayerUnits(layers, avatarInfo, it, data.clock, false) ?: return
            val currentTimeMs: Long = System.currentTimeMillis()
            ResourceLoader.load(ResourceLoader.prepare(units), data.clock, null, ViewAnimationInfoSet(
                this, units, currentTimeMs))

        }
    }

}
