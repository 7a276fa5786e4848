/*
 * Reacts to lifecycle Observer updates for the vote screen, with type deciding what the value is:
 * 1 a page of votes, 0 a readiness flag, 2 a removed vote, and any other value a challenge list.
 * Each branch casts the value to its type, so each observer must be registered with the matching
 * source. The branches read and write the fragment's adapter, handler, savedPosition, loadingMore
 * and needReload. VoteRunnable and VoteScrollListener use the same fields to decide when to
 * advance or load more.
 */
package app.vote

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.issue.IssueBridge
import app.core.TestSolutionUtils
import banner.ChallengeItem
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import app.config.BundleUtils
import app.avatar4.ScreenUtils

class VoteObserver(private val fragment: VoteFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(type){
            1 -> {
                val list = o as ArrayList<VoteItemData>
                if (list.isNotEmpty()) {
                    fragment.showContent()
                    // An empty adapter means a first load: attach the snap helper, fill the list
                    // and start at the top with savedPosition reset.
                    if (fragment.voteAdapter.items.size == 0) {
                        fragment.snapHelper.attachToRecyclerView(fragment.getRvVote())
                        fragment.voteAdapter.items.clear()
                        fragment.voteAdapter.items.addAll(list)
                        fragment.voteAdapter.notifyDataSetChanged()
                        // When pushed topic votes were shown, the guide is skipped but still
                        // marked as shown, so it never appears later either.
                        val isShow = fragment.showPushTopicVotes()
                        fragment.getRvVote().scrollToPosition(0)
                        fragment.savedPosition = -1
                        if (!isShow) {
                            val isVoteGuideShow =
                                PreferenceUtils.getBoolean("pk_state_sp", "is_vote_guide_shown", false)
                            if (!isVoteGuideShow) {
                                val voteGuideFragment = VoteGuideFragment()
                                voteGuideFragment.showDialogFragment(fragment.childFragmentManager)
                                PreferenceUtils.putBoolean("pk_state_sp", "is_vote_guide_shown", true)
                            }
                        } else {
                            PreferenceUtils.putBoolean("pk_state_sp", "is_vote_guide_shown", true)
                        }
                        // VoteRunnable type 1 reports the first item as shown 200 ms later.
                        fragment.handler.postDelayed(VoteRunnable(fragment, 1), 200)
                    } else {
                        // A page that arrives while loading more, or while the view model is not
                        // active, is appended; otherwise it replaces the list as a refresh.
                        if (!fragment.voteViewModel.isActive() || fragment.loadingMore) {
                            val preSize = fragment.voteAdapter.items.size
                            fragment.voteAdapter.items.addAll(list)
                            fragment.voteAdapter.notifyItemRangeInserted(preSize, list.size)
                            val firstVisibleItemPosition = fragment.getFirstVisiblePosition()
                            // If the user already sits on the last old row (preSize 10, first
                            // visible 9), every pending handler callback is dropped and
                            // VoteRunnable type 0 runs in 500 ms to move on. needReload blocks
                            // this while a scroll is in progress.
                            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition >= preSize - 1 && !fragment.needReload) {
                                fragment.handler.removeCallbacksAndMessages(null)
                                fragment.handler.postDelayed(VoteRunnable(fragment, 0), 500)
                            }
                        } else {
                            fragment.voteAdapter.items.clear()
                            fragment.voteAdapter.items.addAll(list)
                            fragment.voteAdapter.notifyDataSetChanged()
                            fragment.showPushTopicVotes()
                            fragment.getRvVote().scrollToPosition(0)
                            fragment.savedPosition = -1
                        }
                    }
                    // loadingMore is cleared after every page so the next preload can start.
                    fragment.loadingMore = false
                    fragment.getRefreshLayout().finishRefresh(true)
                    fragment.getLayoutNetworkError().visibility = View.GONE
                } else {
                    // On an empty page, pushed topic votes alone are enough to show content. With
                    // nothing at all, an online load shows the no-data layout when showBack is set
                    // and the loader otherwise, while an offline load shows a prompt and retries.
                    if (fragment.showPushTopicVotes()) {
                        fragment.showContent()
                    } else if (fragment.voteAdapter.items.size == 0) {
                        if (ScreenUtils.isNetworkOk()) {
                            if (fragment.voteViewModel.showBack) {
                                fragment.layout_loading.visibility = View.GONE
                                fragment.layout_no_data.visibility = View.VISIBLE
                                fragment.getBannerLayout().visibility = View.GONE
                                fragment.getLayoutNetworkError().visibility = View.GONE
                                fragment.getRefreshLayout().visibility = View.GONE
                            } else {
                                fragment.layout_loading.visibility = View.VISIBLE
                            }
                        } else {
                            PopupUtils.showUpgradePrompt(fragment.requireActivity())
                            fragment.requestVoteList()
                        }
                        fragment.getRefreshLayout().finishRefresh(true)
                    } else {
                        // Items are already on screen, so the empty page finishes the refresh as
                        // failed and the existing list stays.
                        fragment.getLayoutNetworkError().visibility = View.GONE
                        fragment.getRefreshLayout().finishRefresh(false)
                    }
                    fragment.loadingMore = false
                }
            }
            0 -> {
                val isReady = o as Boolean
                // Only a true value changes the layout; false leaves everything as it is.
                if (isReady) {
                    TestSolutionUtils.enabled = true
                    if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type3", false)) {
                        // Under the remote flag the divider is hidden and both top margins are set
                        // to 0; the banner itself also needs the bundle setting.
                        fragment.activity?.findViewById<View>(R.id.v_line)?.visibility = View.GONE
                        (fragment.getLayoutNetworkError().layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                        (fragment.getRefreshLayout().layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                        if (BundleUtils.isEnabled("PK","EnableVoteBanner")) {
                            fragment.getBannerLayout().visibility = View.VISIBLE
                            fragment.initBanner()
                        }
                    }
                }
            }
            2 -> {
                val data = o as RemovedVoteInfo
                if (!TextUtils.isEmpty(data.workId)) {
                    PopupUtils.showTip(fragment.requireActivity(),R.drawable.vote_toast_icon, R.string.vote_work_removed_title, R.string.vote_work_removed_content)
                    val itemCount = fragment.voteAdapter.items.size
                    val targetPosition = data.position
                    val targetId = data.battleId
                    // The recorded position is checked first. When it is in range, the method
                    // returns there even if the battle ids differ, so the scan runs only for an
                    // out-of-range position, such as position 5 in a 3-item list.
                    if (targetPosition >= 0 && targetPosition < itemCount) {
                        if ((fragment.voteAdapter.items[targetPosition] as VoteItemData).battleId == targetId) {
                            fragment.removeVoteItem(fragment.voteAdapter.items,data)
                        }
                        return
                    }
                    // A linear scan removes the first item whose battleId matches.
                    for (i in 0 until itemCount) {
                        if ((fragment.voteAdapter.items[i] as VoteItemData).battleId == targetId) {
                            fragment.removeVoteItem(fragment.voteAdapter.items,data)
                            return
                        }
                    }
                }
            }
            else -> {
                val dataList = o as ArrayList<ChallengeItemData>?
                val adapter = fragment.bannerAdapter
                if(dataList!=null&&!dataList.isEmpty()){
                    // The active challenge adapter takes every item, while the banner keeps only
                    // entries with a non-empty bannerUrl and banner type 1.
                    fragment.activeChallengeAdapter.apply {
                        replaceItems(dataList)
                        notifyDataSetChanged()
                    }
                    fragment.getBannerLayout().visibility = View.VISIBLE
                    val list = ArrayList<ChallengeItem>()
                    // fragment.items is rebuilt in step with list, so a banner position maps to
                    // the same challenge in VoteBannerClickListener.
                    fragment.items.clear()
                    dataList.forEach{
                        val imageUrl = it.bannerUrl
                        if(!TextUtils.isEmpty(imageUrl)&& 1 == it.getBannerType()){
                        list.add(ChallengeItem(imageUrl!!,it.title))
                        fragment.items.add(it)
                        }
                    }
                    adapter.setDatas(list)
                    adapter.notifyDataSetChanged()
                    // The layout made visible above is hidden again when no item qualifies.
                    if(list.isEmpty()){
                        fragment.getBannerLayout().visibility = View.GONE
                    }else{
                        fragment.getBannerLayout().visibility = View.VISIBLE
                    }
                }else{
                    // Null or empty input hides the banner and clears its data.
                    fragment.getBannerLayout().visibility = View.GONE
                    adapter.setDatas(ArrayList())
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
