/*
 * Packs many small callbacks into one function object. The mode given at construction picks the
 * branch, target is the object the callback is bound to, and value is the argument it receives.
 * Each branch casts both to the types it expects, so a mismatched target or value fails with a
 * ClassCastException. Predicate and mapping modes return their result, which is a Boolean, a Pair,
 * null or a built entry; all other branches return Unit. Modes 0 and 27 are per-second ad poll
 * ticks that end polling by clearing their owner's disposables.
 */
package app.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.work.ListenableWorker
import app.adapter.SimpleListAdapter
import app.addtext.StyleAdapter
import app.addtext.StyleViewHolder
import app.ads.AdManager
import app.avatar5.AvatarEntry
import app.avatar5.CoinPurchaseDialog as AvatarFragment
import app.avatar5.AvatarViewModel
import app.avatar5.RenameAvatarDialog
import app.ui2.ComponentActivity2 as BaseActivity
import app.ui2.BaseDialogFragment
import app.databinding.ProgressCardBinding3 as ChallengeBinding
import app.clothes2.ClothesCallback as ClothesIndex
import app.clothes2.UnitSelection as ItemEntry
import app.clothes2.ClothesCallback
import app.clothes.data.ClothesIndex as UnitSelection
import app.coin.price.PurchaseStore
import app.ads4.AdConfigProvider
import app.state.ContentItem
import app.core.ConfigUtils
import app.dispatch.TaskRunnable
import app.ui.state.RawFilterContent as FilterEntry
import app.guide.ChallengeFragment
import app.guide.VoteAnimFragment as ChallengeRewardDialog
import app.issue.IssueBridge
import adlevel.UserLevel
import app.photo.preview.ProfileFragment
import app.mainpage.ProfileLoadTask
import app.imagelist.ItemAdapter as PaletteAdapter
import app.imagelist.ItemEntry as PaletteItem
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import app.sticker2.JsonMap
import app.sync2.ErrorHandler
import app.util7.ChallengeSelectionListener as ToastUtils
import app.mainpage.AvatarUnlockDialog as AdUnlockDialog
import app.gpu.filter.LookupFilter
import app.avatar.util.AbTestFlags
import app.vote.VoteFragment
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import mobi.elmerio.ads.core.bean.UserLevelResult
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class HomeUiAction(private val target: Any?, private val mode: Int) : (Any?) -> Any? {

    /**
     * The no-argument form is an instance check for ContentItem: invoke returns true only for
     * ContentItem values.
     */
    constructor() : this(ContentItem::class.java, 5)

    override fun invoke(value: Any?): Any? {
        when(mode) {
            0 -> {
                // Value is read as the tick count of a one-second interval. That interval emits 0
                // after the first second, so tick 10 arrives about eleven seconds in.
                val seconds = value as Long
                val adConfig = AdConfigProvider.getRewardAdConfig()
                val ready = AdManager.isAdReady(adConfig.placement)
                val home = target as VideoUnlockFragment
                // A ready ad only counts while the fragment is visible. Polling then stops, a task
                // is posted to run 500 ms later, and the ad state is updated at once.
                if (ready && (home.isVisible)) {
                    home.disposables.clear()
                    home.view!!.postDelayed(TaskRunnable(home, 15), 500L)
                    VideoUnlockFragment.onAdStateChanged(home)
                }

                else if (seconds.toInt() == 10) {
                    home.disposables.clear()
                    VideoUnlockFragment.showVideoReady(home)
                    PopupUtils.showTipForFragment(
                        home,
                        R.drawable.bg_popup_above_unlock,
                        R.string.popup_title_video_is_ready,
                        R.string.popup_subtitle_video_is_ready
                    )
                }
            }
            1->{
                val clothesUIUnitInfo = value as ClothesUIUnitInfo
                // Returns true and clears the shared BooleanRef only for a reward-video unit that
                // is still locked. Unlocked and non-video units return false and leave the flag
                // unchanged.
                if (clothesUIUnitInfo.isRewardVideo) {
                    if (!PurchaseStore.isVideoUnlocked(clothesUIUnitInfo.groupType, clothesUIUnitInfo.unitID)) {
                        (target as Ref.BooleanRef).element = false
                        return true
                    }
                }
                return false
            }
            2->{
                val list = value as List<*>
                val adapter = target as SimpleListAdapter
                @Suppress("UNCHECKED_CAST")
                val items = adapter.items as ArrayList<Any?>
                // Same-size lists are compared element by element and replaced at the first
                // mismatch. For example, [a, b] against [a, c] replaces at index 1, while [a, b]
                // against [a, b] leaves the adapter untouched.
                if (items.size == list.size) {
                    for (i in 0 until items.size) {
                        if (items[i] != list[i]) {
                            items.clear()
                            items.addAll(list)
                            adapter.notifyDataSetChanged()
                            return Unit
                        }
                    }
                    return Unit
                }
                // Any size difference replaces the whole list and redraws every row.
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            3->{
                // True hides the view; false leaves its visibility as it was.
                if (value as Boolean) {
                    (target as View).visibility = View.GONE
                }
            }
            // Shows the Int as text, and a null value is shown as the word null.
            4->{
                (target as AppCompatTextView).text = (value as Int?).toString()
            }
            5->{
                return (target as Class<*>).isInstance(value)
            }
            6->{
                // True when the regex matches anywhere in the target text, not only across all of
                // it.
                return (target as CharSequence).contains(value as Regex)
            }
            7->{
                val entry = value as AvatarEntry
                return entry.uuid == (target as AvatarViewModel).currentUuid
            }
            8 -> {
                PopupUtils.hideLoading(target as AvatarFragment)
            }
            9->{
                val success = value as Boolean
                val dialog = target as RenameAvatarDialog
                // Nothing happens unless isRenaming holds. Once it does, the progress dialog is
                // dismissed whatever the result.
                if (dialog.isRenaming) {
                    val activity = dialog.activity as BaseActivity?
                    activity?.dismissProgress()
                    if (success) {
                        // On success the listener, if one is set, gets the dialog's uuid and the
                        // current live user name. finishRename then runs before the dialog is
                        // dismissed.
                        val listener = dialog.renameListener
                        if (listener != null) {
                            val uuid = dialog.uuid
                            val name = dialog.userViewModel?.userName?.value as String?
                            listener.onRenamed(uuid, name!!)
                        }
                        dialog.finishRename()
                        dialog.dismiss()
                    } else {
                        // A failed rename keeps the dialog open and only shows a toast.
                        ToastUtils.show(dialog.getString(2131887094))
                    }
                }
            }
            10->{
                // Unlike mode 4, this mode skips a null target view.
                val textView = target as TextView?
                if (textView != null) {
                    textView.text = (value as Int?).toString()
                }
            }
            // Resumes the captured coroutine continuation with Unit and ignores value.
            11->{
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<Unit>).resume(Unit)
            }
            12->{
                // Only a true value hides the looked-up view, and only when the fragment still has
                // an activity containing that view.
                if (value as Boolean) {
                    val activity: Activity? = (target as VoteFragment).activity
                    val view = activity?.findViewById<View>(2131364031)
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                }
            }
            13->{
                val file = value as File
                // Pairs a file with the same-named file inside the target directory. For example,
                // /a/x.png with target /b gives (/a/x.png, /b/x.png).
                return Pair(file, File(target as File, file.name))
            }
            14->{
                val filterItemMap = value as JsonMap
                val name = filterItemMap.getString("name")
                val itemArray = filterItemMap.getArray("items")
                // Each name in the group's items array becomes one FilterEntry, in array order,
                // tagged with its place in the group.
                val count = itemArray.size()
                val itemNames = ArrayList<String>()
                for (i in 0 until count) {
                    itemNames.add(itemArray.getString(i)!!)
                }
                val size = itemNames.size
                // With three items the positions are 1, 2, 3; with two they are 1 and 3; a single
                // item gets 0.
                itemNames.forEachIndexed { index, itemName ->
                    // 0: single item, 1: first, 3: last, 2: in between
                    val position = if (size == 1) 0 else if (index == 0) 1 else if (index == size - 1) 3 else 2
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableList<Any?>).add(FilterEntry(name!!, itemName, position))
                }
            }
            15->{
                val pair = value as Pair<*, *>
                val filterGroup = pair.first as String
                val filterName = pair.second as String
                // The lookup image is read from resource/filter/<group>/<name>_lookup.png in the
                // app's assets and set as a new LookupFilter on the view.
                val path = "file:///android_asset/resource/filter/$filterGroup/${filterName}_lookup.png"
                (target as GLImageView).setFilter(LookupFilter(path))
            }
            16->{
                // Only a false value reloads. The profile task is launched in the fragment's
                // lifecycle scope, and the views are refreshed right away without waiting for it.
                if (!(value as Boolean)) {
                    val fragment = target as ProfileFragment
                    fragment.lifecycleScope.c(ProfileLoadTask(fragment, null))
                    fragment.updateViews()
                }
            }
            17->{
                val joined = value as Boolean
                val fragment = target as ChallengeFragment
                if (joined) {
                    // A join logs the click, saves the picture as the match work, stores the
                    // reward flag, shows the reward dialog and closes this screen, in that order.
                    if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                        AbTestFlags.homepageTestChecked = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                    }
                    IssueBridge.logValue("issue-84rszyrhu", "challenge_join_click", null)
                    fragment.userViewModel.joinChallenge(fragment.challengeId, "match")
                    val rewardViewModel = fragment.rewardViewModel
                    PreferenceUtils.putBoolean("match_challenge", "last_match_reward", true)
                    val dialog: BaseDialogFragment = ChallengeRewardDialog()
                    val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                    dialog.showDialog(supportFragmentManager)
                    fragment.close()
                } else {
                    // A failed join hides loading, resets the label, stops the progress view and
                    // offers a retry.
                    PopupUtils.hideLoading(fragment)
                    val binding = fragment.requireBinding() as ChallengeBinding
                    binding.titleText.text = fragment.getString(2131886998)
                    (fragment.requireBinding() as ChallengeBinding).loadingView.stop()
                    fragment.showRetry()
                }
            }
            18->{
                @Suppress("UNCHECKED_CAST")
                val completer = target as CallbackToFutureAdapter.Completer<ListenableWorker.Result>
                // True completes the work with success; false asks WorkManager to retry it.
                if (value as Boolean) {
                    completer.set(ListenableWorker.Result.success())
                } else {
                    completer.set(ListenableWorker.Result.Retry())
                }
            }
            19->{
                (target as ErrorHandler).handleError()
            }
            20->{
                (target as StyleAdapter).notifyDataSetChanged()
            }
            21->{
                val selected = value as Int?
                val holder = target as StyleViewHolder
                // The icon is selected only when value is non-null and equals this holder's
                // selected position.
                holder.binding.iconImage.isSelected = selected != null && holder.selectedPosition == selected
            }
            22->{
                val item = value as PaletteItem
                val adapter = target as PaletteAdapter
                // The previous selection's index is found before the new selection is set, so that
                // the old row can be rebound with the selected payload.
                var index = -1
                val current = adapter.viewModel.currentItem.value as PaletteItem?
                if (current != null) {
                    index = adapter.items.indexOf(current)
                }
                adapter.viewModel.selectedItem.value = item
                // If there was no previous item, or the adapter no longer holds it, no row is
                // notified.
                if (index >= 0) {
                    adapter.notifyItemChanged(index, "selected")
                }
            }
            23->{
                val unitType = value as String
                // True only for a unit type that is in the map and whose entry has no chosen
                // style.
                val entry = (target as Map<*, *>)[unitType] as ItemEntry?
                return entry != null && entry.status == -1
            }
            24->{
                val info = value as ClothesUIUnitInfo
                // A unit with no config entry maps to null instead of a pair.
                val configMap = (target as UnitSelection).configs[info.unitID] as Map<*, *>?
                return if (configMap != null) Pair(info, configMap) else null
            }
            25->{
                return (target as ClothesIndex).lookup(value as ClothesUIUnitInfo)
            }
            26->{
                val entry = value as Map.Entry<*, *>
                // The key and the value must both be non-null strings before the entry is built
                // with the callback.
                val key = entry.key as String?
                val entryValue = entry.value as String?
                return ConfigUtils.createEntry(key!!, entryValue!!, target as ClothesCallback)
            }
            27->{
                val seconds = value as Long
                val adConfig = AdConfigProvider.getRewardAdConfig()
                val ready = AdManager.isAdReady(adConfig.placement)
                val dialog = target as AdUnlockDialog
                // Follows the same polling rule as mode 0, for the unlock dialog. A ready ad while
                // the dialog is visible stops polling and hands over to onAdReady; tick 10 stops
                // polling and shows a tip instead.
                if (ready && dialog.isVisible) {
                    dialog.disposables.clear()
                    AdUnlockDialog.stopLoading(dialog)
                    AdUnlockDialog.onAdReady(dialog)
                }
                else if (seconds.toInt() == 10) {
                    dialog.disposables.clear()
                    AdUnlockDialog.stopLoading(dialog)
                    PopupUtils.showTipForFragment(dialog, 2131231236, 2131886829, 2131886828)
                }
            }
            28->{
                val levelCode = (value as UserLevelResult).level
                // Level codes 1, 2 and 3 map to LEVEL_1 to LEVEL_3. Any other code stays at
                // LEVEL_0, and the chosen level is passed to the target callback.
                var level = UserLevel.LEVEL_0
                when (levelCode) {
                    "1" -> level = UserLevel.LEVEL_1
                    "2" -> level = UserLevel.LEVEL_2
                    "3" -> level = UserLevel.LEVEL_3
                }
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(level)
            }
            else->{
                // False shows the layout and true hides it; a null layout does nothing.
                val hidden = value as Boolean?
                val layout = target as ConstraintLayout?
                if (layout != null) {
                    layout.visibility = if (!hidden!!) View.VISIBLE else View.GONE
                }
            }
        }
        return Unit
    }
}

/**
 * Shortcut for the reward ad placement that modes 0 and 27 check for readiness.
 */
private fun app.ads4.AdConfigProvider.Companion.getRewardAdConfig() = rewardAdPlacement

/** A unit unlocked by watching a rewarded video. */
private val ClothesUIUnitInfo.isRewardVideo: Boolean get() = videoUnlock

private fun BaseActivity.dismissProgress() = dismissLoadingDialog()

private fun ToastUtils.Companion.show(text: String?) = showToast(text)

// Mode 24: a suit's clothes (slot to clothes id), from the clothes index's entry for that unit id.
private val UnitSelection.configs: Map<*, *>
    get() = itemsByType.orEmpty()

// Mode 25: whether the callback accepts the unit.
private fun ClothesIndex.lookup(unit: ClothesUIUnitInfo) = test(unit)

// Mode 7: the avatar being deleted (the deletion looks its row up by this uuid).
private val AvatarViewModel.currentUuid get() = deletingUuid

// Mode 9: the name-change result of a settings/profile rename (the only rename that waits for the
// server); the name comes back in the challenge view model's user name.
private val RenameAvatarDialog.isRenaming: Boolean get() = isAdded && !isNameLengthLimited
private val RenameAvatarDialog.userViewModel get() = nameChangeListener
private val app.avatar.listener.ChallengeViewModel.userName get() = userNameLive
private fun RenameAvatarDialog.finishRename() = hideKeyboard()

// Mode 16: reload the profile in its lifecycle scope, then refresh its saved works.
private fun androidx.lifecycle.LifecycleCoroutineScope.c(task: ProfileLoadTask) =
    launch { task.run() }
private fun ProfileFragment.updateViews() = loadAvatarPaths()

// Mode 14: the filter group's item names.
private fun app.core.ConfigArray.getString(index: Int): String? = getStringAt(index)

// Mode 17: the challenge screen's join label and progress, and closing it.
private val ChallengeBinding.titleText get() = labelText
private val ChallengeBinding.loadingView get() = progressView
private fun ChallengeFragment.close() = dismissWithoutState()
private fun mobi.elmerio.selvolix.view.CustomProgressView.stop() = stopLoading()

// Mode 17: the join result saves the avatar picture as the match work (the reward view model).
private val ChallengeFragment.userViewModel get() = rewardViewModel.value
private val ChallengeFragment.challengeId get() = bitmap
private fun app.avatar.listener.ChallengeViewModel.joinChallenge(picture: android.graphics.Bitmap?, workType: String) =
    saveWorkImage(picture, workType)

// Mode 22: the palette's selection is the data view model's result (its mutable twin is set).
private val app.viewmodel2.DataViewModel.currentItem get() = result
private val app.viewmodel2.DataViewModel.selectedItem get() = mutableResult

// Mode 23: a unit's selection "status" is its chosen style (-1 when none is chosen).
private val ItemEntry.status get() = selectedIndex
