/*
 * Logs the visible stickers each time the face list stops scrolling, since state 0 is
 * RecyclerView's idle state.
 */
package selvolix.select

import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectFaceSelvolixActivity

class FaceListScrollListener(private val activity: SelectFaceSelvolixActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == 0) {
            activity.logVisibleStickers()
        }
    }
}
