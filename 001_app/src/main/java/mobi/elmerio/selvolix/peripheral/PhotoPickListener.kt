package mobi.elmerio.selvolix.peripheral

import app.challenge.adapter.ClickAction
import selection.StickerSelectListener

/**
 * The custom T-shirt photo grid's click (CustomSystemPhotoActivity), the grid adapter's click action
 * (ClickAction kind 5): the first cell, the add icon, opens the camera for request 101, whose
 * "image_url" result the screen hands back; any other cell returns its photo at once.
 */
interface PhotoPickListener : StickerSelectListener {
    override fun onItemSelected(item: Any?, position: Int) {
        ClickAction((this as CustomSystemPhotoActivity).adapter, position, item, 5).invoke()
    }
}
