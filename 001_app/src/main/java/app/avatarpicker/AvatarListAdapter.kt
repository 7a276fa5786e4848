/*
 * Binds avatar thumbnails in a list. Each item is turned into an image source and loaded with
 * Glide into the background view. An AvatarLoadListener on that request reports success to
 * loadStateListener and sets the row's click only once the image is ready. The frame view is shown
 * only on the row whose position equals selectedIndex.
 */
package app.avatarpicker

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import mobi.elmerio.selvolix.R
import app.clothes2.ClothesSelectionState
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.selrodex.GlideRequestManager
import app.util6.Analytics2
import com.bumptech.glide.Glide
import app.loading.LoadingController
import selection.SheetListener

// The adapter's items are ClothesSelectionState.
private fun Analytics2.Companion.createSubscriptionListener(item: Any?) = createSubscriptionListener(item as ClothesSelectionState)

class AvatarListAdapter(layoutRes: Int, data: Collection<ClothesSelectionState>, recyclerViewType: Int
) : GiftListAdapter(layoutRes, data, recyclerViewType) {
    var sheetListener: SheetListener? = null
    // Must be set before any image finishes loading, because AvatarLoadListener calls onSuccess on
    // it; reading it unset throws UninitializedPropertyAccessException.
    lateinit var loadStateListener: LoadingController
    // Read only in onBindViewHolder, so a new value shows only on rows bound after the change.
    var selectedIndex: Int = 0
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val view = getItem(position)
        // The private helper above casts the item, so any item that is not a ClothesSelectionState
        // throws here.
        val source = Analytics2.createSubscriptionListener(view)
        val holderView = holder.containerView
        val avatarView = holderView.findViewById<AppCompatImageView>(R.id.iv_bg)
        val frameView = holderView.findViewById<AppCompatImageView>(R.id.layer_clothes_frame)
        (Glide.with(avatarView) as GlideRequestManager).loadAny(source)
                .listener(AvatarLoadListener(this, holder, position, view)).into(avatarView)
        // Both branches set visibility because a recycled holder keeps the frame state of the row
        // it last showed.
        if (position == selectedIndex) {
            frameView.visibility = View.VISIBLE
        } else {
            frameView.visibility = View.GONE
        }
    }
}
