package app.photoedit

import app.shape.EditableShape
import app.shape.ShapeType

/**
 * Shape predicates and the sticker tag lookup; [mode] selects which one runs.
 */
class StickerPredicates(arity: Int, val mode: Int) :
    kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Shared single-argument instances, one for each mode.
     */
    companion object {
        @JvmField
        val isSpecialType = StickerPredicates(1, 0)

        @JvmField
        val isStickerShape = StickerPredicates(1, 1)

        @JvmField
        val isEditSimple = StickerPredicates(1, 2)

        @JvmField
        val stickerTag = StickerPredicates(1, 3)
    }

    /**
     * Modes 0, 2 and 3 cast their argument, so a value that is not an EditableShape throws
     * ClassCastException. Mode 1 only tests the type.
     */
    override fun invoke(entry: Any?): Any? = when (mode) {
        0 -> {
            // Matches the two shape types at ordinals 6 and 7.
            val shape = entry as EditableShape
            // This check depends on the declaration order of ShapeType. Reordering the enum
            // changes which types match.
            val ordinal = shape.extras.shapeType.ordinal
            ordinal == 6 || ordinal == 7
        }

        1 -> (entry is EditableShape)

        2 -> (entry as EditableShape).extras.shapeType == ShapeType.EDIT_SIMPLE

        else -> {
            // Returns the sticker tag, or null when it is missing or empty.
            val shape = entry as EditableShape
            val tag = shape.extras.data.get("sticker_tag") as? String
            // A missing tag, a tag that is not a String, and an empty string all give null.
            tag.orEmpty().ifEmpty { null }
        }
    }
}
