/*
 * Renders a 600x600 preview of one clothes item and serves it to the image loader as a file
 * stream. openStream builds a selection state that holds the item's units, taken from its tag
 * infos through ClothesFilterMapper, plus the item itself under its group. It picks a preview
 * layout yaml from the item's previewType and renders into the clothesPreview folder under the app
 * data dir. The options object belongs to one source: openStream fills it before rendering, cancel
 * sets its cancelled flag, and that flag is checked after rendering. The output path serves as
 * cache key and as the basis of equality, so sources with the same clothes id and groupType match.
 */
package app.sticker.source

import app.avatar.render.AvatarUtils as AdManager
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.clothes.data.ClothesIndex
import app.clothes.data.ClothesPreviewMapInfo
import app.clothes.data.ClothesPreviewItem
import app.clothes.data.ClothesTagInfo
import app.clothes2.ClothesSelectionState
import app.clothes2.UnitSelection
import app.glide.ImageSource
import app.privario.EditorViewHolder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/** A clothes preview map entry (a ClothesPreviewItem) under the names the preview reads. */
private val Any.previewType get() = (this as ClothesPreviewItem).previewType
private val Any.trimPaddingSize get() = (this as ClothesPreviewItem).trimPaddingSize
private val Any.isTransparentSkin get() = (this as ClothesPreviewItem).isTransparentSkin

/** The render options under the names the preview sets: keep the file, where, fit whole, zoom. */
private var ImageOptions.cacheEnabled: Boolean
    get() = saveEnabled
    set(value) { saveEnabled = value }
private var ImageOptions.filePath: String?
    get() = outputPath
    set(value) { outputPath = value }
private var ImageOptions.preserveAspect: Boolean
    get() = fitCenter
    set(value) { fitCenter = value }
private var ImageOptions.zoom: Float
    get() = scale
    set(value) { scale = value }

/** The configs the clothes preview reads, under the editor's name for them. */
private val EditorViewHolder.dataRepository get() = ClothesPreviewData

/** The clothes index (the editor's clothes index loader) and the preview layout of each clothes id. */
private object ClothesPreviewData {
    /** Waits on the calling (loader) thread for the editor's merged clothes index. */
    val clothesIndex = AwaitedLoader { EditorViewHolder.getInstance().repositories.clothesIndexLoader }

    /** The clothes preview config (yato/clothes_preview.yaml): clothes id to type, trim and skin flag. */
    val clothesDataProvider = object : lazy.AbstractLoader() {
        // Entries whose value is not a map are skipped. A missing previewType becomes an empty
        // string, and a missing or non-numeric trimPaddingSize becomes 1.2. isTransparentSkin is
        // true only for a boolean true, not the string "true". A null yaml gives an empty map.
        override fun create(): Any {
            val yaml = app.push.YamlLoader.loadMap(app.utils.TextFilterUtils.application, "yato/clothes_preview.yaml", true)
            // A LinkedHashMap keeps the yaml order, and each key is the id's string form.
            val items = LinkedHashMap<String, ClothesPreviewItem>()
            yaml?.forEach { (id, value) ->
                val entry = value as? Map<*, *> ?: return@forEach
                items[id.toString()] = ClothesPreviewItem(
                    id.toString(),
                    entry["previewType"]?.toString() ?: "",
                    entry["trimPaddingSize"]?.toString()?.toFloatOrNull() ?: 1.2f,
                    entry["isTransparentSkin"] == true,
                )
            }
            return ClothesPreviewMapInfo(items)
        }
    }
}

class ClothesPreviewSource(val clothesInfo: ClothesUIUnitInfo, val groupType: String, val useCache: Boolean) : ImageSource {

    /**
     * This runs at construction, so building a source creates the folder as a side effect.
     * Example: clothes id 12 in group top gives clothesPreview/12-top-preview-600-600.
     */
    val filePath: String = run {
        val clothesPreviewDir = File(AvatarUtils.getAppDataDir(), "clothesPreview")
        if (!clothesPreviewDir.exists()) {
            clothesPreviewDir.mkdirs()
        }
        val absolutePath = clothesPreviewDir.absolutePath
        val fileName = "${clothesInfo.clothesId}-${groupType}-preview-$WIDTH-$HEIGHT"
        File(absolutePath, fileName).absolutePath
    }

    var stream: FileInputStream? = null

    /**
     * Shared by openStream, which fills it, and by cancel and isCancelled, which use its cancelled
     * flag.
     */
    val options = ImageOptions()

    override fun close() {
        stream?.let {
            try {
                it.close()
            } catch (ioException: IOException) {
            }
        }
        stream = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun openStream(): InputStream {
        // This is the config entry for this clothes id, or null when there is none; the fallbacks
        // below then apply.
        val filePathYamlFileName = (EditorViewHolder.getInstance().dataRepository.clothesDataProvider.getData() as ClothesPreviewMapInfo).clothesPreviewYamlMap[clothesInfo.clothesId]
        val clothesIndex = EditorViewHolder.getInstance().dataRepository.clothesIndex.load() as ClothesIndex
        val selectedClothesId = clothesInfo.clothesId
        val clothesSelectionState = ClothesSelectionState().apply {
            hasChanges = useCache
            // Tags with priority -1 are dropped, and the rest are keyed by unit type, with null
            // stored as an empty string. A later tag with the same unit type replaces an earlier
            // one, and an unknown clothes id gives an empty map.
            unitMap = (clothesIndex.itemsById[selectedClothesId]?.groups?.values?.asSequence()?.filter(ClothesFilterMapper.validFilter as (ClothesTagInfo) -> Boolean)?.map(ClothesFilterMapper.converter as (ClothesTagInfo) -> UnitSelection)?.associateBy {
                it.unitType ?: ""
            } ?: emptyMap()).toMutableMap()
            // Only the previewed item is selected, under the info's own groupType; clothesId must
            // not be null here.
            clothesSelectMap = LinkedHashMap<String, String>().also { hashMap ->
                hashMap[clothesInfo.groupType] = selectedClothesId!!
            }
            selectColor(clothesInfo, clothesIndex, groupType, LinkedHashMap())
        }

        // Example: previewType pants gives clothes_preview_pants.yaml. dress_unfold, any unknown
        // type and a missing entry all use the dress_unfold layout.
        val yamlFileName = when (filePathYamlFileName?.previewType) {
            "coat" -> "clothes_preview_coat.yaml"
            "pants" -> "clothes_preview_pants.yaml"
            "coat_unfold" -> "clothes_preview_coat_unfold.yaml"
            "dress" -> "clothes_preview_dress.yaml"
            "dress_unfold" -> "clothes_preview_dress_unfold.yaml"
            else -> "clothes_preview_dress_unfold.yaml"
        }
        // These fallbacks are the same defaults the config loader uses for missing fields.
        val trimPaddingSize = filePathYamlFileName?.trimPaddingSize ?: 1.2f
        val isTransparentSkin = filePathYamlFileName?.isTransparentSkin ?: false
        // Saving is turned on and aimed at filePath, because the result is read back from that
        // file rather than returned.
        options.cacheEnabled = true
        options.filePath = filePath
        options.preserveAspect = true
        options.zoom = trimPaddingSize
        options.isTransparentSkin = isTransparentSkin
        options.width = WIDTH
        options.height = HEIGHT
        // AdManager is AvatarUtils under an import alias.
        AdManager.renderToFile(EditorViewHolder(clothesSelectionState, yamlFileName, ""), options)
        // Cancellation is checked first, so a cancelled request throws even when a file from an
        // earlier render exists.
        if (options.cancelled) {
            throw IOException("ImageUtils.createImage is cancelled")
        } else if (File(filePath).exists()) {
            val fileInputStream = FileInputStream(filePath)
            stream = fileInputStream
            return fileInputStream
        } else {
            throw IOException("ImageUtils.createImage is null")
        }
    }

    override fun getCacheKey(): String = cacheKey()

    fun cacheKey(): String {
        // The key covers clothes id, group and size, but not useCache or the config's trim and
        // skin values.
        return filePath
    }

    override fun cancel() {
        options.cancelled = true
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ClothesPreviewSource) {
            filePath == other.filePath
        } else false
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }

    override fun isCancelled(): Boolean {
        return options.cancelled
    }

    companion object {
        private const val WIDTH = 600
        private const val HEIGHT = 600
    }
}
