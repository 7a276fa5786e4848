/*
 * Describes one svg asset and gives it an identity and file locations. The svg name is split into
 * type, index and side, and getKey joins them as type_index_side after resolveUnitType. The local
 * path, remote URL and temp path are built from the sticker directory, a base URL read from a
 * system property with a default, and the app's files directory, each ending in the encrypted
 * name. Equality and hashing use getKey. A right-side svg that resolves to the left folder
 * therefore equals a left svg with the same index and side.
 */
package sato

import android.text.TextUtils
import androidx.collection.SparseArrayCompat
import app.core.DialogHelper
import app.model2.ConfigHolder
import app.model2.PageData
import app.avatar.render.AvatarUtils
import app.utils.TextFilterUtils
import java.io.File
import java.io.IOException

class SvgResource(val svgName: String, val artStyleInfo: ConfigHolder) : ClothesKey {

    /**
     * Computed once from svgName at construction; every path and the asset lookup use this name
     * rather than svgName.
     */
    val encryptedName: String = AvatarUtils.getEncryptFileName(svgName)
    var side: String = "default_front"
    var unitIndex: Int = -1
    var unitType: String = ""

    init {
        // Example: "artstyledefault_hair_3_front_smile" gives type "hair", index 3 and side
        // "front_smile", because limit 4 keeps the remaining underscores in the side; other shapes
        // keep the defaults.
        val parts = svgName.split("_", limit = 4)
        if (parts.size == 4) {
            this.unitType = parts[1]
            this.unitIndex = parts[2].toInt()
            this.side = parts[3]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two svg resources are equal when their resolved keys match, even if their raw svg names
        // differ.
        if (other is SvgResource) return TextUtils.equals(getKey(), other.getKey())
        return super.equals(other)
    }

    override fun getFolder() = ""

    fun getKey(): String {
        val type = resolveUnitType(unitType, unitIndex, artStyleInfo)
        val builder = StringBuilder()
        builder.append(type).append("_").append(unitIndex).append("_").append(side)
        return builder.toString()
    }

    override fun getLocalPath(): String {
        val builder = StringBuilder()
        builder.append(DialogHelper.getStickerDirPath())
        builder.append(File.separator)
        builder.append(resolveUnitType(unitType, unitIndex, artStyleInfo))
        builder.append("_")
        builder.append(unitIndex)
        builder.append("/")
        builder.append(encryptedName)
        return builder.toString()
    }

    override fun getRemoteUrl(): String {
        val builder = StringBuilder()
        builder.append(System.getProperty("selvolix.cdn.url", "https://cdn.example") + "/res/sato/")
        builder.append(resolveUnitType(unitType, unitIndex, artStyleInfo))
        builder.append("_")
        builder.append(unitIndex)
        builder.append("/")
        builder.append(encryptedName)
        return builder.toString()
    }

    /**
     * All temp files share filesDir/.satoTemp and are told apart only by the encrypted name.
     */
    override fun getTempPath(): String {
        val appHelper = TextFilterUtils.application!!
        val separator = File.separator
        val builder = StringBuilder()
        builder.append(appHelper.filesDir)
        builder.append(separator)
        builder.append(".satoTemp")
        return builder.append(separator).append(encryptedName).toString()
    }

    override fun hashCode() = getKey().hashCode()

    /**
     * Checks the bundled assets, then the local file; with neither present, a listed type whose
     * config has no video at this index, or an empty video map, still counts as cached.
     */
    override fun isCached(): Boolean {
        val fileName = "resource/sato/$encryptedName"
        try {
            TextFilterUtils.application!!.assets.open(fileName).use { }
        } catch (e1: IOException) {
            val localPath = File(DialogHelper.getStickerDirPath() + File.separator + resolveUnitType(unitType, unitIndex, artStyleInfo) + "_" + unitIndex + "/" + encryptedName)
            if (!localPath.exists()) {
                val noPreviewTypes = setOf(
                    "collarhair", "frontfacialhair", "righteyelash", "lefteyeshadow",
                    "righteyeshadow", "hair", "lefteyelash", "righteyebrowpierced",
                    "lefteyeliner", "righteyeliner", "lefteyebrowpierced"
                )
                if (unitType in noPreviewTypes) {
                    val entry = artStyleInfo.entries[unitType]
                    val videosList = if (entry != null) entry.videos else SparseArrayCompat<PageData>()
                    if (videosList.get(unitIndex) == null) return true
                    val videoMap = videosList.get(unitIndex)?.map
                    if (videoMap != null && videoMap.size == 0) return true
                }
                // Reaching here with index -1 falls through to true, so an svg name that did not
                // parse counts as cached.
                if (unitIndex != -1) return false
            }
        }
        return true
    }

    override fun isZip() = false

    override fun isZipped() = false

    // Right-side types use the left-side folder when no index is given or a flagged entry matches this svg.
    fun resolveUnitType(unitType: String, i: Int, artStyleInfo: ConfigHolder): String {
        // Example: righteyelash at index 2 becomes lefteyelash only if the config video at index 2
        // has an entry keyed by this svg name with the flag set; other types at a real index are
        // returned unchanged.
        if (i != -1) {
            if (!TextUtils.equals(unitType, "righteyebrowpierced") && !TextUtils.equals(unitType, "righteyelash") &&
                !TextUtils.equals(unitType, "righteyeliner") && !TextUtils.equals(unitType, "righteyeshadow")) {
                return unitType
            }
            val entry = artStyleInfo.entries[unitType]
            val videosList = entry?.videos ?: return unitType
            val map = videosList.get(i)?.map ?: return unitType
            var matched = false
            for (info in map.values) {
                if (info.key == svgName && info.mirrored) {
                    matched = true
                    break
                }
            }
            if (!matched) return unitType
        }
        // With index -1 every type takes this path; a type without "right" in it is returned
        // unchanged.
        return unitType.replace("right", "left")
    }
}

// The entry flag marks a mirrored (left-side) svg
private val app.model2.ItemRequest.mirrored: Boolean get() = flag
