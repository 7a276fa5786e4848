package app.share2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleBaseBinding
import app.share.ShareItem
import app.share.ShareTarget
import app.sticker.ShareViewModel
import app.ui.util.ViewUtils

/**
 * Adapter for a fixed set of share buttons. Every item follows the view model's shareEnabled flag
 * as read when it is bound.
 */
class StickerAdapter(private val viewModel: ShareViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private val shareItems = ArrayList<ShareItem>()
    
    init {
        // Fixed list of (icon, label, target) share options
        shareItems.add(ShareItem(2131232317, 2131886702, ShareTarget.INS))
        shareItems.add(ShareItem(2131232321, 2131886706, ShareTarget.SNAPCHAT))
        shareItems.add(ShareItem(2131232316, 2131886701, ShareTarget.FACEBOOK))
        shareItems.add(ShareItem(2131232322, 2131886708, ShareTarget.WHATS))
        shareItems.add(ShareItem(2131232318, 2131886703, ShareTarget.MESSENGER))
        shareItems.add(ShareItem(2131232319, 2131886704, ShareTarget.MORE))
    }
    
    override fun getItemCount(): Int = shareItems.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SimpleBaseBinding.inflate(inflater, parent, false)
        return ShareViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shareHolder = holder as ShareViewHolder
        val item = shareItems[position]
        
        // This is read on every bind, so a change to shareEnabled shows only after the items are
        // rebound.
        val isEnabled = viewModel.shareEnabled
        
        // Disabled items stay visible but dimmed to 30% opacity.
        shareHolder.itemView.alpha = if (isEnabled) 1.0f else 0.3f
        
        val binding = shareHolder.binding
        binding.title.setText(item.labelRes)
        binding.icon.setBackgroundResource(item.iconRes)
        
        // The listener is set even while sharing is off. isEnabled below is reset on every bind,
        // so a recycled holder never keeps an older state.
        ViewUtils.setClickListener(binding.icon, {
            viewModel.shareToTarget(item)
        })
        binding.icon.isEnabled = isEnabled
    }
}
