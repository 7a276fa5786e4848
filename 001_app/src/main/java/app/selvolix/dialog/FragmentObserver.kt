/*
 * Observes LiveData for a CustomAvatarDialog. Type 0 reads each value as a Boolean and refreshes
 * the dialog on true. Any other type reads it as a ClothesSelectionState and loads that uuid's
 * portrait into the selected-image view. A value of the wrong class throws ClassCastException.
 */
package app.selvolix.dialog

import androidx.lifecycle.Observer
import app.avatar4.PortraitLoader
import app.clothes2.ClothesSelectionState

class FragmentObserver(private val fragment: CustomAvatarDialog,private val type: Int):
    Observer<Any> {
    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                if((t as Boolean)) {
                    fragment.refreshContent()
                }
            }
            else -> {
                PortraitLoader.loadPortrait(
                    (t as ClothesSelectionState).uuid,
                    fragment.iv_selected_img,
                    true
                )
            }
        }
    }


}
