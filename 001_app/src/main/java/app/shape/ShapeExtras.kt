/*
 * Holds a shape's settings in one string-keyed map and rebuilds typed model objects from groups of
 * keys on every read. Each multi-key getter returns null as soon as one of its keys is missing or
 * of the wrong type, rather than a partial object. The setters write the same keys back, including
 * the opaque-block grid and width multiple that EditableShape.isInsideShape reads for hit testing.
 */
package app.shape

import android.graphics.Bitmap
import android.graphics.Path
import android.os.Bundle
import android.util.Size
import android.util.SparseArray
import app.diy.model.Color2
import app.diy.model.Emoji
import app.diy.model.Font
import app.diy.model.Pose
import app.diy.model.Sticker
import app.util3.ImageUtils

class ShapeExtras {
    /**
     * The key names are shared with EditableShape, which reads the transparency and eraser entries
     * directly.
     */
    var data = LinkedHashMap<String, Any>()

    /**
     * Each "?: return null" leaves the getter, so one bad key yields null for the whole emoji.
     */
    val emojiData: Emoji? get() {
            return Emoji(
                data["diy_data_emoji_id"] as? Int ?: return null,
                data["diy_data_emoji_file"] as? String ?: return null,
                data["diy_data_emoji_preview_url"] as? String ?: return null,
                data["diy_data_emoji_emotion_url"] as? String ?: return null
            )
        }

    /**
     * The id is read second here, unlike the other getters, and the last flag is always false.
     */
    val poseData: Pose? get() {
            return Pose(
                data["diy_data_pose_file"] as? String ?: return null,
                data["diy_data_pose_id"] as? Int ?: return null,
                data["diy_data_pose_url"] as? String ?: return null,
                false
            )
        }

    val simpleData: Sticker? get() {
            return Sticker(
                data["diy_data_simple_id"] as? Int ?: return null,
                data["diy_data_simple_thumb"] as? String ?: return null,
                data["diy_data_simple_url"] as? String ?: return null)
        }

    val textColorData: Color2? get() {
            return Color2(
                data["diy_data_text_color_id"] as? Int ?: return null,
                data["diy_data_text_color_string"] as? String ?: return null
            )
        }

    val textContent: String? get() {
            return data["diy_data_text_content"] as? String
        }

    val textFontData: Font? get() {
            return Font(
                data["diy_data_text_font_id"] as? Int ?: return null,
                data["diy_data_text_font_name"] as? String ?: return null
            )
        }

    /**
     * Keeps only Path values under their original keys, then passes the filtered array through
     * ImageUtils.copyPaths; returns null when the entry is absent or not a SparseArray.
     */
    val eraserPathArray: SparseArray<Path>? get() {
            (data["eraser_path_array"] as? SparseArray<*>)?.let { sparsePathArray ->
                val sparseArray = SparseArray<Path>()
                for (i in 0 until sparsePathArray.size()) {
                    val key = sparsePathArray.keyAt(i)
                    val value = sparsePathArray.valueAt(i)
                    if (value is Path) {
                        sparseArray.put(key, value)
                    }
                }
                return ImageUtils.copyPaths(sparseArray)
            }
            return null
        }

    /**
     * A missing or mistyped entry reads as UNKNOWN, which canScale leaves uncapped.
     */
    val shapeType: ShapeType get() = data["shape_type"] as? ShapeType ?: ShapeType.UNKNOWN

    val shapeUuid: String? get() = data["shape_uuid"] as? String

    fun setBundleData(value: Bundle) {
        data["bundle_data"] = value
    }

    /**
     * Width and height are stored as two separate Int entries.
     */
    fun setOriginSize(size: Size) {
        data["origin_width"] = size.width
        data["origin_height"] = size.height
    }

    fun setShapeUuid(uuid: String?) {
        // Passing null removes the key, so shapeUuid then reads null.
        if (uuid == null) {
            data.remove("shape_uuid")
        } else {
            data["shape_uuid"] = uuid
        }
    }

    fun setTransparentAreas(source: Bitmap) {
        // A 300 px bitmap stores a multiple of 10.0; 310 px stores 10.333, which isInsideShape
        // rounds up to 11 columns.
        val areas = ImageUtils.findOpaqueBlocks(source)

        data["bitmap_transparent_areas"] = areas

        // Number of 30px-wide blocks across the bitmap width
        data["bitmap_transparent_width_multiple"] =
            source.width.toFloat() / 30
    }
}
