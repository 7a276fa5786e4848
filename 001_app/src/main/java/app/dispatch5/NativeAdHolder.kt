package app.dispatch5

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

/** A share-function row of the share list: its icon and its label. */
class NativeAdHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: AppCompatImageView = view.findViewById(R.id.share_entrance_logo)
    val title: AppCompatTextView = view.findViewById(R.id.share_entrance_text)
}
