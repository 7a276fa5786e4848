/*
 * Routes many UI callbacks through one Function0. The integer switchId picks among cases 0 to 28,
 * and any other id falls to the shop-item refresh in the else branch. Each branch casts target and
 * argument to the types it expects, then calls into activities, view models, adapters, preferences
 * or analytics. The private extensions above the class give those branches other names for members
 * of the target types, and the helpers below the class back cases 13, 14 and 28. No state is kept
 * between invocations, so a callback can run any number of times.
 */
package app.action2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import adutil.AdUtils
import app.ads.nativead.AdLoader
import app.ads.AdManager
import app.avatar.AvatarHelper
import app.avatar.PoseEntry
import app.avatarpicker.AvatarListAdapter
import avatar.select.viewmodel.ElementViewModel
import app.avatar4.Event
import app.avatar4.ScreenUtils
import category.CategoryItem
import app.challenge.WorkPagerFragment
import app.challenge.adapter.ChallengeListAdapter
import app.rewards.ChallengeRewardItem
import app.clothes.ClothesColorItem
import app.clothes.feature.ColoredClothesItem
import androidx.recyclerview.widget.ListAdapter
import app.featurecolor.FeatureColorUIData as ClothesAdapterItem
import app.clothes.ui2.ClothesViewModel
import app.clothes2.ClothesSelectionState
import app.coin.ClothesColorModel
import app.coin.ui.CoinPresenter
import app.coin2.GetMoreCoinsFragment
import app.coin2.GetMoreDiamondsFragment
import app.dailybonus.ItemViewHolder
import app.photoedit.ShapeEditPresenter
import decoration.style.DecorationStyleUIData
import app.dialog.PopupDialog
import torlelia.TorleLiaItem
import app.exchange.ExchangeAction
import app.exchange.PermissionResult
import app.featurecolor.FeatureColorUIData
import app.imageholder.IconTabData
import app.issue.IssueBridge
import app.model.BackgroundInfo
import app.core.AppUtils as PhotoToolsTest
import app.util6.Analytics2
import minedex.Background
import app.prefs.PreferenceUtils
import app.rewardvideo.RewardVideoInfo
import app.rewardvideo.ToggleCallback
import app.share.ShareItem
import uidata.GroupItem
import uidata.ShopItem
import app.sticker.SharePopupFragment
import app.sticker.ShareViewModel
import app.texttab.TextTabUIData
import app.ui.adapter.ThumbnailAdapter
import app.avatar.tracking.AvatarTracker.Companion as CreationTracker
import app.avatarpicker.PhotoFrameAdapter
import app.avatarpicker.StickerAdapter2
import app.resource.meta.ItemListener
import app.ui.recyclerfx.ClothesStyleListener
import app.ui.util.ViewUtils
import app.decoration.StickerActionLambda
import kotlin.jvm.internal.Lambda

import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import mobi.elmerio.selvolix.coin.diamond.DiamondCenterActivity
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import mobi.elmerio.selvolix.photoeditor.tools.PhotoTemplateActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

// The diamond center's reward holder, plan purchases and coin exchange under the names the
// clicks use.
private val DiamondCenterActivity.rewardHolder get() = diamondsController
private val DiamondCenterActivity.planTracker get() = tracker
private val DiamondCenterActivity.avatarHelper get() = coinsController

/** The editor's loading layout, which a retried image load hides (kind 3). */
private val app.sticker.ui.AvatarRepository2.payload get() = cache

/** The search text a tab sets is its name. */
private val TextTabUIData.text get() = tabName

/** The gradient a colored cell starts from. */
private var ColoredClothesItem.gradientIndex: Int
    get() = gradientId
    set(value) { gradientId = value }

// The list adapters' item click listeners under the name the row clicks use.
private val ChallengeListAdapter.itemClickListener get() = listener
/**
 * The listener is non-null asserted, so a row click on an adapter whose listener is unset throws
 * NullPointerException instead of being ignored; the same holds for the photo-frame adapter below.
 */
private val StickerAdapter2.itemClickListener get() = listener!!
private val PhotoFrameAdapter.itemClickListener get() = listener!!

/** A decoration style tapped. */
private fun ClothesStyleListener.onStyleClick(item: DecorationStyleUIData) = onItemClick(item)

/** setValue under its shrunk name. */
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }

/** The title bar's coin entry: logs the tap and opens the coin center. */
private fun CommonTitleBarFragment.openCoinCenter() = onCoinCenterClick()

// Shared click callback; switchId picks the action, target and argument are its inputs.
class ActionLambda(
    val switchId: Int,
    val target: Any?,
    val argument: Any?
) : Lambda<Unit>(0), Function0<Unit> {
    // A callback built with the wrong target or argument type for its switchId throws
    // ClassCastException when invoked. In cases 0, 4 and 10 the analytics event is logged before
    // any cast, so it is recorded even then.
    override fun invoke() {
        when (this.switchId) {
            // Diamond-center plan tap: the reward delegates are refreshed first, then the tapped
            // plan's productId goes to the plan tracker.
            0 -> {
                Analytics2.logEvent("diacenterplan_click")
                val diamondCenterActivity = this.target as DiamondCenterActivity
                diamondCenterActivity.rewardHolder.delegates.refresh()
                val item = (this.argument as TorleLiaItem).productId
                diamondCenterActivity.planTracker.trackPlan(item)
            }
            // Coin exchange: the same PermissionResult is both the first input to
            // AvatarHelper.checkCoinsThenRun and the payload of the ExchangeAction it is given,
            // which wraps the activity's coinsController.
            1 -> {
                val diamondCenterActivity2 = this.target as DiamondCenterActivity
                diamondCenterActivity2.rewardHolder.delegates.refresh()
                val avatarHelper = diamondCenterActivity2.avatarHelper
                AvatarHelper.checkCoinsThenRun(this.argument as PermissionResult, ExchangeAction(avatarHelper, this.argument as PermissionResult))
            }
            // A watched reward video is handed to the diamond center's reward delegates without a
            // refresh, unlike cases 0 and 1.
            2 -> {
                val diamondCenterActivity3 = this.target as DiamondCenterActivity
                diamondCenterActivity3.rewardHolder.delegates.handleReward(this.argument as RewardVideoInfo)
            }
            // The image is loaded from the Bundle before the loading layout is hidden; 8 is
            // View.GONE. The cast assumes the editor's cache holds a ConstraintLayout.
            3 -> {
                val shapeEditPresenter = this.target as ShapeEditPresenter
                ShapeEditPresenter.loadImageFromBundle(shapeEditPresenter, this.argument as Bundle)
                (shapeEditPresenter.stickerHolder.payload as ConstraintLayout).visibility = 8
            }
            // The insufficient-diamonds popup's plan tap works like case 0, but skips the refresh
            // and logs a different event name.
            4 -> {
                Analytics2.logEvent("diainsuff_plan_click")
                (this.target as SharePopupFragment).planTracker.trackPlan((this.argument as TorleLiaItem).productId)
            }
            // The popup's counterpart of case 2: the reward video goes straight to its reward
            // delegates.
            5 -> {
                (this.target as SharePopupFragment).rewardHolder.delegates.handleReward(this.argument as RewardVideoInfo)
            }
            // The ShareItem is wrapped in Event and set on shareEvent. LiveData.setValue must be
            // called on the main thread, so this callback must run there.
            6 -> {
                val viewModel = this.target as ShareViewModel
                viewModel.shareEvent.setValue(Event((this.argument as ShareItem)))
            }
            // The task id is stored on the user-info view model before the ad load starts, so it
            // is already set when ToggleCallback(coinPresenter, 0) is handed to the loader. The
            // presenter's host must be a LifecycleOwner, or the cast throws.
            7 -> {
                val coinPresenter = this.target as CoinPresenter
                coinPresenter.getUserInfoViewModel().task = (this.argument as RewardVideoInfo).taskId
                AdManager.INSTANCE_NATIVE.loadAd(coinPresenter.host as LifecycleOwner, AdUtils.getPlacementName(this.argument as RewardVideoInfo), null, ToggleCallback(coinPresenter, 0))
            }
            8 -> (this.target as ClothesViewModel).onColorSelected((this.argument as ClothesColorItem))
            9 -> {
                val getMoreCoinsFragment = this.target as GetMoreCoinsFragment
                getMoreCoinsFragment.rewardAdHelper.delegates.handleReward(this.argument as RewardVideoInfo)
            }
            // Same flow as case 4, through the get-more-diamonds fragment's popup logger.
            10 -> {
                Analytics2.logEvent("diainsuff_plan_click")
                (this.target as GetMoreDiamondsFragment).popupLogger.trackPlan((this.argument as TorleLiaItem).productId)
            }
            // Gradient tap: nothing happens while the view model is locked or the cell is
            // disabled. A ColoredClothesItem cell has its gradient reset to 0 before the
            // (colorIndex, cell) pair is emitted, so observers receive the reset cell. Other cell
            // types are emitted unchanged.
            11 -> {
                val clothesViewModel7 = this.target as ClothesViewModel
                val uIData = this.argument as FeatureColorUIData
                if (!clothesViewModel7.locked && !uIData.isDisabled) {
                    val featureCellInfo = uIData.cellInfo
                    if (featureCellInfo is ColoredClothesItem) {
                        featureCellInfo.gradientIndex = 0
                    }
                    clothesViewModel7.gradientTapEvents.setValue(Pair(uIData.colorIndex, featureCellInfo))
                }
            }
            // Opens the photo template screen with the tapped category as the "category" extra,
            // then reports the tap.
            12 -> {
                val context = (this.target as ItemViewHolder).itemView.context
                val category = (this.argument as CategoryItem).category
                context.startActivity(Intent(context, PhotoTemplateActivity::class.java).apply {
                    putExtra("category", category)
                })
                // The first-click report runs only when the page-shown count is exactly 1 and
                // is_first_click is still false. For example, a count of 2, or a stored true flag,
                // skips it.
                val mSpOpenedAppCount = PreferenceUtils.getInt(0, "photo_tools_sp", "page_shown_count")
                if (mSpOpenedAppCount == 1 && !PreferenceUtils.getBoolean("photo_tools_sp", "is_first_click", false)) {
                    // the new-version flag is read once before the first report
                    if (!PhotoToolsTest.initialized) {
                        PhotoToolsTest.newVersionEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                        PhotoToolsTest.initialized = true
                    }
                    IssueBridge.logValue("issue-84rszzpz1", "privario_first_click", null)
                }
                // The flag is read only while initialized is false. After the first guard sets it,
                // this guard and the one before type_click do nothing.
                if (!PhotoToolsTest.initialized) {
                    PhotoToolsTest.newVersionEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    PhotoToolsTest.initialized = true
                }
                IssueBridge.logValue("issue-84rszzpz1", "privario_page_click", null)
                // The flag is set after the first-click check above, so a later tap never reports
                // a first click again.
                if (!PreferenceUtils.getBoolean("photo_tools_sp", "is_first_click", false)) {
                    PreferenceUtils.putBoolean("photo_tools_sp", "is_first_click", true)
                }
                var aCategory = category
                if (!PhotoToolsTest.initialized) {
                    PhotoToolsTest.newVersionEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    PhotoToolsTest.initialized = true
                }
                IssueBridge.logValue("issue-84rszzpz1", "type_click", null)
                // An empty category or "All" is logged as "Create Myself". For example, "All"
                // gives type "Create Myself", while "Pets" is logged as is.
                if (aCategory.length == 0 || category == "All") aCategory = "Create Myself"
                app.dispatch3.AnalyticsLogger.logEvent("tool_test_type_entrance_click", "type", aCategory)
            }
            // target is the adapter and argument is the view model, the reverse of most cases.
            // Only the last item of the current list is used, so an empty list does nothing.
            13 -> {
                val selections = (this.target as ClothesAdapter).currentList
                val adapterItem = selections.lastOrNull() as ClothesAdapterItem?
                if (adapterItem != null) {
                    val featureColorUIData = this.argument as ClothesViewModel
                    val blockInfo = adapterItem.cellInfo
                    // Tab ordinal 0 logs the first-creation show event and 1 the non-first one.
                    // Any other ordinal, or a null purchaseEvents, logs nothing.
                    when (featureColorUIData.purchaseEvents?.currentTab?.ordinal) {
                        0 -> AdLoader.logEvent("App_FirstAvatarCreate_NewAvatarPage_GradientHairColorTab_Show")
                        1 -> AdLoader.logEvent("App_NonFirstAvatarCreate_NewAvatarPage_GradientHairColorTab_Show")
                    }
                    if (featureColorUIData.purchaseEvents != null) {
                        val str = "" + blockInfo.colorId
                        val hashMap = HashMap<String, String>()
                        hashMap["ClickedColor"] = str
                        hashMap.size
                    }
                }
            }
            // Tab tap: only an unselected tab acts, so tapping the selected tab again does
            // nothing.
            14 -> {
                val clothesViewModel10 = this.target as ClothesViewModel
                val uIData2 = this.argument as IconTabData
                if (!uIData2.isSelected) {
                    var tabName = uIData2.tabName
                    val tabTracker = clothesViewModel10.purchaseEvents
                    if (tabTracker != null) {
                        val tabEvent = CreationTracker.tabEventName(tabName)
                        if (tabEvent != null) {
                            // the collected parameters are built but not sent anywhere
                            val tabParams = androidx.core.view.accessibility.OutlinedHelpers.singletonHashMap("Tab", tabEvent)
                            when (tabTracker.currentTab.ordinal) {
                                0, 1, 2 -> tabParams.size
                            }
                        }
                    }
                    val selectTabEvents = clothesViewModel10.purchaseEvents
                    if (selectTabEvents != null) {
                        val map = HashMap<String, String>()
                        map["Tab"] = tabName
                        map["From"] = if (uIData2.isBoy) "Style" else "Beauty"
                        selectTabEvents.currentTab.ordinal
                        map.size
                    }

                    // searchText changes only when the tab differs from its current value and the
                    // selected count, suit data, its analytics and the VIP list are all present.
                    // Any null along the way leaves it unchanged.
                    val pair = clothesViewModel10.searchText
                    if (pair.value != tabName) {
                        val value = clothesViewModel10.selectedCountSource.value
                        if (value != null) {
                            val allowedList = value as Int
                            val source = clothesViewModel10.suitSource.value
                            if (source != null) {
                                val analytic = source.analytics
                                if (analytic != null) {
                                    var vipList = clothesViewModel10.vipAreaLiveData.value as List<String>?
                                    if (vipList != null) {
                                        // When the selected count is 0, the tab is resolved to its
                                        // pages in the VIP list. If the tab itself is not among
                                        // them, the last resolved page is used instead; for
                                        // example, "facialhair" resolving to ["hair"] becomes
                                        // "hair". When nothing resolves, tabName stays as tapped.
                                        if (allowedList == 0) {
                                            vipList = analytic.resolve(tabName, vipList)
                                            if (!vipList.contains(tabName)) {
                                                val last = vipList.lastOrNull() as String?
                                                if (last != null) {
                                                    tabName = last
                                                }
                                            }
                                        }
                                        // This is rechecked because the redirect above can make
                                        // tabName equal to the current search text.
                                        if (pair.value != tabName) {
                                            pair.l(tabName)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            15 -> (this.target as ItemListener).onItemClick((this.argument as PhotoItem))
            16 -> {
                // The coin-center click is logged under the page's event name, and the style value
                // is read from IssueBridge at most once, only while it is enabled. A null or
                // unlisted nameEn skips all logging, but the coin center still opens, through the
                // title bar fragment carried as the PoseEntry argument's target.
                val nameEn = (this.target as ClothesColorModel).nameEn
                if (nameEn != null) {
                    when (nameEn) {
                        "Privario" -> {
                            if (!AdUtils.coinCenterStyleSet && IssueBridge.enabled) {
                                AdUtils.coinCenterStyleSet = true
                                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                            }
                            IssueBridge.logValue("issue-84rszzhoz", "photopage_coincenter_click", null)
                        }
                        "Creation" -> {
                            if (!AdUtils.coinCenterStyleSet && IssueBridge.enabled) {
                                AdUtils.coinCenterStyleSet = true
                                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                            }
                            IssueBridge.logValue("issue-84rszzhoz", "photopage_coincenter_click", null)
                        }

                        "Vote" -> {
                            if (!AdUtils.coinCenterStyleSet && IssueBridge.enabled) {
                                AdUtils.coinCenterStyleSet = true
                                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                            }
                            IssueBridge.logValue("issue-84rszzhoz", "votepage_coincenter_click", null)
                        }

                        "Sticker" -> {
                            if (!AdUtils.coinCenterStyleSet && IssueBridge.enabled) {
                                AdUtils.coinCenterStyleSet = true
                                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                            }
                            IssueBridge.logValue("issue-84rszzhoz", "sticker_coincenter_click", null)
                        }
                    }
                }
                ((this.argument as PoseEntry).target as CommonTitleBarFragment).openCoinCenter()
            }
            17 -> {
                val clothesViewModel14 = this.target as ClothesViewModel
                // A tap on the already selected text tab is ignored; otherwise the tab's name
                // becomes the search text.
                if (!(this.argument as TextTabUIData).isSelected) clothesViewModel14.setSearchText((this.argument as TextTabUIData).text)
            }
            // Shows the works "more" menu as a drop-down under iv_more. -2 is WRAP_CONTENT for
            // both sizes, and true makes the window focusable. The offsets place it 104dp left of
            // and 1dp below the anchor.
            18 -> {
                val workPagerFragment = this.target as WorkPagerFragment
                val ivMore = workPagerFragment.iv_more
                val inflate = View.inflate(workPagerFragment.requireContext(), R.layout.pop_window_works_more, null)
                val popupWindow = PopupWindow(inflate, -2, -2, true)
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                // Clicks inside the popup go to StickerActionLambda case 1, which receives the
                // work item, this window and the fragment.
                ViewUtils.setOnClickAction(inflate, StickerActionLambda(1, this.argument as WorkItemData, popupWindow, workPagerFragment))
                popupWindow.showAsDropDown(ivMore, -ScreenUtils.dpToPx(104), ScreenUtils.dpToPx(1))
            }
            19 -> (this.target as ChallengeListAdapter).itemClickListener.onItemClick((this.argument as ChallengeItemData))
            20 -> (this.target as ClothesStyleListener).onStyleClick((this.argument as DecorationStyleUIData))
            21 -> (this.target as StickerAdapter2).itemClickListener.onItemClick((this.argument as StickerItemInfo))
            22 -> (this.target as PhotoFrameAdapter).itemClickListener.onItemClick((this.argument as BackgroundInfo))
            23 -> (this.target as ThumbnailAdapter).listener.onItemClick((this.argument as String))
            // The dialog is dismissed before the argument function runs, so that function runs
            // with the dialog already closed.
            24 -> {
                (this.target as PopupDialog).dismiss()
                (this.argument as Function0<*>).invoke()
            }
            25 -> (this.target as ItemListener).onItemClick((this.argument as ChallengeRewardItem))
            // The MineDex screen is marked edited before the chosen background is applied; case 27
            // does the same for a group item.
            26 -> {
                val activity = this.target as MineDexActivity
                activity.viewModel.setEdited(true)
                MineDexActivity.selectBackground(activity, (this.argument as Background))
            }
            27 -> {
                val activity = this.target as MineDexActivity
                activity.viewModel.setEdited(true)
                MineDexActivity.selectGroupItem(activity, (this.argument as GroupItem))
            }
            // Goes through SheetSelection below, which forwards the picked state and its row to
            // the sheet listener.
            28 -> (this.target as AvatarListAdapter).selectionListener.onSelectionChanged((this.argument as ClothesSelectionState))
            else -> (this.target as ElementViewModel).refreshEvent.l(this.argument as ShopItem)
        }
    }
}

// Case 13: the gradient colour list is read through RecyclerView's ListAdapter; its items are colour
// cells, and a cell's colour is its id.
private typealias ClothesAdapter = ListAdapter<*, *>
private val app.feature.FeatureCellInfo.colorId get() = id
// Case 14: a tab's event name is its category name; the suit data (a ServiceBundle in its LiveData)
// gives a tab's pages: the groups the tab data lists under the tab (the tab itself when it lists none) among the
// pages, so a tab that holds another group's page (facialhair, the hair group) lands on it; the VIP area's tab names.
private fun app.avatar.tracking.AvatarTracker.Companion.tabEventName(tab: String) = mapCategoryName(tab)
/**
 * The receiver is cast to LiveData and its ServiceBundle's analytics is read. An empty LiveData
 * yields null, while a receiver that is not LiveData throws ClassCastException.
 */
private val Any.analytics get() = ((this as androidx.lifecycle.LiveData<*>).value as app.livedata.ServiceBundle?)?.analytics
/**
 * Returns the type's sub-types, or the type alone when it has none, keeping only those in groups
 * in sub-type order. For example, "a" with sub-types [b, c] and groups [c, d] gives [c].
 */
private fun typeorder.ClothesOrderHelper.resolve(type: String, groups: List<String>) =
    getSubTypes()[type].orEmpty().ifEmpty { listOf(type) }.filter { it in groups }
private val ClothesViewModel.vipAreaLiveData get() = getVipAreaLiveData()
// Case 28: a picked avatar goes to the avatar sheet's listener with its row.
private class SheetSelection(val adapter: AvatarListAdapter) {
    // indexOf gives -1 when the item is not in the adapter's items. With no sheetListener, nothing
    // is called.
    fun onSelectionChanged(item: ClothesSelectionState) {
        adapter.sheetListener?.onItemSelected(item, adapter.items.indexOf(item))
    }
}
/**
 * A new wrapper is built on each access; it holds only the adapter.
 */
private val AvatarListAdapter.selectionListener get() = SheetSelection(this)
