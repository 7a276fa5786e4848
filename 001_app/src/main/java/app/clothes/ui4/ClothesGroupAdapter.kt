/*
 * Lists the clothes categories as icon buttons; tapping one writes its name into the view model's
 * selectedCategory, which ClothesAdapter.getSelectedIndex reads to find the chosen clothes. Each
 * known name picks a fixed gray icon, and the two properties at the end expose the list and the
 * view model to a shared click handler.
 */
package app.clothes.ui4

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clothes.ui.ClothesGroupViewHolder
import app.gamelevel.SyviNexViewModel
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R

class ClothesGroupAdapter(private val groups: ArrayList<String>, private val viewModel: SyviNexViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = View.inflate(parent.context, R.layout.layout_game_dress_up2_all_category_item, null)
        return ClothesGroupViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clothesGroupViewHolder = holder as ClothesGroupViewHolder
        val group = groups[position]
        var icon = -1

        // Maps the eight known category names to their gray icons.
        when (group) {
            "coat" -> icon = R.drawable.icon_game2_coat_gray
            "glasses" -> icon = R.drawable.icon_game2_glasses_gray
            "jumpsuits" -> icon = R.drawable.icon_game2_jumpsuit_gray
            "necklace" -> icon = R.drawable.icon_game2_necklace_gray
            "pants" -> icon = R.drawable.icon_game2_pants_gray
            "shoes" -> icon = R.drawable.icon_game2_shoes_gray
            "tops" -> icon = R.drawable.icon_game2_tops_gray
            "accessory" -> icon = R.drawable.icon_game2_accessory_gray
        }

        clothesGroupViewHolder.groupIcon.setImageResource(icon)
        // Reads groups[position] at tap time, using the position captured when this row was bound;
        // taps are throttled.
        ViewUtils.setThrottledClickListener(
            clothesGroupViewHolder.itemView,
            { viewModel.selectedCategory.value = groups[position] })
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    /** The group names and the view model, for the shared item click handler (ItemClickLambda 5). */
    val groupList: List<String> get() = groups
    val categoryViewModel: SyviNexViewModel get() = viewModel
}
