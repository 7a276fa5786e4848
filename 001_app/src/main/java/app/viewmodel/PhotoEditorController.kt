/*
 * Runs a photo editor and, through its second constructor, a Lottie layer transform, keeping both
 * kinds of state in the same untyped fields that each method casts on use. Built from an activity,
 * it keeps a shape-to-OverlayFilter map, adds shapes and backgrounds to the bound canvas, records
 * history steps and pushes the current selections into the sticker view model. Built from an
 * AnimatableTransform, it holds keyframe animations that addAnimatables and animate register,
 * setCallback overrides, and buildMatrix or matrixAt fold into one reused Matrix. Each method only
 * works on an instance made by the matching constructor, and binding and the history must be
 * assigned before editor methods run.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.Size
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener as AnimationVisitor
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation as KeyframeAnimatable
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation as PairAnimatable
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation
import app.avatar.render.AvatarUtils
import app.avatar.render.ExportParams
import app.avatar.util.AbTestFlags
import app.avatar3.ImageOptions
import app.clothes2.ClothesSelectionState
import app.databinding.PhotoEditorBinding3
import app.diy.model.Background
import app.diy.model.Emoji
import app.diy.model.Pose
import app.diy.sticker.ZalbeTecViewModel
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.gltexture.BitmapTexture
import app.gltexture.BitmapUploader
import app.gltexture.Transformer
import app.gpu.filter.FilterGroup
import app.gpu.filter.OverlayFilter
import app.privario.EditorViewHolder
import app.photoedit.StickerMatcher
import app.shape.BaseShape
import app.shape.EditableShape
import app.shape.ShapeExtras
import app.shape.ShapeType
import app.sticker.source.ImageDataFetcher
import app.sticker.source.StickerSourceFactory
import app.util3.CrossProcessLock
import app.viewmodel.BitmapTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.airbnb.lottie.model.layer.BaseLayer as AnimationContainer
import com.airbnb.lottie.value.Keyframe as JsonValue
import com.airbnb.lottie.value.ScaleXY as ScaleValue
import com.airbnb.lottie.value.LottieValueCallback
import mobi.elmerio.selvolix.R
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import com.airbnb.lottie.model.animatable.AnimatableTransform as ModelData
import com.airbnb.lottie.LottieProperty
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

// Lottie's transform animation types, as this merged class uses them untyped.
private typealias Animatable = BaseKeyframeAnimation<Any?, Any?>
private typealias ValueAnimatable = ValueCallbackKeyframeAnimation<Any?, Any?>
private typealias ValueCallback = LottieValueCallback<Any?>


// The background waiting to be applied: cleared once setBackground has applied one.
private val ZalbeTecViewModel.currentItem get() = backgroundLoading
class PhotoEditorController {
    // The activity constructor keeps the editor state in these fields, the model constructor the transform animations.
    @JvmField
    val matrix: Any?
    @JvmField
    val stickerValues: Any?
    @JvmField
    val editorValues: Any?
    @JvmField
    var shapeMap: Any? = null
    /**
     * Activity instance: insertion-ordered map from each shape to the OverlayFilter that draws it.
     * Model instance: the anchor-point animation.
     */
    @JvmField
    var alpha: Any? = null
    /**
     * Activity instance: a lazy built by ControllerInitializer with 3. Model instance: the opacity
     * animation, which setCallback also creates under the boxed key 3.
     */
    @JvmField
    var skewOrSize: Any? = null
    /**
     * Model instance: the skew animation, whose presence at construction decides whether the
     * helper matrices and scratch array exist. Activity instance: the lazy that defaultSize reads.
     */
    @JvmField
    var angleKeyframes: Any? = null
    /**
     * Model instance: the skew-angle animation that buildMatrix turns into the shear's rotation.
     */
    @JvmField
    var widthAnimatable: Any? = null
    /**
     * Model instance: the start-opacity animation.
     */
    @JvmField
    var heightAnimatable: Any? = null
    /**
     * Activity instance: the lazy that updateSticker reads as its BitmapTarget. Model instance:
     * the end-opacity animation.
     */
    @JvmField
    var translation: Any? = null
    /**
     * Model instance only: the position animation, read by buildMatrix and matrixAt.
     */
    @JvmField
    var scale: Any? = null
    /**
     * Model instance: the scale animation. Activity instance: setBackground stores the applied
     * Background here and syncSelection reads it back.
     */
    @JvmField
    var rotation: Any? = null
    @JvmField
    var imageValues: Any? = null
    /**
     * Activity instance: backs the binding property. Model instance: the third skew matrix,
     * created only when a skew exists.
     */
    @JvmField
    var values: Any? = null

    /**
     * The activity is kept in matrix so addShape can reach resources later; both view models are
     * wrapped in ViewModelLazy, so neither is resolved from the activity's store until
     * editorViewModel or stickerViewModel is first read.
     */
    constructor(activity: FragmentActivity) {
        matrix = activity
        stickerValues = ViewModelLazy(
            ZalbeTecViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
        editorValues = ViewModelLazy(
            EditorViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
        // Starts empty; addShape fills it and may replace it with a reordered map, and the filter
        // getter turns its values into the canvas filter.
        shapeMap = LinkedHashMap<BaseShape, OverlayFilter>()
        // Each lazy runs its initializer only on first read.
        alpha = lazy(ControllerInitializer(this, 3))
        // Size of the editing area
        skewOrSize = lazy(DefaultSizeInitializer.INSTANCE)
        angleKeyframes = lazy(ControllerInitializer(this, 1))
        widthAnimatable = lazy(ControllerInitializer(this, 5))
        // Target that receives the loaded sticker bitmaps
        heightAnimatable = lazy(ControllerInitializer(this, 0))
    }

    // Builds the transform animations from the model
    constructor(modelData: ModelData) {
        // Each sub-animation is null when the model lacks that property; the methods below skip
        // null ones, and setCallback can create them later.
        matrix = Matrix()
        shapeMap = modelData.anchorPoint?.createAnimation()
        translation = modelData.position?.createAnimation()
        scale = modelData.scale?.createAnimation()
        rotation = modelData.rotation?.createAnimation()
        val skew = modelData.skew?.createAnimation() as KeyframeAnimatable?
        skewOrSize = skew
        // The rotate-shear-rotate matrices and the scratch array are only needed to compose the
        // skew, so they are allocated only when the model has a skew; buildMatrix touches them
        // only inside its skew branch.
        if (skew != null) {
            stickerValues = Matrix()
            editorValues = Matrix()
            imageValues = Matrix()
            values = FloatArray(9)
        } else {
            stickerValues = null
            editorValues = null
            imageValues = null
            values = null
        }
        angleKeyframes = modelData.skewAngle?.createAnimation() as KeyframeAnimatable?
        alpha = modelData.opacity?.createAnimation()
        widthAnimatable = modelData.startOpacity?.createAnimation()
        heightAnimatable = modelData.endOpacity?.createAnimation()
    }

    /**
     * Typed view of shapeMap, valid only on an activity instance. addShape can swap shapeMap for a
     * new map, so read it through this getter each time rather than keeping a reference.
     */
    @Suppress("UNCHECKED_CAST")
    private val shapes: LinkedHashMap<BaseShape, OverlayFilter>
        get() = shapeMap as LinkedHashMap<BaseShape, OverlayFilter>

    /**
     * Stored in imageValues; reading it before assignment throws just as an unset lateinit
     * property would.
     */
    var binding: PhotoEditorBinding3
        get() = imageValues as PhotoEditorBinding3?
            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        set(value) { imageValues = value }

    /**
     * Stored in values, which neither constructor fills on an activity instance, so a
     * HistoryManager must be placed there before setBackground or addShape record a step.
     */
    private val history: HistoryManager
        get() = values as HistoryManager?
            ?: throw UninitializedPropertyAccessException("lateinit property history has not been initialized")

    @Suppress("UNCHECKED_CAST")
    val editorViewModel: EditorViewModel
        get() = (editorValues as ViewModelLazy<EditorViewModel>).value

    @Suppress("UNCHECKED_CAST")
    val stickerViewModel: ZalbeTecViewModel
        get() = (stickerValues as ViewModelLazy<ZalbeTecViewModel>).value

    /**
     * Reads the lazy held in skewOrSize and truncates its number to Int; for example, a value of
     * 512.7 gives 512. The result is the side of the square that addShape centres new shapes in.
     */
    val defaultSize: Int
        get() = ((skewOrSize as Lazy<*>).value as Number).toInt()

    /**
     * A single shape's filter is returned as is; zero or several filters are wrapped in a
     * FilterGroup in map order, so the map's order becomes the filter order.
     */
    val filter: Transformer
        get() {
            val filters = ArrayList<Transformer>(shapes.values)
            return if (filters.size == 1) {
                filters[0]
            } else {
                FilterGroup(filters)
            }
        }

    /**
     * Registers every transform animation with the layer. Nulls are passed through without a
     * check, because Lottie's BaseLayer.addAnimation ignores a null animation.
     */
    fun addAnimatables(container: AnimationContainer) {
        container.addAnimation(alpha as Animatable?)
        container.addAnimation(widthAnimatable as Animatable?)
        container.addAnimation(heightAnimatable as Animatable?)
        container.addAnimation(shapeMap as Animatable?)
        container.addAnimation(translation as Animatable?)
        container.addAnimation(scale as Animatable?)
        container.addAnimation(rotation as Animatable?)
        container.addAnimation(skewOrSize as KeyframeAnimatable?)
        container.addAnimation(angleKeyframes as KeyframeAnimatable?)
    }

    /**
     * Subscribes the listener to each non-null animation. Animations that setCallback creates
     * afterwards are not subscribed, so call this after any such callbacks are set.
     */
    fun animate(visitor: AnimationVisitor) {
        (alpha as Animatable?)?.addUpdateListener(visitor)
        (widthAnimatable as Animatable?)?.addUpdateListener(visitor)
        (heightAnimatable as Animatable?)?.addUpdateListener(visitor)
        (shapeMap as Animatable?)?.addUpdateListener(visitor)
        (translation as Animatable?)?.addUpdateListener(visitor)
        (scale as Animatable?)?.addUpdateListener(visitor)
        (rotation as Animatable?)?.addUpdateListener(visitor)
        (skewOrSize as KeyframeAnimatable?)?.addUpdateListener(visitor)
        (angleKeyframes as KeyframeAnimatable?)?.addUpdateListener(visitor)
    }

    /**
     * Routes a LottieProperty key to its animation. An existing animation gets the callback. A
     * missing one is replaced by a value-callback animation with a neutral start: origin point,
     * ScaleXY's default unit scale, 0 rotation or 100 opacity. Missing skew or skew angle instead
     * gets a single 0 keyframe. Returns true when the key was handled and false for any other key.
     */
    fun setCallback(property: Any?, callback: ValueCallback?): Boolean {
        if (property === LottieProperty.TRANSFORM_ANCHOR_POINT) {
            val shapeMap = this.shapeMap as Animatable?
            if (shapeMap == null) {
                this.shapeMap = ValueAnimatable(callback, PointF())
            } else {
                shapeMap.setValueCallback(callback)
            }
        } else if (property === LottieProperty.TRANSFORM_POSITION) {
            val translation = this.translation as Animatable?
            if (translation == null) {
                this.translation = ValueAnimatable(callback, PointF())
            } else {
                translation.setValueCallback(callback)
            }
        } else {
            // The X and Y position keys only apply to a split-dimension position. Otherwise they
            // fall through every branch below and the method returns false.
            if (property === LottieProperty.TRANSFORM_POSITION_X) {
                val translation = this.translation
                if (translation is PairAnimatable) {
                    translation.setXValueCallback(callback as LottieValueCallback<Float>?)
                    return true
                }
            }
            if (property === LottieProperty.TRANSFORM_POSITION_Y) {
                val translation = this.translation
                if (translation is PairAnimatable) {
                    translation.setYValueCallback(callback as LottieValueCallback<Float>?)
                    return true
                }
            }
            if (property === LottieProperty.TRANSFORM_SCALE) {
                val scale = this.scale as Animatable?
                if (scale == null) {
                    this.scale = ValueAnimatable(callback, ScaleValue())
                } else {
                    scale.setValueCallback(callback)
                }
            } else if (property === LottieProperty.TRANSFORM_ROTATION) {
                val rotation = this.rotation as Animatable?
                if (rotation == null) {
                    this.rotation = ValueAnimatable(callback, 0.0f)
                } else {
                    rotation.setValueCallback(callback)
                }
            } else if (property === Integer.valueOf(3)) {
                // The alpha value is keyed by the boxed constant 3
                val alpha = this.alpha as Animatable?
                if (alpha == null) {
                    // The identity check matches an autoboxed 3 because Integer.valueOf returns
                    // cached instances for small values. The Int seed 100 differs from the Float
                    // 100 used for start and end opacity.
                    this.alpha = ValueAnimatable(callback, 100)
                } else {
                    alpha.setValueCallback(callback)
                }
            } else if (property === LottieProperty.TRANSFORM_START_OPACITY) {
                val widthAnimatable = this.widthAnimatable as Animatable?
                if (widthAnimatable == null) {
                    this.widthAnimatable = ValueAnimatable(callback, 100.0f)
                } else {
                    widthAnimatable.setValueCallback(callback)
                }
            } else if (property === LottieProperty.TRANSFORM_END_OPACITY) {
                val heightAnimatable = this.heightAnimatable as Animatable?
                if (heightAnimatable == null) {
                    this.heightAnimatable = ValueAnimatable(callback, 100.0f)
                } else {
                    heightAnimatable.setValueCallback(callback)
                }
            } else if (property === LottieProperty.TRANSFORM_SKEW) {
                // Missing skew becomes a plain float keyframe animation holding one 0 keyframe, so
                // buildMatrix can keep reading it through floatValue.
                if (skewOrSize as KeyframeAnimatable? == null) {
                    skewOrSize = KeyframeAnimatable(Collections.singletonList(JsonValue(0.0f)))
                }
                (skewOrSize as KeyframeAnimatable).setValueCallback(callback as LottieValueCallback<Float>?)
            } else {
                // Any key not matched above ends here and is reported as unhandled.
                if (property !== LottieProperty.TRANSFORM_SKEW_ANGLE) {
                    return false
                }
                if (angleKeyframes as KeyframeAnimatable? == null) {
                    angleKeyframes = KeyframeAnimatable(Collections.singletonList(JsonValue(0.0f)))
                }
                (angleKeyframes as KeyframeAnimatable).setValueCallback(callback as LottieValueCallback<Float>?)
            }
        }
        return true
    }

    /**
     * Copies the shape's four x,y points into source, converts them against the canvas image size
     * and hands the result to the filter. A locked shape swaps the first and second points and the
     * third and fourth, so corners A,B,C,D are passed as B,A,D,C.
     */
    fun updateShapeVertices(shape: BaseShape, filter: OverlayFilter) {
        // pointArray must hold at least 8 floats, or the copy below throws.
        val originalVertexArray = shape.pointArray
        val imageWidth = binding.canvas.imageWidth
        val imageHeight = binding.canvas.imageHeight
        val source = FloatArray(8)
        if (shape.locked) {
            source[0] = originalVertexArray[2]
            source[1] = originalVertexArray[3]
            source[2] = originalVertexArray[0]
            source[3] = originalVertexArray[1]
            source[4] = originalVertexArray[6]
            source[5] = originalVertexArray[7]
            source[6] = originalVertexArray[4]
            source[7] = originalVertexArray[5]
        } else {
            source[0] = originalVertexArray[0]
            source[1] = originalVertexArray[1]
            source[2] = originalVertexArray[2]
            source[3] = originalVertexArray[3]
            source[4] = originalVertexArray[4]
            source[5] = originalVertexArray[5]
            source[6] = originalVertexArray[6]
            source[7] = originalVertexArray[7]
        }
        val renderedVertexArray = FloatArray(8)
        AbTestFlags.convertVertices(source, renderedVertexArray, imageWidth, imageHeight)
        filter.updateVertices(renderedVertexArray)
    }

    /**
     * Recomputes every filter's vertices from its shape's current points, then asks the canvas for
     * one render after all are updated.
     */
    fun refreshShapes() {
        for (entry in shapes.entries) {
            updateShapeVertices(entry.key, entry.value)
        }
        binding.canvas.requestRender()
    }

    /**
     * Clears the pending background, keeps the Background in scale for syncSelection, swaps the
     * canvas source and records a history step. syncSelection runs last so it sees the new
     * background.
     */
    fun setBackground(background: Background, bitmap: BitmapTexture) {
        stickerViewModel.currentItem.value = null
        scale = background
        binding.canvas.setSource(bitmap)
        history.record()
        syncSelection()
    }

    /**
     * Turns a loaded bitmap into an editable shape with its own overlay filter. Recycled bitmaps,
     * UNKNOWN types and extras without a uuid are ignored without any signal to the caller.
     */
    fun addShape(shapeExtras: ShapeExtras, bitmap: Bitmap) {
        if (bitmap.isRecycled) return
        if (shapeExtras.shapeType == ShapeType.UNKNOWN) return
        val shapeUuid = shapeExtras.shapeUuid ?: return
        shapeExtras.setTransparentAreas(bitmap)
        // shape_scale divides the bitmap size to give the shape's original size. For example, a
        // 600x400 bitmap with scale 2 gives 300x200 by integer division, and a missing or non-Int
        // value counts as 1.
        val scale = shapeExtras.data["shape_scale"] as? Int ?: 1
        val originSize = Size(bitmap.width / scale, bitmap.height / scale)
        shapeExtras.setOriginSize(originSize)
        val newShape = EditableShape(binding.root.context)
        newShape.replaceExtras(shapeExtras)
        // A shape with the same uuid is replaced by the new one
        val oldShape = shapes.keys.asSequence()
            .filterIsInstance<EditableShape>()
            .filter { StickerMatcher(shapeUuid, 1)(it) as Boolean }
            .firstOrNull()
        // When a shape with the same uuid exists, its matrix maps the default corners, so the
        // replacement keeps that shape's placement.
        val oldMatrix = oldShape?.matrix
        val defaultSize = defaultSize
        // Box size by type ordinal. Ordinal 2 keeps the original size. Ordinal 3 fits the longer
        // side to 80% of defaultSize: 300x200 in 900 gives ratio 2.4 and 720x480. Any other
        // ordinal keeps the aspect ratio with area (defaultSize/3)^2: 300x200 in 900 gives about
        // 367.4x244.9, whose product is 90000.
        val (defaultWidth, defaultHeight) = when (shapeExtras.shapeType.ordinal) {
            2 -> Pair(originSize.width.toFloat(), originSize.height.toFloat())
            3 -> {
                val ratio = defaultSize * 0.8f / max(originSize.width, originSize.height)
                Pair(originSize.width * ratio, originSize.height * ratio)
            }
            else -> {
                val side = defaultSize / 3.0f
                Pair(
                    sqrt(originSize.width.toFloat() / originSize.height) * side,
                    sqrt(originSize.height.toFloat() / originSize.width) * side
                )
            }
        }
        // Centres the box in the defaultSize square; a width of 720 in 900 gives left 90 and right
        // 810.
        val left = (defaultSize - defaultWidth) / 2f
        val right = (defaultSize + defaultWidth) / 2f
        val top = (defaultSize - defaultHeight) / 2f
        val bottom = (defaultSize + defaultHeight) / 2f
        val defaultPoints = arrayListOf(
            PointF(left, top),
            PointF(right, top),
            PointF(right, bottom),
            PointF(left, bottom)
        )
        val initialPoints = if (oldMatrix != null) {
            BaseShape.transformPoints(oldMatrix, defaultPoints)
        } else {
            // A new simple shape with the same simple data as the last shape, when that shape has
            // no skew in its matrix, is offset from it instead of being centred.
            val offsetPoints = if (shapeExtras.shapeType == ShapeType.DIY_SIMPLE) {
                // Place a new simple shape next to an unrotated last one of the same kind
                val lastShape = (shapes.keys.lastOrNull() as? EditableShape)
                    ?.takeIf { it.extras.shapeType == ShapeType.DIY_SIMPLE }
                    ?.takeIf { it.extras.simpleData == shapeExtras.simpleData }
                    ?.takeIf { shape ->
                        FloatArray(9).also { shape.matrix.getValues(it) }
                            .let { it[Matrix.MSKEW_X] == 0f && it[Matrix.MSKEW_Y] == 0f }
                    }
                if (lastShape != null) {
                    // The copy moves right by 4 and down by 2 times d_8. If the point at index 2
                    // would pass defaultSize on an axis, that axis's offset becomes minus the
                    // point at index 0, so the copy starts at 0 there. For example, with d_8 of 8,
                    // an index 2 x of 880 and a size of 900, the offset of 32 overflows, so index
                    // 0 moves to x 0.
                    val points = lastShape.copyPoints() as ArrayList<PointF>
                    // On an activity instance matrix holds the activity, which supplies the
                    // resources here.
                    val autoPlacedDistance = (this.matrix as FragmentActivity).resources
                        .getDimensionPixelOffset(R.dimen.d_8).toFloat()
                    var offsetX = 4.0f * autoPlacedDistance
                    var offsetY = autoPlacedDistance * 2.0f
                    if (points[2].x + offsetX > defaultSize) offsetX = -points[0].x
                    if (points[2].y + offsetY > defaultSize) offsetY = -points[0].y
                    points.map { PointF(it.x + offsetX, it.y + offsetY) }
                } else {
                    null
                }
            } else {
                null
            }
            // Falls back to the centred default box whenever no offset applies.
            offsetPoints ?: defaultPoints
        }
        binding.shapeContainer.initShape(newShape, ArrayList(initialPoints))
        // The replacement takes over the old shape's matrix and lock state. The old shape leaves
        // both the container and the map, so only one shape per uuid remains. locked is flipped
        // only when it differs, so newShape ends with oldShape's value.
        if (oldShape != null) {
            newShape.matrix = Matrix(oldShape.matrix)
            val locked = newShape.locked
            if (locked != oldShape.locked) {
                newShape.locked = !locked
            }
            binding.shapeContainer.removeShape(oldShape)
            shapes.remove(oldShape)
        }
        val filter = OverlayFilter()
        filter.overlayTexture = BitmapUploader.fromBitmap(bitmap)
        updateShapeVertices(newShape, filter)
        // Building a new map puts the emotion shape first in both the map and the container list;
        // syncSelection reads pose and emoji only from the first key.
        if (shapeExtras.shapeType == ShapeType.DIY_EMOTION) {
            // Emotion shapes go first
            shapeMap = LinkedHashMap<BaseShape, OverlayFilter>().also {
                it[newShape] = filter
                it.putAll(shapes)
            }
            binding.shapeContainer.let { shapeContainer ->
                shapeContainer.shapes.add(0, newShape)
                shapeContainer.setSelected(newShape)
                shapeContainer.postInvalidate()
            }
        } else {
            // Other shapes are appended at the end of both the map and the container list and
            // become the selected shape.
            shapes[newShape] = filter
            binding.shapeContainer.let { shapeContainer ->
                shapeContainer.shapes.add(newShape)
                shapeContainer.setSelected(newShape)
                shapeContainer.postInvalidate()
            }
        }
        // The canvas filter is rebuilt from the whole map, so it includes the new filter and no
        // longer holds the replaced one.
        binding.canvas.setFilter(this.filter)
        history.record()
    }

    /**
     * Pushes the editor state into the sticker view model, writing each value only when it differs
     * so observers are not sent a repeated value. The font is cleared when no editable shape is
     * selected, but the color is left unchanged when the selection has none.
     */
    fun syncSelection() {
        if ((scale as Background?) != stickerViewModel.backgroundSelection.value) {
            stickerViewModel.backgroundSelection.value = scale as Background?
        }
        val selected = binding.shapeContainer.selected as? EditableShape
        val fontData = selected?.extras?.textFontData
        if (fontData != stickerViewModel.fontSelection.value) stickerViewModel.fontSelection.value = fontData
        val colorData = selected?.extras?.textColorData
        if (colorData != null && colorData != stickerViewModel.colorSelection.value) {
            stickerViewModel.colorSelection.value = colorData
        }
        // Pose and emoji come only from the first shape and only if it is an emotion shape;
        // otherwise both selections are set to null.
        val initialShape = (shapes.keys.firstOrNull() as? EditableShape)
            ?.takeIf { shape -> shape.extras.shapeType == ShapeType.DIY_EMOTION }
        val pose = initialShape?.extras?.poseData
        if (pose != stickerViewModel.poseSelection.value) stickerViewModel.poseSelection.value = pose
        val emoji = initialShape?.extras?.emojiData
        if (emoji != stickerViewModel.emojiSelection.value) stickerViewModel.emojiSelection.value = emoji
    }

    /**
     * Zeroes the 9-float scratch array. buildMatrix calls this before filling each helper matrix
     * so no entry from the previous one carries over.
     */
    fun resetValues() {
        for (index in 0 until 9) {
            (values as FloatArray)[index] = 0.0f
        }
    }

    /**
     * Rebuilds the shared matrix from the current animation values with pre-operations, so points
     * undergo them in reverse order: anchor offset, scale, skew, rotation, then position. Zero
     * offsets, zero rotation and unit scale are skipped. The same Matrix instance is returned on
     * every call, so a caller that keeps it sees later rebuilds.
     */
    fun buildMatrix(): Matrix {
        val matrix = this.matrix as Matrix
        matrix.reset()
        val translation = this.translation as Animatable?
        if (translation != null) {
            val point = translation.value as PointF?
            if (point != null) {
                val x = point.x
                if (x != 0f || point.y != 0f) {
                    matrix.preTranslate(x, point.y)
                }
            }
        }
        val rotation = this.rotation as Animatable?
        if (rotation != null) {
            // A value-callback rotation holds its Float directly; a keyframe rotation is read
            // through floatValue.
            val angle = if (rotation is ValueAnimatable) {
                rotation.value as Float
            } else {
                (rotation as KeyframeAnimatable).floatValue
            }
            if (angle != 0f) {
                matrix.preRotate(angle)
            }
        }
        // For skew angle a, the cosine and sine of 90-a form a rotation; with no angle animation
        // the defaults 0 and 1 equal a = 0. The shear factor is the tangent of the skew in
        // degrees, so a skew of 45 gives 1.
        val skew = skewOrSize as KeyframeAnimatable?
        if (skew != null) {
            val angleKeyframes = this.angleKeyframes as KeyframeAnimatable?
            val scaleX = if (angleKeyframes == null) 0.0f
            else cos(Math.toRadians((90.0f + -angleKeyframes.floatValue).toDouble())).toFloat()
            val scaleY = if (angleKeyframes == null) 1.0f
            else sin(Math.toRadians((90.0f + -angleKeyframes.floatValue).toDouble())).toFloat()
            val skewX = tan(Math.toRadians(skew.floatValue.toDouble())).toFloat()

            // Skew along the skew angle: rotate, shear, rotate back
            resetValues()
            val values = this.values as FloatArray
            values[Matrix.MSCALE_X] = scaleX
            values[Matrix.MSKEW_X] = scaleY
            values[Matrix.MSKEW_Y] = -scaleY
            values[Matrix.MSCALE_Y] = scaleX
            values[Matrix.MPERSP_2] = 1.0f
            val stickerValues = this.stickerValues as Matrix
            stickerValues.setValues(values)

            resetValues()
            values[Matrix.MSCALE_X] = 1f
            values[Matrix.MSKEW_Y] = skewX
            values[Matrix.MSCALE_Y] = 1f
            values[Matrix.MPERSP_2] = 1.0f
            val editorValues = this.editorValues as Matrix
            editorValues.setValues(values)

            resetValues()
            values[Matrix.MSCALE_X] = scaleX
            values[Matrix.MSKEW_X] = -scaleY
            values[Matrix.MSKEW_Y] = scaleY
            values[Matrix.MSCALE_Y] = scaleX
            values[Matrix.MPERSP_2] = 1.0f
            val imageValues = this.imageValues as Matrix
            imageValues.setValues(values)

            // preConcat yields the product third × shear × first, so points pass the first
            // rotation, then the shear, then the third matrix, which is the first one's transpose
            // and so its inverse.
            editorValues.preConcat(stickerValues)
            imageValues.preConcat(editorValues)
            matrix.preConcat(imageValues)
        }
        val scale = this.scale as Animatable?
        if (scale != null) {
            val scaleValue = scale.value as ScaleValue
            val scaleX = scaleValue.scaleX
            if (scaleX != 1.0f || scaleValue.scaleY != 1.0f) {
                matrix.preScale(scaleX, scaleValue.scaleY)
            }
        }
        // The anchor is applied last in code and so first to points, moving the anchor to the
        // origin before scale, skew and rotation.
        val anchor = shapeMap as Animatable?
        if (anchor != null) {
            val point2 = anchor.value as PointF
            val x = point2.x
            if (x != 0f || point2.y != 0f) {
                matrix.preTranslate(-x, -point2.y)
            }
        }
        return matrix
    }

    /**
     * Builds the transform for a fraction frame of the current values: translation is multiplied
     * by frame, scale is raised to the power frame and rotation is multiplied by frame about the
     * anchor. With frame 0.5, scale 4 and rotation 90 this gives scale 2 and 45 degrees; frame 0
     * gives identity. Skew is ignored, and the Matrix is the one buildMatrix reuses.
     */
    fun matrixAt(frame: Float): Matrix {
        val point = (translation as Animatable?)?.value as PointF?
        val scale = (scale as Animatable?)?.value as ScaleValue?

        val matrix = this.matrix as Matrix
        matrix.reset()
        if (point != null) {
            matrix.preTranslate(point.x * frame, point.y * frame)
        }
        if (scale != null) {
            matrix.preScale(
                scale.scaleX.toDouble().pow(frame.toDouble()).toFloat(),
                scale.scaleY.toDouble().pow(frame.toDouble()).toFloat()
            )
        }
        val rotation = this.rotation as Animatable?
        if (rotation != null) {
            val angle = rotation.value as Float
            val point2 = (shapeMap as Animatable?)?.value as PointF?
            matrix.preRotate(angle * frame, point2?.x ?: 0f, point2?.y ?: 0f)
        }
        return matrix
    }

    /**
     * Starts a bitmap request tied to the binding's root view through the app's
     * GlideRequestManager, at high priority and decoded as ARGB_8888; callers add size, source and
     * target.
     */
    fun buildRequest(): GlideRequestBuilder<*> {
        return (Glide.with(binding.root) as GlideRequestManager)
            .asBitmapRequest()
            .priority(Priority.HIGH)
            .format(DecodeFormat.PREFER_ARGB_8888)
    }

    companion object {
        @JvmStatic
        fun distance(p1: PointF, p2: PointF): Float = sqrt((p1.x - p2.x).pow(2) + (p1.y - p2.y).pow(2))

        /**
         * Builds the emotion sticker for the pose and emoji and loads it into the shared target.
         */
        @JvmStatic
        fun updateSticker(controller: PhotoEditorController, avatarInfo: ClothesSelectionState, pose: Pose?, emoji: Emoji?) {
            // Reuses the uuid of an existing emotion shape, so the extras match that shape by
            // uuid, the key addShape uses to replace a shape. A random uuid is drawn only when no
            // emotion shape exists.
            val shapeExtras = ShapeExtras().also { shapeExtras ->
                shapeExtras.data["shape_type"] = ShapeType.DIY_EMOTION
                shapeExtras.setShapeUuid(controller.shapes.keys.asSequence()
                    .filterIsInstance<EditableShape>()
                    .find { shape -> shape.extras.shapeType == ShapeType.DIY_EMOTION }
                    ?.extras?.shapeUuid ?: UUID.randomUUID().toString())
                if (pose == null) {
                    shapeExtras.data.remove("diy_data_pose_id")
                    shapeExtras.data.remove("diy_data_pose_file")
                    shapeExtras.data.remove("diy_data_pose_url")
                } else {
                    shapeExtras.data["diy_data_pose_id"] = pose.id
                    shapeExtras.data["diy_data_pose_file"] = pose.file
                    shapeExtras.data["diy_data_pose_url"] = pose.url
                }
                if (emoji == null) {
                    shapeExtras.data.remove("diy_data_emoji_id")
                    shapeExtras.data.remove("diy_data_emoji_file")
                    shapeExtras.data.remove("diy_data_emoji_preview_url")
                    shapeExtras.data.remove("diy_data_emoji_emotion_url")
                } else {
                    shapeExtras.data["diy_data_emoji_id"] = emoji.id
                    shapeExtras.data["diy_data_emoji_file"] = emoji.file
                    shapeExtras.data["diy_data_emoji_preview_url"] = emoji.previewUrl
                    shapeExtras.data["diy_data_emoji_emotion_url"] = emoji.emotionUrl
                }
            }
            // pose must not be null from here on, because the !! throws otherwise.
            val poseURI = pose!!.url
            val poseFile = pose.file
            // Without an emoji the pose alone becomes a 4D sticker source. With one, the pose and
            // emoji are combined by an ImageDataFetcher whose export params name a path under
            // photoEditTemp/emotion, using the file name of the emoji file.
            val imageSource = run {
                if (emoji == null) {
                    StickerItemInfo().apply {
                        setFile(poseFile)
                        setRemoteEmojiUrl(poseURI)
                        setIs4DEmoji(true)
                    }.let { item -> StickerSourceFactory.createStickerSource(item, avatarInfo) }
                } else {
                    val stickerItemInfo = StickerItemInfo().apply {
                        setFile(poseFile)
                        setRemoteEmojiUrl(poseURI)
                    }
                    val emojiItemInfo = StickerItemInfo().apply {
                        setFile(emoji.file)
                        setRemoteEmojiUrl(emoji.previewUrl)
                        setEmotionUrl(emoji.emotionUrl)
                    }
                    EditorViewHolder(
                        avatarInfo,
                        stickerItemInfo.file,
                        stickerItemInfo.remoteEmojiUrl
                    ).let { viewHolder ->
                        ImageOptions().apply {
                            isEmotionEmpty = true
                            is4DEmoji = true
                            outputPath = AvatarUtils.buildImagePath(ExportParams(stickerItemInfo.file, avatarInfo.avatarName, avatarInfo.createdAt).also { params ->
                                params.useSource = stickerItemInfo.is4DEmoji
                                val emoId = AvatarUtils.getFileNameFromPath(emojiItemInfo.file)
                                params.outputPath = "photoEditTemp${File.separator}emotion${File.separator}$emoId"
                            })
                            emotionSource = CrossProcessLock(emojiItemInfo.emotionUrl, StickerSourceFactory.getEmtoYamlPath(emojiItemInfo))
                        }.let { options -> ImageDataFetcher(viewHolder, options) }
                    }
                }
            }
            // The view model selections change right away, before the bitmap arrives.
            controller.stickerViewModel.poseSelection.value = pose
            controller.stickerViewModel.emojiSelection.value = emoji

            // The target is shared by every call, so each call overwrites its data and only the
            // latest extras remain on it. The bitmap is requested at 490x490.
            val target = (controller.heightAnimatable as Lazy<*>).value as BitmapTarget
            target.data = shapeExtras
            controller.buildRequest()
                .override(490, 490)
                .load(imageSource)
                .into(target)
        }
    }
}
