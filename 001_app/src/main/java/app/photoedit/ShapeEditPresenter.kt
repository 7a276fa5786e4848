/*
 * Keeps overlay shapes drawn on a GL zoom image in step with GPU filters. Each shape in
 * shapeContainer is paired in shapeEditors with a ShapeFilter, whose vertices come from the
 * shape's on-screen corners mapped back into image space. Container callbacks re-run
 * applyShapeTransform for one shape or for all of them and then ask the zoom view to refresh.
 * Adding, replacing or removing a shape rebuilds the zoom view's filter through updateFilter,
 * which can append a cached lookup filter, and records a history step. Eraser mode hands the
 * selected shape to the white board, and applyEraserResult turns the erased bitmap into a mask
 * filter.
 */
package app.photoedit

import app.core.ItemActionListener
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Bundle
import android.util.Size
import android.util.SparseArray
import android.graphics.Path
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import app.adbanner.FunctionObserver
import app.avatar4.RotationAnimation
import app.avatar4.ScreenUtils
import app.dispatch2.DispatchingAdapter
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.gltexture.BitmapUploader
import app.gltexture.Transformer
import app.privario.EditorViewHolder
import app.shape.BaseShape
import app.shape.EditableShape
import app.shape.ShapeEditListener
import app.shape.ShapeListener
import app.shape.ShapeExtras
import app.shape.ShapeType
import app.sticker.ui.AvatarDbMapper
import mobi.elmerio.selvolix.R
import app.sticker.ui.AvatarRepository
import app.sticker.ui.AvatarRepository2
import app.util3.ImageUtils
import app.viewmodel.HistoryManager
import app.avatar.source.AvatarSource
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import app.gpu.filter.FilterGroup as FilterChain
import app.gpu.filter.MaskBlendFilter as FilterTarget
import app.gpu.filter.LookupFilter
import app.gpu.filter.OverlayFilter as ShapeFilter
import app.avatar.util.AbTestFlags
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity
import mobi.elmerio.selvolix.photoeditor.photoedit.WhiteBoardView
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import mobi.elmerio.selvolix.view.StretchTextView
import kotlin.math.sqrt

/** The editor is in edit (eraser) mode: setEditMode keeps it in the view model's progressState. */
private fun mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity.isEditing() =
    getPhotoEditViewModel().progressState.value == true

class ShapeEditPresenter(
    lifecycleOwner: LifecycleOwner,
    binding: EditorViewHolder,
    coreViewModel: EditorViewModel,
    activity: PhotoEditActivity,
) : ShapeListener, ShapeEditListener {
    var currentTitle: String? = null
    var selectedCategory: String? = null
    /**
     * Together with filterName, selects the lookup filter in updateFilter; when either is null,
     * only the shape filters are applied.
     */
    var filterCategory: String? = null
    var filterName: String? = null
    @JvmField
    var isDirty: Boolean = false
    var pendingShapes: ArrayList<*>? = null
    val viewModel: EditorViewModel
    val activity: PhotoEditActivity
    val zoomImageView: GLZoomImageView
    val shapeContainer: ShapeContainerView
    val whiteBoard: WhiteBoardView
    val stickerHolder: AvatarRepository2
    val actionBar = binding.getTitleBar()
    /**
     * Shapes in the container mapped to their filters; insertion order is the order in which
     * buildFilter chains them, so a newly added shape's filter comes last.
     */
    var shapeEditors: LinkedHashMap<BaseShape, ShapeFilter> = LinkedHashMap()
    /**
     * Scratch matrices, overwritten on every applyShapeTransform call instead of allocating new
     * ones.
     */
    val baseMatrix = Matrix()
    val inverseMatrix = Matrix()
    var selectedFilterName = "All"
    /**
     * Kept as a Lazy rather than a delegate, so callers read glideTarget.value; SnapshotFactory
     * with selector 2 runs once, on first access.
     */
    val glideTarget = lazy(SnapshotFactory(this, 2))
    val thumbnailTarget by lazy { SnapshotFactory(this, 3)() as ImageLoadTarget }
    val fullImageTarget by lazy { SnapshotFactory(this, 1)() as ImageLoadTarget }
    /**
     * Lookup filters created by updateFilter, kept for reuse under a "category/name" key.
     */
    val lutFilters = LinkedHashMap<String, LookupFilter>()
    val historyManager: HistoryManager

    init {
        this.viewModel = coreViewModel
        this.activity = activity
        zoomImageView = binding.getEditCore().zoomView as GLZoomImageView
        shapeContainer = binding.getEditCore().shapeView as ShapeContainerView
        whiteBoard = binding.getEditCore().whiteBoardView as WhiteBoardView
        this.stickerHolder = binding.metadata as AvatarRepository2

        viewModel.errorState.value = false
        zoomImageView.setBackgroundColor(ResourcesCompat.getColor(zoomImageView.resources, R.color.color_F2F2F2, null))
        val matrixListener = ZoomMatrixListener(this)
        // While the view is notifying its listeners, new ones go to a separate copy of the list
        if (zoomImageView.dispatchDepth == 0) {
            if (zoomImageView.matrixListeners == null) {
                zoomImageView.matrixListeners = ArrayList()
            }
            zoomImageView.matrixListeners.add(matrixListener)
        } else {
            if (zoomImageView.pendingMatrixListeners == null) {
                if (zoomImageView.matrixListeners != null) {
                    // The pending list starts as a copy of the current listeners, so it keeps
                    // every listener registered earlier.
                    zoomImageView.pendingMatrixListeners = ArrayList(zoomImageView.matrixListeners)
                } else {
                    zoomImageView.pendingMatrixListeners = ArrayList()
                }
            }
            zoomImageView.pendingMatrixListeners.add(matrixListener)
        }
        zoomImageView.setScaleEndListener(ShareCallbackAdapter(this))
        zoomImageView.setListener(ShareCallbackAdapter(this))
        shapeContainer.setOnReshaperChangedListener(this)
        shapeContainer.setReshaperEventListener(DispatchingAdapter(this, 1))

        // Undo and redo start disabled because no history has been recorded yet.
        viewModel.undoEnabled.value = false
        viewModel.redoEnabled.value = false
        // Every place in this class that adds, flips or removes a shape calls record() on this
        // manager afterwards.
        historyManager = HistoryManager(
            SnapshotFactory(this, 0),
            EditActionLambda(this, 10),
            ActionDispatcher(this, 0),
        )
        // Each event is observed with lifecycleOwner, so delivery stops once that owner is
        // destroyed; each event gets its own EditActionLambda selector.
        viewModel.loadingEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 11)))
        viewModel.saveEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 12)))
        viewModel.resultEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 0)))
        viewModel.refreshEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 1)))
        viewModel.shareEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 2)))
        viewModel.stickerEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 3)))
        viewModel.textEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 4)))
        viewModel.backgroundEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 5)))
        viewModel.shadowEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 6)))
        viewModel.lightingEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 7)))
        viewModel.frameEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 8)))
        viewModel.exportEvent.observe(lifecycleOwner, FunctionObserver(2, EditActionLambda(this, 9)))
    }

    override fun onShapeUpdated(shape: BaseShape) {
        refreshShape(shape)
    }

    /**
     * A single filter is returned unwrapped, while zero or several are wrapped in a FilterChain in
     * shapeEditors order. For example, shapes A then B give FilterChain([filter of A, filter of
     * B]).
     */
    fun buildFilter(): Transformer {
        val filters = ArrayList<Transformer>(shapeEditors.values)
        return if (filters.size == 1) {
            filters[0]
        } else {
            FilterChain(filters)
        }
    }

    // The image moved: every shape is placed again.
    override fun onShapeCleared() = refreshAllShapes()

    /**
     * All shapes are re-mapped first and the view is refreshed once, not once per shape.
     */
    fun refreshAllShapes() {
        shapeEditors.forEach { applyShapeTransform(it.key, it.value) }
        zoomImageView.requestRefresh()
    }

    override fun onShapeReleased(shape: BaseShape) {
    }

    override fun onStartEdit(shape: BaseShape) {
    }

    fun refreshShape(shape: BaseShape?) {
        if (shape == null) {
            return
        }
        // A shape with no paired filter, such as one already removed, is ignored.
        val holder = shapeEditors[shape] ?: return
        applyShapeTransform(shape, holder)
        zoomImageView.requestRefresh()
    }

    override fun onReset() {
    }

    fun applyShapeTransform(
        shape: BaseShape,
        holder: ShapeFilter,
    ) {
        // Read as four x,y corner pairs, so at least eight values are needed.
        val points = shape.pointArray

        val matrix = this.baseMatrix
        // The view's transform matrix followed by its display matrix gives the image-to-screen
        // mapping. Inverting it maps the shape's screen corners back into image pixels, written in
        // place into points.
        zoomImageView.getTransformMatrix(matrix).postConcat(zoomImageView.displayMatrix)
        val invertMatrix = this.inverseMatrix
        matrix.invert(invertMatrix)
        invertMatrix.mapPoints(points)

        val shapeWidth = zoomImageView.imageWidth
        val shapeHeight = zoomImageView.imageHeight
        val sourcePoints = FloatArray(8)
        // Mirroring swaps the x,y pair of corner 0 with corner 1 and corner 2 with corner 3. For
        // corners ordered around the quad like those built in addShapeFromBitmap, this trades the
        // left and right edges, so the overlay is mirrored horizontally.
        if (shape.flipped) {
            sourcePoints[0] = points[2]
            sourcePoints[1] = points[3]
            sourcePoints[2] = points[0]
            sourcePoints[3] = points[1]
            sourcePoints[4] = points[6]
            sourcePoints[5] = points[7]
            sourcePoints[6] = points[4]
            sourcePoints[7] = points[5]
        } else {
            for (i in 0..7) {
                sourcePoints[i] = points[i]
            }
        }
        val destinationPoints = FloatArray(8)
        // The corners are converted with the image width and height by AbTestFlags.mapToTexture,
        // and the result replaces the filter's vertices.
        AbTestFlags.mapToTexture(sourcePoints, destinationPoints, shapeWidth, shapeHeight)
        holder.updateVertices(destinationPoints)
    }

    override fun onEndEdit(shape: BaseShape) {
        if (shape !is EditableShape) return
        // Only AVATAR shapes publish their bundle. A missing or non-Bundle "bundle_data" sends an
        // empty Bundle, so observers never get null from here.
        when (shape.extras.shapeType) {
            ShapeType.AVATAR -> {
                val bundle = shape.extras.data["bundle_data"] as? Bundle
                val bundleData = bundle ?: Bundle()
                viewModel.bundleEvent.value = bundleData
            }
            else -> {
            }
        }
    }

    override fun onShapeAdded(shape: BaseShape) {
        if (shape !is EditableShape) return
        // Toggles the shape's mirror flag and re-maps its filter. A shape that is not an
        // EditableShape, or that has no filter, is left untouched and no history step is recorded.
        val holder = shapeEditors[shape] ?: return
        shape.flipped = !shape.flipped
        applyShapeTransform(shape, holder)
        zoomImageView.requestRefresh()
        historyManager.record()
    }

    override fun onShapeSelected(shape: BaseShape) {
        // Clears the error and progress flags first, which also leaves eraser mode. It then
        // removes the shape and its filter and rebuilds the chain without them.
        resetLiveFlags()
        shapeContainer.removeShape(shape)
        shapeEditors.remove(shape)
        updateFilter()
        historyManager.record()
    }

    override fun onReplace(first: BaseShape, shape_base: BaseShape) {
    }

    fun createGlideRequest(): GlideRequestBuilder<Any> {
        // Bitmap loads are tied to the zoom view, run at high priority and are decoded as
        // ARGB_8888.
        return (Glide.with(zoomImageView) as GlideRequestManager).asBitmap()
            .priority(Priority.HIGH)
            .format(DecodeFormat.PREFER_ARGB_8888)
    }

    fun resetLiveFlags() {
        viewModel.errorState.value = false
        // isEditing and updateEraserMode both read progressState, so false here means the editor
        // is not editing.
        viewModel.progressState.value = false
    }

    /**
     * Syncs the white board with progressState for the selected shape; if nothing is selected, or
     * the selection is not an EditableShape, nothing changes.
     */
    fun updateEraserMode() {
        val container = shapeContainer
        val selected = container.selected
        val shape = selected as? EditableShape ?: return
        val enabled = viewModel.progressState.value == true
        val board = whiteBoard
        if (enabled) {
            shape.setMode(4)
            val callback = ItemActionListener(this, 2)
            board.visibility = View.VISIBLE
            board.overlay = shape
            board.bridge = callback
            val extras = shape.extras
            // A missing or non-Int original size falls back to 0, which gives a 0 by 0 board.
            val originWidth = extras.data["origin_width"] as? Int ?: 0
            val originHeight = extras.data["origin_height"] as? Int ?: 0
            val size = Size(originWidth, originHeight)
            board.width = size.width
            board.height = size.height
            board.mirrored = shape.flipped
            val boardPaths = board.eraserPaths
            boardPaths.clear()
            val paths = shape.extras.eraserPathArray
            if (paths != null) {
                // Keys and Path references are copied one by one into the board's array; the Path
                // objects themselves are shared, not cloned.
                for (index in 0 until paths.size()) {
                    boardPaths.put(paths.keyAt(index), paths.valueAt(index))
                }
            }
            board.invalidate()
        } else {
            // Leaving edit mode puts the selection back in mode 2 and resets every board field,
            // including the path in progress and the drawing flag.
            selected.setMode(2)
            board.visibility = View.GONE
            board.overlay = null
            board.bridge = null
            board.width = 0
            board.height = 0
            board.mirrored = false
            board.eraserPaths.clear()
            board.getCurrentPath().reset()
            board.drawing = false
        }
        container.postInvalidate()
    }

    companion object {

        @JvmStatic
        fun loadImageFromBundle(p: ShapeEditPresenter, bundle: Bundle?) {
            // Nothing happens without a bundle holding "image_url". Otherwise the done button is
            // dimmed and made unclickable, and the loading view with a spinning icon is shown
            // while the image loads.
            if (bundle == null) return

            val url = bundle.getString("image_url") ?: return
            val actionBar = p.actionBar
            (actionBar.doneButton as StretchTextView).alpha = 0.2f
            (actionBar.doneButton as StretchTextView).isClickable = false
            val holder = p.stickerHolder
            (holder.cache as ConstraintLayout).visibility = View.VISIBLE
            val loadingIcon = holder.context as AppCompatImageView
            loadingIcon.visibility = View.VISIBLE
            loadingIcon.startAnimation(RotationAnimation.create())
            (p.glideTarget.value as ImageLoadTarget).data = Pair(url, bundle)

            val glideBuilder = p.createGlideRequest()
            // "file:" urls bypass Glide's memory cache and are centre-cropped.
            if (url.startsWith("file:")) {
                glideBuilder.skipMemoryCache(true).transform(CenterCrop())
            }
            // Outside edit mode with origin "Wallpaper", the image is sized to the screen and
            // centre-cropped. Otherwise it is requested as a square as wide as the zoom view, for
            // example 1080 by 1080 for a view 1080 pixels wide.
            if (!p.activity.isEditing() && p.activity.origin == "Wallpaper") {
                glideBuilder.override(ScreenUtils.screenWidth(), ScreenUtils.screenHeight())
                    .centerCrop()
                    .load(url)
            } else {
                val screenWidth = p.zoomImageView.width
                glideBuilder.override(screenWidth, screenWidth)
                    .load(url)
            }
            glideBuilder.into<Target<Any>>(p.glideTarget.value as Target<Any>)
        }

        @JvmStatic
        fun isRetouchable(shape: BaseShape?): Boolean {
            // Only editable shapes of type ROUND, STICKER or TEXT qualify; a null or non-editable
            // shape gives false.
            return when ((shape as? EditableShape)?.extras?.shapeType) {
                ShapeType.ROUND, ShapeType.STICKER, ShapeType.TEXT -> true
                else -> false
            }
        }

        @JvmStatic
        fun createStickerHolder(
            bundle: Bundle,
            source: AvatarSource,
        ): AvatarRepository2? {
            // Returns null as soon as the sticker item, the UUID, or the stored avatar for that
            // UUID is missing.
            val parcelable = bundle.getParcelable<StickerItemInfo>("STICKER_ITEM") ?: return null
            val uuid = bundle.getString("UUID") ?: return null
            val avatarEntity = AvatarRepository.getAvatar(uuid) ?: return null
            val avatarData = AvatarDbMapper.avatarDataFromEntity(avatarEntity)
            return AvatarRepository2(source, avatarData, parcelable)
        }

        @JvmStatic
        fun applyEraserResult(
            p: ShapeEditPresenter,
            bitmap: Bitmap,
            staticArr: SparseArray<*>?,
        ) {
            // Applies only to a selected EditableShape that has a filter; otherwise the bitmap is
            // ignored.
            val shapeWrapper = p.shapeContainer.selected
            val shape = shapeWrapper as? EditableShape ?: return
            val shapeEditorHolder = p.shapeEditors[shape] ?: return
            // A null path array drops any stored eraser paths; otherwise the result of
            // ImageUtils.copyPaths is stored.
            if (staticArr == null) {
                shape.extras.data.remove("eraser_path_array")
            } else {
                shape.extras.data["eraser_path_array"] = ImageUtils.copyPaths(staticArr as SparseArray<Path>)
            }
            // Transparent areas are recomputed from the erased bitmap. The same bitmap is then
            // uploaded as the mask texture of the shape's filter, before the chain is rebuilt.
            shape.extras.data["eraser_transparent_areas"] = ImageUtils.findOpaqueBlocks(bitmap)
            val bitmapTexture = BitmapUploader.fromBitmap(bitmap)
            shapeEditorHolder.overlayFilter = FilterTarget(bitmapTexture)
            p.updateFilter()
        }
    }

    fun updateFilter() {
        val category = filterCategory
        val name = filterName
        val lookupFilter = if (category != null && name != null) {
            // Lookup filters are cached by category and name, so two categories with the same
            // filter name keep separate entries.
            lutFilters.getOrPut("$category/$name") {
                LookupFilter(
                    "file:///android_asset/resource/filter/" +
                        "$category/$name" + "_lookup.png"
                )
            }
        } else {
            null
        }
        // The lookup filter runs after all the shape filters, in one chain.
        val filter = if (lookupFilter == null) buildFilter() else FilterChain(buildFilter(), lookupFilter)
        zoomImageView.setFilter(filter)
    }

    /**
     * Keeps the area at (view width / 3)² whatever the aspect ratio: width scales by sqrt(w/h) and
     * height by sqrt(h/w). For a 900-pixel view the base is 300, so a 400 by 100 shape gives 600
     * by 150, an area of 90000.
     */
    fun calculateShapeSize(shape: Size): Pair<Float, Float> {
        val baseSize = zoomImageView.width / 3.0f
        val widthFactor = sqrt((shape.width.toFloat() / shape.height.toFloat()).toDouble()).toFloat()
        val heightFactor = sqrt((shape.height.toFloat() / shape.width.toFloat()).toDouble()).toFloat()
        return Pair(widthFactor * baseSize, heightFactor * baseSize)
    }

    fun addShapeFromBitmap(extras: ShapeExtras, bitmap: Bitmap) {
        // Recycled bitmaps, UNKNOWN shape types and extras without a uuid are rejected before
        // anything is changed.
        if (bitmap.isRecycled) {
            return
        }

        if (extras.shapeType === ShapeType.UNKNOWN) {
            return
        }

        val shapeUuid = extras.shapeUuid ?: return

        extras.setTransparentAreas(bitmap)

        // Calculate shape size
        val originWidth = bitmap.width / (extras.data["shape_scale"] as? Int ?: 1)
        // shape_scale divides both sides using integer division and defaults to 1 when it is
        // missing or not an Int. For example, 1201 by 800 at scale 2 gives 600 by 400.
        val originHeight = bitmap.height / (extras.data["shape_scale"] as? Int ?: 1)
        val originSize = Size(originWidth, originHeight)
        extras.setOriginSize(originSize)

        val shape = EditableShape(zoomImageView.context)
        shape.replaceExtras(extras)

        // An existing shape with the same uuid is replaced and its placement reused
        val shapeShadow = shapeEditors.keys.asSequence()
            .filterIsInstance<EditableShape>()
            .filter { it.extras.shapeUuid == shapeUuid }
            .firstOrNull()
        val shapeShadowMatrix = shapeShadow?.matrix

        // Circles keep the original pixel size, BROS take 90% and SELFIE 60%; RECTANGLE and all
        // other types use calculateShapeSize.
        val newShapeSize = when (extras.shapeType) {
            ShapeType.RECTANGLE -> calculateShapeSize(originSize)
            ShapeType.CIRCLE -> Pair(originSize.width.toFloat(), originSize.height.toFloat())
            ShapeType.BROS -> Pair(originSize.width * 0.9f, originSize.height * 0.9f)
            ShapeType.SELFIE -> Pair(originSize.width * 0.6f, originSize.height * 0.6f)
            else -> calculateShapeSize(originSize)
        }

        // Calculate size and position for new shape
        val shapeWidth = newShapeSize.first
        val shapeHeight = newShapeSize.second
        // The box is centred in the view. For a 1080 by 1920 view and a 600 by 400 shape, the
        // corners span (240, 760) to (840, 1160).
        val shapeWithSizePosition5 = PointF(
            (zoomImageView.width - shapeWidth) / 2.0f,
            (zoomImageView.height - shapeHeight) / 2.0f
        )
        val shapeWithSizePosition6 = PointF(
            (zoomImageView.width + shapeWidth) / 2.0f,
            (zoomImageView.height + shapeHeight) / 2.0f
        )

        // Build points for shape
        val shapePoints = arrayListOf(
            shapeWithSizePosition5,
            PointF(shapeWithSizePosition6.x, shapeWithSizePosition5.y),
            shapeWithSizePosition6,
            PointF(shapeWithSizePosition5.x, shapeWithSizePosition6.y)
        )

        // Adjust points with matrix if available
        val adjustedPoints = if (shapeShadowMatrix != null) {
            BaseShape.transformPoints(shapeShadowMatrix, shapePoints)
        } else {
            shapePoints
        }

        shapeContainer.initShape(shape, adjustedPoints)
        // The old shape's matrix is copied so the replacement keeps its transform. The old shape
        // and its filter are then removed, so only the new one remains.
        if (shapeShadow != null) {
            shape.matrix = Matrix(shapeShadow.matrix)
            shapeContainer.removeShape(shapeShadow)
            shapeEditors.remove(shapeShadow)
        }
        val shape_base = ShapeFilter()
        // The bitmap becomes the filter's overlay texture. Its vertices are set before the pair is
        // stored, so the first refresh already places it.
        shape_base.overlayTexture = BitmapUploader.fromBitmap(bitmap)
        applyShapeTransform(shape, shape_base)
        shapeContainer.shapes.add(shape)
        // The new shape is selected, and its filter is added last in shapeEditors, so updateFilter
        // chains it after the existing shapes before history is recorded.
        shapeContainer.selected = shape
        shapeContainer.postInvalidate()
        shapeEditors[shape] = shape_base
        updateFilter()
        historyManager.record()
    }
}
