/*
 * Resolves an avatar unit into an svg name and a folder-and-index variant, from which both file
 * paths are built. The values are lazy and depend on each other in order. svgName is resolved
 * first, variantInfo reads svgName, and both paths use isResolved and therefore variantInfo. A
 * unit counts as resolved only when the variant has a non-empty folder and an index other than -1.
 */
package sato

import app.core.DialogHelper
import app.model2.PageData
import app.avatar.render.AvatarUtils
import java.io.File

class UnitInfo(
    val unitStyleInfo: PageData,
    val unitType: String,
    val unitIndex: Int,
    val unitVision: String,
    val unitState: String,
    val styleIndex: Int
) {

    val svgName: String by lazy { resolveSvgName() }
    val variantInfo: Pair<String, Int> by lazy { resolveVariant() }

    /**
     * Empty for an unresolved unit; ResourceLoader.toResources relies on that emptiness to skip
     * the unit.
     */
    val svgPath: String by lazy { if (isResolved()) buildSvgPath(variantInfo, svgName) else "" }

    val zipPath: String by lazy { if (isResolved()) buildZipPath(variantInfo, svgName) else "" }

    fun isResolved(): Boolean {
        val variant = variantInfo
        return variant.first.isNotEmpty() && variant.second != -1
    }

    /**
     * Uses the style map entry keyed vision_state, or a default artstyledefault name, and appends
     * _primary_index when detail and styleIndex supply both.
     */
    private fun resolveSvgName(): String {
        val str = if (unitType.isNotEmpty() && unitStyleInfo.index != -1) {
            unitStyleInfo.map?.get("${unitVision}_$unitState")?.key
                ?: "artstyledefault_${unitType}_${unitIndex}_${unitVision}_${unitState}"
        } else {
            ""
        }
        val det = unitStyleInfo.map?.get("${unitVision}_$unitState")?.detail
        // The entry's own detail is used only when it has a primary value; otherwise the
        // style-wide detail applies.
        val detail = if (det?.primary.isNullOrEmpty()) unitStyleInfo.detail else det
        val primary = detail?.primary ?: ""
        val idx = detail?.secondary?.get(styleIndex, -1) ?: -1
        return if (primary.isNotEmpty() && idx != -1) "${str}_${primary}_$idx" else str
    }

    /**
     * Example: type righteyelash with svg name "artstyledefault_lefteyelash_2_front_open" swaps to
     * lefteyelash, then finds "_lefteyelash_2_" among the candidate indexes and returns
     * ("lefteyelash", 2).
     */
    private fun resolveVariant(): Pair<String, Int> {
        var unitType = this.unitType
        if (svgName.isNotEmpty() && unitType.isNotEmpty()) {
            if (!svgName.contains(unitType)) {
                unitType = if (unitType.contains("right")) {
                    unitType.replace("right", "left")
                } else {
                    unitType.replace("left", "right")
                }
            }
        } else {
            unitType = ""
        }
        val keys = mutableListOf<Int>()
        keys.add(unitStyleInfo.index)
        unitStyleInfo.keys?.let { keys.addAll(it) }
        // The style's own index is tried before its extra keys, and the first index found in the
        // name wins.
        val index = keys.firstOrNull { svgName.contains("_${unitType}_${it}_") } ?: -1
        return Pair(unitType, index)
    }

    private fun buildSvgPath(variant: Pair<String, Int>, name: String): String {
        val folder = variant.first
        val index = variant.second
        return StringBuilder()
            .append(DialogHelper.getStickerDirPath())
            .append(File.separator)
            .append("${folder}_$index")
            .append(File.separator)
            .append(name)
            .toString()
    }

    /**
     * Same folder as the svg path, but the file name is the encrypted one.
     */
    private fun buildZipPath(variant: Pair<String, Int>, name: String): String {
        val folder = variant.first
        val index = variant.second
        return StringBuilder()
            .append(DialogHelper.getStickerDirPath())
            .append(File.separator)
            .append("${folder}_$index")
            .append(File.separator)
            .append(AvatarUtils.getEncryptFileName(name))
            .toString()
    }
}
