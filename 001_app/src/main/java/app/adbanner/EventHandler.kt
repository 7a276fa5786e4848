/*
 * Routes one-argument callbacks from many screens through a single class: each EventHandler pairs
 * a target with an integer kind, and invoke casts both the target and the argument to the types
 * that kind expects before acting. The kinds toggle loading panels, react to a reward-ad countdown
 * in coin dialogs, open camera, gallery, preview or editor screens, refresh lists and adapters,
 * and format collection entries as text. The private extensions above the class give those targets
 * the member names the branches use. Most branches return Unit, but kinds 17 and 18 return a
 * String, 19 a Boolean and 9 the target, so a caller must expect the result its kind produces.
 */
package app.adbanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import app.home.ui.HomeViewHolder
import app.databinding.ThreeSlotBinding
import app.databinding.ThreeViewBaseBinding
import app.databinding.BottomPanelBaseBinding
import app.databinding.ButtonGroupBaseBinding
import app.ui2.BaseBottomDialog as SheetDialog
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils as StickerUtils
import app.exchange.ExchangeAction
import app.exchange.PermissionResult
import app.sticker.CoinPackType
import app.sticker.LoadStateMapper
import app.sticker.LoadStateMapper2
import app.sticker.LoadStateMapper3
import app.avatar.AvatarHelper
import app.coin.CoinCenterDialog
import app.coin.DailyRewardDialog
import app.coin2.InsufficientCoinDialog
import app.coin2.GetMoreDiamondsFragment
import app.coin.AdEventHandler
import app.ads.AdManager
import app.ads4.AdConfigProvider
import app.dispatch.TaskRunnable
import app.dispatch4.DispatchRunnable
import app.issue.IssueBridge
import app.clothes.style.ClothesStyleAdapter
import app.clothes2.ClothesSelectionState
import app.dailyreward.DoubleCoinDialog
import photo.model.BackgroundItem
import app.home.nav.MainFunctionTabDelegate as HomeTabView
import app.feature.ui.ListCollector
import app.shoppingcart.ListCollector as ShoppingListCollector
import app.task.ui.TaskAdapter
import app.gallery.BackgroundAdapter
import ui.dialog.SchemeDialogFragment
import app.ads2.AdManager as AdsManager2
import app.core.AppHelper
import app.core.AppUtils
import app.popup.PopupUtils
import app.resource.meta.BackgroundImageItem
import mobi.elmerio.selvolix.coin.diamond.DiamondCenterActivity
import mobi.elmerio.selvolix.decoration.DecorationActivity
import mobi.elmerio.selvolix.peripheral.CustomSystemPhotoActivity
import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.tools.PhotoTemplateActivity
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import app.adbanner.BannerAdHelper as NativeAdHolder
import app.coin.viewmodel.CoinViewModel as PhotoToolsViewModel
import app.databinding.StretchBaseBinding
import app.feature.ui.ClothesSaleState
import androidx.databinding.ViewDataBinding
import phototools.CoinResult

// DoubleCoinDialog's watch-video views, found by the ids its onCreateView uses.
private val DoubleCoinDialog.iv_loading get() = requireView().findViewById<mobi.elmerio.selvolix.view.CustomProgressView>(2131362779)
private val DoubleCoinDialog.tv_preparing get() = requireView().findViewById<View>(2131363876)
private val DoubleCoinDialog.iv_watch_video get() = requireView().findViewById<View>(2131362971)
/**
 * Each call searches the dialog's view tree again, and requireView throws if the dialog has no
 * view at that moment.
 */
private fun DoubleCoinDialog.getWatchVideoText() = requireView().findViewById<View>(2131363988)

// The diamond-center toolbar (StretchBaseBinding) under kind 1's names: kind 6 does the same to a
// panel of the same shape (first layout shown, second hidden, fifth view spinning while loading).
private val StretchBaseBinding.leftTab get() = bottomPanel
private val StretchBaseBinding.rightTab get() = topPanel
private val StretchBaseBinding.animationView get() = iconView
// Kinds 3-5: the unlock panels of the share screen show or hide as a whole.
private val ViewDataBinding.statusView: View get() = root
/**
 * Typed as List<Nothing> so the list cast in kind 10 can be passed straight to submitList.
 */
private fun ClothesStyleAdapter.setItems(items: List<Nothing>) = submitList(items)
private fun PhotoBackgroundActivity.openGallery() = pickImage()
private val PhotoBackgroundActivity.storagePermissionLauncher get() = galleryPermissionLauncher
private fun PhotoBackgroundActivity.loadBackground(url: String, category: String, isSystem: Boolean) =
    onPhotoChosen(url, category, isSystem)
/**
 * Kind 13 passes the background's category to loadBackground as its title.
 */
private val BackgroundItem.title get() = category
private val PhotoToolsViewModel.templates get() = progress
/**
 * photoMap is keyed by category; kind 14 looks up the activity's current category in it.
 */
private val CoinResult.items get() = photoMap
private val PhotoTemplateActivity.activityLauncher get() = editorLauncher
/**
 * The view is looked up by id on every access, and the cast throws if that view is not an
 * ImageView.
 */
private val HomeViewHolder.avatarBg get() = findRootViewById(mobi.elmerio.selvolix.R.id.iv_home_bg) as android.widget.ImageView
@Suppress("UNCHECKED_CAST")
private val app.coin.viewmodel.CoinViewModel.successLive get() = success as androidx.lifecycle.MutableLiveData<BackgroundItem?>
@Suppress("UNCHECKED_CAST")
private fun ListCollector.collect(items: List<*>) = submitList(items as List<ClothesSaleState>)
private fun HomeTabView.switchTab(tab: String) = navigateTo(tab)
// No selection map yet means no mode has an entry.
private val <K> Map<K, *>?.keys: Set<K> get() = this?.keys ?: emptySet()

/**
 * Shared one-argument callback; [kind] selects which screen's handling runs on [target].
 */
class EventHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    // Every branch casts value and target without checks, so pairing a kind with the wrong
    // argument or target throws ClassCastException; kinds 0 to 28 are matched explicitly and any
    // other number falls to the else branch.
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Only true hides the ad container; false leaves it as it is, so this branch never
                // shows it again.
                if (value as Boolean) {
                    val holder = target as NativeAdHolder
                    (holder.container as View?)?.visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                val visible = value as Boolean
                val activity = target as DiamondCenterActivity
                // True shows the second panel and gives the icon a new rotation animation; false
                // restores the first panel and detaches the animation from the icon.
                if (visible) {
                    activity.binding.toolbar.leftTab.visibility = View.GONE
                    activity.binding.toolbar.rightTab.visibility = View.VISIBLE
                    activity.binding.toolbar.animationView.animation = RotationAnimation.create()
                } else {
                    activity.binding.toolbar.leftTab.visibility = View.VISIBLE
                    activity.binding.toolbar.rightTab.visibility = View.GONE
                    activity.binding.toolbar.animationView.animation = null
                }
                return Unit
            }
            2 -> {
                val result = value as PermissionResult
                val exchangeResult = target as AvatarHelper
                // The result and helper are wrapped in an ExchangeAction, and checkCoinsThenRun
                // decides whether that action goes ahead.
                AvatarHelper.checkCoinsThenRun(result, ExchangeAction(result, exchangeResult))
                return Unit
            }
            3 -> {
                val coinPack = value as CoinPackType?
                val view = (target as ButtonGroupBaseBinding).statusView
                // A null pack gives -1, which hides the panel; otherwise the pack's ordinal
                // indexes LoadStateMapper.byOrdinal. Example: a mapped state of 2 shows the panel
                // here, while kinds 4 and 5 show theirs only for state 1.
                val state = coinPack?.let { LoadStateMapper.byOrdinal[it.ordinal] } ?: -1
                view.visibility = if (state == 1 || state == 2) View.VISIBLE else View.GONE
                return Unit
            }
            4 -> {
                val coinPack = value as CoinPackType?
                val view = (target as ThreeSlotBinding).statusView
                // Same lookup through LoadStateMapper2; only state 1 shows the view, and null
                // hides it.
                val state = coinPack?.let { LoadStateMapper2.byOrdinal[it.ordinal] } ?: -1
                view.visibility = if (state == 1) View.VISIBLE else View.GONE
                return Unit
            }
            5 -> {
                val coinPack = value as CoinPackType?
                val view = (target as ThreeViewBaseBinding).statusView
                // Same lookup through LoadStateMapper3; only state 1 shows the view, and null
                // hides it.
                val state = coinPack?.let { LoadStateMapper3.byOrdinal[it.ordinal] } ?: -1
                view.visibility = if (state == 1) View.VISIBLE else View.GONE
                return Unit
            }
            6 -> {
                val visible = value as Boolean
                val binding = target as BottomPanelBaseBinding
                // Mirrors kind 1 with this binding's layouts: true shows leftLayout with a
                // rotating secondary icon, false shows rightLayout and detaches the animation.
                if (visible) {
                    binding.rightLayout.visibility = View.GONE
                    binding.leftLayout.visibility = View.VISIBLE
                    binding.iconSecondary.animation = RotationAnimation.create()
                } else {
                    binding.rightLayout.visibility = View.VISIBLE
                    binding.leftLayout.visibility = View.GONE
                    binding.iconSecondary.animation = null
                }
                return Unit
            }
            7 -> {
                // Handles one countdown tick, with the Long narrowed to Int. Two independent
                // checks run on each tick. Once the placement's ad is ready and the dialog is
                // visible, the dialog's disposables are cleared, a TaskRunnable is posted after
                // 500 ms, and the rewarded ad loads with AdEventHandler kind 0. At exactly 10, the
                // disposables are cleared and the watch-video buttons and a tip appear. Both
                // checks can fire on the same tick.
                val remainingSeconds = (value as Long).toInt()
                val adConfig = AdConfigProvider.rewardAdPlacement
                val adsEnabled = AdsManager2.enabled
                val adReady = AdsManager2.isAdReady(adConfig.placement)
                val dialog = target as CoinCenterDialog
                if (adReady && dialog.isVisible) {
                    dialog.disposables.clear()
                    dialog.handler.postDelayed(TaskRunnable(dialog, 2), 500L)
                    AdManager.loadAd(
                        dialog.requireActivity(),
                        "App_CoinCenter_RewardedVideo",
                        null,
                        AdEventHandler(dialog, 0)
                    )
                }
                if (remainingSeconds == 10) {
                    dialog.disposables.clear()
                    CoinCenterDialog.showWatchVideoButtons(dialog)
                    PopupUtils.showTipForFragment(dialog, 2131231236, 2131886829, 2131886828)
                }
                return Unit
            }
            8 -> {
                val remainingSeconds = (value as Long).toInt()
                val adConfig = AdConfigProvider.rewardAdPlacement
                val adsEnabled = AdsManager2.enabled
                val adReady = AdsManager2.isAdReady(adConfig.placement)
                val dialog = target as DailyRewardDialog
                // Same two checks as kind 7, but when the ad is ready the dialog switches to its
                // watch-video state and runs its own click handler instead of loading an ad here.
                if (adReady && dialog.isVisible) {
                    dialog.disposables.clear()
                    DailyRewardDialog.showWatchVideoState(dialog)
                    DailyRewardDialog.onWatchVideoClick(dialog)
                }
                if (remainingSeconds == 10) {
                    dialog.disposables.clear()
                    DailyRewardDialog.showWatchVideoState(dialog)
                    PopupUtils.showTipForFragment(dialog, 2131231236, 2131886829, 2131886828)
                }
                return Unit
            }
            9 -> {
                value as View
                return target
            }
            10 -> {
                val items = value as List<Nothing>
                (target as ClothesStyleAdapter).setItems(items)
                return Unit
            }
            11 -> {
                val remainingSeconds = (value as Long).toInt()
                val adConfig = AdConfigProvider.rewardAdPlacement
                val adsEnabled = AdsManager2.enabled
                val adReady = AdsManager2.isAdReady(adConfig.placement)
                val dialog = target as InsufficientCoinDialog
                // Same two checks as kind 7; when the ad is ready, it is loaded for the dialog
                // itself, with rewardVideoDrataZa as the second argument and AdEventHandler kind 3
                // as the listener.
                if (adReady && dialog.isVisible) {
                    dialog.disposables.clear()
                    dialog.showWatchVideo()
                    val chance = dialog.rewardVideoDrataZa
                    AdManager.loadAd(dialog, chance, null, AdEventHandler(dialog, 3))
                }
                if (remainingSeconds == 10) {
                    dialog.disposables.clear()
                    dialog.showWatchVideo()
                    PopupUtils.showTipForFragment(dialog, 2131231236, 2131886829, 2131886828)
                }
                return Unit
            }
            12 -> {
                val result = value as PermissionResult
                val fragment = target as GetMoreDiamondsFragment
                // Handling of the permission result is deferred by 500 ms on the fragment's
                // handler through DispatchRunnable kind 2.
                fragment.handler.postDelayed(DispatchRunnable(2, fragment, result), 500L)
                return Unit
            }
            13 -> {
                val item = value as BackgroundItem
                val type = item.type
                val activity = target as PhotoBackgroundActivity
                // Capture needs CAMERA. If it is already granted, the camera opens at once;
                // otherwise the launcher asks for it, and this call does nothing further.
                if (type == "capture") {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.openCamera()
                    } else {
                        activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                } else if (type == "photoGallery") {
                    // On API 33 and above, READ_EXTERNAL_STORAGE no longer governs access to
                    // media, so the gallery opens without a check; below that, the permission is
                    // checked and requested if missing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.openGallery()
                    } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.openGallery()
                    } else {
                        activity.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                } else {
                    // Any other type is a ready-made background, loaded from its url with isSystem
                    // set to false.
                    activity.loadBackground(item.url, item.title, false)
                }
                return Unit
            }
            14 -> {
                val item = value as PhotoItem
                val adsEnabled: Boolean
                // AppUtils.adsEnabled marks whether the enable_new_version flag has been read. The
                // first call reads it, with a default of false, caches it in remoteConfigLoaded
                // and sets the marker, so later calls reuse the cached value instead of reading
                // the flag again.
                if (AppUtils.adsEnabled) {
                    adsEnabled = AppUtils.remoteConfigLoaded
                } else {
                    val cached = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AppUtils.remoteConfigLoaded = cached
                    AppUtils.adsEnabled = true
                    adsEnabled = cached
                }
                // When enable_new_version is off, the preview always opens. When it is on,
                // enable_preview_steps decides, and false sends the item to the photo editor.
                // Example: true then false leads to the editor branch below.
                val shouldOpenPreview = if (!adsEnabled) {
                    true
                } else {
                    AppUtils.adsEnabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_preview_steps", false)
                }
                val activity = target as PhotoTemplateActivity
                if (shouldOpenPreview) {
                    val selectedItems = ArrayList<Parcelable>()
                    // The preview receives every item cached for the activity's category; it gets
                    // an empty list if the view model has no value yet or no entry for that
                    // category.
                    val coinResult = activity.viewModel.templates.value
                    val cached2 = coinResult?.items?.get(activity.category)
                    if (cached2 != null) {
                        selectedItems.addAll(cached2)
                    }
                    val templateKey = activity.category
                    val intent = Intent(activity, PrivaRioPreviewActivity::class.java).apply {
                        putExtra("KEY_PREVIEW_URL", item.previewUrl)
                        putParcelableArrayListExtra("KEY_PHOTO_BOOTH_ITEMS", selectedItems)
                        putExtra("category", templateKey)
                        putExtra("Origin", "Secondary Page Templates")
                    }
                    // Launched through the activity's editor launcher, so the result comes back to
                    // that launcher's callback.
                    activity.activityLauncher.launch(intent)
                } else {
                    val category = item.category
                    // Fixed flags mark this as a non-festival, non-system photo edit opened from
                    // this templates page, and only the category and containsPeople vary.
                    val args = Bundle().apply {
                        putBoolean("IS_PHOTO_EDIT_FROM_HOME", true)
                        putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", item.containsPeople)
                        putBoolean("isFestival", false)
                        putBoolean("isFestivalBackground", false)
                        putString("category", category)
                        putBoolean("is_system_photo", false)
                        putString("Origin", "Secondary Page Templates")
                    }
                    activity.activityLauncher.launch(
                        StickerUtils.createPhotoEditIntent(activity, item.photoUrl, args)
                    )
                }
                return Unit
            }
            15 -> {
                val animate = value as Boolean
                val holder = target as HomeViewHolder
                // Only true reloads the home background, using the current style; requireActivity
                // throws if the home fragment is not attached.
                if (animate) {
                    val style = AppUtils.getHomeBgStyle()
                    val context = holder.homeFragment.requireActivity()
                    val backgroundDrawable = AppHelper.loadBackgroundDrawable(style, context)
                    holder.avatarBg.setImageDrawable(backgroundDrawable)
                }
                return Unit
            }
            16 -> {
                val item = value as BackgroundItem
                val adapter = target as BackgroundAdapter
                // The previously selected item's position is found before the selection is
                // replaced, so that row can be redrawn. It is -1 when nothing was selected or the
                // item is no longer in backgrounds.
                val previousIndex =
                    adapter.viewModel.success.value?.let { adapter.backgrounds.indexOf(it) } ?: -1
                adapter.viewModel.successLive.value = item
                // Only the old row is notified, with the "selected" payload so the adapter can do
                // a partial rebind.
                if (previousIndex >= 0) {
                    adapter.notifyItemChanged(previousIndex, "selected")
                }
                return Unit
            }
            17 -> {
                // Formats one element for a collection's string form. An element that is the
                // collection itself prints as (this Collection), which avoids endless recursion,
                // and a null element prints as null.
                return if (value === target) "(this Collection)" else value.toString()
            }
            18 -> {
                val entry = value as Map.Entry<*, *>
                val map = target as Map<*, *>
                val builder = StringBuilder()
                // Each side of the entry is compared by identity with the map, so a map that
                // contains itself prints (this Map) instead of recursing.
                builder.append(if (entry.key === map) "(this Map)" else entry.key.toString())
                builder.append('=')
                builder.append(if (entry.value === map) "(this Map)" else entry.value.toString())
                return builder.toString()
            }
            19 -> {
                val mode = value as String
                // True when the mode has no entry in unitMap. If unitMap is null, the extension
                // above gives an empty set, so every mode yields true.
                return mode !in (target as ClothesSelectionState).unitMap.keys
            }
            20 -> {
                val value = (value as List<String>).let { it }
                (target as ListCollector).collect(value)
                return Unit
            }
            21 -> {
                val switchTab = value as String
                (target as HomeTabView).switchTab(switchTab)
                return Unit
            }
            22 -> {
                val value = value as List<*>
                (target as ShoppingListCollector).collect(value)
                return Unit
            }
            23 -> {
                val this_ = value as List<Nothing>
                val adapter = target as TaskAdapter
                // Replaces the adapter's list in place and redraws all rows; because the list is
                // cleared first, an empty input leaves the adapter empty.
                adapter.items.clear()
                adapter.items.addAll(this_)
                adapter.notifyDataSetChanged()
                return Unit
            }
            24 -> {
                (target as SchemeDialogFragment).dismiss()
                return Unit
            }
            25 -> {
                val remainingSeconds = (value as Long).toInt()
                val adConfig = AdConfigProvider.rewardAdPlacement
                val adsEnabled = AdsManager2.enabled
                val adReady = AdsManager2.isAdReady(adConfig.placement)
                val dialog = target as DoubleCoinDialog
                // Same checks as kind 7. Both paths stop the loading spinner and swap the
                // preparing text for the watch-video views, but only the ready path calls
                // showRewardAd.
                if (adReady && dialog.isVisible) {
                    dialog.disposables.clear()
                    dialog.iv_loading.stopLoading()
                    dialog.tv_preparing.visibility = View.GONE
                    dialog.iv_watch_video.visibility = View.VISIBLE
                    dialog.getWatchVideoText().visibility = View.VISIBLE
                    DoubleCoinDialog.showRewardAd(dialog)
                }
                if (remainingSeconds == 10) {
                    dialog.disposables.clear()
                    dialog.iv_loading.stopLoading()
                    dialog.tv_preparing.visibility = View.GONE
                    dialog.iv_watch_video.visibility = View.VISIBLE
                    dialog.getWatchVideoText().visibility = View.VISIBLE
                    PopupUtils.showTipForFragment(dialog, 2131231236, 2131886829, 2131886828)
                }
                return Unit
            }
            26 -> {
                (target as SheetDialog).dismiss()
                return Unit
            }
            27 -> {
                val value = value as String
                (target as ArrayList<String>).add(value)
                return Unit
            }
            28 -> {
                (target as DecorationActivity).reloadData()
                return Unit
            }
            else -> {
                // The list is cast without checks, so any element that is not a
                // BackgroundImageItem fails only when it is used.
                val items = value as List<BackgroundImageItem>
                val activity = target as CustomSystemPhotoActivity
                // A blank entry goes first, ahead of the sample backgrounds
                val combinedItems = ArrayList<BackgroundImageItem>(items.size + 1)
                combinedItems.add(BackgroundImageItem(""))
                combinedItems.addAll(items)
                val adapter = activity.adapter
                // The whole list is replaced and redrawn. Example: three sample items give four
                // rows, with the blank entry at position 0 and each sample shifted down by one.
                adapter.setItems(combinedItems)
                adapter.notifyDataSetChanged()
                return Unit
            }
        }
    }
}
