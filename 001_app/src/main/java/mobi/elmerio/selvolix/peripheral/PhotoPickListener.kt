package mobi.elmerio.selvolix.peripheral

import android.app.Activity
import android.content.Intent
import mobi.elmerio.selvolix.camera.systemphoto.SystemPhotoActivity
import selection.StickerSelectListener

/**
 * The custom T-shirt photo grid's click (CustomSystemPhotoActivity): the first cell, the add icon,
 * opens the system photo picker for request 101, whose "image_url" result the screen hands back.
 */
interface PhotoPickListener : StickerSelectListener {
    override fun onItemSelected(item: Any?, position: Int) {
        if (position == 0) {
            val activity = this as Activity
            activity.startActivityForResult(Intent(activity, SystemPhotoActivity::class.java), 101)
        }
    }
}
