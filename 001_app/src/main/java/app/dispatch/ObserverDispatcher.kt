/*
 * Routes LiveData emissions from many screens through one Observer type: the caseId fixed at
 * construction picks one of 29 numbered branches or the final else branch, and target is the
 * fragment, activity, adapter, view or callback that branch updates. Each branch casts target and
 * value to the types its caseId expects, so a dispatcher built with a mismatched pair throws
 * ClassCastException on its first emission. Branches toggle view visibility, refill or diff
 * adapters, log analytics events, or finish an activity with a result. The private extensions and
 * type aliases after the class map the names the branches use onto the members those targets have.
 */
package app.dispatch

import app.collect.MapUtils
import app.admeta.InterstitialCallback as SimpleAdListener
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import avatar.select.viewmodel.ElementFragment as BackgroundListFragment
import app.exitdialog.ExitBackPressCallback as ToggleBackCallback
import app.ui2.BaseFragment
import challenge.photo.ChallengePhotoUtils as ChallengeWorkStore
import app.photoedit.ChallengePhotoPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import app.core.AppUtils
import app.core.ClothesHelper
import app.selvolix.dialog.AvatarListSheet as DiyListFragment
import app.diy.sticker.DiyFragment as DiyStickerFragment
import app.event.TrackEvent as AppEvent
import app.issue.IssueBridge as EventCenter
import app.dailybonus.GiftListAdapter as GalleryAdapter
import app.home.nav.MainFunctionTabDelegate as HomeTabFragment
import com.bumptech.glide.load.DecodeFormat as BitmapFormat
import app.selrodex.GlideRequestManager as ImageRequests
import imageengine.CenterCropTransform
import app.ads.AdManager as InterstitialHelper
import app.dailybonus.GiftListAdapter as ItemListAdapter
import mobi.elmerio.selvolix.linkreward.LinkRewardInfo
import mobi.elmerio.selvolix.linkreward.ResponseRewardInfo
import mobi.elmerio.selvolix.photoeditor.addbackground.photosample.SampleBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditShareActivity
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity
import mobi.elmerio.selvolix.pk.challenge.ValidateChallengeSelectImageActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment
import observers.CallbackObserver
import creation.CreationFragment as ChallengeTabFragment
import app.challenge.ChallengeListFragment
import app.challenge.WorkPagerFragment as WorkDetailFragment
import app.challenge.ChallengeListFragment as WorkPagerFragment
import app.popup.PopupUtils
import app.prefs.PreferenceUtils as PrefsUtils
import purchase.PayListFragment
import purchase.PayOptionHolder
import app.dailybonus.GiftListAdapter as RecordAdapter
import retrofit2.Response
import app.avatar.image.LinkRewardFragment as RewardDialogFragment
import app.avatar.image.ClothesImageLoader as RewardIconLoader
import app.avatar.image.StickerImageLoader as StickerIconLoader
import app.avatar.image.UnlockCallbackA as StickerLoadCallback
import app.avatar.image.UnlockCache
import app.rewards.ChallengeRewardItem as RewardItem
import app.vote.RemovedVoteInfo
import app.vote.ReportDialogFragment
import app.resource.meta.BackgroundImageItem as SampleBackground
import app.privario.EditorViewHolder as StickerManager
import stickeredit.StickerSavePresenter
import app.coin.price.CoinViewModel as SubscriptionManager
import app.tasks.TaskCenterManager
import app.tasks.TaskItem
import tracking.EventTracker
import app.avatar4.ScreenUtils
import app.challenge.adapter.WorkItemAdapter as RecommendWorkAdapter
import app.ui.adapter.RewardListAdapter
import app.photoeditor.background.GridSpacingDecoration
import app.challenge.WorkPresenter as MyWorksFragment
import workdetail.WorkDetailListFragment
import workdetail.WorkSpanSizeLookup

// Observer shared by several screens; caseId selects which callback handles the update.
class ObserverDispatcher(
    @JvmField val target: Any?,
    @JvmField val caseId: Int
) : Observer<Any?> {
    /**
     * Called by LiveData for each emission; the dispatcher keeps no state of its own, so every
     * read goes through target and value, and one instance serves one source and target pair.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 ignores a null item; otherwise the emitted item is compared with the
                // fragment's current privaRioItem by imagePath, and TextUtils.equals also treats
                // two null paths as equal.
                val item = value as PrivaRioItem?
                val p0 = (target as PrivaRioPreviewFragment)
                if (item != null) {
                    if (TextUtils.equals(item.imagePath, p0.privaRioItem.imagePath)) {
                        // On a match, the current item's image loads as an ARGB_8888 bitmap at low
                        // priority into the preview, with PreviewLoadListener kind 0 receiving the
                        // result. The emitted item's template image is then preloaded so Glide's
                        // cache holds it for a later request.
                        Glide.with(p0.previewImage).e().i(BitmapFormat.PREFER_ARGB_8888).load(p0.privaRioItem.imagePath)
                            .g(CenterCropTransform.DEFAULT).priority(Priority.LOW).F(PreviewLoadListener(p0, 0)).into(p0.previewImage)
                        ((Glide.with(p0.previewImage) as ImageRequests).newRequest().load(item.sourcePath) as ImageRequest).preload()
                    } else {
                        // A different path means the shown image is stale: clearing the view
                        // cancels its pending Glide request so a late result cannot land, and the
                        // placeholder shows while the preview goes INVISIBLE, keeping its layout
                        // space.
                        Glide.with(p0.previewImage).clear(p0.previewImage)
                        p0.loadingView.setVisibility(View.VISIBLE)
                        p0.previewImage.setVisibility(View.INVISIBLE)
                    }
                }
            }
            // Case 1 acts only on a non-null, successful (2xx) response; a null or failed response
            // leaves the screen open and logs nothing.
            1 -> {
                val p0 = (target as ChallengePhotoPresenter)
                val response = value as Response<*>?
                if (response != null && response.isSuccessful()) {
                    // post forwards only the event name, so the 4 passed here is dropped.
                    EventCenter.post(AppEvent("challenge_save_success", 4))
                    // The arguments after the event name are alternating key and value pairs:
                    // Challenge, Country and from.
                    app.dispatch3.AnalyticsLogger.logEvent(
                        "App_Challenge_Submit_Success",
                        "Challenge",
                        p0.challengeItem().name,
                        "Country",
                        ScreenUtils.countryCode(),
                        "from",
                        "challenge"
                    )
                    // The plain and watermarked paths are saved with the watermark flag before the
                    // body is read, so the pair is stored even when the body turns out to be null.
                    ChallengeWorkStore.saveSubmittedWork(p0.noWatermarkPath, p0.watermarkPath, p0.useWatermark)
                    // With a null body, the success is logged and the work saved, yet the activity
                    // stays open, because the result intent needs the body's paths.
                    val submitChallengeInfo = response.body() as SubmitChallengeInfo?
                    if (submitChallengeInfo != null) {
                        // image_path carries the body's localPath and image_url its url; the
                        // caller receives both with RESULT_OK as the activity finishes.
                        val intent = Intent()
                        intent.putExtra("image_path", submitChallengeInfo.imagePath)
                        intent.putExtra("image_url", submitChallengeInfo.imageUrl)
                        val activity = p0.activity
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            2 -> {
                val p0 = (target as PhotoEditShareActivity)
                // Case 2 shows the guide popup only for true; a null emission throws at the
                // not-null assertion.
                if ((value as Boolean?)!!) {
                    PopupUtils.showGuidePopup(p0)
                }
            }
            3 -> {
                val p0 = (target as TaskEntryFragment)
                // shouldShow may be null; the update extension turns anything but true into false,
                // so no bubble is requested then.
                val shouldShow = value as Boolean?
                val bVar = TaskCenterManager
                val completedCount = bVar.completedCount()
                val totalCount = bVar.totalCount()
                // hasReward stays true if any daily task is claimable, or else if any achievement
                // task passes canClaim, and becomes false only when neither list has one. For
                // example, no claimable daily task plus one claimable achievement still gives
                // true.
                var hasReward = true
                var obj: Any? = null
                // Daily tasks are tested with TaskItem.isClaimable, while achievement tasks go
                // through TaskCenterManager.canClaim; each loop stops at the first hit, and the
                // found item is used only for the null check.
                val it = bVar.dailyTasks().iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if ((next as TaskItem).isClaimable()) {
                        obj = next
                        break
                    }
                }
                if (obj == null) {
                    var obj2: Any? = null
                    for (next2 in bVar.achievementTasks()) {
                        if (TaskCenterManager.canClaim(next2 as TaskItem)) {
                            obj2 = next2
                            break
                        }
                    }
                    if (obj2 == null) {
                        hasReward = false
                    }
                }
                // The counts are read before the scan, and the entry view receives the total
                // first, then the completed count.
                p0.entryView.update(totalCount, completedCount, shouldShow, hasReward)
                // The logged state reflects the view after update: the coin bubble takes
                // precedence over the caution bubble, and with neither showing the state is None.
                val str = if (p0.entryView.isCoinBubbleShowing()) "CircleCoinBubble" else if (p0.entryView.isCautionBubbleShowing()) "CautionBubble" else "None"
                app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_TaskCenter_Show", "State", str)
                EventTracker.track("task_center_icon_show")
            }
            4 -> {
                val p0 = (target as HomeTabFragment)
                // Case 4 hides both toolbar views for true and shows them for false; a null
                // emission throws.
                val booleanValue = (value as Boolean?)!!
                (if (booleanValue) View.GONE else View.VISIBLE).let {
                    p0.binding.toolbar.titleView.visibility = it
                    p0.binding.toolbar.actionView.visibility = it
                }
            }
            5 -> {
                var p0: WorkPagerFragment = target as WorkPagerFragment
                val arrayList = value as ArrayList<*>?
                if (arrayList != null && !arrayList.isEmpty()) {
                    p0.rv_list.visibility = View.VISIBLE
                    p0.img_loading_cover.visibility = View.VISIBLE
                    p0.layout_empty.visibility = View.GONE
                    val adapter = p0.adapter
                    adapter.setItems(arrayList)
                    adapter.notifyDataSetChanged()
                } else {
                    p0.rv_list.visibility = View.GONE
                    p0.img_loading_cover.visibility = View.GONE
                    p0.layout_empty.visibility = View.VISIBLE
                }
            }
            6 -> {
                val p0 = (target as ChallengeTopicActivity)
                // Case 6 replaces the activity's challengeItem with the emitted one before
                // anything reads it; a null emission throws here.
                p0.challengeItem = (value as ChallengeItemData?)!!
                // dataRequested gates the page-show event, the header setup and the works load, so
                // an emission without it only refreshes the join buttons.
                if (p0.shouldLogPageShow) {
                    EventCenter.post(AppEvent("app_challenge_details_page_show", 0))
                    // The challenge state is logged as text, next to the activity's source under
                    // from.
                    app.dispatch3.AnalyticsLogger.logEvent("App_Challenge_Details_Page_Show", "Challenge", p0.challengeItem.name, "State", p0.challengeItem.state.toString(), "from", p0.from)
                    p0.updateTopicHeader()
                    p0.loadTopicWorks()
                }
                p0.updateJoinButton()
            }
            7 -> {
                val p0 = (target as ChallengeListFragment)
                // Case 7 repeats case 5's steps on the challenge list fragment: a non-empty list
                // fills the adapter, while null or empty shows the empty layout and leaves the
                // adapter untouched.
                val arrayList = value as ArrayList<*>?
                if (arrayList != null && !arrayList.isEmpty()) {
                    p0.rv_list.visibility = View.VISIBLE
                    p0.img_loading_cover.visibility = View.VISIBLE
                    p0.layout_empty.visibility = View.GONE
                    val adapter = p0.adapter
                    adapter.setItems(arrayList)
                    adapter.notifyDataSetChanged()
                } else {
                    p0.rv_list.visibility = View.GONE
                    p0.img_loading_cover.visibility = View.GONE
                    p0.layout_empty.visibility = View.VISIBLE
                }
            }
            8 -> {
                val p0 = (target as ValidateChallengeSelectImageActivity)
                val response = value as Response<*>?
                if (response != null && response.isSuccessful()) {
                    val challengeItem = p0.challengeItem
                    app.dispatch3.AnalyticsLogger.logEvent(
                        "App_Challenge_Submit_Success",
                        "Challenge",
                        challengeItem?.name ?: "",
                        "Country",
                        ScreenUtils.countryCode(),
                        "from",
                        "challenge"
                    )
                    val submitChallengeInfo = response.body() as SubmitChallengeInfo?
                    if (submitChallengeInfo != null) {
                        val intent = Intent()
                        intent.putExtra("image_path", submitChallengeInfo.imagePath)
                        intent.putExtra("image_url", submitChallengeInfo.imageUrl)
                        p0.setResult(Activity.RESULT_OK, intent)
                        p0.finish()
                    }
                }
            }
            9 -> {
                val p0 = (target as WorkDetailFragment)
                val removedVoteInfo = value as RemovedVoteInfo?
                if (!TextUtils.isEmpty(removedVoteInfo!!.voteId)) {
                    val workItem = p0.workItem
                    if (workItem != null) {
                        val userId = workItem.userId
                        if (userId != null) {
                            // The work's author id is stored as true in the pk_user_sp
                            // preferences, and the more button is hidden when currentUserId equals
                            // that id.
                            PrefsUtils.putBoolean("pk_user_sp", userId, true)
                            if (p0.currentUserId == userId) {
                                p0.iv_more.visibility = View.GONE
                            }
                        }
                    }
                    // The toast appears for any non-empty workId, even when no current work or
                    // author id was found.
                    PopupUtils.showToast(p0, 2131232835, 2131886654, 2131886653)
                }
            }
            10 -> {
                val p0 = (target as RewardDialogFragment)
                val responseRewardInfo = value as ResponseRewardInfo?
                if (responseRewardInfo == null) {
                    p0.layout_network_error.visibility = View.VISIBLE
                    p0.layout_loading.visibility = View.GONE
                    p0.layout_reward.visibility = View.GONE
                    return
                }
                // A non-zero code, or code 0 with null or empty rewards, ends at showResult with
                // that code; for example, code 0 with an empty list calls showResult(0).
                if (responseRewardInfo.code == 0) {
                    val rewards = responseRewardInfo.rewards as Collection<*>?
                    if (rewards != null && !rewards.isEmpty()) {
                        // Only rewards typed clothes are kept, in their original order; if none
                        // remain, showResult(10) is called instead of building icons.
                        val arrayList = ArrayList<Any?>()
                        for (linkRewardInfo in responseRewardInfo.rewards as Iterable<*>) {
                            if ((linkRewardInfo as LinkRewardInfo).type == "clothes") {
                                arrayList.add(linkRewardInfo)
                            }
                        }
                        if (arrayList.isEmpty()) {
                            p0.showResult(10)
                            return
                        }
                        // At most the first three kept rewards are shown; for example, five
                        // clothes rewards give indices 0, 1 and 2, one for each of the three icon
                        // views.
                        val subList: List<Any?> = if (arrayList.size > 3) arrayList.subList(0, 3) else arrayList
                        if (!subList.isEmpty()) {
                            // The dialog's index restarts at 0, and its rewardList is refilled
                            // with the same entries the icons are built from, so the two stay in
                            // step.
                            p0.rewardIndex = 0
                            val rewardList = p0.rewardList
                            rewardList.clear()
                            rewardList.addAll(subList)
                            val size = subList.size
                            for (index in 0 until size) {
                                val linkRewardInfo2 = subList[index] as LinkRewardInfo
                                // Index 0 uses firstRewardView, 1 uses iv_reward2 and 2 uses
                                // iv_reward3; the cap of three above keeps the index at 2 or less.
                                val imageView: AppCompatImageView = if (index != 0) {
                                    if (index != 1) {
                                        if (index != 2) p0.iv_reward3 else p0.iv_reward3
                                    } else {
                                        p0.iv_reward2
                                    }
                                } else {
                                    p0.firstRewardView()
                                }
                                // Clothes and feature loaders go to UnlockCache with the whole
                                // subList and kind 0 or 1 respectively; a type other than clothes,
                                // feature or sticker gets no loader.
                                val rewardType = linkRewardInfo2.type
                                if (rewardType == "clothes") {
                                    UnlockCache.loadClothes(RewardIconLoader(linkRewardInfo2, p0, imageView, subList, 0))
                                } else if (rewardType == "feature") {
                                    UnlockCache.loadFeatures(RewardIconLoader(linkRewardInfo2, p0, imageView, subList, 1))
                                } else if (rewardType == "sticker") {
                                    val sticker = StickerIconLoader(subList.size, 0, linkRewardInfo2, p0, imageView)
                                    // Stickers load at once when the sticker data is ready, else once it arrives
                                    if (UnlockCache.stickerGroups != null && UnlockCache.stickerItems != null) {
                                        sticker.invoke()
                                    } else {
                                        StickerManager.getInstance().addLoadListener(StickerLoadCallback(sticker, 0))
                                    }
                                }
                            }
                            // Returning here skips the showResult calls below once the icons are
                            // queued.
                            return
                        }
                        p0.showResult(10)
                        return
                    }
                }
                p0.showResult(responseRewardInfo.code)
            }
            11 -> {
                // Cases 11 to 13 clear the adapter's items, add the whole emitted list and redraw
                // every row; a null list throws at the assertion after the items have already been
                // cleared.
                val p0 = (target as ItemListAdapter)
                val list = value as List<*>?
                val collection = p0.items
                collection.clear()
                collection.addAll(list!! as Collection<Nothing>)
                p0.notifyDataSetChanged()
            }
            12 -> {
                val p0 = (target as GalleryAdapter)
                val list = value as List<*>?
                val collection = p0.items
                collection.clear()
                collection.addAll(list!! as Collection<Nothing>)
                p0.notifyDataSetChanged()
            }
            13 -> {
                val p0 = (target as RecordAdapter)
                val list = value as List<*>?
                val collection = p0.items
                collection.clear()
                collection.addAll(list!! as Collection<Nothing>)
                p0.notifyDataSetChanged()
            }
            14 -> {
                val p0 = (target as ChallengeTabFragment)
                // Case 14 asserts that the fragment's view exists, so an emission before
                // onCreateView or after onDestroyView throws; the value must also be non-null.
                val num = value as Int?
                p0.binding!!
                val intValue = num!!
                // Only pages 0 and 1 are selected, with a smooth scroll; a value such as 2 or -1
                // leaves the pager unchanged, as does a null pager.
                if (intValue >= 0 && intValue < 2) {
                    p0.viewPager?.setCurrentItem(intValue, true)
                }
            }
            15 -> {
                // Case 15 passes the list to setItems as it arrives, null included.
                val p0 = (target as DiyListFragment)
                val list = value as List<*>?
                p0.adapter.setItems(list as Collection<Nothing>?)
            }
            16 -> {
                val p0: BaseFragment = (target as DiyStickerFragment)
                // Case 16 rebuilds only for true: detaching and attaching destroys and recreates
                // the fragment's view, and commitAllowingStateLoss lets the commit proceed even
                // after state has been saved. A null value throws.
                if ((value as Boolean?)!!) {
                    p0.reload()
                }
            }
            17 -> {
                val p0 = (target as WorkDetailListFragment)
                // Case 17 casts without a null check, so a null emission throws; a work with no
                // worksUrl reads as an empty id.
                val workDetailData = value as WorkDetailData
                // An empty id sets up a two-column grid over a fresh recommended-works adapter,
                // with span sizes from WorkSpanSizeLookup, and observes the works with
                // CallbackObserver kind 11 to fill it. A non-empty id observes them with kind 10
                // and the id instead. Without a viewModel, nothing is observed.
                if (workDetailData.workId.length == 0) {
                    val adapter = RecommendWorkAdapter()
                    p0.recycler_view.addItemDecoration(GridSpacingDecoration())
                    val gridLayoutManager = GridLayoutManager(p0.getContext(), 2)
                    gridLayoutManager.spanSizeLookup = WorkSpanSizeLookup(adapter)
                    p0.recycler_view.setLayoutManager(gridLayoutManager)
                    p0.recycler_view.setAdapter(adapter)
                    p0.viewModel?.works?.observe(p0.getViewLifecycleOwner(), CallbackObserver(11, p0, adapter))
                } else {
                    val workId = workDetailData.workId
                    p0.viewModel?.works?.observe(p0.getViewLifecycleOwner(), CallbackObserver(10, p0, workId))
                }
            }
            18 -> {
                val p0 = (target as MyWorksFragment)
                val list = value as List<*>?
                val collection = list!! as Collection<*>
                if (!collection.isEmpty()) {
                    p0.view_empty_bg.visibility = View.GONE
                    p0.recycler_view.visibility = View.VISIBLE
                    val adapter = p0.adapter
                    adapter.setItems(collection)
                    adapter.notifyDataSetChanged()
                } else {
                    p0.view_empty_bg.visibility = View.VISIBLE
                    p0.recycler_view.visibility = View.GONE
                }
            }
            19 -> {
                val p0 = (target as RewardListAdapter)
                val rewardItem = (value as RewardItem?)!!
                // Finds the adapter position of the row whose id equals the claimed item's id,
                // counting every row, including rows that are not rewards. For example, rows
                // header, reward 5 and reward 7 with id 7 give position 2; no match gives -1 and
                // no update.
                val iterator = p0.items.iterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    val next = iterator.next()
                    if (next is RewardItem && next.id == rewardItem.id) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    // The payload lets a holder that handles payloads rebind only the claimed
                    // state instead of the whole row.
                    p0.notifyItemChanged(index, "claimed_state_changed")
                }
            }
            20 -> {
                val p0 = (target as PayOptionHolder)
                val num = value as Int?
                val binding = p0.binding
                // Case 20 picks the visible action by state: 0 shows add, 1 or 2 shows the reward
                // video entry, 3 shows subscribe, and null or any other value hides all three.
                binding.add.visibility = if (num == null || num != 0) View.GONE else View.VISIBLE
                binding.addByRewardVideo.visibility = if ((num == null || num != 1) && (num == null || num != 2)) View.GONE else View.VISIBLE
                binding.subscribe.visibility = if (num == null || num != 3) View.GONE else View.VISIBLE
                val loadingLabel = binding.loadingLabel
                val loadingHint = binding.loadingHint
                val retryLabel = binding.retryLabel
                val progressView = binding.progressView
                // State 1 starts the progress view and shows the loading label and hint with retry
                // hidden; state 2 stops it and shows only retry; other states leave these four
                // views as they were.
                if (num == null || num != 1) {
                    if (num != null && num == 2) {
                        progressView.stopLoading()
                        retryLabel.visibility = View.VISIBLE
                        loadingHint.visibility = View.GONE
                        loadingLabel.visibility = View.GONE
                    }
                } else {
                    progressView.startLoading()
                    retryLabel.visibility = View.GONE
                    loadingHint.visibility = View.VISIBLE
                    loadingLabel.visibility = View.VISIBLE
                }
            }
            21 -> {
                val p0 = (target as PayListFragment)
                // Case 21 hands the list to ListAdapter, which diffs it against the current list
                // on a background thread; null clears the list.
                val list = value as List<Nothing>?
                p0.adapter.submitList(list)
            }
            22 -> {
                val p0: TextView = (target as AppCompatTextView)
                // Case 22 shows the number as text; a null value shows the text null, since
                // toString on a null Int? returns "null".
                val num = value as Int?
                p0.setText(num.toString())
            }
            23 -> {
                val p0: ListAdapter<*, *> = (target as FaceListAdapter)
                // Cases 23 and 25 submit to whatever ListAdapter the target is, through the
                // aliases below the class.
                val list = value as List<Nothing>?
                p0.submitList(list)
            }
            24 -> {
                val p0 = (target as SampleBackgroundActivity)
                val list = value as List<*>?
                val ruleData = p0.ruleData
                // With a non-empty backgroundIds rule, only samples whose extra id appears among
                // the rule ids are kept, in the samples' own order; for example, samples a, b, c
                // with ids c, a give a, c. A missing or empty rule shows the whole list.
                if (ruleData != null && ruleData.backgroundIds != null && !p0.ruleData!!.backgroundIds!!.isEmpty()) {
                    val filteredData = ArrayList<SampleBackground>()
                    for (star in list as List<SampleBackground>) {
                        // Null ids are skipped, and the inner loop stops at the first match, so a
                        // sample is added once even if its id repeats in the rule.
                        for (id in p0.ruleData!!.backgroundIds as ArrayList<String?>) {
                            if (id != null && id == star.id) {
                                filteredData.add(star)
                                break
                            }
                        }
                    }
                    p0.adapter.setData(filteredData)
                } else {
                    p0.adapter.setData(list)
                }
            }
            25 -> {
                val p0: ListAdapter<*, *> = (target as BackgroundAdapter)
                val list = value as List<Nothing>?
                p0.submitList(list)
            }
            26 -> {
                val p0 = (target as BackgroundListFragment)
                // Case 26 ignores the value and redraws every row of the list's current adapter;
                // without an adapter, nothing happens.
                p0.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            27 -> {
                val p0 = (target as StickerSavePresenter)
                // When ads are on, the readiness is read and both chances are recorded before the
                // show call, so the counts and the readiness log happen whether or not an ad is
                // ready. In every case, the activity then finishes.
                if (SubscriptionManager.getInstance().shouldShowAds()) {
                    val hasInterstitial = StickerSavePresenter.hasInterstitial()
                    ClothesHelper.recordChance("intersital_chance_sticker")
                    ClothesHelper.recordChance("intersital_chance_zalbetec")
                    AppUtils.logChance("App_ZalbeTec_SaveSuccess_Interstitial", hasInterstitial)
                    InterstitialHelper.show(p0.activity as FragmentActivity, "App_ZalbeTec_SaveSuccess_Interstitial", null, SimpleAdListener())
                }
                (p0.activity as FragmentActivity).finish()
            }
            28 -> {
                val p0: OnBackPressedCallback = (target as ToggleBackCallback)
                // Case 28 throws on null; otherwise the value enables or disables the back
                // callback, so it takes or releases back presses.
                val bl = value as Boolean?
                // The setter also notifies the enabled-changed callback
                p0.isEnabled = bl!!
            }
            else -> {
                // Any caseId outside 0 to 28 lands here and must target a report dialog.
                val p0 = (target as ReportDialogFragment)
                val vote = value as RemovedVoteInfo?
                if (p0.isReportPending) {
                    if (TextUtils.isEmpty(vote!!.voteId)) {
                        PopupUtils.showFailure(p0)
                    } else {
                        app.dispatch3.AnalyticsLogger.logEvent("App_PK_Pic_Reported", "From", p0.from, "Reason", p0.reason)
                        p0.closeDialog()
                    }
                }
            }
        }
    }
}

// IssueBridge's event call under the name these observers use.
private fun EventCenter.post(event: AppEvent) = logEvent(event.name)
// A new default (drawable) request of the app's Glide request manager.
private fun ImageRequests.newRequest() = asDrawable()
// The work pager's shown work and its author, and a report result's work, as case 9 reads them.
private val WorkDetailFragment.workItem get() = currentWork
/**
 * Null when no work is shown, like workItem above.
 */
private val WorkDetailFragment.currentUserId get() = currentWork?.userId
/**
 * Case 9 and the report branch both test this id with TextUtils.isEmpty, which is true for null as
 * well as empty.
 */
private val RemovedVoteInfo.voteId get() = workId
// The challenge page under case 6's names: a fetched item (dataRequested) logs the page show and
// fills the header and works; the join buttons refresh on every update.
private val ChallengeTopicActivity.shouldLogPageShow get() = dataRequested
/**
 * Logged under from in case 6's page-show event.
 */
private val ChallengeTopicActivity.from get() = fromSource
private fun ChallengeTopicActivity.updateTopicHeader() = setupViews()
private fun ChallengeTopicActivity.loadTopicWorks() = updateChallengeInfo()
private fun ChallengeTopicActivity.updateJoinButton() = updateJoinButtons()
// A challenge is named by its competition id in the analytics, as ChallengeTopicActivity logs it.
private val ChallengeItemData.name get() = competitionId
// A submitted work's local image, as the submit screens pass it back.
private val SubmitChallengeInfo.imagePath get() = localPath
// The sample background screen's challenge rule and its background ids (the new rule, else the old).
private val SampleBackgroundActivity.ruleData get() = challengeRuleData
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRuleData.backgroundIds get() = effectiveBgRule
// GlideRequestBuilder is generic; case 0 casts a request to it whatever its type.
private typealias ImageRequest = app.selrodex.GlideRequestBuilder<*>
// Case 0's Glide calls under their shrunk names: asBitmap, format, diskCacheStrategy, listener.
private fun com.bumptech.glide.RequestManager.e() = asBitmap()
/**
 * Each wrapper returns the builder from the Glide call it forwards to, so case 0 can chain them.
 */
private fun <T> com.bumptech.glide.RequestBuilder<T>.i(format: BitmapFormat) = format(format)
private fun <T> com.bumptech.glide.RequestBuilder<T>.g(strategy: com.bumptech.glide.load.engine.DiskCacheStrategy) = diskCacheStrategy(strategy)
private fun <T> com.bumptech.glide.RequestBuilder<T>.F(listener: com.bumptech.glide.request.RequestListener<T>) = listener(listener)
// The preview's load listener is LoadCallbackDispatcher kind 0 (shows the preview, hides the placeholder).
private typealias PreviewLoadListener<R> = LoadCallbackDispatcher<R>
/**
 * The placeholder is what case 0 shows while a different item is loading.
 */
private val PrivaRioPreviewFragment.loadingView get() = placeholderImage
// The template's own image (url) is the source that is preloaded.
private val PrivaRioItem.sourcePath get() = templatePath
// The submitted challenge work is stored as a pair (plain and watermarked) in the challenge work folder.
private fun ChallengeWorkStore.saveSubmittedWork(path: String, watermarkPath: String, isValid: Boolean) = savePhotoPair(path, watermarkPath, isValid)
private fun ChallengePhotoPresenter.challengeItem() = getChallengeItem()
// The task entry's change event may carry no value: no value shows no bubble.
private fun taskcenter.bubble.TaskBubbleItem.update(totalCount: Int, completedCount: Int, show: Boolean?, hasReward: Boolean) = update(totalCount, completedCount, show == true, hasReward)
// The home tabs' binding (case 4): a VIP hides the bottom bar's pro entry.
private val HomeTabFragment.binding get() = tabBinding
private val app.databinding.TabMainBindingBase.toolbar get() = tabBottom
private val app.databinding.ButtonBindingBase.titleView get() = proIcon
private val app.databinding.ButtonBindingBase.actionView get() = proIcon
// Case 27: the sticker save interstitial through the app's ad entry; the chance is reported with its readiness.
private fun InterstitialHelper.show(owner: FragmentActivity, chanceName: String, container: android.widget.FrameLayout?, listener: SimpleAdListener) = showAd(owner, chanceName, container, listener)
private fun AppUtils.logChance(chanceName: String, isReady: Boolean) = reportDrataZa(chanceName, isReady)
// The report dialog's state under case 29's names.
private val ReportDialogFragment.isReportPending get() = isSubmitted
private val ReportDialogFragment.reason get() = selectedReason
private fun ReportDialogFragment.closeDialog() = dismiss()
// Case 26: the pose list's binding (a new selected pose redraws the list).
private val BackgroundListFragment.binding get() = listBinding
// Case 15: the avatar sheet's list (its stored avatars replace the list).
private val DiyListFragment.adapter get() = listAdapter
// Case 14: the creation page's tabs; the page index selects its pager page once the view exists.
private val ChallengeTabFragment.binding get() = view
/**
 * A null pager makes case 14's page change a no-op.
 */
private val ChallengeTabFragment.viewPager get() = pager
// Case 24: a sample background is known by its config id (PrivaRioHelper.bgImageItems keeps it in extra), as the rule's ids name it.
private val SampleBackground.id get() = extra
// Cases 11 to 13 and 23, 25: the lists' adapters are read through their base classes (the app's
// GiftListAdapter with its items, and RecyclerView's ListAdapter), whatever list they serve.
private typealias FaceListAdapter = ListAdapter<*, *>
private typealias BackgroundAdapter = ListAdapter<*, *>
// Case 5 has case 7's body: the challenge works list (the works it first loads).
// Case 10: the link reward dialog observed from outside; a reward's type; the clothes and feature
// catalogs it waits for, and the sticker data (the root avatar and the sticker list) that a sticker
// icon needs, loaded through the editor's avatar info chain.
private val LinkRewardInfo.type get() = rewardType
/**
 * The dialog's own list, which case 10 clears and refills with the shown rewards.
 */
private val RewardDialogFragment.rewardList get() = rewardEntries
/**
 * Clothes loaders go to whenClothesLoaded and feature loaders to whenResourcesLoaded, each
 * wrapping the same RewardIconLoader.
 */
private fun UnlockCache.loadClothes(loader: () -> Unit) = whenClothesLoaded(loader)
private fun UnlockCache.loadFeatures(loader: () -> Unit) = whenResourcesLoaded(loader)
/**
 * Case 10 runs a sticker loader at once only when both of these are non-null.
 */
private val UnlockCache.stickerGroups get() = stickerList
private val UnlockCache.stickerItems get() = rootResource
/**
 * Used when the sticker data is missing: the listener wrapping the loader goes to
 * requestAvatarInfo.
 */
private fun StickerManager.addLoadListener(listener: app.privario.AvatarLoadListener) = requestAvatarInfo(listener)
// Case 16: a page whose data changed is rebuilt (its view is created again).
private fun BaseFragment.reload() = parentFragmentManager.beginTransaction().detach(this).attach(this).commitAllowingStateLoss()
// Case 17: a work detail names its work by the work's url; the works are the cached work list.
private val WorkDetailData.workId get() = worksUrl ?: ""
/**
 * The list that case 17's CallbackObservers watch.
 */
private val app.work.WorkCacheRepository.works get() = getWorkList()
// Case 18: the user's works page (its empty view and list).
private val MyWorksFragment.view_empty_bg get() = layoutEmpty
private val MyWorksFragment.recycler_view get() = recyclerView
// Case 19: the reward list's rows.
private val RewardListAdapter.items get() = rewardItems
