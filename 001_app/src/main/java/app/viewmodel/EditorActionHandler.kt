/*
 * Carries out the DIY sticker editor's actions on a PhotoEditorController and captures its state
 * for undo and redo. EditorActionHandler picks its action by kind each time it is invoked with one
 * argument. EditorLazyProvider builds an EditorSnapshot of the background, the canvas source and
 * each shape with its filter and a copied matrix, and kind 0 puts such a snapshot back. Background
 * and sticker bitmaps load through Glide, with the view model's loading value marking the latest
 * request. Saving renders the layers, exports them on the IO dispatcher, then sets the title bar's
 * event on the main thread.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.clothes2.ClothesSelectionState
import app.core.AnalyticsState
import app.diy.model.Background
import app.diy.model.Color2
import app.diy.model.Emoji
import app.diy.model.Font
import app.diy.model.Pose
import app.diy.model.Sticker
import app.gltexture.BitmapTexture
import app.gltexture.Source
import app.gpu.filter.OverlayFilter
import app.shape.BaseShape
import app.shape.EditableShape
import app.shape.ShapeExtras
import app.shape.ShapeType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zalbetec.ZalbeTecAvatar
import zalbetec.ZalbeTecAvatarComponent
import zalbetec.ZalbeTecExporter
import zalbetec.ZalbeTecRelativePosition
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.max

/**
 * One editor state as the DIY editor's history keeps it: the background, the canvas source, and
 * every shape with its filter and a copy of its matrix, in drawing order.
 */
class EditorSnapshot(
    val background: Background?,
    val source: Source?,
    val shapes: List<Triple<BaseShape, OverlayFilter, Matrix>>
)

/**
 * The DIY sticker editor's actions on its PhotoEditorController, chosen by [kind]:
 * 0 restores a history snapshot, 1 the first pose (an Event's Triple), 2 loads a background,
 * 3 adds a sticker, 4 sets pose and emoji, 5 adds or restyles a text, 6 saves the DIY sticker to
 * diy_sticker_db, 7 redo, 8 undo.
 */
class EditorActionHandler(private val controller: PhotoEditorController, private val kind: Int) : (Any?) -> Any? {
    /**
     * shapeMap is cast to a LinkedHashMap, so iteration follows insertion order; both the snapshot
     * and save depend on that order.
     */
    @Suppress("UNCHECKED_CAST")
    private val shapes get() = controller.shapeMap as LinkedHashMap<BaseShape, OverlayFilter>
    /**
     * controller.values and controller.matrix are cast to the history and the activity; any other
     * type there throws ClassCastException on first use.
     */
    private val history get() = controller.values as HistoryManager
    private val activity get() = controller.matrix as ComponentActivity

    /**
     * Every kind returns Unit, and a kind outside 0 to 8 does nothing. The value must have the
     * type its kind casts to, or a ClassCastException is thrown.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> restore(value as EditorSnapshot)
            // Kinds 1 and 4 take the same Triple. Pose and emoji may be null, but a null theme
            // fails the non-null cast.
            1, 4 -> {
                val (theme, pose, emoji) = value as Triple<*, *, *>
                PhotoEditorController.updateSticker(controller, theme as ClothesSelectionState, pose as Pose?, emoji as Emoji?)
            }
            2 -> loadBackground(value as Background)
            3 -> addSticker(value as Sticker)
            5 -> {
                // Only the second and third elements are read, and both must be non-null.
                val (_, font, color) = value as Triple<*, *, *>
                addText(font as Font, color as Color2)
            }
            6 -> save()
            7 -> history.redo()
            8 -> history.undo()
        }
        return Unit
    }

    private fun restore(snapshot: EditorSnapshot) {
        controller.scale = snapshot.background
        // A snapshot without a source leaves the canvas's current source in place.
        if (snapshot.source != null) controller.binding.canvas.setSource(snapshot.source)
        val map = LinkedHashMap<BaseShape, OverlayFilter>()
        val container = controller.binding.shapeContainer
        // The container's list is cleared and refilled in snapshot order, so it matches the new
        // map's order.
        container.shapes.clear()
        for ((shape, filter, matrix) in snapshot.shapes) {
            // Each restored shape gets its own copy of the saved matrix, so later edits to the
            // shape leave the snapshot intact for another restore.
            shape.matrix = Matrix(matrix)
            map[shape] = filter
            container.shapes.add(shape)
        }
        controller.shapeMap = map
        container.postInvalidate()
        controller.binding.canvas.setFilter(controller.filter)
        controller.refreshShapes()
        controller.syncSelection()
    }

    private fun loadBackground(background: Background) {
        // Recording the requested background first lets onResourceReady drop a result that is no
        // longer the latest choice.
        controller.stickerViewModel.backgroundLoading.value = background
        Glide.with(activity).asBitmap().load(background.url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // A later choice replaces this one while it loads.
                if (controller.stickerViewModel.backgroundLoading.value != background) return
                controller.setBackground(background, BitmapTexture(resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Unlike a background, a finished sticker load is always added, even if a newer sticker was
     * requested meanwhile; the loading marker is cleared only while it still names this sticker.
     */
    private fun addSticker(sticker: Sticker) {
        controller.stickerViewModel.stickerLoading.value = sticker
        val extras = ShapeExtras()
        extras.data["shape_type"] = ShapeType.DIY_SIMPLE
        // A fresh UUID on each call means adding the same sticker twice gives two shapes with
        // distinct ids.
        extras.setShapeUuid(UUID.randomUUID().toString())
        extras.data["diy_data_simple_id"] = sticker.id
        extras.data["diy_data_simple_thumb"] = sticker.thumb
        extras.data["diy_data_simple_url"] = sticker.url
        Glide.with(activity).asBitmap().load(sticker.url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (controller.stickerViewModel.stickerLoading.value == sticker) {
                    controller.stickerViewModel.stickerLoading.value = null
                }
                // The bitmap is kept in the extras because save reads shape_bitmap to redraw this
                // shape into the foreground layer.
                extras.data["shape_bitmap"] = resource
                controller.addShape(extras, resource)
                controller.stickerViewModel.stickerSelection.value = sticker
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** The selected text shape takes the font and color; with none selected a new text is added. */
    private fun addText(font: Font, color: Color2) {
        val selected = controller.binding.shapeContainer.selected as? EditableShape
        // Only a selected DIY_TEXT shape counts; with any other shape selected, a new text is
        // made.
        val old = selected?.extras?.takeIf { it.shapeType == ShapeType.DIY_TEXT }
        // The text comes from the old shape, else from the input field when it is non-empty, else
        // "Text". For example, an empty field with no text selected gives "Text".
        val content = old?.textContent ?: controller.binding.addTextPart.editText.text?.toString()?.takeIf { it.isNotEmpty() } ?: "Text"
        val extras = ShapeExtras()
        extras.data["shape_type"] = ShapeType.DIY_TEXT
        // Reusing the old shape's uuid ties the restyled text to that shape; otherwise a new id is
        // made.
        extras.setShapeUuid(old?.shapeUuid ?: UUID.randomUUID().toString())
        extras.data["diy_data_text_content"] = content
        extras.data["diy_data_text_font_id"] = font.id
        extras.data["diy_data_text_font_name"] = font.name
        extras.data["diy_data_text_color_id"] = color.id
        extras.data["diy_data_text_color_string"] = color.color
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The text size is an eighth of the editing area; for example, 1080 gives 135 px.
        paint.textSize = controller.defaultSize / 8f
        paint.typeface = ResourcesCompat.getFont(activity, AnalyticsState.fontResourceId(font))
        // A color string that cannot be parsed falls back to black instead of failing.
        paint.color = try { Color.parseColor(color.color) } catch (e: IllegalArgumentException) { Color.BLACK }
        // createBitmap throws on a zero width or height, so each is kept at least 1 pixel.
        val width = max(1, paint.measureText(content).toInt())
        val metrics = paint.fontMetrics
        val height = max(1, (metrics.descent - metrics.ascent).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Drawing at y = -ascent puts the tallest glyphs at the bitmap's top. For example, ascent
        // -30 and descent 8 give a bitmap 38 pixels high with its baseline at 30.
        Canvas(bitmap).drawText(content, 0f, -metrics.ascent, paint)
        extras.data["shape_bitmap"] = bitmap
        controller.addShape(extras, bitmap)
        controller.stickerViewModel.fontSelection.value = font
        controller.stickerViewModel.colorSelection.value = color
    }

    /**
     * Writes the background, the stickers and texts (foreground) and the avatar's place to a new
     * DIY sticker folder and its row in diy_sticker_db, then sends the title bar's event.
     */
    private fun save() {
        val size = controller.defaultSize
        // Before any background tap the editor shows the first background (the default, preselected in its list).
        val background = (controller.scale ?: controller.stickerViewModel.pageTypeLiveData.value?.backgroundList?.firstOrNull()) as Background?
        val ordered = shapes.keys.filterIsInstance<EditableShape>()
        // The first DIY_EMOTION shape becomes the avatar, and one without pose data gives no
        // avatar. Any later emotion shapes are kept as foreground only when they hold a bitmap.
        val emotion = ordered.firstOrNull { it.extras.shapeType == ShapeType.DIY_EMOTION }
        val avatar = emotion?.let { shape ->
            val pose = shape.extras.poseData ?: return@let null
            val emoji = shape.extras.emojiData
            // The point array holds four corners as x,y pairs; the centre is their mean.
            val p = shape.pointArray
            val cx = (p[0] + p[2] + p[4] + p[6]) / 4f
            val cy = (p[1] + p[3] + p[5] + p[7]) / 4f
            // w is taken between corners 0 and 1, and h between corners 1 and 2.
            val w = PhotoEditorController.distance(PointF(p[0], p[1]), PointF(p[2], p[3]))
            val h = PhotoEditorController.distance(PointF(p[2], p[3]), PointF(p[4], p[5]))
            // The angle is the direction of the first edge in degrees; for example, from (0,0) to
            // (100,100) it is 45.
            val angle = Math.toDegrees(atan2((p[3] - p[1]).toDouble(), (p[2] - p[0]).toDouble())).toFloat()
            // Position and size are divided by the editing area's size, so they are fractions. For
            // example, a centre x of 540 in a 1080 area gives 0.5, and the larger of w and h is
            // the size.
            ZalbeTecAvatar(
                ZalbeTecAvatarComponent(pose.file, pose.url),
                emoji?.let { ZalbeTecAvatarComponent(it.file, it.emotionUrl) },
                ZalbeTecRelativePosition(cx / size, cy / size, max(w, h) / size, angle)
            )
        }
        // The avatar's shape is left out because it is saved as the avatar. Shapes with no bitmap
        // in their extras cannot be drawn and are skipped. Corner arrays are copied so later edits
        // don't change what is drawn.
        val foregroundShapes = ordered.filter { it !== emotion && it.extras.data["shape_bitmap"] is Bitmap }
            .map { Pair(it.extras.data["shape_bitmap"] as Bitmap, it.pointArray.copyOf()) }
        // Glide's submit().get() blocks, so it must not run on the main thread; export is called
        // on Dispatchers.IO below.
        val context = activity.applicationContext
        val exporter = ZalbeTecExporter(
            { background?.let { Glide.with(context).asBitmap().load(it.url).submit().get() } },
            {
                // With no foreground shapes, the layer is null rather than an empty bitmap.
                if (foregroundShapes.isEmpty()) null else {
                    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    for ((shapeBitmap, points) in foregroundShapes) {
                        val w = shapeBitmap.width.toFloat()
                        val h = shapeBitmap.height.toFloat()
                        val matrix = Matrix()
                        // setPolyToPoly maps the bitmap's four corners, clockwise from top-left,
                        // onto the shape's four corners, so its scale, rotation and skew are
                        // reproduced in the size-by-size layer.
                        matrix.setPolyToPoly(floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h), 0, points, 0, 4)
                        canvas.drawBitmap(shapeBitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
                    }
                    bitmap
                }
            },
            avatar
        )
        // The export runs in the activity's lifecycleScope on the IO dispatcher. The LiveData is
        // set back on Main because setValue must be called on the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            exporter.export()
            withContext(Dispatchers.Main) {
                controller.editorViewModel.eventLiveData.value = true
            }
        }
    }
}

/** The DIY editor's snapshot source for its history (kind 2): the current editor state. */
class EditorLazyProvider(private val controller: PhotoEditorController, private val kind: Int) : () -> Any? {
    /**
     * kind is never read, so every call gives the current state. Matrices are copied so later
     * moves don't alter the snapshot, while the shape objects themselves are shared with the
     * editor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val shapes = controller.shapeMap as LinkedHashMap<BaseShape, OverlayFilter>
        return EditorSnapshot(
            controller.scale as Background?,
            controller.binding.canvas.source,
            shapes.entries.map { Triple(it.key, it.value, Matrix(it.key.matrix)) }
        )
    }
}
