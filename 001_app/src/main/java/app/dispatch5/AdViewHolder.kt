package app.dispatch5

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The ad row of the share list; adContainer is looked up once when the row is created. */
class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var adContainer: FrameLayout
}
