/*
 * Observes values for a CreateAvatarActivity and picks its handler by kind, so each stream (camera
 * mode, red-dot count, feature and clothes taps, VIP area, dialogs, the catalog bundle, unlocks)
 * gets its own observer instance. Kinds 5, 6 and 8 share one edit sequence: they skip the value
 * while the activity is applying or not loaded, build a snapshot with buildAvatarRequest, push it
 * on undoStack, clear redoStack, refresh the buttons, then ask avatarView to apply the change with
 * a completion callback. Kinds 12 and 13 share pendingVipUnlockFlag and pendingCount. Kind 16 and
 * the final branch share dataViewModel.pendingUnlockItem, which is stored before the unlock dialog
 * opens and read back after the unlock.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.avatar.image.ResourceLoadCallback
import app.avatar.tracking.AvatarTracker
import app.avatar.tracking.EditCategory
import app.avatar2.AvatarDefaults
import app.avatar4.ScreenUtils
import app.avatar8.OutfitPicker
import app.clothes2.ClothesSelectionState
import app.clothes2.UnitSelection
import app.coin.price.CoinViewModel
import mobi.elmerio.selvolix.avatar.view.BitmapLoader
import app.core.ThemeUtils
import app.home.VideoUnlockFragment
import app.livedata.ServiceBundle
import app.privario.ColorSuccessCallback
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils as PopupUtils
import app.ratealert.RateGiftDialog
import app.ui.recyclerfx.FaceBodyMode
import callback.BindUnitCallback
import kotlin.Pair as ValuePair
import app.issue.IssueBridge as AvatarState
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup
import launcher.ActivityLauncher
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import stats.ActionStats
import avatar.ResultTask
import app.clothes.ui2.PhotoSaveActions as FeatureAppliedCallback
import app.clothes.ui2.CreateAvatarActionDispatcher as setupViewModels
import java.util.concurrent.atomic.AtomicBoolean

class CreateAvatarObserver(
  private val activity: CreateAvatarActivity,
  private val kind: Int
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> {
        val isFace = value as Boolean
        // The `!!` throws if cameraController has not been set before a value arrives.
        val animator = activity.cameraController!!
        // Comparing with the current state means a repeated value for the mode already active does
        // not restart the 300 ms scale animation.
        if (isFace) {
          if (animator.state != FaceBodyMode.FACE) {
            animator.animateScale(300L, true)
            animator.state = FaceBodyMode.FACE
          }
        } else {
          if (animator.state != FaceBodyMode.BODY) {
            animator.animateScale(300L, false)
            animator.state = FaceBodyMode.BODY
          }
        }
      }
      1 -> ScreenUtils.startWithRequestCode(activity, 101, value as String?)
      2 -> activity.handleClothesStageChanged(value as ClothesSelectionState?)
      3 -> {
        val intValue = value as Int
        // The dot shows only when it is not hidden and the count is positive; otherwise it is
        // INVISIBLE, so it keeps its layout space. The text is set in every case, so a count of 0
        // still writes "0".
        if (!activity.isRedDotHidden() && intValue > 0) {
          activity.redDotCountView.setVisibility(View.VISIBLE)
        } else {
          activity.redDotCountView.setVisibility(View.INVISIBLE)
        }
        activity.redDotCountView.setText(intValue.toString())
      }
      4 -> activity.backgroundView.setBackgroundResource(value as Int)
      5 -> {
        val pair = value as ValuePair<*, *>
        val featureGroup = pair.first as FeatureGroup
        val cellInfo = pair.second as FeatureCellInfo
        // A tap that fails these checks is dropped entirely, so it adds no undo entry and logs no
        // analytics.
        if (!activity.isApplying && activity.isAvatarLoaded() && activity.avatarView != null) {
          var delay = 300L
          // The snapshot is taken before the feature is applied, so undo restores the state from
          // before this tap; clearing redoStack discards redo history once a new edit is made.
          val clothesUITabInfo = activity.buildAvatarRequest()
          activity.undoStack.push(clothesUITabInfo)
          activity.redoStack.clear()
          activity.updateUndoRedoButtons()
          // For color groups the avatar counts as edited only when the group already has a
          // selection whose itemId is not -1. Any other group type always counts as edited.
          if (TextUtils.equals(featureGroup.type, "color")) {
            val selection = activity.currentAvatarInfo!!.featureSelections[featureGroup.groupKey] as UnitSelection?
            if (selection != null && selection.itemId != -1) {
              activity.onAvatarEdited()
            }
          } else {
            activity.onAvatarEdited()
          }
          val statsTracker = activity.getPageState()
          ActionStats.record("face_unit_click")
          if (cellInfo.unitType == "facialhair") {
            ActionStats.record("hair_unit_click")
          }
          val category = cellInfo.unitType
          // The makeup first-click event needs a category that mapEyeCategory recognizes and no
          // pending upload. The item name is the type followed by the id, so unitType "a" with
          // itemId 12 gives "a12".
          if (AvatarTracker.mapEyeCategory(category) != null) {
            val itemName = category + cellInfo.itemId
            if (!statsTracker.hasPendingUpload) {
              AnalyticsLogger.logEvent("App_TotalAvatarCreate_NewAvatarPage_Makeup_FirstClicked", "item", itemName)
            }
          }
          val itemName = category + cellInfo.itemId
          AnalyticsLogger.logEvent("App_TotalAvatarCreate_NewAvatarPage_Face_Clicked", "item", itemName)
          val selectionDelegate = activity.currentAvatarInfo!!
          val groupKey = featureGroup.groupKey
          // The delay starts at 300 ms and drops to 0 when the group is missing from the
          // repository. It also drops to 0 when the tapped cell's needLoading equals that of the
          // currently selected cell, which counts as true if no cell matches. For example,
          // selected false and tapped false gives 0, while selected false and tapped true keeps
          // 300.
          if (activity.clothesConfig!!.featureRepository.featureGroups[groupKey] != null) {
            // Look for the cell that is currently selected in this group
            val first = featureGroup.items.iterator()
            var selectedCell: FeatureCellInfo? = null
            while (true) {
              if (!first.hasNext()) {
                break
              }
              val featureCellInfo = first.next() as FeatureCellInfo
              // If the group has no selection, no cell matches and the loop runs to the end with
              // selectedCell still null.
              val selection = selectionDelegate.featureSelections[groupKey] as UnitSelection?
              if (selection != null && featureCellInfo.itemId == selection.itemId) {
                selectedCell = featureCellInfo
                break
              }
            }
            val needLoading = if (selectedCell != null) selectedCell.needLoading else true
            if (cellInfo.needLoading == needLoading) {
              delay = 0L
            }
          } else {
            delay = 0L
          }
          activity.avatarView!!.applyFeature(
            featureGroup,
            cellInfo,
            delay,
            FeatureAppliedCallback(activity, cellInfo, featureGroup, 0)
          )
        }
      }
      6 -> {
        val pair = value as ValuePair<*, *>
        val clothesUIUnitInfo = pair.first as ClothesUIUnitInfo
        val categoryKey = pair.second as String?
        if (!activity.isApplying && activity.isAvatarLoaded() && activity.avatarView != null && !TextUtils.isEmpty(clothesUIUnitInfo.unitID)) {
          val coinViewModel = CoinViewModel.get()
          val clothesListData = activity.clothesConfig!!
          val clothesCategoryIndex = clothesListData.clothesCatalog
          // The flag starts false and is read right after bindClothesUnit returns, so hasMigrated
          // holds whatever the kind-24 callback had set by that point.
          val atomicBoolean = AtomicBoolean()
          val bindUnitCallback = BindUnitCallback(atomicBoolean, 24)
          ThemeUtils.bindClothesUnit(clothesUIUnitInfo, clothesCategoryIndex, clothesListData.clothesRules, bindUnitCallback)
          val hasMigrated = atomicBoolean.get()
          val statsTracker = activity.getPageState()
          // Cloth click events are logged only while the CLOTHES tab is current, and the
          // first-click event also needs hasPendingStats to be false. The two tracking calls below
          // run for every tab.
          if (statsTracker.currentTab == EditCategory.CLOTHES) {
            AnalyticsLogger.logEvent(
              "App_ClothEdit_Cloth_Click",
              "item", clothesUIUnitInfo.unitID
            )
            if (!statsTracker.hasPendingStats) {
              AnalyticsLogger.logEvent(
                "App_ClothEdit_Cloth_FirstClick",
                "item", clothesUIUnitInfo.unitID
              )
            }
          }
          activity.getPageState().trackGroupClick(clothesUIUnitInfo.groupType, clothesUIUnitInfo.unitID, hasMigrated)
          activity.getPageState().trackTabClick(clothesUIUnitInfo.groupType, clothesUIUnitInfo.unitID, activity.currentAvatarInfo!!.hasChanges)
          // Here the snapshot is built before onAvatarEdited runs; kind 8 calls them in the
          // opposite order.
          val clothesUITabInfo = activity.buildAvatarRequest()
          activity.onAvatarEdited()
          activity.undoStack.push(clothesUITabInfo)
          activity.redoStack.clear()
          activity.updateUndoRedoButtons()
          activity.avatarView!!.applyClothes(
            clothesUIUnitInfo,
            categoryKey,
            setupViewModels(0, activity, clothesUIUnitInfo)
          )
        }
      }
      7 -> {
        val unit = value as Unit?
        ActivityLauncher.launch(activity)
      }
      8 -> {
        val pair = value as ValuePair<*, *>
        val clothesUIUnitInfo = pair.first as ClothesUIUnitInfo
        val categoryKey = pair.second as String?
        if (!activity.isApplying && activity.isAvatarLoaded() && activity.avatarView != null) {
          activity.onAvatarEdited()
          val clothesUITabInfo = activity.buildAvatarRequest()
          activity.undoStack.push(clothesUITabInfo)
          activity.redoStack.clear()
          activity.updateUndoRedoButtons()
          activity.avatarView!!.applyClothes(
            clothesUIUnitInfo,
            categoryKey,
            CreateAvatarAction(activity, 7)
          )
        }
      }
      9 -> {
        val containerKey = value as String?
        if (TextUtils.equals(containerKey, "viparea")) {
          PopupUtils.putBoolean("VipArea", "ClothesVipAreaTipShown", true)
          activity.vipAreaContainer!!.setVisibility(View.VISIBLE)
          activity.lockIcon!!.setImageResource(2131233204)
          activity.lockIcon!!.setColorFilter(0)
          val padding = ScreenUtils.dpToPx(9)
          activity.lockIcon!!.setPadding(padding, padding, padding, padding)
        } else {
          activity.vipAreaContainer!!.setVisibility(View.GONE)
          activity.lockIcon!!.setImageResource(2131231065)
          activity.lockIcon!!.setColorFilter(-16777216)
          val padding2 = ScreenUtils.dpToPx(6)
          activity.lockIcon!!.setPadding(padding2, padding2, padding2, padding2)
        }
      }
      10 -> {
        val bitmap = value as Bitmap?
        val dialog = RateGiftDialog()
        val bundle = Bundle()
        // The dialog receives origin 1 as its argument.
        bundle.putInt("origin", 1)
        dialog.setArguments(bundle)
        dialog.showDialog(activity.getSupportFragmentManager())
      }
      11 -> {
        val viewModels = value as ServiceBundle
        // Only the first bundle is handled; while clothesConfig stays set, later emissions are
        // ignored.
        if (activity.clothesConfig == null) {
          activity.clothesConfig = viewModels
          activity.avatarView!!.data = viewModels
          // The group stays "defaultGroup" unless AvatarState is ready. In that case the remote
          // lookup runs with the same fallback and remoteGroupRequested is set. Color callbacks
          // for both genders are registered only when a different group name comes back.
          val realWorkerGroup = if (!AvatarState.isReady) {
            "defaultGroup"
          } else {
            BitmapLoader.remoteGroupRequested = true
            AvatarState.getStringFromIssue(
              "issue-84rt004m5",
              "testgroup",
              "defaultGroup"
            )
          }
          if (realWorkerGroup != "defaultGroup") {
            val profileProvider = EditorViewHolder.with()
            (profileProvider.getImageByGender(true).defaults as AvatarDefaults)
              .addCallback(ColorSuccessCallback(profileProvider, 0))
            (profileProvider.getImageByGender(false).defaults as AvatarDefaults)
              .addCallback(ColorSuccessCallback(profileProvider, 1))
          }
          val outfitPicker = OutfitPicker
          val avatarData = activity.currentAvatarInfo!!
          val createAvatarAction = CreateAvatarAction(activity, 6)
          // All picker fields are assigned before resolveOutfit runs. The same isPiercedMode value
          // then selects which image's resultTask is awaited below.
          outfitPicker.isPiercedMode = avatarData.hasChanges
          outfitPicker.clothesCatalog = viewModels.clothesCatalog
          outfitPicker.featureRepository = viewModels.featureRepository
          outfitPicker.clothesRules = viewModels.clothesRules
          // The default avatar the bundle holds, which the picks are put on (RecommendGroupActivity).
          outfitPicker.defaultAvatar = viewModels.client
          outfitPicker.avatarSource = viewModels.avatarSource
          outfitPicker.currentAvatar = avatarData
          outfitPicker.resolveOutfit(false)
          val result = EditorViewHolder.with()
            .getImageByGender(outfitPicker.isPiercedMode)
            .resultTask as ResultTask
          // When that task is ready, ResourceLoadCallback kind 2 hands control to
          // CreateAvatarAction kind 6.
          result.whenReady(ResourceLoadCallback(createAvatarAction, 2))
        }
      }
      12 -> {
        val unit = value as Unit?
        activity.pendingVipUnlockFlag = true
      }
      13 -> {
        val count = value as Int
        // Editing is reset only after kind 12 has set the flag and the count falls below the last
        // one seen. For example, 3 then 2 resets, while 3 then 4 does not. The flag is not cleared
        // here, and pendingCount is updated in every case.
        if (activity.pendingVipUnlockFlag && count < activity.pendingCount) {
          val editState = activity.editStateHolder.getEditState()
          editState.resetEvent.value = Unit
          activity.resetEditing()
        }
        activity.pendingCount = count
      }
      14 -> {
        val showLoadingImmediately = value as Boolean
        // A false value does nothing.
        if (showLoadingImmediately) {
          activity.hintView.setVisibility(View.GONE)
          activity.lockIcon!!.setImageResource(2131231495)
          val imgPadding = ScreenUtils.dpToPx(6)
          activity.lockIcon!!.setPadding(imgPadding, imgPadding, imgPadding, imgPadding)
          activity.showClothesPanel(false)
        }
      }
      15 -> {
        val loginInfo = value as mobi.elmerio.selvolix.network.pk.LoginInfo?
        if (!PopupUtils.getBoolean("avatar_user_sp", "message_token_is_set", false)) {
          activity.messageTokenHelper.uploadToken()
        }
      }
      16 -> {
        val unlockItem = value as ClothesUIUnitInfo?
        activity.dataViewModel!!.pendingUnlockItem = unlockItem
        val bundle = Bundle()
        bundle.putInt("unit_type", 1)
        bundle.putParcelable("clothes_unit_item", unlockItem)
        val fragment = VideoUnlockFragment()
        fragment.setArguments(bundle)
        fragment.showDialog(activity.getSupportFragmentManager())
      }
      else -> {
        // The final branch covers every kind not listed above. It does nothing when no item is
        // pending or the suit source has no value. Otherwise it marks the item unlocked against
        // that source's catalog and rules and selects it, leaving pendingUnlockItem in place.
        val unit = value as Unit?
        val clothesUIUnitInfo = activity.dataViewModel!!.pendingUnlockItem
        if (clothesUIUnitInfo != null) {
          val viewModels = activity.avatarViewModel!!
          val avatarSource = viewModels.getSuitSource().value as ServiceBundle?
          if (avatarSource != null) {
            CoinViewModel.get().markUnlocked(
              clothesUIUnitInfo,
              avatarSource.clothesCatalog,
              avatarSource.clothesRules
            )
            viewModels.selectUnit(clothesUIUnitInfo)
          }
        }
      }
    }

  }
}
