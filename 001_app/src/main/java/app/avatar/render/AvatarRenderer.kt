/*
 * Turns avatar parts into bitmaps and combines them into one avatar image. renderPart loads a
 * single part, either an SVG document (from a local file with a hashed name, or from assets as a
 * fallback) or a raster drawable (from a file or a resource). It recolors the SVG layers from the
 * part's chosen colors and any clothes color scheme, then draws the part at its scale, mirrors and
 * rotates it if needed, and tints some unit types. renderAvatar makes the canvas, may fill it
 * white and draw a shoe shadow, and calls renderPart for each part in list order, placing each
 * bitmap centered on its position before any cropping and padding. collectLayers, recolorGroup and
 * recolorLayer form the recoloring path: old and new color arrays are paired by index.
 */
package app.avatar.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import com.microsoft.appcenter.analytics.Analytics
import app.privario.EditorViewHolder
import app.avatar.assets.UiDelegateHolder as MainTabController
import app.utils.TextFilterUtils
import app.avatar3.AvatarUnitState
import app.avatar3.ImageOptions
import app.avatar.request.RenderRequest
import app.canvas.CanvasLimits
import app.clothes.ClothesListResult
import app.clothes.catalogsource.ClothesListLoader
import app.clothes.data.ClothesColorSchemeInfo
import app.clothes.scheme.ClothesSchemeLoader
import app.image.BitmapCropper
import app.sticker.ui.StickerPageController
import app.svg.ColorRef
import app.svg.ContainerNode
import app.svg.GroupLayer
import app.svg.MenuItemView
import app.svg.PartLayer
import app.svg.RecolorLayer
import app.svg.SaveStartedEvent
import app.svg.SvgDocument
import app.svg.SvgRenderer
import app.svg.ViewBox
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object AvatarRenderer {

    /**
     * Clears no paint flags and sets anti-aliasing and bitmap filtering. Each canvas created here
     * installs this filter, so drawing is smoothed even when the Paint passed to a draw call lacks
     * those flags.
     */
    @JvmField
    val drawFilter = PaintFlagsDrawFilter(
        0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    // ==================== 公共渲染入口 ====================

    /**
     * 渲染单个部件为 Bitmap。
     * @return 渲染成功返回 Bitmap，失败返回 null
     */
    @JvmStatic
    fun renderPart(unit: StickerPageController, options: ImageOptions, zoomScale: Float): Bitmap? {
        // The controller's untyped fields are cast to the unit state, the catalog result and the
        // base directory. A null field gives null, but a non-null object of another type throws
        // ClassCastException, which renderAvatar catches per part.
        val state = unit.owner as AvatarUnitState?
        val binding = unit.binding as ClothesListResult?
        val basePath = unit.extra as String?

        val maskFaceForHead = options.maskFace
        // Without a unit state there is nothing to resolve, so the method returns before any
        // loading.
        if (state == null) return null

        // formattedLabel must hold a Number (the resource id) and unitLabel a String (the relative
        // file name). The part is skipped only when both are missing, that is when the id is 0 and
        // the label is empty.
        val resId = (state.formattedLabel.value as Number).toInt()
        val renderPath = state.unitLabel.value as String?
        if (resId == 0 && TextUtils.isEmpty(renderPath)) return null

        val defaultPath = ""
        val itemInfo = state.itemInfo
        // When there is no item info, the asset path falls back to empty, so the emptiness checks
        // below pick the resource branch instead.
        val assetSvgPath: String = itemInfo?.svgPath ?: ""
        var drawable: Drawable? = null
        var svgSource: SvgDocument? = null

        // Any exception during loading is swallowed. Whatever was assigned before the failure
        // stays, so if nothing loaded, the null check after the block returns null.
        try {
            when {
                // 无 basePath 时，从文件或资源加载
                TextUtils.isEmpty(basePath) -> {
                    // With no base directory, an SVG is read when there is no resource id but
                    // there is an asset path, or when the asset path ends in ".svg". For example,
                    // resId 0 with "a/b.png" still goes to loadFromFile, while resId 5 with an
                    // empty path loads the drawable resource.
                    if ((resId == 0 && !TextUtils.isEmpty(assetSvgPath))
                        || (!TextUtils.isEmpty(assetSvgPath) && assetSvgPath.endsWith(".svg"))
                    ) {
                        svgSource = loadFromFile(assetSvgPath, renderPath)
                    } else {
                        // If the application reference or its resources are null, drawable stays
                        // null and the method returns null below.
                        drawable = TextFilterUtils.application?.resources?.let {
                            ResourcesCompat.getDrawable(it, resId, null)
                        }
                    }
                }

                // PNG/WebP/JPG 位图资源
                !renderPath.isNullOrEmpty() &&
                        (renderPath.endsWith(".png") || renderPath.endsWith(".webp") || renderPath.endsWith(".jpg")) -> {
                    // In raster mode the file is looked up under basePath. Decoding with inDensity
                    // 480 and the device density as the target makes BitmapFactory scale the
                    // image: on a 240 dpi screen, a 480 px wide file decodes to 240 px.
                    val bitmapFile = File(basePath, renderPath)
                    if (bitmapFile.exists()) {
                        val config = BitmapFactory.Options().apply {
                            inDensity = 480
                            inTargetDensity = TextFilterUtils.application!!.resources.displayMetrics.densityDpi
                        }
                        val raw = BitmapFactory.decodeFile("$basePath/$renderPath", config)
                        drawable = BitmapDrawable(TextFilterUtils.application!!.resources, raw)
                    } else {
                        // When the file is absent, the label is resolved to a packaged drawable id
                        // through AvatarUtils and loaded as a resource instead.
                        val fallbackId = AvatarUtils.getDrawableResId(renderPath)
                        drawable = TextFilterUtils.application?.resources?.let {
                            ResourcesCompat.getDrawable(it, fallbackId, null)
                        }
                    }
                }

                // SVG 文件路径
                !renderPath.isNullOrEmpty() && renderPath.endsWith(".svg") -> {
                    // The extension is removed: "hat.svg" becomes "hat", which is loaded from
                    // "$basePath/hat". loadFromFile then replaces "hat" in that path with its
                    // hashed file name.
                    val name = renderPath.substring(0, renderPath.lastIndexOf("."))
                    svgSource = loadFromFile("$basePath/$name", name)
                }

                // 默认 SVG 路径
                else -> {
                    // Reached when a base directory exists but the label is empty or has an
                    // extension not handled above; the item's asset path is then used.
                    svgSource = loadFromFile(assetSvgPath, renderPath)
                }
            }
        } catch (e: Exception) {
            // 忽略加载失败
        }

        // Neither source loaded, so there is nothing to render.
        if (drawable == null && svgSource == null) return null

        val unitName = state.unitType
        val pageIndex = state.avatarItem?.index ?: -1
        // The result gates both the SVG recoloring below and the final bitmap tinting. The page
        // index is -1 when the unit has no avatar item.
        val isEnabled = AvatarUtils.isFeatureEnabled(pageIndex, binding, unitName)
        val colorRefInfo = state.primaryPart
        val avatarDetails = state.avatarInfo

        // 对 SVG 文档应用颜色替换
        if (isEnabled && svgSource != null) {
            // faceNameKey is later passed to Color.parseColor, so it holds a face color string. It
            // serves as the base for face-relative shadow colors.
            val faceNameKey = AvatarUtils.getFaceName(avatarDetails, binding)
            // Stays empty unless a left eye shadow selection with an index other than -1 matches
            // an item in the catalog's "lefteyeshadow" category. A non-empty value later makes one
            // eye color slot transparent. binding must be non-null once such a selection exists.
            var lefteyeshadowItemId: String? = ""
            if (avatarDetails != null) {
                val lefteyeshadowSel = avatarDetails.selections["lefteyeshadow"]
                if (lefteyeshadowSel != null && lefteyeshadowSel.selectedIndex != -1) {
                    val shadowItemId = lefteyeshadowSel.itemId
                    val shadowCategory = binding!!.categories["lefteyeshadow"]
                    if (shadowCategory != null) {
                        val shadowItem = shadowCategory.items.find {
                            it.itemId == shadowItemId
                        }
                        if (shadowItem != null) {
                            lefteyeshadowItemId = shadowItem.itemKey
                        }
                    }
                }
            }

            // The secondary part's colors are the ones being searched for in the SVG (the
            // targets). The primary part's colors below supply what replaces them. A missing
            // secondary part leaves all four as empty strings.
            val customItem = state.secondaryPart
            var customA: String? = ""
            var customB: String? = ""
            var customC: String? = ""
            var customD: String? = ""
            if (customItem != null) {
                customA = customItem.colorA
                customB = customItem.colorB
                customC = customItem.colorC
                customD = customItem.colorD
            }

            // 从基础颜色推算各替换色
            var replaceA: String? = ""
            var replaceB: String? = ""
            var replaceC: String? = ""
            var replaceD: String? = ""
            var shadowA: String? = ""

            // Each replacement is derived per unit type. Slot A takes the shadow color of colorA
            // for eyebrows and eyelashes, and colorA unchanged for every other unit.
            if (colorRefInfo != null) {
                replaceA = when (unitName) {
                    "lefteyebrow", "righteyebrow" -> AvatarUtils.getShadowColor(colorRefInfo.colorA)
                    "lefteyelash", "righteyelash" -> AvatarUtils.getShadowColor(colorRefInfo.colorA)
                    else -> colorRefInfo.colorA
                }

                val resolvedA = colorRefInfo.colorA
                // Slot B darkens colorA through an HSV adjustment: (-5, 0.1, -0.55) for skin and
                // clothing units, (-10, 0.1, -0.55) for hair units. For the nose it takes the dark
                // shadow of colorA, or of the face color when colorA is empty. Other units use
                // colorB. The emptiness checks keep Color.parseColor, which throws on an empty
                // string, from running.
                replaceB = when (unitName) {
                    "face", "nakedbody", "body", "ears", "neck",
                    "freckle", "leftnakedthigh", "rightnakedthigh",
                    "leftnakedforearm", "rightnakedforearm",
                    "leftnakedcalf", "rightnakedcalf",
                    "leftnakedboom", "rightnakedboom",
                    "rightwidelegthigh", "rightwidelegcalf",
                    "leftwidelegthigh", "leftwidelegcalf",
                    "lefthand", "righthand", "tops",
                    "leftshoes", "rightshoes" -> {
                        if (TextUtils.isEmpty(resolvedA)) "" else {
                            val hsv = AvatarUtils.adjustHsvColor(-5.0f, 0.1f, -0.55f, Color.parseColor(resolvedA))
                            AvatarUtils.colorToHexString(hsv)
                        }
                    }
                    "facialhair", "frontfacialhair", "beard", "collarhair", "hair" -> {
                        if (TextUtils.isEmpty(resolvedA)) "" else {
                            val hsv = AvatarUtils.adjustHsvColor(-10.0f, 0.1f, -0.55f, Color.parseColor(resolvedA))
                            AvatarUtils.colorToHexString(hsv)
                        }
                    }
                    "nose" -> {
                        if (TextUtils.isEmpty(resolvedA)) {
                            AvatarUtils.getDarkShadowColor(faceNameKey)
                        } else {
                            AvatarUtils.getDarkShadowColor(resolvedA)
                        }
                    }
                    else -> colorRefInfo.colorB
                }

                replaceC = colorRefInfo.colorC

                val resolvedD = colorRefInfo.colorA
                // Slot D uses the light shadow of colorA for the skin and clothing units plus
                // "coat", a lighter HSV variant (-7, 0.07, -0.15) for hair units, a face-based
                // light shadow for the nose, and colorD for everything else.
                replaceD = when (unitName) {
                    "face", "nakedbody", "body", "ears", "neck",
                    "freckle", "leftnakedthigh", "rightnakedthigh",
                    "leftnakedforearm", "rightnakedforearm",
                    "leftnakedcalf", "rightnakedcalf",
                    "leftnakedboom", "rightnakedboom",
                    "rightwidelegthigh", "rightwidelegcalf",
                    "leftwidelegthigh", "leftwidelegcalf",
                    "lefthand", "righthand", "tops",
                    "leftshoes", "rightshoes", "coat" -> {
                        AvatarUtils.getLightShadowColor(resolvedD)
                    }
                    "facialhair", "frontfacialhair", "beard", "collarhair", "hair" -> {
                        if (TextUtils.isEmpty(resolvedD)) "" else {
                            val hsv = AvatarUtils.adjustHsvColor(-7.0f, 0.07f, -0.15f, Color.parseColor(resolvedD))
                            AvatarUtils.colorToHexString(hsv)
                        }
                    }
                    "nose" -> {
                        if (TextUtils.isEmpty(resolvedD)) {
                            AvatarUtils.getLightShadowColor(faceNameKey)
                        } else {
                            AvatarUtils.getLightShadowColor(resolvedD)
                        }
                    }
                    else -> colorRefInfo.colorD
                }

                // colorE is used only in the hair branch, where a non-empty value drives the
                // replacements for the last three template colors.
                shadowA = colorRefInfo.colorE
            }

            // 未选择脸部时，脸部类别中的部件改用透明色
            if (maskFaceForHead && avatarDetails!!.selections["face"] == null) {
                // The face unit names are cached on EditorViewHolder, with one set per style
                // (primary or secondary). The first call builds the set from that style's catalog
                // and stores it; later calls reuse it. An empty set is cached if the catalog has
                // no face category.
                val viewHolder = EditorViewHolder.getInstance()
                val secondaryStyle = avatarDetails.secondaryStyle
                var faceUnits = if (secondaryStyle) {
                    viewHolder.secondaryFaceUnits as HashSet<String>?
                } else {
                    viewHolder.primaryFaceUnits as HashSet<String>?
                }
                if (faceUnits == null) {
                    faceUnits = HashSet()
                    val faceCategory = ((viewHolder.getDataSource(secondaryStyle).clothesLoader as ClothesListLoader)
                        .getData() as ClothesListResult).categories["face"]
                    if (faceCategory != null) {
                        for (faceUnit in faceCategory.units) {
                            faceUnits.add(faceUnit.name)
                        }
                    }
                    if (secondaryStyle) {
                        viewHolder.secondaryFaceUnits = faceUnits
                    } else {
                        viewHolder.primaryFaceUnits = faceUnits
                    }
                }
                // Only slots whose custom color is non-empty are blanked. A slot without a custom
                // color has no target to match, so it keeps its derived value.
                if (faceUnits.contains(unitName)) {
                    if (!TextUtils.isEmpty(customA)) {
                        replaceA = "#00000000"
                    }
                    if (!TextUtils.isEmpty(customB)) {
                        replaceB = "#00000000"
                    }
                    if (!TextUtils.isEmpty(customC)) {
                        replaceC = "#00000000"
                    }
                    if (!TextUtils.isEmpty(customD)) {
                        replaceD = "#00000000"
                    }
                }
            }

            // 脸部皱纹特殊处理
            val replaceS: String?
            if ("facewrinkle" == unitName) {
                // A face wrinkle keeps only slot D, set to the face light shadow. Blanking S, B
                // and C makes their needReplace checks in the generic branch false, so only D can
                // trigger recoloring.
                replaceD = AvatarUtils.getLightShadowColor(faceNameKey)
                replaceS = ""
                replaceC = ""
                replaceB = ""
            } else {
                // For every other unit, slot A's replacement is replaceA as derived above,
                // possibly already made transparent by face masking.
                replaceS = replaceA
            }

            // Hair, eyes and mouth map fixed template hex colors, along with the custom colors for
            // hair, to derived shades. Every other unit maps its four custom colors to their
            // replacements, and only when at least one of them changes.
            when (unitName) {
                "collarhair", "frontfacialhair", "hair", "facialhair" -> {
                    // The hair template colors map by position: "#737373" gets the shadow of S.
                    // Without colorE, the last three map to S, B and D. With colorE, they map to
                    // colorE and to two HSV variants of it that use the same adjustments as hair
                    // slots B and D.
                    val shadowS = AvatarUtils.getShadowColor(replaceS)
                    val layers = collectLayers(svgSource.root, null)
                    // Targets and replacements are paired by index; recolorLayer reads newColors
                    // at the position where it found a match in oldColors. Both arrays must keep
                    // the same order, and replacements must be at least as long as targets.
                    val targets = arrayOf<String?>(customA, customB, "#737373", customD,
                        "#D3D3D3", "#999999", "#AFAFAF")
                    val replacements = if (TextUtils.isEmpty(shadowA)) {
                        arrayOf<String?>(replaceS, replaceB, shadowS, replaceD, replaceS, replaceB, replaceD)
                    } else {
                        arrayOf<String?>(replaceS, replaceB, shadowS, replaceD, shadowA,
                            if (TextUtils.isEmpty(shadowA)) "" else
                                AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(-10.0f, 0.1f, -0.55f, Color.parseColor(shadowA))),
                            if (!TextUtils.isEmpty(shadowA))
                                AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(-7.0f, 0.07f, -0.15f, Color.parseColor(shadowA)))
                            else defaultPath)
                    }
                    // A group layer is handed to recolorGroup, which recolors its direct
                    // RecolorLayer children. Any other layer is recolored directly.
                    if (layers.size > 0) {
                        for (layer in layers) {
                            if (layer is GroupLayer) {
                                recolorGroup(layer, targets, replacements)
                            } else {
                                recolorLayer(layer, targets, replacements)
                            }
                        }
                    }
                }

                "righteye", "lefteye" -> {
                    // The eye shades come from the face color (a darker fill and the light shadow)
                    // and from the eye color in replaceA (a lighter, a slightly darker and a much
                    // darker variant, with value -0.6). Each is matched to one of six fixed
                    // template colors.
                    val fillDark = if (TextUtils.isEmpty(faceNameKey)) "" else
                        AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(-5.0f, 0.1f, -0.35f, Color.parseColor(faceNameKey)))
                    val strokeDark = AvatarUtils.getLightShadowColor(faceNameKey)
                    val strokeAltDark = if (TextUtils.isEmpty(replaceA)) "" else
                        AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(10.0f, 0.1f, 0.35f, Color.parseColor(replaceA)))
                    val fillAltDark = if (TextUtils.isEmpty(replaceA)) "" else
                        AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(-5.0f, -0.05f, -0.2f, Color.parseColor(replaceA)))
                    val fallbackDark = if (!TextUtils.isEmpty(replaceA)) {
                        AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(0.0f, 0.0f, -0.6f, Color.parseColor(replaceA)))
                    } else defaultPath
                    val layers = collectLayers(svgSource.root, null)
                    val targets = arrayOf<String?>("#A5A5A5", "#999999", "#D8D8D8", "#D6D6D6", "#666666", "#1E1E1E")
                    val replacements = arrayOf<String?>(replaceA, fillDark, strokeDark, strokeAltDark, fillAltDark, fallbackDark)
                    // 已选左眼影时，对应颜色位设为透明
                    if (!TextUtils.isEmpty(lefteyeshadowItemId)) {
                        // Index 2 pairs with the "#D8D8D8" target, whose replacement would
                        // otherwise be the face light shadow. Making it transparent when a left
                        // eye shadow is selected hides that slot.
                        replacements[2] = "#00000000"
                    }
                    if (layers.size > 0) {
                        for (layer in layers) {
                            if (layer is GroupLayer) {
                                recolorGroup(layer, targets, replacements)
                            } else {
                                recolorLayer(layer, targets, replacements)
                            }
                        }
                    }
                }

                "mouth" -> {
                    // The mouth maps five fixed colors to: replaceA, a slightly darker replaceA,
                    // the face light shadow, the face dark shadow, and a much darker replaceA
                    // (value -0.6). A shade built from an empty replaceA is an empty string.
                    val fillDarkMouth = if (TextUtils.isEmpty(replaceA)) "" else
                        AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(-5.0f, 0.05f, -0.15f, Color.parseColor(replaceA)))
                    val strokeMouth = AvatarUtils.getLightShadowColor(faceNameKey)
                    val fallbackMouth = AvatarUtils.getDarkShadowColor(faceNameKey)
                    val strokeAltMouth = if (!TextUtils.isEmpty(replaceA)) {
                        AvatarUtils.colorToHexString(AvatarUtils.adjustHsvColor(-10.0f, 0.1f, -0.6f, Color.parseColor(replaceA)))
                    } else defaultPath
                    val layers = collectLayers(svgSource.root, null)
                    val targets = arrayOf<String?>("#CCCCCC", "#A4A4A4", "#D8D8D8", "#999999", "#040404")
                    val replacements = arrayOf<String?>(replaceA, fillDarkMouth, strokeMouth, fallbackMouth, strokeAltMouth)
                    if (layers.size > 0) {
                        for (layer in layers) {
                            if (layer is GroupLayer) {
                                recolorGroup(layer, targets, replacements)
                            } else {
                                recolorLayer(layer, targets, replacements)
                            }
                        }
                    }
                }

                else -> {
                    // 检查是否需要颜色替换
                    val needReplaceA = !TextUtils.isEmpty(replaceS) &&
                            !TextUtils.isEmpty(customA) && replaceS != customA
                    val needReplaceB = !TextUtils.isEmpty(replaceB) &&
                            !TextUtils.isEmpty(customB) && replaceB != customB
                    val needReplaceC = !TextUtils.isEmpty(replaceC) &&
                            !TextUtils.isEmpty(customC) && replaceC != customC
                    val needReplaceD = !TextUtils.isEmpty(replaceD) &&
                            !TextUtils.isEmpty(customD) && replaceD != customD

                    // A slot counts only when both its custom and replacement colors are non-empty
                    // and they differ. For example, customA "#FF0000" with replaceS "#FF0000"
                    // needs no change, and if no slot qualifies, layer collection is skipped
                    // entirely.
                    if (needReplaceA || needReplaceB || needReplaceC || needReplaceD) {
                        val layers = collectLayers(svgSource.root, null)
                        val targets = arrayOf<String?>(customA, customB, customC, customD)
                        val replacements = arrayOf<String?>(replaceS, replaceB, replaceC, replaceD)

                        if (layers.size > 0) {
                            for (layer in layers) {
                                if (layer is GroupLayer) {
                                    recolorGroup(layer, targets, replacements)
                                } else {
                                    recolorLayer(layer, targets, replacements)
                                }
                            }
                        }
                    }
                }
            }
        }

        // 应用服装配色方案
        if (svgSource != null) {
            // Right-side unit names use the left template key ("rightshoes" becomes "leftshoes"),
            // so both sides share one scheme entry. This pass runs for every SVG, whether or not
            // recoloring is enabled, and after the color pass, so scheme colors are matched
            // against the already recolored values.
            val clothesTemplateId = unitName.replace("right", "left")
            val schemeInfo = avatarDetails!!.schemeSelections[clothesTemplateId]
            if (schemeInfo != null) {
                // The scheme catalog comes from the loader on EditorViewHolder's root. The clothes
                // id selects the scheme list, and the first entry with the selected scheme id is
                // used.
                val colorInfo = EditorViewHolder.getInstance().root as MainTabController
                val avatarColorInfo = (colorInfo.challengeUnreadMark as ClothesSchemeLoader).getData() as ClothesColorSchemeInfo
                val schemeItems = avatarColorInfo.schemeMap[schemeInfo.clothesId]
                if (schemeItems != null) {
                    val targetScheme = schemeItems.firstOrNull {
                        TextUtils.equals(it.schemeId, schemeInfo.schemeId)
                    }
                    if (targetScheme != null) {
                        val replaceKey = clothesTemplateId
                        val replaceInfo = targetScheme.replaceColorMap[replaceKey]
                        if (replaceInfo != null) {
                            val oldReplaceColor = ArrayList<String?>()
                            val replaceSource = ArrayList<String?>()
                            // Each map entry is split into parallel old and new lists in iteration
                            // order, so every key stays paired with its own value by index.
                            for ((oldKey, oldValue) in replaceInfo) {
                                oldReplaceColor.add(oldKey)
                                replaceSource.add(oldValue)
                            }
                            val layers = collectLayers(svgSource.root, null)
                            val targets = oldReplaceColor.toTypedArray()
                            val replacements = replaceSource.toTypedArray()
                            if (layers.size > 0) {
                                for (layer in layers) {
                                    if (layer is GroupLayer) {
                                        recolorGroup(layer, targets, replacements)
                                    } else {
                                        recolorLayer(layer, targets, replacements)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 解析缩放参数
        var scale = state.unitOffsetX / 100.0f
        // Scales are percentages: unitOffsetX 150 gives 1.5, and with zoomScale 2 it becomes 3.0.
        // A zero result becomes 1.0, so a part with no size still draws at its natural size. A
        // zoomScale of zero or less leaves the scale unzoomed.
        if (zoomScale > 0.0f) {
            scale *= zoomScale
        }
        if (0.0f == scale) {
            scale = 1.0f
        }

        // The height and padding scales are derived the same way but have no fallback. A value of
        // zero or less makes the SVG width or height fall back to the main scale.
        var heightScale = state.unitOffsetY / 100.0f
        if (zoomScale > 0.0f) {
            heightScale *= zoomScale
        }

        var offsetScale = state.unitPadding / 100.0f
        if (zoomScale > 0.0f) {
            offsetScale *= zoomScale
        }

        // hasHair must hold a Boolean; it decides whether the rendered bitmap is mirrored
        // horizontally.
        val hasHair = state.hasHair.value as Boolean
        var combined: Bitmap? = null

        // 情况 1：基于位图的 Drawable
        if (drawable is BitmapDrawable) {
            val intrinsicW = drawable.intrinsicWidth
            val intrinsicH = drawable.intrinsicHeight
            // Raster sizes are divided by a third of the screen density, so at density 3.0 they
            // are unchanged. At density 2.0, a 300 px wide drawable at scale 1 becomes 300 / 0.667
            // = 450 px.
            val density = AvatarUtils.getScreenDensity() / 3.0f
            val scaledW = (intrinsicW / density * scale).toInt()
            val scaledH = (intrinsicH / density * scale).toInt()

            // A zero or negative dimension returns null, because Bitmap.createBitmap rejects such
            // sizes.
            if (scaledW <= 0 || scaledH <= 0) return null

            try {
                // If there is not enough memory for the bitmap, the part yields null instead of
                // failing the whole avatar.
                combined = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(combined)
                canvas.drawFilter = drawFilter
                drawable.isFilterBitmap = true
                drawable.setBounds(0, 0, scaledW, scaledH)
                drawable.draw(canvas)
            } catch (e: OutOfMemoryError) {
                return null
            }
        }
        // 情况 2：基于 SVG 的渲染
        else if (svgSource != null) {
            var bitmapW = 0
            var bitmapH = 0
            val viewBox = svgSource.root?.viewBox
            if (viewBox != null) {
                val vbW = viewBox.width
                val vbH = viewBox.height
                // SVG size follows the viewBox. A 200×100 viewBox at scale 1.5, with no height or
                // padding scale, gives 300×150. A heightScale of 2 instead makes the width 400.
                bitmapW = if (heightScale > 0.0f) (vbW * heightScale).toInt() else (vbW * scale).toInt()
                bitmapH = if (offsetScale > 0.0f) (vbH * offsetScale).toInt() else (vbH * scale).toInt()
            }

            // Without a viewBox both sizes stay 0, so the part returns null.
            if (bitmapW <= 0 || bitmapH <= 0) return null

            // 超出尺寸上限时不做额外处理，仍按原尺寸渲染
            if (bitmapW > CanvasLimits.maxWidth * 1.0f || bitmapH > CanvasLimits.maxHeight * 1.0f) {
            }

            // Allocation failure returns null for this part only.
            try {
                combined = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                return null
            }

            val canvas = Canvas(combined)
            canvas.drawFilter = drawFilter
            try {
                // The target viewBox covers the whole bitmap, so the document is scaled to fill
                // it. A rendering exception is swallowed, and the possibly partly drawn bitmap is
                // still returned.
                val viewBox = ViewBox(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
                val renderer = SvgRenderer(canvas)
                renderer.draw(svgSource, viewBox)
            } catch (e: Exception) {
                // 忽略渲染失败
            }
        }

        // 情况 3：水平镜像
        if (combined != null && hasHair) {
            // preScale(-1, 1) flips the bitmap, and createBitmap keeps the same width and height.
            // On OutOfMemoryError an event records the method and an estimated size of width ×
            // height × 4 (for example 500×400 gives 800000), and the bitmap becomes null, so the
            // later steps are skipped.
            val mirrorMatrix = Matrix()
            mirrorMatrix.preScale(-1.0f, 1.0f)
            val src = combined
            try {
                combined = Bitmap.createBitmap(src, 0, 0,
                    src.width, src.height, mirrorMatrix, true)
            } catch (e: OutOfMemoryError) {
                val config = Bitmap.Config.ARGB_8888
                val properties = mutableMapOf("method" to "mirrorBitmapHorizontal")
                val bytesPerPixel = when (config) {
                    Bitmap.Config.ARGB_8888 -> 4
                    Bitmap.Config.RGB_565 -> 2
                    else -> 1
                }
                properties["byteCount"] = (src.height * src.width * bytesPerPixel).toString()
                Analytics.trackEvent("Dev_BitmapOutOfMemoryEvent", properties)
                combined = null
            }
        }

        // 情况 4：镜像后应用旋转
        if (combined != null) {
            // unitScale is used as the rotation in degrees. It is skipped at 0 or a multiple of
            // 360, and a negative value gets 360 added, so -90 becomes 270. A rotated bitmap takes
            // the size of its bounding box: 100×50 turned 90 degrees gives 50×100.
            val rotation = state.unitScale
            if (0.0f != rotation && rotation % 360.0f != 0.0f) {
                val normalizedRotation =
                    if (rotation < 0.0f) rotation + 360.0f else rotation
                val rotateMatrix = Matrix()
                rotateMatrix.postRotate(normalizedRotation)
                val src = combined
                val w = src.width
                val h = src.height
                try {
                    combined = Bitmap.createBitmap(src, 0, 0,
                        w, h, rotateMatrix, true)
                } catch (e: OutOfMemoryError) {
                    // Reports the failed allocation in the same way as mirroring, then drops the
                    // bitmap so the part is not drawn.
                    val config = Bitmap.Config.ARGB_8888
                    val properties = mutableMapOf("method" to "rotateBitmap")
                    val bytesPerPixel = when (config) {
                        Bitmap.Config.ARGB_8888 -> 4
                        Bitmap.Config.RGB_565 -> 2
                        else -> 1
                    }
                    properties["byteCount"] = (src.height * src.width * bytesPerPixel).toString()
                    Analytics.trackEvent("Dev_BitmapOutOfMemoryEvent", properties)
                    combined = null
                }
            }
        }

        // 对 eye shadow/blush/piercings 应用颜色着色
        if (combined != null && isEnabled) {
            // Tinting runs after mirroring and rotation, and only when the feature is enabled. It
            // covers raster parts as well as SVG ones. Eye shadow and blush use SRC, which
            // replaces the pixel color with the tint; piercings use OVERLAY.
            when (unitName) {
                "lefteyeshadow", "righteyeshadow" -> {
                    combined = AvatarUtils.applyColorTint(combined, colorRefInfo, PorterDuff.Mode.SRC)
                }
                "blush" -> {
                    combined = AvatarUtils.applyColorTint(combined, colorRefInfo, PorterDuff.Mode.SRC)
                }
                "lipspierced", "nosepierced", "lefteyebrowpierced", "righteyebrowpierced" -> {
                    combined = AvatarUtils.applyColorTint(combined, colorRefInfo, PorterDuff.Mode.OVERLAY)
                }
            }
        }

        return combined
    }

    /**
     * 渲染完整头像为 Bitmap，并按选项裁剪、补边。
     */
    @JvmStatic
    fun renderAvatar(request: RenderRequest, options: ImageOptions, zoomScale: Float): Bitmap? {
        // Returns null unless there is at least one part and both canvas dimensions are non-zero.
        val parts = request.parts as List<*>?
        val canvasWidth = options.canvasWidth
        val canvasHeight = options.canvasHeight
        val cropResult = options.cropToContent
        val fillWhite = options.fillWhite
        val drawShoeShadow = options.showShoeShadow
        if (parts != null && parts.size != 0 && canvasWidth != 0 && canvasHeight != 0) {
            // An allocation failure prints the stack trace and returns null for the whole avatar.
            var bitmap: Bitmap? = try {
                Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return null
            }
            val canvas = Canvas(bitmap)
            canvas.drawFilter = drawFilter
            // This anti-aliased, filtered and dithered paint draws every part bitmap and also the
            // padded copy at the end.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            // The white fill is laid down first, so every part and the shadow are drawn over it.
            if (fillWhite) {
                canvas.drawColor(Color.WHITE)
            }
            // The shoe shadow needs a body, a face and at least two shoe units (right shoes listed
            // before left). It is drawn before any part, so the parts cover it.
            if (drawShoeShadow) {
                if (options.showShoeShadow) {
                    val allParts = request.parts as List<*>?
                    if (allParts != null) {
                        val body = allParts.firstOrNull {
                            (it as AvatarUnitState).unitType == "body"
                        } as AvatarUnitState?
                        if (body != null) {
                            val leftShoes = allParts.filter { (it as AvatarUnitState).unitType == "leftshoes" }
                            val rightShoes = allParts.filter { (it as AvatarUnitState).unitType == "rightshoes" }
                            val face = allParts.firstOrNull {
                                (it as AvatarUnitState).unitType == "face"
                            } as AvatarUnitState?
                            if (face != null) {
                                val shoes = rightShoes + leftShoes
                                if (shoes.size >= 2) {
                                    val firstShoe = shoes[0] as AvatarUnitState
                                    val secondShoe = shoes[1] as AvatarUnitState
                                    // 鞋底阴影图
                                    val shadowBitmap = BitmapFactory.decodeResource(
                                        TextFilterUtils.application!!.resources, 2131230962)
                                    // The shadow scale is the face's unitOffsetX × zoom / 160, so
                                    // 160 at zoom 1 gives 1.0. At that scale, with the lower shoe
                                    // at y 900 and the body at x 540, the shadow sits at x = 540 −
                                    // 239.5 = 300.5 and y = 900 − 81.5 + 100 = 918.5.
                                    val shadowScale = face.unitOffsetX * zoomScale / 160
                                    val bodyX = body.positionX * zoomScale
                                    val shadowY = 100 * shadowScale +
                                            (Math.max(firstShoe.positionY, secondShoe.positionY) * zoomScale - 163 * shadowScale / 2)
                                    val matrix = Matrix()
                                    matrix.postScale(shadowScale, shadowScale)
                                    matrix.postTranslate(bodyX - 479 * shadowScale / 2, shadowY)
                                    canvas.drawBitmap(shadowBitmap, matrix, AvatarPaints.bitmapPaint)
                                }
                            }
                        }
                    }
                }
            }
            // Parts are drawn in list order, so later parts are painted over earlier ones.
            val size = parts.size
            var rect: Rect? = null
            for (i in 0 until size) {
                val part = parts[i] as AvatarUnitState?
                if (part != null) {
                    // Each part gets a fresh controller carrying the request's catalog and base
                    // directory, which renderPart reads back from the controller's owner, binding
                    // and extra fields.
                    val unit = StickerPageController(21, false)
                    unit.owner = part
                    unit.binding = request.binding as ClothesListResult?
                    unit.extra = request.extra as String?
                    var partBitmap: Bitmap?
                    try {
                        // Any exception from renderPart, including failed casts or null
                        // assertions, drops only this part; the rest of the avatar is still drawn.
                        partBitmap = renderPart(unit, options, zoomScale)
                    } catch (e: Exception) {
                        val failedLabel = part.unitLabel.value as String?
                        partBitmap = null
                    }
                    if (partBitmap != null) {
                        val partWidth = partBitmap.width
                        val partHeight = partBitmap.height
                        // The bitmap is centered on the zoomed position. A 200×100 part at (300,
                        // 400) with zoom 1 is drawn into (200, 350, 400, 450).
                        val centerX = part.positionX * zoomScale
                        val centerY = part.positionY * zoomScale
                        val w = partWidth.toFloat()
                        val left = centerX - w / 2.0f
                        val h = partHeight.toFloat()
                        val top = centerY - h / 2.0f
                        val dst = RectF(left, top, w + left, h + top)
                        canvas.drawBitmap(partBitmap, null, dst, paint)
                        if (TextUtils.equals(part.unitType, null)) {
                            // Builds a square around the part: for a 200×100 box centered at (300,
                            // 400), the radius is 100, giving (200, 300, 400, 500). When several
                            // parts match, the last one drawn sets the square.
                            val dstCenterX = dst.centerX()
                            val dstCenterY = dst.centerY()
                            val radius = Math.max(dst.width(), dst.height()) / 2.0f
                            rect = Rect((dstCenterX - radius).toInt(), (dstCenterY - radius).toInt(),
                                (dstCenterX + radius).toInt(), (dstCenterY + radius).toInt())
                        }
                    }
                }
            }
            // intersect shrinks the rect in place and returns false when it does not overlap the
            // canvas, in which case the full canvas is kept.
            if (rect != null && rect.intersect(0, 0, canvasWidth, canvasHeight)) {
                // The crop square is clipped to the canvas, since createBitmap throws outside it.
                bitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
            }
            // The crop result may be null, in which case padding is skipped and null is returned.
            if (cropResult) {
                bitmap = BitmapCropper.crop(bitmap)
                if (bitmap != null && options.addPadding) {
                    val ratio = options.paddingRatio
                    val width = bitmap.width
                    val height = bitmap.height
                    // Centers the crop on a square canvas: for 300×200 with ratio 1.2, the side is
                    // 360 and the offsets are dx 30 and dy 80. The unpadded bitmap is recycled
                    // after being copied.
                    val side = (Math.max(width, height) * ratio).toInt()
                    val dx = (side - width) / 2
                    val dy = (side - height) / 2
                    val padded = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
                    Canvas(padded).drawBitmap(bitmap, dx.toFloat(), dy.toFloat(), paint)
                    bitmap.recycle()
                    bitmap = padded
                }
            }
            return bitmap
        }
        return null
    }

    /**
     * 递归收集容器中的所有图层。
     */
    @JvmStatic
    fun collectLayers(n: SaveStartedEvent?, collector: MutableList<PartLayer>?): MutableList<PartLayer> {
        // One list is passed through the whole recursion; the top call with null creates it.
        // Containers are flattened depth-first in child order. A PartLayer child is added as is,
        // without descending into it, and any other child type is ignored.
        val layers = collector ?: ArrayList()
        if (n == null) return layers
        val children = n.children ?: return layers
        for (child in children) {
            if (child == null) continue
            if (child is ContainerNode) {
                collectLayers(child, layers)
            } else if (child is PartLayer) {
                layers.add(child)
            }
        }
        return layers
    }

    /**
     * 从 APK assets 加载 SVG 文档。
     */
    @JvmStatic
    fun loadFromAssets(context: Context, renderPath: String?): SvgDocument? {
        var assetStream: InputStream? = null
        try {
            // The label is resolved to an asset path, and the asset stream is decrypted using that
            // path, inflated and parsed. Any failure returns null, and the finally block still
            // closes the asset stream.
            val resolvedPath = AvatarUtils.getResourcePath(renderPath, true)
            assetStream = context.assets.open(resolvedPath)
            val decryptedStream = AvatarUtils.decryptStream(assetStream, resolvedPath)
            val inflatedStream = AvatarUtils.inflateBytes(decryptedStream)
            val parser = MenuItemView()
            return parser.parse(inflatedStream)
        } catch (ex: Exception) {
            return null
        } finally {
            if (assetStream != null) {
                try {
                    assetStream.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * 从本地文件存储加载 SVG 文档。
     */
    @JvmStatic
    fun loadFromFile(resourcePath: String, unitLabel: String?): SvgDocument? {
        var assetStream: InputStream? = null
        try {
            // Every occurrence of the label in the path is replaced by its hashed file name. A
            // null label throws, which the catch turns into null. A missing file falls back to the
            // packaged asset looked up by the label, not by the path.
            val hashedPath = resourcePath.replace(unitLabel!!,
                AvatarUtils.getHashedFileName(unitLabel))
            val file = File(hashedPath)
            if (!file.exists()) {
                // 文件不存在时回退到 assets
                return loadFromAssets(TextFilterUtils.application!!, unitLabel)
            }
            assetStream = FileInputStream(file)
            // The hashed path, not the original one, is what the decryption receives, matching the
            // file actually read.
            val decryptedStream = AvatarUtils.decryptStream(assetStream, hashedPath)
            val inflatedStream = AvatarUtils.inflateBytes(decryptedStream)
            val parser = MenuItemView()
            return parser.parse(inflatedStream)
        } catch (ex: Exception) {
            return null
        } finally {
            if (assetStream != null) {
                try {
                    assetStream.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * 替换组内各 RecolorLayer 的颜色。
     */
    @JvmStatic
    fun recolorGroup(q: PartLayer, oldColors: Array<String?>, newColors: Array<String?>) {
        // The cast throws if the layer is not a GroupLayer, so callers check the type first. Only
        // direct RecolorLayer children are recolored; nothing deeper is visited.
        val g = q as GroupLayer
        val children = g.children
        for (t in children) {
            if (t is RecolorLayer) {
                recolorLayer(t, oldColors, newColors)
            }
        }
    }

    /**
     * 将单个 PartLayer 图层的颜色替换为新的颜色。
     */
    @JvmStatic
    fun recolorLayer(q: PartLayer, oldColors: Array<String?>, newColors: Array<String?>) {
        // Uses the primary style, or else the secondary one; with neither, nothing changes. Up to
        // five slots are examined: fill, stroke, fillAlt and strokeAlt (each only if it is a
        // ColorRef) and the fallback.
        val style = q.primary ?: q.secondary ?: return
        val fill = style.fill
        val stroke = style.stroke
        val fillAlt = style.fillAlt
        val strokeAlt = style.strokeAlt

        val colorRefs = arrayOfNulls<ColorRef>(5)
        if (fill is ColorRef) colorRefs[0] = fill
        if (stroke is ColorRef) colorRefs[1] = stroke
        if (fillAlt is ColorRef) colorRefs[2] = fillAlt
        if (strokeAlt is ColorRef) colorRefs[3] = strokeAlt
        colorRefs[4] = style.fallback

        val colorValues = IntArray(5)
        for (i in 0 until 5) {
            val ref = colorRefs[i]
            colorValues[i] = if (ref != null) ref.colorValue else 0
        }

        // Targets are parsed once per call. newColors is indexed by the positions in oldColors, so
        // it must be at least as long.
        val newColorLen = oldColors.size
        val colorValuesN = IntArray(newColorLen)
        for (i in oldColors.indices) {
            colorValuesN[i] = AvatarUtils.parseHexColor(oldColors[i])
        }

        for (i in 0 until 5) {
            val colorValue = colorValues[i]
            if (colorValue != 0) {
                for (j in 0 until newColorLen) {
                    if (colorValue == colorValuesN[j]) {
                        val newColor = AvatarUtils.parseHexColor(newColors[j])
                        // The ColorRef is changed in place, so the SVG document itself is
                        // modified. A slot whose value is 0 is never matched. Each slot is
                        // replaced at most once: the first matching target wins, so if a color
                        // equals both targets[1] and targets[3], it gets newColors[1].
                        colorRefs[i]!!.colorValue = newColor
                        break
                    }
                }
            }
        }
    }
}
