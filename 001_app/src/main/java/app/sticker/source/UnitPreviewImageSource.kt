/*
 * Renders a preview image of one avatar unit, chosen by unit type and id, and returns it as an
 * in-memory PNG stream. openStream finds the unit's feature cell in the gender's clothes list and
 * loads the matching art style template. It copies the template's units, adding a right-hand twin
 * for each left-hand one, resolves each unit against the style config and waits for its resources.
 * It then renders the layers and converts the bitmap. The avatar state is cloned at construction,
 * and the cancel flag lives in the shared ImageOptions.
 */
package app.sticker.source

import android.text.TextUtils
import sato.ResourceLoader
import app.sticker.source.AwaitedLoader as AvatarPathLoader
import app.avatar.render.AvatarRenderer
import app.avatar.render.AvatarUtils
import app.avatar.image.EditorRepositories as AvatarRepository
import app.avatar2.AvatarFormat
import app.avatar2.AvatarPath
import app.avatar2.PreviewTemplateItem
import app.avatar3.AvatarUnitState
import app.avatar3.ImageOptions
import app.clothes.ClothesListResult
import app.feature.FeatureCellInfo
import lazy.AbstractLoader as ClothesLoader
import app.clothes2.ClothesSelectionState
import app.coin.ui.CoinPresenter
import app.glide.ImageSource
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarDbMapper
import app.collect.MapUtils
import app.avatar.mapping.StringUtils
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

/**
 * A template unit's fields under the names the preview copy uses; the copy follows the template
 * config's order (scaleX, scaleY, x, y, scale, angle, style, colour, vision, state, resource).
 */
private var PreviewTemplateItem.itemId: Float
    get() = scaleX
    set(value) { scaleX = value }
private var PreviewTemplateItem.layerName: Float
    get() = scaleY
    set(value) { scaleY = value }
private var PreviewTemplateItem.clothesType: Int
    get() = unitStyleId
    set(value) { unitStyleId = value }
private var PreviewTemplateItem.clothesGroupId: Int
    get() = unitColorId
    set(value) { unitColorId = value }
private val PreviewTemplateItem.dependents: String? get() = unitVision
private fun PreviewTemplateItem.setDependents(value: String?) { unitVision = value }
private var PreviewTemplateItem.region: String?
    get() = unitState
    set(value) { unitState = value }
private var PreviewTemplateItem.extraData: String?
    get() = resourceName
    set(value) { resourceName = value }

/** The preview's render settings: the canvas width and height and the zoom, as the key and render read them. */
private val ImageOptions.previewType get() = width
private val ImageOptions.previewStyle get() = height
private val ImageOptions.previewSize get() = scale

/** An avatar row's key: its uuid, the time it was last changed and its units (an edit not yet saved changes only those). */
private val app.sticker.ui.AvatarRecord.uniqueKey get() = "${uuid}_${updateTime}_$unitsJson"

/** The editor's art style templates (AvatarFormat), read on the loader thread. */
private val EditorViewHolder.repository get() = repositories
/**
 * Wraps the repository's formatLoader in an AvatarPathLoader so that openStream can load it as an
 * AvatarFormat.
 */
private val AvatarRepository.pathLoader get() = AvatarPathLoader { formatLoader }

/** A feature cell's template name parts: the unit and the template variant. */
private val FeatureCellInfo.pathName get() = name
private val FeatureCellInfo.variant get() = subName

/** The feature config a gender's loader gives. */
private fun ClothesLoader.load(): Any? = getData()

/** The config holder the layer download runs against. */
private fun MapUtils.getConfigHolder() = fetchResult()

/** Without a style config there are no layers to fetch. */
private fun ResourceLoader.filterLoadable(layers: List<AvatarUnitState>?) = filterLoadable(layers.orEmpty())

private fun MapUtils.toInputStream(bitmap: android.graphics.Bitmap) = toPngStream(bitmap)

/** Without a config holder nothing can be fetched, and only an empty layer list counts as loaded. */
private fun ResourceLoader.prefetchAndWait(units: ArrayList<sato.UnitInfo>, config: app.model2.ConfigHolder?) {
    if (config != null) prefetchAndWait(units, config)
}
/**
 * With no config holder, openStream therefore fails whenever units remain to fetch.
 */
private fun ResourceLoader.allLoaded(units: List<sato.UnitInfo>, config: app.model2.ConfigHolder?): Boolean =
    if (config != null) allLoaded(units, config) else units.isEmpty()

/**
 * ImageSource rendering the preview of a single avatar unit
 */
internal class UnitPreviewImageSource(
    avatarInfo: ClothesSelectionState,
    private val unitType: String,
    private val unitId: Int,
    private val imageOptions: ImageOptions
) : ImageSource {

    // A copy, so later edits to the caller's avatar state change neither what this source renders
    // nor its key.
    private val avatarInfo = ClothesSelectionState.cloneAvatarInfo(avatarInfo)
    private val cacheKey: String
    private var cachedStream: ByteArrayInputStream? = null

    // The key joins the avatar row key, unit type, unit id, the literal preview and the width,
    // height and scale with no separator; for example unit type hair, id 12 and a 200 by 200
    // canvas at scale 1.0 append hair12preview2002001.0.
    init {
        val mapped = AvatarDbMapper.entityFromAvatarData(avatarInfo)
        cacheKey = mapped.uniqueKey +
            unitType +
            unitId +
            "preview" +
            imageOptions.previewType +
            imageOptions.previewStyle +
            imageOptions.previewSize
    }

    companion object {
        @JvmStatic
        fun copyUnitInfo(unitInfo: PreviewTemplateItem): PreviewTemplateItem {
            val result = PreviewTemplateItem()
            val itemType = unitInfo.unitType
            if (itemType == null) {
                result.unitType = ""
            } else {
                result.unitType = itemType
            }

            result.itemId = unitInfo.itemId
            result.layerName = unitInfo.layerName
            result.offsetX = unitInfo.offsetX
            result.offsetY = unitInfo.offsetY
            result.scale = unitInfo.scale
            result.rotation = unitInfo.rotation

            val clothesType = unitInfo.clothesType
            if (clothesType == 0) {
                result.clothesType = -1
            } else {
                result.clothesType = clothesType
            }

            val clothesGroupId = unitInfo.clothesGroupId
            if (clothesGroupId <= 0) {
                result.clothesGroupId = -1
            } else {
                result.clothesGroupId = clothesGroupId
            }

            result.setDependents(unitInfo.dependents)

            val region = unitInfo.region
            if (region == null) {
                result.region = "default"
            } else {
                result.region = region
            }

            result.extraData = unitInfo.extraData
            return result
        }
    }

    override fun openStream(): InputStream {
        val styleMap = MapUtils.getConfigHolder()
        // hasChanges picks the gender here: true reads the boy clothes list and, below, the boy_
        // template prefix.
        val isBoy = avatarInfo.hasChanges
        val itemType = (EditorViewHolder.getInstance()
            .getImageByGender(isBoy).clothesLoader as ClothesLoader)
            .load() as ClothesListResult

        // only the first group of the requested unit type is searched
        var featureInfo: FeatureCellInfo? = null
        // When the first matching group lacks the id, the loop still stops there, featureInfo
        // stays null and openStream throws.
        for (info in itemType.groups) {
            if (TextUtils.equals(info.unitType, unitType)) {
                for (cell in info.cells) {
                    if (cell.id == unitId) {
                        featureInfo = cell
                        break
                    }
                }
                break
            }
        }

        if (featureInfo == null) {
            throw IOException("FeatureUICellInfo is null")
        }

        // The template key is the gender prefix, the cell name and, when present, an underscore
        // and the variant; for example a boy avatar with name hair and variant 2 gives boy_hair_2,
        // and an empty variant gives boy_hair.
        val avatarPath = buildString {
            append(if (avatarInfo.hasChanges) "boy_" else "girl_")
            append(featureInfo.pathName)
            if (!TextUtils.isEmpty(featureInfo.variant)) {
                append("_")
                append(featureInfo.variant)
            }
        }

        // A key missing from the format's paths throws NullPointerException at the !! rather than
        // an IOException.
        val path = ((((EditorViewHolder.getInstance()
            .repository as AvatarRepository)
            .pathLoader as AvatarPathLoader)
            .load() as AvatarFormat)
            .paths[avatarPath] as AvatarPath?)!!

        val list = ArrayList<PreviewTemplateItem>()
        // Every template unit is copied. A unit whose type contains left also gets a copy renamed
        // to right, unless a unit of that right type is already in the list built so far, so each
        // left unit yields at most one right twin.
        for (unitInfo in path.units) {
            val info = copyUnitInfo(unitInfo)
            list.add(info)

            val type = info.unitType
            if (StringUtils.contains(type, "left", false)) {
                val anotherInfo = list.firstOrNull {
                    it.unitType == StringUtils.replace(info.unitType, "left", "right")
                }
                if (anotherInfo == null) {
                    val newInfo = copyUnitInfo(unitInfo)
                    newInfo.unitType = StringUtils.replace(info.unitType, "left", "right")
                    list.add(newInfo)
                }
            }
        }

        // Stays null when no style config is loaded, and filterLoadable then sees an empty list;
        // units for which getOrCreateItem gives null are left out.
        var list2: ArrayList<AvatarUnitState>? = null
        if (styleMap != null) {
            list2 = ArrayList()
            for (unitInfo in list) {
                val item = AvatarUtils.getOrCreateItem(unitInfo.unitType, avatarInfo)
                if (item != null) {
                    val styleInfo = AvatarUtils.getStyleInfo(item, styleMap)
                    val layerInfo = AvatarUtils.getLayerInfo(item, styleMap)
                    AvatarUtils.applyVisionName(layerInfo, item, styleMap)
                    val itemDefaultInfo = AvatarUtils.getItemDefaultInfo(item, styleMap)
                    list2.add(AvatarUnitState(avatarInfo, unitInfo, styleInfo, layerInfo, itemDefaultInfo, 1.0f))
                }
            }
        }

        // The config holder is read again for the download, so one that was loaded while the units
        // were being built is used.
        val freshConfig = MapUtils.getConfigHolder()
        val loadableList = ResourceLoader.filterLoadable(list2)
        ResourceLoader.prefetchAndWait(loadableList, freshConfig)
        if (!ResourceLoader.allLoaded(loadableList, freshConfig)) {
            throw IOException("downloadUnitInfoList failed")
        }

        // Checked after the download wait and again after rendering, so a cancel during either
        // step ends the open with an IOException and leaves cachedStream unset.
        if (imageOptions.cancelled) {
            throw IOException("ImageUtils.createImage is cancelled")
        }

        val buildLayerList = AvatarUtils.buildLayerList(avatarInfo, path, styleMap)
        val presenter = CoinPresenter(20)
        presenter.parts = buildLayerList
        presenter.binding = itemType
        // Renders the built layer list at the preview scale from the options; a null bitmap is
        // reported as an IOException.
        val tempPath = AvatarRenderer.renderAvatar(
            presenter,
            imageOptions,
            imageOptions.previewSize
        ) ?: throw IOException("SvgUtils.createBitmap is null")

        if (imageOptions.cancelled) {
            throw IOException("ImageUtils.createImage is cancelled")
        }
        val avatarInfo = MapUtils.toInputStream(tempPath)
        cachedStream = avatarInfo
        return avatarInfo
    }

    override fun getCacheKey(): String {
        return cacheKey
    }

    override fun cancel() {
        imageOptions.cancelled = true
    }

    override fun isCancelled(): Boolean {
        return imageOptions.cancelled
    }

    override fun close() {
        try {
            cachedStream?.close()
        } catch (e: IOException) {
            // closing errors are ignored
        }
        cachedStream = null
    }
}
