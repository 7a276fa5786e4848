package avatarlist

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.minedex.ValidateViewModel
import app.resource.meta.ItemListener

/**
 * The pose screen's avatar sheet: one 66 dp row per saved avatar, showing its round portrait; the
 * avatar the screen shows is drawn fully opaque, the others faded. A tap hands the avatar to the
 * listener (the screen's avatar dialog).
 */
class AvatarListAdapter(
    list: List<*>,
    private val viewModel: Lazy<ValidateViewModel>,
    private val listener: ItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    val items: MutableList<ClothesSelectionState> = ArrayList(list.filterNotNull() as List<ClothesSelectionState>)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppCompatImageView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(66))
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView as AppCompatImageView
        view.setImageBitmap(PortraitLoader.loadCircleBitmap(item, ScreenUtils.dpToPx(50), 0))
        view.alpha = if (item.avatarName == viewModel.value.avatarInfo.value?.avatarName) 1f else 0.5f
        view.setOnClickListener { listener.onItemClick(item) }
    }
}
