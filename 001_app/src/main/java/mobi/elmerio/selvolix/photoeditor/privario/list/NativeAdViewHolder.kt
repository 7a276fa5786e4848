package mobi.elmerio.selvolix.photoeditor.privario.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

/**
 * The event banner row of the photo template list (layout_privario_event_banner, with its close
 * button); bannerJustShown marks the session that shows it the first time.
 */
class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var bannerJustShown = false

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): NativeAdViewHolder =
            NativeAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_privario_event_banner, parent, false))
    }
}
