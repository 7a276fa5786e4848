/*
 * Fills the share page's list. PhotoEditShareUIInfo entries become icon-and-label rows, and any
 * other entry becomes a native ad slot. An ad row appears only when both the ad-eligibility check
 * and the diamond check pass. Before showing, it requests a native refresh if the placement is not
 * ready, then shows the ad under a name chosen from the host activity's intent. Tapping a function
 * row passes mode 1, the callback and the row's item to CreateAvatarActionDispatcher.
 */
package app.dispatch5

import app.clothes.ui2.CreateAvatarActionDispatcher
import app.ads4.AdConfigProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.coin.price.CoinViewModel
import app.avatar4.ScreenUtils
import app.resource.meta.ItemListener
import mobi.elmerio.selvolix.R
import app.ads.AdManager
import app.ui.util.ViewUtils

class ShareItemAdapter(
    private val items: ArrayList<Any>?,
    private val callback: ItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not PhotoEditShareUIInfo, null included, gets the ad type. This is not
        // called for a null list, because the count is then 0.
        return if (items?.get(position) is PhotoEditShareUIInfo) FUNCTION else AD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_photo_edit_share_ad_item, parent, false)
                AdViewHolder(view).apply {
                    adContainer = view.findViewById(R.id.ad_container)
                }
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_photo_edit_share_item, parent, false)
                // Function rows are held by NativeAdHolder, which onBindViewHolder matches to fill
                // the icon and title.
                NativeAdHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdViewHolder -> {
                // The failing branch sets the container to GONE, so a recycled ad holder that
                // showed an ad before is hidden when the checks no longer pass.
                if (ScreenUtils.isAdEligible() && CoinViewModel.getInstance().canBuyWithDiamonds()) {
                    holder.adContainer.visibility = View.VISIBLE
                    val adConfig = AdConfigProvider.nativeAdPlacement
                    // A refresh is requested only when the placement has no ad ready; the show
                    // call below runs either way.
                    if (!AdManager.isAdReady(adConfig.placement)) {
                        AdManager.refreshNative()
                    }
                    val lifecycleOwner = holder.adContainer.context
                    // If the container's context is not an AppCompatActivity, the container stays
                    // visible but no ad is shown into it.
                    if (lifecycleOwner is AppCompatActivity) {
                        // A pose save uses "App_Pose_SaveSuccess_Native" and anything else uses
                        // "App_PhotoEdit_SaveSuccess_Native", matching the two handlers' analytics
                        // event names.
                        val placement = if (lifecycleOwner.intent.getBooleanExtra("is_from_pose_save", false)) {
                            "App_Pose_SaveSuccess_Native"
                        } else {
                            "App_PhotoEdit_SaveSuccess_Native"
                        }
                        AdManager.showAdInto(lifecycleOwner as LifecycleOwner, placement, holder.adContainer)
                    }
                } else {
                    holder.adContainer.visibility = View.GONE
                }
            }
            is NativeAdHolder -> {
                // The cast holds because only PhotoEditShareUIInfo items get the function view
                // type and therefore this holder.
                val item = items?.get(position) as PhotoEditShareUIInfo
                holder.icon.apply { setImageResource(item.iconRes) }
                holder.title.apply { setText(item.label) }
                ViewUtils.setOnClick(holder.itemView) { CreateAvatarActionDispatcher(1, callback, item).invoke() }
            }
        }
    }

    companion object {
        private const val AD = 0
        private const val FUNCTION = 1
    }

}
