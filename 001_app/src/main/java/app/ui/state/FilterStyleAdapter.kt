package app.ui.state

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import photo.ui.ActionLambda
import app.ui.util.setClickListener
import app.glide.filter.LookupFilterTransformation
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import com.bumptech.glide.Glide
import photoeditor.filter.FilterEditViewModel

class FilterStyleAdapter(
        private val viewModel: FilterEditViewModel
)
    : ListAdapter<FilterStyleUIData, RecyclerView.ViewHolder>(FilterItemDiffCallback) {

    /**
     * Adapter view types map to holder types: 0 to the default, 1 to 1, 2 to 3, and anything else
     * to 2.
     */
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

    /**
     * The click action is rebuilt on every bind so it always refers to the item now at this
     * position. The border and thumbnail are refreshed only when their payload is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = holder as FilterStyleViewHolder

        // Get the filter style at this position.
        val avatarStyle = getItem(position)

        val action = ActionLambda(type = 1, viewModel = viewModel, avatarStyle = avatarStyle)

        setClickListener(item.thumbnail, action)

        if (payloads.containsStatePayload()) {
            val selectionBorderState = if (avatarStyle.filterStyleState.selected) View.VISIBLE else View.GONE
            item.selectionBorder.visibility = selectionBorderState
        }

        if (payloads.containsContentPayload()) {
            // Load the style thumbnail.
            with(Glide.with(item.thumbnail) as GlideRequestManager) {
                (loadAny(avatarStyle.filterStyleContent.imagePath)
                        .Y()
                        .D(L.h_2(), LookupFilterTransformation(
                                styleGroup = avatarStyle.filterStyleContent.rawFilterContent.filterGroup,
                                styleName = avatarStyle.filterStyleContent.rawFilterContent.filterName)) as GlideRequestBuilder<*>)
                        .into(item.thumbnail)
            }
        }
    }

    /**
     * Maps positionType to view types: 0 to 0, 1 to 1, 3 to 2, and any other value to 3.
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
