/*
 * Handles the select screen's callbacks, with phase deciding what the single argument is and what
 * to do with it. Phase 0 feeds a list to the adapter. Phase 1 takes a StickerEntry and either
 * returns it to the editor or, when it is locked, parks it and opens an unlock dialog. Phase 2
 * opens the share dialog for a sticker. Phase 3 opens face selection for the current avatar, and
 * phase 4 updates the price row. Any other phase returns the parked sticker, so it depends on
 * phase 1 having filled pendingSticker.
 */
package selvolix.select

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.coin.price.CoinViewModel
import app.core.AppHelper
import app.home.VideoUnlockFragment
import app.defaults.DefaultSets
import app.photo.ui.StickerShareDialog
import app.avatar.mapping.StringUtils
import app.element.StickerEntry
import app.collect.MapUtils
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectSelvolixActivity
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectFaceSelvolixActivity

// The sticker entry's parts, and the face list's avatar selection, under the names the phases use.
private fun StickerEntry.getStickerItemInfo() = stickerInfo
private fun StickerEntry.getAvatar() = avatarInfo
private val FaceStickerViewModel.clothesSelectionState get() = selection
// The screen's binding (its own field is private).
private val SelectSelvolixActivity.binding get() = screenBinding
// The coin bar of the screen's price row (PoseEntry's coin container).
private val app.avatar.PoseEntry.priceLayout get() = coinContainer
// Selecting a sticker hands it back to the editor (returnSticker).
private fun SelectSelvolixActivity.selectSticker(entry: StickerEntry) = returnSticker(entry)

class SelectResultHandler(
    val target: SelectSelvolixActivity,
    val phase: Int,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (phase) {
            0 -> {
                // The argument must be a list; any other type fails the cast.
                target.adapter.submitList(param as List<Nothing>)
            }

            1 -> {
                // A non-StickerEntry argument throws ClassCastException here.
                param as StickerEntry

                // A locked sticker is not returned yet: it is stored in pendingSticker and the
                // unlock dialog is shown, leaving the default phase to select it later.
                if (DefaultSets.isLocked(param.getStickerItemInfo())) {
                    AppHelper.handleStyleIssue("photo_rewardpose_click")

                    target.pendingSticker = param
                    val args = Bundle()
                    args.putInt("unit_type", 2)
                    args.putParcelable("STICKER_ITEM", param.getStickerItemInfo())
                    val unlockFragment = VideoUnlockFragment()
                    unlockFragment.setArguments(args)
                    unlockFragment.showDialog(target.supportFragmentManager)
                } else {
                    // The pose events log the id with .png, .jpg and .yaml removed; for example,
                    // pose_a.png becomes pose_a, while the sticker click event keeps the raw id.
                    val name = StringUtils.replace(
                        StringUtils.replace(
                            StringUtils.replace(param.getId(), ".png", ""), ".jpg", ""
                        ), ".yaml", ""
                    )
                    app.dispatch3.AnalyticsLogger.logEvent("photo_selvolix_sticker_page_sticker_click", "name", param.getId())
                    MapUtils.logEvent("photo_selvolix_sticker_page_pose_Click", "item", name)
                    // The first-click event is logged only while the activity's hasClickedPose is
                    // false.
                    if (!target.hasClickedPose) {
                        MapUtils.logEvent("photo_selvolix_sticker_page_pose_FirstClick", "item", name)
                    }
                    target.selectSticker(param)
                }
            }

            2 -> {
                param as StickerEntry

                val info = param.getStickerItemInfo()
                // The dialog is given the avatar's UUID and the sticker info as its arguments.
                val uuid = param.getAvatar().getUUID()
                val purchaseDialog = StickerShareDialog()
                val args = Bundle()
                args.putString("KEY_UUID", uuid)
                args.putParcelable("KEY_STICKER_INFO", info)
                purchaseDialog.setArguments(args)
                val fragmentManager = target.supportFragmentManager
                // The tag check stops a repeated tap from adding a second PurchaseSticker dialog;
                // showNow commits at once, so the next check already finds the tag.
                if (fragmentManager.findFragmentByTag("PurchaseSticker") == null) {
                    purchaseDialog.showNow(fragmentManager, "PurchaseSticker")
                }
            }

            3 -> {
                // Nothing happens when the selection has no value or its avatarName is null;
                // otherwise face selection starts with that name as UUID and request code 100.
                target.getViewModel().clothesSelectionState.getValue()?.avatarName?.let { uuid ->
                    val intent = Intent(target, SelectFaceSelvolixActivity::class.java)
                    intent.putExtra("UUID", uuid)
                    target.startActivityForResult(intent, 100)
                }
            }

            // The price row is hidden when CoinViewModel reports the price as free and shown
            // otherwise.
            4 -> {
                val show = param as Boolean
                (target.binding.contentBinding.priceLayout as LinearLayout).isVisible =
                    !CoinViewModel.getInstance().isPriceFree()
            }

            else -> {
                // If no sticker is pending, this phase does nothing.
                target.pendingSticker?.let { sticker ->
                    target.selectSticker(sticker)
                }
            }
        }
    }
}
