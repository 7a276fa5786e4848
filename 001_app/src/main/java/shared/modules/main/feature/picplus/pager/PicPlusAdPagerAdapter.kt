package shared.modules.main.feature.picplus.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

/** The PicPlus guide pages, one per item; small is kept as the guide passes it (every page uses one layout). */
class PicPlusAdPagerAdapter(val items: List<PicPlusAdPage.Item>, val small: Boolean) :
    RecyclerView.Adapter<PicPlusAdPage>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicPlusAdPage =
        PicPlusAdPage(LayoutInflater.from(parent.context).inflate(R.layout.item_picplus_ad_page, parent, false))

    override fun onBindViewHolder(holder: PicPlusAdPage, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
