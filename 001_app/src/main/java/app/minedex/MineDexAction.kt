/*
 * Runs one of the pose share screen's button actions against the MineDexActivity it holds, chosen
 * by the mode given at construction. Modes 0 and 5 call animateBottomSheet with false and true, 1
 * and 3 finish the screen, 2 saves the share image after a storage permission check, 4 opens the
 * challenge confirm dialog, 6 opens the coin center, and any other mode buys the selected pose
 * with coins. Because each instance is a no-argument function returning Unit, it can be passed
 * straight to a click listener.
 */
package app.minedex

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.avatar.render.AvatarUtils
import app.challenge.ChallengeConfirmFragment
import app.coin.CoinCenterDialog
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.coin.price.PurchaseStore
import app.coin.price.TestType
import app.issue.IssueBridge
import uidata.GroupItem
import uidata.ItemExtra
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkValidateInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import java.io.File

class MineDexAction(
    private val mode: Int,
    private val activity: MineDexActivity,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                activity.animateBottomSheet(false)
            }
            1 -> {
                // The group lookup runs at most once while AvatarUtils.remoteConfigFetched stays
                // true, because the flag is set before the call; after that, close clicks only log
                // and finish.
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "sharesuccess_close_click", null)
                activity.finish()
            }
            2 -> {
                // From API 33 on, the save goes ahead with no runtime check. Below that,
                // WRITE_EXTERNAL_STORAGE must already be granted; if it is not, only the
                // permission request is launched and this click saves nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.saveToGallery()
                } else {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.saveToGallery()
                    } else {
                        activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
            3 -> {
                activity.finish()
            }
            4 -> {
                val challengeItemData: ChallengeItemData? =
                    activity.getIntent().getParcelableExtra("active_challenge_item")
                // Without an active_challenge_item extra in the launching intent there is nothing
                // to confirm, so the click does nothing.
                if (challengeItemData == null) return
                // A file left at the share temp path by an earlier share is deleted before that
                // path is handed to the fragment as image_path.
                val imagePath = activity.shareTempPath
                val file = File(imagePath)
                if (file.exists()) {
                    file.delete()
                }
                val info = WorkValidateInfo("", 1)
                // readyState goes false before the dialog opens; MineDexLambda mode 0 sets it back
                // to true when it gets a null or blank pose code.
                activity.poseViewModel.readyState.value = false
                val fragment = ChallengeConfirmFragment()
                val args = Bundle()
                args.putParcelable("active_challenge_item", challengeItemData)
                args.putParcelable("work_validate", info)
                args.putString("image_path", imagePath)
                fragment.setArguments(args)
                fragment.show(activity.supportFragmentManager)
            }
            5 -> {
                activity.animateBottomSheet(true)
            }
            6 -> {
                val dialog = CoinCenterDialog()
                val args = Bundle()
                args.putString("from", "MineDex")
                dialog.setArguments(args)
                dialog.show(activity.supportFragmentManager, "CoinPreviewFragment")
            }
            else -> {
                val viewModel = activity.poseDataViewModel
                // The selection is a Triple whose second element is the item and third its extra;
                // with no selection the click ends here.
                val selectedItem = viewModel.selectedItem.value as Triple<*, *, *>?
                if (selectedItem == null) {
                    return
                }
                var info: StickerItemInfo? = null
                // Only a coin-priced item, where the third element is the very
                // ItemExtra.PRICE_COIN object, yields sticker info; any other extra leaves info
                // null and nothing happens.
                if (selectedItem.third === ItemExtra.PRICE_COIN) {
                    info = (selectedItem.second as GroupItem).stickerInfo
                }
                if (info != null) {
                    val award = PriceUtils.calculatePrice(
                        info.itemId,
                        TestType.TEST_POSE_TYPE,
                        null,
                    ).price
                    // Example: with 30 stars and a price of 20, the sticker is applied, the buy
                    // sound plays and poseClickEvent fires; with 10 stars, the price 20 is posted
                    // to backgroundClickEvent instead and nothing is bought.
                    if (PurchaseStore.getStarCount() >= award) {
                        CoinViewModel.getInstance().applySticker(info)
                        app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
                        viewModel.poseClickEvent.value = Unit
                    } else {
                        viewModel.backgroundClickEvent.value = award
                    }
                }
            }
        }
    }

}

// A pose sticker's price lookup under the names used above: its raw price info and the coins.
private val StickerItemInfo.itemId get() = priceInfo
private val app.coin.price.PriceInfo.price get() = coins
