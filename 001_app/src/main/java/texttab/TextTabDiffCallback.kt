package texttab

import androidx.recyclerview.widget.DiffUtil

class  TextTabDiffCallback : DiffUtil.ItemCallback<TextTabUIData>() {
    override fun areContentsTheSame(oldItem: TextTabUIData, newItem: TextTabUIData): Boolean {
        // State differences are checked first; equal state still requires the same label text.
        return if (oldItem.textTabState != newItem.textTabState) false else (
                oldItem.textTabContent.text == newItem.textTabContent.text)
    }

    override fun areItemsTheSame(oldItem: TextTabUIData, newItem: TextTabUIData): Boolean {
        // Identity rests on the label text alone, so two rows with equal labels are treated as the same
        // item.
        return oldItem.textTabContent.text == newItem.textTabContent.text
    }

    /**
     * Returns PAYLOAD_STATE and/or PAYLOAD_CONTENT; the adapter reads only the content tag.
     */
    override fun getChangePayload(oldItem: TextTabUIData, newItem: TextTabUIData): Any {
        return mutableListOf<String>().let {
            if (oldItem.textTabState != newItem.textTabState) {
                it.add("PAYLOAD_STATE")
            }
            if (oldItem.textTabContent.text != newItem.textTabContent.text) {
                it.add("PAYLOAD_CONTENT")
            }
            it
        }
    }
}
