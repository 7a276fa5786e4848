/*
 * Creates and binds banner holders in one of two styles chosen by kind: 0 for the list banner, any
 * other value for the item banner.
 */
package app.vote

import android.view.ViewGroup
import banner.ChallengeItem
import com.youth.banner.adapter.BannerAdapter
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils

class VoteBannerAdapter(list:List<ChallengeItem>?, private val kind:Int) : BannerAdapter<ChallengeItem, BannerViewHolder>(list) {
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        when(kind){
            0 -> {
                // The holder needs a non-null view; a null result here throws at once.
                return BannerViewHolder(com.applovin.impl.S1_2.c(parent,R.layout.layout_banner_list,parent,false)!!)
            }
            else -> {
                return BannerViewHolder(com.applovin.impl.S1_2.c(parent,R.layout.item_banner,parent,false)!!)
            }
        }
    }

    override fun onBindView(holder: BannerViewHolder, data: ChallengeItem, position: Int, size: Int) {
        when(kind){
            0 -> {
                // The width leaves 32 dp of side space, and the height is fixed at 92 dp.
                holder.bind(data,R.drawable.ic_banner_placeholder,ScreenUtils.screenWidth()-ScreenUtils.dp(32),ScreenUtils.dp(92))
            }
            else -> {
                // Full width, with a height of one eighth of the screen minus the status bar: a
                // 2000 px screen with a 100 px bar gives 1900 × 0.125 = 237 px after truncation.
                holder.bind(data,R.drawable.placeholder_featurelist_bg,ScreenUtils.screenWidth(), ((ScreenUtils.screenHeight().minus(ScreenUtils.statusBar())) * 0.125f).toInt())
            }
        }
    }
}
