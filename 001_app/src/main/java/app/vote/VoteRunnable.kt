/*
 * Runs a deferred step posted by VoteObserver: type 0 either advances one item or preloads more,
 * and any other type reports the first item as shown.
 */
package app.vote

import app.avatar4.ScreenUtils

class VoteRunnable(private val fragment: VoteFragment, private val type:Int) : Runnable {

    override fun run() {
        when(type){
            0 -> {
                val firstVisibleItem = fragment.getFirstVisiblePosition()
                val voteListSize = fragment.voteAdapter.items.size
                // Advances only while the first visible row is still savedPosition and is not the
                // last row. needReload is set first so the observer queues no second advance.
                if (firstVisibleItem >= 0 && firstVisibleItem < fragment.voteAdapter.items.size - 1 && firstVisibleItem == fragment.savedPosition) {
                    fragment.needReload = true
                    fragment.getRvVote().smoothScrollToPosition(firstVisibleItem + 1)
                } else if (firstVisibleItem >= 0 && firstVisibleItem >= voteListSize - fragment.preloadThreshold && ScreenUtils.isNetworkOk()) {
                    fragment.loadingMore = true
                    fragment.voteViewModel.requestVotes()
                }
            }
            else -> {
                fragment.reportVoteItemShow(0)
            }
        }
    }
}
