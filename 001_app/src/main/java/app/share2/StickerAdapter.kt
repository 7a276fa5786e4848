/*
 * Shows a fixed row of six share targets in a RecyclerView. The list is built once in init, and
 * its insertion order is the display order. Binding a row reads the view model's shareEnabled flag
 * at that moment to dim and disable the row's icon. A click on the icon hands that row's ShareItem
 * to viewModel.shareToTarget. The flag is read only while binding, so a change in it shows only
 * after the rows are bound again.
 */
package app.share2

import mobi.elmerio.selvolix.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleBaseBinding
import app.share.ShareItem
import app.share.ShareTarget
import app.sticker.ShareViewModel
import app.ui.util.ViewUtils

class StickerAdapter(private val viewModel: ShareViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private val shareItems = ArrayList<ShareItem>()
    
    init {
        // Fixed list of (icon, label, target) share options
        shareItems.add(ShareItem(R.drawable.sticker_adapter_share_item_img, R.string.sticker_adapter_share_item_text, ShareTarget.INS))
        shareItems.add(ShareItem(R.drawable.sticker_adapter_share_item_img_4, R.string.sticker_adapter_share_item_text_4, ShareTarget.SNAPCHAT))
        shareItems.add(ShareItem(R.drawable.share_item_img, R.string.share_item_text, ShareTarget.FACEBOOK))
        shareItems.add(ShareItem(R.drawable.sticker_adapter_share_item_img_5, R.string.sticker_adapter_share_item_text_5, ShareTarget.WHATS))
        shareItems.add(ShareItem(R.drawable.sticker_adapter_share_item_img_2, R.string.sticker_adapter_share_item_text_2, ShareTarget.MESSENGER))
        shareItems.add(ShareItem(R.drawable.sticker_adapter_share_item_img_3, R.string.sticker_adapter_share_item_text_3, ShareTarget.MORE))
    }
    
    override fun getItemCount(): Int = shareItems.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SimpleBaseBinding.inflate(inflater, parent, false)
        return ShareViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only ShareViewHolder instances and the
        // adapter has a single view type.
        val shareHolder = holder as ShareViewHolder
        val item = shareItems[position]
        
        val isEnabled = viewModel.shareEnabled
        
        // Disabled rows stay visible but are faded to 30% opacity.
        shareHolder.itemView.alpha = if (isEnabled) 1.0f else 0.3f
        
        val binding = shareHolder.binding
        binding.title.setText(item.labelRes)
        binding.icon.setBackgroundResource(item.iconRes)
        
        // The listener is attached whatever the flag says. Disabling the icon below is what stops
        // clicks from reaching shareToTarget when sharing is off.
        ViewUtils.setClickListener(binding.icon, {
            viewModel.shareToTarget(item)
        })
        binding.icon.isEnabled = isEnabled
    }
}
