/*
 * Displays filter styles as thumbnail rows, diffing lists with FilterItemDiffCallback and binding
 * through the payload variant of onBindViewHolder. Each bind sets a tap that writes the row's
 * group and name to the view model's selectedFilter. It shows or hides the selection border when
 * the payloads carry a state change. When they carry a content change, it loads the thumbnail with
 * Glide, center-cropped and passed through LookupFilterTransformation for the row's filter. View
 * types are derived from the raw content's positionType.
 */
package app.ui.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setClickListener
import app.utils.TextFilterUtils.containsContentPayload
import app.utils.TextFilterUtils.containsStatePayload
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import mobi.elmerio.selvolix.R
import app.glide.filter.LookupFilterTransformation
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import com.bumptech.glide.Glide
import photoeditor.filter.FilterEditViewModel

class FilterStyleAdapter(
        private val viewModel: FilterEditViewModel
)
    : ListAdapter<FilterStyleUIData, RecyclerView.ViewHolder>(FilterItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> createItemViewHolder(parent, FilterStyleViewHolder.defaultViewType)
            1 -> createItemViewHolder(parent, 1)
            2 -> createItemViewHolder(parent, 3)
            else -> createItemViewHolder(parent, 2)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as FilterStyleViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = holder as FilterStyleViewHolder

        // Get the filter style at this position.
        val avatarStyle = getItem(position)

        // A tap applies this item's filter: the selection becomes its group and name.
        val raw = avatarStyle.filterStyleContent.rawFilterContent
        val action = { viewModel.selectedFilter.value = Pair(raw.filterGroup, raw.filterName) }

        // Set on every bind, whatever the payloads, so the tap uses the raw content of the item
        // now at this position.
        item.thumbnail.setClickListener(action)

        if (containsStatePayload(payloads)) {
            // GONE rather than INVISIBLE, so an unselected row is laid out as if the border view
            // were absent.
            val selectionBorderState = if (avatarStyle.filterStyleState.selected) View.VISIBLE else View.GONE
            item.selectionBorder.visibility = selectionBorderState
        }

        if (containsContentPayload(payloads)) {
            // Load the style thumbnail.
            with(Glide.with(item.thumbnail)) {
                load(avatarStyle.filterStyleContent.imagePath)
                        .transform(CenterCrop(), LookupFilterTransformation(
                                filterGroup = avatarStyle.filterStyleContent.rawFilterContent.filterGroup,
                                filterName = avatarStyle.filterStyleContent.rawFilterContent.filterName))
                        .into(item.thumbnail)
            }
        }
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilterStyleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_style, parent, false))

    /**
     * Example: positionType 0 and 1 map to themselves, 3 maps to 2, and any other value, such as
     * 2, maps to 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).filterStyleContent.rawFilterContent.positionType) {
            0 -> 0
            1 -> 1
            3 -> 2
            else -> 3
        }
    }

}
