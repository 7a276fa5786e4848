package app.vote

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import banner.ChallengeItem
import com.youth.banner.listener.OnBannerListener

/**
 * The vote page's two listeners: a load-more pull on the vote list requests the next votes, and a
 * tap on a challenge banner opens that challenge (fragment.items is kept in banner order).
 */
class VoteEventListener(private val fragment: VoteFragment) : OnLoadMoreListener, OnBannerListener<ChallengeItem> {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadingMore = true
        fragment.requestVoteList()
    }

    override fun OnBannerClick(data: ChallengeItem, position: Int) {
        val item = fragment.items.getOrNull(position) ?: return
        fragment.onItemClick(item as mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData)
    }
}
