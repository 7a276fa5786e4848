/*
 * UI helpers for sticker and shop tabs, the decoration picker, locked-avatar analytics and setting
 * a wallpaper. The wallpaper flow starts in showWallpaperDialog, which decodes the image and logs
 * the show. On API 24 and up it offers all, lock or home screen choices whose listeners receive
 * the bitmap and dialog. Below 24 it goes straight to showWallpaperResult with option -1.
 * showWallpaperResult dismisses the choice dialog, shows a spinning loading dialog kept in
 * currentDialog and posts a WallpaperResultEvent to EventBus. The other helpers are pure mappings
 * from type codes to drawables, strings and lists.
 */
package app.core

import mobi.elmerio.selvolix.R
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.avatar.render.EventBus
import app.avatar4.RotationAnimation
import app.databinding.PanelItemBinding
import app.databinding.SingleImageBinding2
import app.photoedit.ClickActionListener
import app.dispatch5.PhotoEditShareUIInfo
import app.avatar5.AvatarEntry
import app.ui.util.ViewUtils as ViewClickHelper
import app.collections.ListHelper
import app.dailybonus.DailyGiftStorage
import androidx.appcompat.app.AppCompatDialog as ThemedDialog
import app.flags.LockedAvatarTestGroup
import app.issue.IssueBridge
import app.popup.PopupUtils
import app.sticker.ui.AvatarRecord
import app.sticker.ui.AvatarRepository
import app.prefs.PreferenceUtils
import app.coin.price.CoinViewModel
import texttab.TextTabViewHolder
import app.utils.TextFilterUtils
import app.wallpaper.WallpaperOptionListener
import app.task2.DeferredTask as WallpaperResultEvent
import java.io.File
import java.util.ArrayList

/**
 * Handles dialog creation, animation, and wallpaper display logic.
 */
object DialogHelper {

    var facialRecognitionLabel: String = "Facial Recognition"

    @JvmField
    var dialogShown: Boolean = false

    /**
     * Holds the loading dialog that showWallpaperResult last created; each call replaces it.
     */
    var currentDialog: Dialog? = null

    var gender: String = "Male"

    /**
     * Inflates with attachToRoot false, as RecyclerView requires; the adapter attaches the view
     * itself.
     */
    fun createViewHolder(parent: ViewGroup, isType2: Boolean): TextTabViewHolder {
        val layoutRes = if (isType2) R.layout.view_text_tab_type2 else R.layout.view_text_tab
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return TextTabViewHolder(view)
    }


    /**
     * Codes 4, 10, 20 and 30 share the shop icon. Only 5 and 6 change with selection. Codes not
     * listed give null.
     */
    fun getIconResForType(type: Int, isSelected: Boolean): Int? {
        return when (type) {
            4, 10, 20, 30 -> R.drawable.sticker_shop_icon_new
            5 -> if (isSelected) R.drawable.sticker_top_emotion_p else R.drawable.sticker_top_emotion_n
            6 -> if (isSelected) R.drawable.sticker_bottom_emotion_p else R.drawable.sticker_bottom_emotion_n
            40 -> R.drawable.tip_xunzhang_icon
            41 -> R.drawable.sticker_tab_item_new_icon
            42 -> R.drawable.sticker_tab_item_sale_icon
            43 -> R.drawable.sticker_tab_item_simple_icon
            44 -> R.drawable.sticker_tab_item_friend_icon
            45 -> R.drawable.sticker_tab_item_star_icon
            46 -> R.drawable.sticker_tab_item_hot_icon
            47 -> R.drawable.sticker_tab_item_animation_icon
            48 -> R.drawable.sticker_tab_item_festival_icon
            49 -> R.drawable.sticker_tab_item_pet_icon
            else -> null
        }
    }

    @JvmStatic
    fun getIntentExtra(activity: Activity, key: String?): String? {
        // An intent without extras yields "", while extras that lack the key yield null from
        // Bundle.getString. Callers can therefore see either empty result.
        val extras = activity.intent.extras ?: return ""
        return extras.getString(key)
    }

    fun AvatarRepository.buildUserInfo(): AvatarEntry {
        // The chosen element is cast to AvatarRecord and throws if it is some other type. The
        // entry is marked selected when its uuid equals the currently selected avatar's uuid.
        val avatar = ListHelper.elementFrom(AvatarRepository.getAllAvatars()) as AvatarRecord
        val uuid = avatar.uuid
        val updateTime = avatar.updateTime
        val selectedUuid = AvatarRepository.getSelectedAvatar()?.uuid
        return AvatarEntry(uuid, updateTime, uuid == selectedUuid)
    }


    fun buildDecorationItems(includeCustom: Boolean): ArrayList<PhotoEditShareUIInfo> {
        val items = ArrayList<PhotoEditShareUIInfo>()
        // The custom entry, when requested, comes first. The third argument is a per-item code
        // that does not follow list position; for example, eyes carries 6 but is listed before
        // brows with 1.
        if (includeCustom) {
            items.add(PhotoEditShareUIInfo(R.drawable.icon_custom, R.string.custom, 8))
        }
        items.add(PhotoEditShareUIInfo(R.drawable.icon_eyes, R.string.eyes, 6))
        items.add(PhotoEditShareUIInfo(R.drawable.icon_brows, R.string.brows, 1))
        items.add(PhotoEditShareUIInfo(R.drawable.icon_mouths, R.string.mouths, 2))
        items.add(PhotoEditShareUIInfo(R.drawable.icon_ears, R.string.ears, 3))
        items.add(PhotoEditShareUIInfo(R.drawable.icon_noses, R.string.noses, 4))
        items.add(PhotoEditShareUIInfo(R.drawable.icon_hairs, R.string.hairs, 5))
        items.add(PhotoEditShareUIInfo(R.drawable.icon_others, R.string.others, 7))
        return items
    }

    /**
     * A dot-prefixed folder inside the app's private files directory; this only builds the path
     * and does not create it.
     */
    fun getStickerDirPath(): String = "${TextFilterUtils.application.filesDir}${File.separator}.sato"

    /**
     * Ears use code 31, not 3. Code 0 and every unknown code fall back to the "other" label.
     */
    fun getLabelResId(type: Int): Int {
        val id = when (type) {
            0 -> R.string.shop_cat_other
            1 -> R.string.shop_cat_brow
            2 -> R.string.shop_cat_mouth
            31 -> R.string.shop_cat_ear
            4 -> R.string.shop_cat_nose
            5 -> R.string.shop_cat_hair
            6 -> R.string.shop_cat_eye
            10 -> R.string.shop_cat_size
            11 -> R.string.shop_cat_shape
            20 -> R.string.shop_cat_eye_full
            21 -> R.string.shop_cat_hair_color
            30 -> R.string.shop_cat_hair_full
            40 -> R.string.shop_cat_animal
            41 -> R.string.shop_cat_new
            42 -> R.string.shop_cat_sale
            43 -> R.string.shop_cat_simple
            44 -> R.string.shop_cat_friend
            45 -> R.string.shop_cat_star
            46 -> R.string.shop_cat_hot
            47 -> R.string.shop_cat_gif
            48 -> R.string.shop_cat_festival
            49 -> R.string.shop_cat_pet
            else -> R.string.shop_cat_other
        }
        return id
    }

    /**
     * Counts avatars beyond the available slots and logs one event for each. Nothing here changes
     * a coin balance. Free slots are purchased + limit − owned, floored at 0, and locked is
     * coinsToGrant − free, floored at 0. For example, grant 5, purchased 1, limit 3 and owned 2
     * give 2 free slots and 3 events. VIP users log nothing.
     */
    fun grantLockedAvatarCoins(coinsToGrant: Int) {
        if (CoinViewModel.getInstance().isVipActive) return
        val selfAvatarCount = AvatarRepository.getInstance().getAvatarCount()
        val avatarCountLimit = DailyGiftStorage.getAvatarCountLimit()
        val lockedCount = Math.max(
            coinsToGrant - Math.max(
                PreferenceUtils.getInt(0, "AvatarPurchase", "CoinPurchaseCount") + avatarCountLimit - selfAvatarCount,
                0
            ),
            0
        )
        // One event for each avatar beyond the available slots
        for (i in 0 until lockedCount) {
            // reported is set before the test-group lookup, so the lookup runs at most once while
            // the flag stays true, and only when IssueBridge is enabled.
            if (!LockedAvatarTestGroup.reported && IssueBridge.enabled) {
                LockedAvatarTestGroup.reported = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "lockedavatar_totalcount", null)
        }
    }

    fun showWallpaperDialog(activity: Activity, path: String?) {
        // Decode failure shows an edit-failed tip.
        val paratPath = if (File(path).exists()) BitmapFactory.decodeFile(File(path).path) else null
        if (paratPath == null) {
            PopupUtils.showTip(activity, R.drawable.tip_interactive_icon, R.string.edit_fail, 0)
        }
        if (!NewVersionFlag.loaded) {
            NewVersionFlag.enabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            NewVersionFlag.loaded = true
        }
        IssueBridge.logValue("issue-84rszzpz1", "wallpaper_set_show", null)
        // Android 7.0 (API 24) added separate lock-screen and home-screen wallpaper targets, so
        // the three-way choice is offered only from there on.
        if (Build.VERSION.SDK_INT >= 24) {
            val themedDialog = ThemedDialog(activity, R.style.Dialog_Full_Dark)
            val binding = DataBindingUtil.inflate<PanelItemBinding>(LayoutInflater.from(activity), R.layout.dialog_setting_wallpaper, null, false, null)
            // Each listener gets its option code (0 all, 1 lock, 2 home), the decoded bitmap and
            // the dialog, so the chosen path can dismiss it through showWallpaperResult.
            ViewClickHelper.setOnClick(binding.viewAllScreen, WallpaperOptionListener(0,activity,paratPath,themedDialog))
            ViewClickHelper.setOnClick(binding.viewLockScreen, WallpaperOptionListener(1,activity,paratPath,themedDialog))
            ViewClickHelper.setOnClick(binding.viewHomeScreen, WallpaperOptionListener(2,activity,paratPath,themedDialog))
            themedDialog.setContentView(binding.root)
            themedDialog.show()
        } else {
            // Older versions have no choice to make: the flow jumps to the result with option -1
            // and logs the set click directly, since no button is pressed.
            showWallpaperResult(-1, activity, paratPath, null)
            if (!NewVersionFlag.loaded) {
                NewVersionFlag.enabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                NewVersionFlag.loaded = true
            }
            IssueBridge.logValue("issue-84rszzpz1", "wallpaper_set_click", null)
        }
    }

    /**
     * Dismisses the choice dialog first so that only the loading dialog remains. The loading
     * dialog's root gets ClickActionListener(1). The event carries the activity, bitmap and option
     * code i to whatever handles it on EventBus.
     */
    fun showWallpaperResult(i: Int, activity: Activity, bitmap: Bitmap?, dialog: ThemedDialog?) {
        dialog?.dismiss()
        currentDialog = Dialog(activity, R.style.Dialog_Full_Normal)
        val create = DataBindingUtil.inflate<SingleImageBinding2>(LayoutInflater.from(activity), R.layout.dialog_setting_wallpaper_loading, null, false, null)
        create.imageView.startAnimation(RotationAnimation.create())
        create.root.setOnClickListener(ClickActionListener(1))
        currentDialog?.setContentView(create.root)
        currentDialog?.show()
        EventBus.post(WallpaperResultEvent(activity, bitmap, i, 0))
    }

}

/** The dialog's choice of both screens. */
private val PanelItemBinding.viewAllScreen get() = leftPanel

/** The dialog's choice of the lock screen. */
private val PanelItemBinding.viewLockScreen get() = centerPanel

/** The dialog's choice of the home screen. */
private val PanelItemBinding.viewHomeScreen get() = rightPanel
