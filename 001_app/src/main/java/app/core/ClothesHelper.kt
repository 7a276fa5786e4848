package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.avatar4.ScreenUtils
import app.clothes2.UnitClothesColorInfo
import app.clothes2.UnitSelection
import java.io.File

/**
 * Sharing a saved picture to another app, and small checks used by the clothes and image code.
 */
object ClothesHelper {

    /**
     * Selects [unit] in [selectMap] (group to clothes id). A suit is worn as its parts, the clothes
     * [index]'s suit entry names (group to clothes id), and replaces every other group; any other
     * item takes off a selected suit, and the groups the suit covered come back from
     * [defaultAvatar]'s clothes, except the item's own group.
     */
    @JvmStatic
    fun applySelection(
        selectMap: MutableMap<String, String>, unit: mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo,
        defaultAvatar: app.clothes2.ClothesSelectionState, index: app.clothes.data.ClothesIndex,
        categories: app.clothes.data.ClothesCategoryIndex
    ) {
        val group = unit.groupName
        if (group == "suit") {
            selectMap.clear()
            (index.itemsByType?.get(unit.unitID) as Map<String, String>?)?.let { selectMap.putAll(it); return }
        } else if (selectMap.remove("suit") != null) {
            for ((defaultGroup, id) in defaultAvatar.clothesSelectMap) {
                if (defaultGroup != "suit" && defaultGroup != group) selectMap[defaultGroup] = id
            }
        }
        // As the game's SyviNexViewModel.selectClothes: a jumpsuit takes the place of tops, coat and pants; leaving it
        // for a top or coat brings back the default look's pants, for pants its top.
        when (group) {
            "jumpsuits" -> { selectMap.remove("coat"); selectMap.remove("tops"); selectMap.remove("pants") }
            "tops", "coat" -> if (selectMap.remove("jumpsuits") != null) defaultAvatar.clothesSelectMap["pants"]?.let { selectMap["pants"] = it }
            "pants" -> if (selectMap.remove("jumpsuits") != null) defaultAvatar.clothesSelectMap["tops"]?.let { selectMap["tops"] = it }
        }
        selectMap[group] = unit.clothesId
    }

    /**
     * Runs [action] on every unit of [unit]'s set, the units that are worn and bought for it (as
     * [applySelection] puts them on): a suit's parts, which [affects] names (group to clothes id,
     * looked up in that group of the categories), or the unit itself when [affects] names no parts for it.
     */
    @JvmStatic
    fun bind(
        unit: mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo,
        categories: app.clothes.data.ClothesCategoryIndex, affects: app.clothes.data.ClothesIndex,
        action: (Any?) -> Any?
    ) {
        val parts = affects.itemsByType?.get(unit.unitID) as Map<*, *>?
        if (parts == null) {
            action(unit)
            return
        }
        for ((group, id) in parts) {
            categories.findCategory(group as String)?.findUnit(id as String)?.let { action(it) }
        }
    }

    /** True when the package is installed and has an activity for the intent. */
    @JvmStatic
    fun canHandleIntent(context: Context, packageName: String, intent: Intent): Boolean {
        val targeted = Intent(intent).setPackage(packageName)
        return targeted.resolveActivity(context.packageManager) != null
    }

    /** A send intent for the file: an mp4 goes as video, anything else as an image. */
    @JvmStatic
    fun createShareIntent(context: Context, filePath: String): Intent {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        return Intent(Intent.ACTION_SEND)
            .setType(if (filePath.endsWith(".mp4")) "video/mp4" else "image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Shares the file to the given app. When the app is not installed its web page opens instead.
     */
    @JvmStatic
    fun shareToPackage(activity: Activity, filePath: String, packageName: String, webUrl: String) {
        val intent = createShareIntent(activity, filePath)
        if (canHandleIntent(activity, packageName, intent)) {
            try {
                activity.startActivity(intent.setPackage(packageName))
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
        ScreenUtils.openUrl(activity, webUrl)
    }

    @JvmStatic
    fun shareToApp(activity: Activity, filePath: String, packageName: String, webUrl: String) =
        shareToPackage(activity, filePath, packageName, webUrl)

    @JvmStatic
    fun shareToApp(fragment: Fragment, filePath: String, packageName: String, webUrl: String) =
        shareToPackage(fragment.requireActivity(), filePath, packageName, webUrl)

    /** A content uri of the media store, such as content://media/external/images/media/12. */
    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean =
        uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority

    /** Logs an interstitial chance to the ad test. */
    @JvmStatic
    fun recordChance(event: String) = AppHelper.handleIssueEvent("issue-84rt01hkf", event)

    /** The unit's choice and colour scheme as one string, for telling changed units apart. */
    @JvmStatic
    fun describeUnit(unit: UnitSelection?, color: UnitClothesColorInfo?): String =
        "${unit?.unitType}:${unit?.styleId}:${unit?.colorId}:${unit?.variantId}:${unit?.locked}|" +
            "${color?.clothesId}:${color?.schemeId}"
}
