/*
 * Packs many UI click and toggle handlers into one no-argument callback. The type value chooses
 * the branch, and first, second and third are untyped slots that each branch casts to the objects
 * it needs. Nothing is checked before the casts, so the caller must fill the slots as its branch
 * expects, or invoke throws ClassCastException. The private extensions above give short names to
 * the members the branches read and write. The branches act directly on the passed fragments,
 * adapters, holders and view models and keep no state of their own.
 */
package app.decoration

import mobi.elmerio.selvolix.R
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache
import app.avatar.listener.ReportViewModel
import app.challenge.WorkPagerFragment
import app.databinding.CoinEntryBindingBase
import app.zalbetec.items.StickerEntry
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.clothes.ui3.TextListAdapter
import app.ads3.CoinCenterOptFragment
import app.ads3.TaskListAdapter as CoinOptAdapter
import app.ads3.AnimatorFlagListener as ExpandListener
import app.ui.adapter.GradientLabelAdapter
import app.utils.TextFilterUtils
import app.vote.ReportDialogFragment
import app.avatar4.ScreenUtils
import app.avatar8.ClothesSelectAdapter
import selvolix.select.FaceStickerViewModel
import app.element.ElementEmoji as FaceEntry
import app.element.StickerEntry as PhotoElementImage
import app.element.ElementPose as PoseEntry
import selvolix.select.entry.PriceState as PriceType
import ui.adapter2.ItemViewHolder as ElementHolder
import app.clothes.ClothesItem
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.selvolix.sticker.list.StickerListViewModel
import mobi.elmerio.selvolix.tools.ViewWrapper
import challenge.profile.LabelItem
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewModelScope
import app.avatar.listener.submitReportAction
import kotlinx.coroutines.launch

// Type 0: the sticker's info; type 1: the work's id (its shrunk getter h).
private val StickerEntry.info get() = stickerItemInfo
private fun WorkItemData.h() = workId

// Type 3: a work label's selected flag. Type 4: the face sticker cell's price state (the emoji
// stickers of the first group are the face entries). Type 5: the report is sent as
// submitReportAction sends it. Type 6: the sheet's selection and its new summary. Else: the coin
// center's expand state (its animation flag, the subtitle and the arrow).
private var LabelItem.selected: Boolean
    get() = isRead
    set(value) { isRead = value }
private val ElementHolder.type get() = state
/**
 * The report is sent in a coroutine on viewModelScope, so this returns at once, and the send is
 * cancelled if the ViewModel is cleared first.
 */
private fun ReportViewModel.submitReport(workId: String, reason: String, battleId: String, position: Int) {
    viewModelScope.launch { submitReportAction(workId, reason, battleId, position) }
}
private val app.avatar8.ClothesViewModel.selectionLive get() = selectionState
private val app.avatar8.SelectionState.selectedItems get() = selected
private fun app.avatar8.SelectionState.notifyChanged() = updateSummary()
private val CoinCenterOptFragment.animating get() = isAnimating
private val CoinEntryBindingBase.expandLabel get() = subtitleText
private val CoinEntryBindingBase.arrowIcon get() = redoButton

/**
 * Extends Lambda with arity 0 and also implements () -> Unit, so one instance can be passed
 * wherever a plain Kotlin function is expected.
 */
class StickerActionLambda(
    val type: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Lambda<Unit>(0), () -> Unit {
    // 0: sticker item click
    // 1: open the report dialog for a work from its popup
    // 2: adapter item click callback
    // 3: label item selected
    // 4: photo element click
    // 5: report dialog submit
    // 6: clothes item selection toggle
    // else: expand or collapse the coin option list

    override fun invoke() {
        when (type) {
            0 -> {
                val entry = first as StickerEntry
                val viewHolder = second as StickerViewHolder
                val vm = third as StickerListViewModel
                // The reward mark is removed before the rebind, so bindSticker reads the sticker
                // as not rewarded and shows the VIP badge or no icon instead of the reward unlock
                // icon; the view model hears of the selection last.
                UnlockCache.removeReward(entry.info.id, DecorationCategory.STICKER)
                viewHolder.bindSticker(entry)
                vm.select(entry)
            }
            1 -> {
                val item = first as WorkItemData
                // With no work id nothing is reported, but the popup is still dismissed below.
                val tagId = item.h()
                if (tagId != null) {
                    val pagerFragment = third as WorkPagerFragment
                    pagerFragment.reportingWorkId = tagId
                    val reportDialog = ReportDialogFragment()
                    val args = Bundle()
                    args.putString("key_work_id", tagId)
                    // Opened from the popup, the dialog gets no battle id and position -1.
                    args.putString("key_battle_id", "")
                    args.putInt("key_position", -1)
                    args.putString("from", pagerFragment.from)
                    reportDialog.arguments = args
                    reportDialog.show(pagerFragment.childFragmentManager)
                }
                (second as PopupWindow).dismiss()
            }
            2 -> {
                // The position is read when the click runs, so it reflects moves since binding;
                // with no callback set, nothing happens.
                val actionView = second as View
                (first as GiftListAdapter).itemClickCallback?.invoke(actionView, (third as ItemViewHolder).adapterPosition)
            }
            3 -> {
                val label = first as LabelItem
                // The label is marked as read first, then the new badge on its cell is hidden and
                // the adapter's listener is told.
                label.selected = true
                val adapter = second as GradientLabelAdapter
                val holder = third as ItemViewHolder
                holder.itemView.findViewById<View>(R.id.ivLabelNew).visibility = View.GONE
                adapter.listener.onClick(label)
            }
            4 -> {
                // A holder whose state is null ends the action without logging or setting either
                // trigger.
                val priceType = (first as ElementHolder).type ?: return
                val vm = second as FaceStickerViewModel
                val entry = third as PhotoElementImage
                // Face and pose entries log their own event; other entries log nothing.
                if (entry is FaceEntry) {
                    TextFilterUtils.logEvent("photo_face_click")
                } else if (entry is PoseEntry) {
                    TextFilterUtils.logEvent("photo_pose_click")
                }
                // Coin-priced entries go to refreshTrigger, and every other price state goes to
                // hairTrigger.
                if (priceType == PriceType.PRICE_COIN) {
                    vm.refreshTrigger.value = entry
                } else {
                    vm.hairTrigger.value = entry
                }
            }
            5 -> {
                val dialog = first as ReportDialogFragment
                dialog.submitting = true
                val listAdapter = second as TextListAdapter
                // Selected options are joined with commas onto whatever reason already holds. For
                // example, with four flags, three listed reasons and flags true, false, true,
                // true, this appends reason 0, reason 2 and then the typed text, each followed by
                // a comma, and the last comma is trimmed below.
                for (i in listAdapter.selectedFlags.indices) {
                    if (listAdapter.selectedFlags[i]) {
                        if (i == listAdapter.selectedFlags.size - 1) {
                            // the last option takes the typed text
                            dialog.reason = dialog.reason + dialog.etReport.text + ","
                        } else {
                            // A selected index past the end of reasonList, other than the last
                            // one, adds nothing.
                            if (i < dialog.reasonList.size) {
                                dialog.reason = dialog.reason + dialog.reasonList[i] + ","
                            }
                        }
                    }
                }
                // Only one trailing comma is trimmed, so an empty selection leaves reason as it
                // was.
                if (dialog.reason.endsWith(",")) {
                    dialog.reason = dialog.reason.substring(0, dialog.reason.length - 1)
                }
                val workId = dialog.workId
                val reason = dialog.reason
                val battleId = dialog.battleId
                val position = dialog.position
                val reportVm = third as ReportViewModel
                reportVm.submitReport(workId, reason, battleId, position)
            }
            6 -> {
                val adapter = first as ClothesSelectAdapter
                val vm = adapter.viewModel
                val item = third as ClothesItem
                val liveData = vm.selectionLive
                val state = liveData.value
                // If the selection state is null, nothing changes and the cell is drawn as
                // unselected.
                var isSelected = false
                if (state != null) {
                    val selectedItems = state.selectedItems
                    val contains = selectedItems.contains(item)
                    if (contains) {
                        selectedItems.remove(item)
                    } else {
                        selectedItems.add(item)
                    }
                    state.notifyChanged()
                    // The new selected flag is the opposite of whether the item was already in the
                    // set.
                    isSelected = !contains
                    // The same state object is set again so that observers of the LiveData are
                    // told of the change made in place.
                    liveData.value = state
                }
                ClothesSelectAdapter.setSelectedBackground(second as ItemViewHolder, isSelected)
            }
            else -> {
                val fragment = first as CoinCenterOptFragment
                // Clicks while an animation runs are ignored, so the expanded flag, subtitle and
                // arrow stay in step with the running animator.
                if (!fragment.animating) {
                    val adapter = third as CoinOptAdapter
                    val progressView = second as ViewWrapper
                    if (fragment.expanded) {
                        if (fragment.collapseAnimator == null) {
                            // The expanded height is 69 dp per item, less 1. With five items, the
                            // list animates between 206 dp and 344 dp.
                            val animator = ObjectAnimator.ofInt(
                                progressView,
                                "height",
                                ScreenUtils.dp(adapter.items.size * 69 - 1),
                                ScreenUtils.dp(206)
                            )
                            animator.duration = 300L
                            animator.addListener(ExpandListener(fragment, 0))
                            // Each animator is built once and cached on the fragment, so its
                            // heights keep the item count from its first use.
                            fragment.collapseAnimator = animator
                        }
                        val collapse = fragment.collapseAnimator
                        // Cancelling before starting makes a cached animator run again from its
                        // start height.
                        collapse?.cancel()
                        fragment.collapseAnimator?.start()
                        val collapseTitle = fragment.getString(R.string.coin_opt_subtitle_expand)
                        (fragment.binding as CoinEntryBindingBase).expandLabel.text = collapseTitle
                        (fragment.binding as CoinEntryBindingBase).arrowIcon.rotation = 0f
                        // The flag flips only after the animation has started, so the next click
                        // takes the expand branch.
                        fragment.expanded = false
                    } else {
                        if (fragment.expandAnimator == null) {
                            val animator = ObjectAnimator.ofInt(
                                progressView,
                                "height",
                                ScreenUtils.dp(206),
                                ScreenUtils.dp(adapter.items.size * 69 - 1)
                            )
                            animator.duration = 300L
                            animator.addListener(ExpandListener(fragment, 1))
                            fragment.expandAnimator = animator
                        }
                        val expand = fragment.expandAnimator
                        expand?.cancel()
                        fragment.expandAnimator?.start()
                        val expandTitle = fragment.getString(R.string.coin_opt_subtitle_collapse)
                        (fragment.binding as CoinEntryBindingBase).expandLabel.text = expandTitle
                        (fragment.binding as CoinEntryBindingBase).arrowIcon.rotation = 180f
                        // The flag flips after the animation has started, so the next click takes
                        // the collapse branch.
                        fragment.expanded = true
                    }
                }
            }
        }
    }
}
