/*
 * Packs a ShapeEditPresenter's editor actions into one function object. The id fixed at
 * construction picks the branch invoke runs, and arg is whatever input that branch needs. Ids 0
 * and 1 toggle and clear the eraser, and 2 posts the canvas bitmap with a shape summary as a
 * ShareImageTask. Ids 3 to 6 add a face, pose, simple sticker or text shape, 7 changes the filter,
 * 8 loads an image, 9 saves the latest history snapshot and 10 restores one. Id 11 undoes and any
 * other id redoes, and every branch reads or writes the presenter's shared state and returns Unit.
 */
package app.photoedit

import android.graphics.Matrix
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.avatar.render.EventBus
import app.avatar.source.AvatarSource
import app.clothes2.ClothesSelectionState
import app.core.AppUtils
import app.issue.IssueBridge
import app.shape.BaseShape
import app.shape.EditableShape
import app.gpu.filter.OverlayFilter
import app.gltexture.Transformer
import app.shape.ShapeExtras
import app.shape.ShapeType
import app.sticker.source.StickerSourceFactory
import app.sticker2.ShareImageTask
import app.dispatch3.AnalyticsLogger
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda

class EditActionLambda(
    private val owner: ShapeEditPresenter,
    private val id: Int
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Branches cast arg themselves: ids 3 to 8 need a Bundle and id 10 a PhotoEditState, so a
     * wrong type throws ClassCastException. Ids 0, 1, 2, 9, 11 and any other id ignore arg.
     */
    override fun invoke(arg: Any?): Any {
        with(owner) {
            return when (id) {
                0 -> {
                    AnalyticsLogger.logEvent("photo_edit_page_erase_button_click")
                    // Only an editable selection toggles erase mode. A null progress value counts
                    // as false, so the first tap turns it on.
                    if (shapeContainer.getSelected() is EditableShape) {
                        viewModel.progressState.run {
                            value = !(value as Boolean? ?: false)
                        }
                        updateEraserMode()
                    }
                    Unit
                }
                1 -> {
                    // Switches erase mode off only when it is on, so updateEraserMode runs only on
                    // a real change.
                    if (viewModel.progressState.value == true) {
                        viewModel.progressState.value = false
                        updateEraserMode()
                    }
                    Unit
                }
                2 -> {
                    val bitmap = zoomImageView.getBitmap()
                    // Without a bitmap, no undo event is set and nothing is posted.
                    if (bitmap != null) {
                        val bundle = Bundle()
                        // True when any editable shape has IS_FESTIVAL_STICKER set to true. A
                        // missing or non-Boolean value counts as false.
                        bundle.putBoolean("KEY_HAS_FESTIVAL_STICKER", shapeEditors.keys.any { shape ->
                            (shape as? EditableShape)?.let { editable ->
                                editable.extras.data["IS_FESTIVAL_STICKER"] as? Boolean == true
                            } == true
                        })
                        viewModel.undoEvent.value = bundle
                        val transparentPng = isDirty
                        var clothesShown = false
                        var faceShown = false
                        var stickerShown = false
                        run {
                            // Stops scanning at the first face, since return@run leaves the whole
                            // run block and a face already decides type A. The pose and sticker
                            // flags keep only what was seen before that point.
                            shapeEditors.keys.forEach { shape ->
                                if (shape is EditableShape) {
                                    when (shape.extras.shapeType) {
                                        ShapeType.EDIT_SIMPLE -> stickerShown = true
                                        ShapeType.EDIT_POSE -> clothesShown = true
                                        ShapeType.EDIT_FACE -> faceShown = true
                                        else -> {
                                        }
                                    }
                                    if (faceShown) {
                                        return@run
                                    }
                                }
                            }
                        }
                        // Priority is face A, pose B, simple sticker C, otherwise D. Example: a
                        // pose and a sticker with no face give "B".
                        val editType = when {
                            faceShown -> "A"
                            clothesShown -> "B"
                            stickerShown -> "C"
                            else -> "D"
                        }
                        // Tags of simple-sticker shapes joined by commas: tags x and y give "x,y",
                        // and no stickers give an empty string.
                        val stickerTags = shapeEditors.keys.asSequence()
                            .filterIsInstance<EditableShape>()
                            .filter { StickerPredicates.isEditSimple(it) as Boolean }
                            .map { StickerPredicates.stickerTag(it) }
                            .joinToString(",")
                        val newElementCount = shapeEditors.keys.asSequence()
                            .filterIsInstance<EditableShape>()
                            .filter { StickerPredicates.isSpecialType(it) as Boolean }
                            .count()
                        // Same cached flag read as ChallengePhotoPresenter.show. The first call
                        // with adsEnabled false fetches and stores it.
                        val newVersionEnabled = if (AppUtils.adsEnabled) {
                            AppUtils.remoteConfigLoaded
                        } else {
                            IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false).also {
                                AppUtils.remoteConfigLoaded = it
                                AppUtils.adsEnabled = true
                            }
                        }
                        // Cloud upload needs the flag on and the editor not in challenge mode.
                        val uploadToCloud = newVersionEnabled && !activity.isChallengeMode()
                        // The adapter sends the task's refresh and share-result callbacks back to
                        // this presenter.
                        val shareCallback = ShareCallbackAdapter(this)
                        EventBus.post(
                            ShareImageTask(
                                bitmap,
                                transparentPng,
                                editType,
                                stickerTags,
                                newElementCount,
                                uploadToCloud,
                                shareCallback
                            )
                        )
                    }
                    Unit
                }
                3 -> {
                    // When createStickerHolder returns null, no shape is loaded.
                    ShapeEditPresenter.createStickerHolder(
                        arg as Bundle,
                        AvatarSource.EMOJI
                    )?.let { holder ->
                        val avatarOrBitmap = (if (holder.context as AvatarSource == AvatarSource.EMOJI) {
                            holder.listener
                        } else {
                            holder.cache
                        }) as ClothesSelectionState
                        val sticker = StickerSourceFactory.createStickerSource(holder.queue as StickerItemInfo, avatarOrBitmap)
                        // Before the load starts, the shared fullImageTarget gets its extras: type
                        // EDIT_FACE, a fresh random uuid and the incoming bundle.
                        fullImageTarget.data = ShapeExtras().apply {
                            data["shape_type"] = ShapeType.EDIT_FACE
                            setShapeUuid(UUID.randomUUID().toString())
                            setBundleData(arg)
                        }
                        // SIZE_ORIGINAL on both sides asks Glide for the source's full size, with
                        // no downscaling.
                        createGlideRequest().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).load(sticker).into<Target<Any>>(fullImageTarget as Target<Any>)
                    }
                    Unit
                }
                4 -> {
                    // Same flow as id 3, but it requests a POSE source and tags the shape
                    // EDIT_POSE.
                    ShapeEditPresenter.createStickerHolder(
                        arg as Bundle,
                        AvatarSource.POSE
                    )?.let { holder ->
                        val avatarOrBitmap = (if (holder.context as AvatarSource == AvatarSource.EMOJI) {
                            holder.listener
                        } else {
                            holder.cache
                        }) as ClothesSelectionState
                        val sticker = StickerSourceFactory.createStickerSource(holder.queue as StickerItemInfo, avatarOrBitmap)
                        fullImageTarget.data = ShapeExtras().apply {
                            data["shape_type"] = ShapeType.EDIT_POSE
                            setShapeUuid(UUID.randomUUID().toString())
                            setBundleData(arg)
                        }
                        createGlideRequest().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).load(sticker).into<Target<Any>>(fullImageTarget as Target<Any>)
                    }
                    Unit
                }
                5 -> {
                    val bundle = arg as Bundle
                    // A bundle without image_url loads nothing.
                    bundle.getString("image_url")?.let { uri ->
                        thumbnailTarget.data = ShapeExtras().apply {
                            data["shape_type"] = ShapeType.EDIT_SIMPLE
                            setShapeUuid(UUID.randomUUID().toString())
                            data["IS_FESTIVAL_STICKER"] = bundle.getBoolean("IS_FESTIVAL_STICKER")
                            // A missing sticker_tag removes that key, so the extras carry a tag
                            // only when the bundle sent one.
                            bundle.getString("sticker_tag")?.let {
                                data["sticker_tag"] = it
                            } ?: data.remove("sticker_tag")
                            setBundleData(bundle)
                        }
                        // Simple stickers load into thumbnailTarget capped at 490 by 490, unlike
                        // face and pose loads, which use original size.
                        createGlideRequest().override(490, 490).load(uri).into<Target<Any>>(thumbnailTarget as Target<Any>)
                    }
                    Unit
                }
                6 -> {
                    val bundle = arg as Bundle
                    // The text bitmap arrives through AddTextActivity's static field, which is
                    // cleared at once so it is used only once. A null or recycled bitmap adds
                    // nothing.
                    val bitmap = AddTextActivity.bitmap
                    AddTextActivity.bitmap = null
                    if (bitmap != null && !bitmap.isRecycled) {
                        addShapeFromBitmap(ShapeExtras().apply {
                            data["shape_type"] = ShapeType.EDIT_TEXT
                            // An edited text comes back with its shape's id (STICKER_UUID) and replaces it
                            setShapeUuid(bundle.getString("STICKER_UUID") ?: UUID.randomUUID().toString())
                            // SCALE defaults to 1 when absent.
                            data["shape_scale"] = bundle.getInt("SCALE", 1)
                            setBundleData(bundle)
                        }, bitmap)
                    }
                    Unit
                }
                7 -> {
                    val bundle = arg as Bundle
                    val group = bundle.getString("KEY_FILTER_GROUP")
                    val name = bundle.getString("KEY_FILTER_NAME")
                    // Example: current filter null with incoming name "none" counts as no change
                    // and records nothing. Current "a" with incoming "b" applies the new filter
                    // and records history.
                    if (name != filterName && !(filterName == null && (name == null || name == "none"))) {
                        // A null or "none" group clears both category and name, whatever name was
                        // sent.
                        filterCategory = if (group == null || group == "none") {
                            null
                        } else {
                            group
                        }
                        filterName = if (group == null || group == "none") {
                            null
                        } else {
                            name
                        }
                        updateFilter()
                        // A history entry is recorded only when the filter actually changed.
                        historyManager.record()
                    }
                    Unit
                }
                8 -> {
                    ShapeEditPresenter.loadImageFromBundle(this, arg as Bundle)
                    Unit
                }
                9 -> {
                    // An empty history leaves nothing to save.
                    historyManager.history.run {
                        if (isEmpty()) null else last() as PhotoEditState
                    }?.let { snapshot ->
                        val parent = StringUtils.joinPath(StringBuilder().append(AvatarUtils.getSelvolixDir()),
                            File.separator, "photoEditTemp")
                        // Example: snapshot path "abc" gives file "abc.png" under the selvolix
                        // dir's photoEditTemp folder.
                        val file = File(parent, StringUtils.joinPath(StringBuilder(), snapshot.filePath, ".png"))
                        // Runs in the activity lifecycle's coroutine scope, so the save is
                        // cancelled if the activity is destroyed.
                        activity.lifecycle.coroutineScope.launch {
                            saveImageCoroutine(file, parent, snapshot)
                        }
                    }
                    Unit
                }
                10 -> {
                    val state = arg as PhotoEditState
                    // Rebuilds the shape map from new shape objects built from the snapshot's
                    // shapes, in the snapshot's order. Each filter value is reused with its
                    // transformer reattached from state.extras.
                    val attributes = LinkedHashMap<BaseShape, OverlayFilter>()
                    for ((key, value) in state.attributes as LinkedHashMap<BaseShape, OverlayFilter>) {
                        val copy = if (key is EditableShape) EditableShape(key) else BaseShape(key)
                        value.overlayFilter = state.extras[key] as Transformer?
                        attributes[copy] = value
                    }
                    shapeEditors = attributes
                    // A null editorState keeps the current image source.
                    state.editorState?.let {
                        zoomImageView.setSource(it)
                    }
                    filterCategory = state.key
                    filterName = state.value
                    currentTitle = state.text
                    state.label?.let {
                        activity.category = it
                    }
                    isDirty = state.selected
                    updateFilter()
                    // Matrix(state.transform) copies the stored matrix, so later zooming leaves
                    // the snapshot's matrix unchanged.
                    zoomImageView.updateMatrix(Matrix(state.transform))
                    // The restored shapes reach the container before the selection is read, so
                    // that selection comes from the restored set.
                    shapeContainer.setShapes(shapeEditors.keys)
                    refreshAllShapes()
                    val selected = shapeContainer.getSelected()
                    if (ShapeEditPresenter.isRetouchable(selected)) {
                        // A retouchable but non-editable selection clears the flags; an editable
                        // one sets progress only when its mode is 4.
                        (selected as? EditableShape)?.let {
                            viewModel.errorState.value = true
                            viewModel.progressState.value = it.mode == 4
                        } ?: resetLiveFlags()
                    } else {
                        resetLiveFlags()
                    }
                    // Runs on every restore so the eraser view matches the flags just set.
                    updateEraserMode()
                    Unit
                }
                11 -> {
                    historyManager.undo()
                    Unit
                }
                else -> {
                    historyManager.redo()
                    Unit
                }
            }
        }
    }

}
