package sample

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.background.select.ImageItemHolder
import app.loading.LoadingController
import app.photoedit.CallbackAdapter
import app.resource.meta.BackgroundImageItem
import com.bumptech.glide.Glide

/**
 * The sample background grid (SampleBackgroundActivity): the photo booth's own background
 * (defaultItem) first when there is one, then the samples. A tap hands the item to the screen's
 * callback; the loading view goes once the list has arrived.
 */
class ImageListAdapter(private val callback: CallbackAdapter, private val loadingController: LoadingController) :
    RecyclerView.Adapter<ImageItemHolder>() {

    @JvmField
    var defaultItem: BackgroundImageItem? = null

    private val items = ArrayList<BackgroundImageItem>()

    fun setData(list: List<*>?) {
        items.clear()
        defaultItem?.let { items.add(it) }
        list?.forEach { items.add(it as BackgroundImageItem) }
        notifyDataSetChanged()
        loadingController.onSuccess()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemHolder =
        ImageItemHolder(LayoutInflater.from(parent.context).inflate(2131558567, parent, false))

    override fun onBindViewHolder(holder: ImageItemHolder, position: Int) {
        val item = items[position]
        holder.checkView.visibility = View.GONE
        Glide.with(holder.imageView).load(item.thumbnailUrl).into(holder.imageView)
        holder.imageView.setOnClickListener { callback.onShareRequested(item) }
    }
}
