/*
 * Each cell is a bare center-cropped ImageView made in code. Binding loads paths[position] with
 * Glide and sets a click action that carries that path. A recycled view therefore gets the new
 * cell's path each time it is bound.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ActionLambda
import app.resource.meta.ItemListener
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide

/** A row of image thumbnails (file paths or urls); a tapped thumbnail's path goes to [listener] (ActionLambda kind 23). */
class ThumbnailAdapter(@JvmField val listener: ItemListener, @JvmField val paths: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val path = paths[position]
        val imageView = holder.itemView as ImageView
        Glide.with(imageView).load(path).into(imageView)
        ViewUtils.setClickListener(imageView, ActionLambda(23, this, path))
    }

    /**
     * The count is read from paths on every call, so any change to that list needs an adapter
     * notify.
     */
    override fun getItemCount(): Int = paths.size
}
