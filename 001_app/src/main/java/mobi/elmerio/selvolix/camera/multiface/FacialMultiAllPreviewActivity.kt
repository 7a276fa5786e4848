/*
 * A preview screen that shows every detected face, builds an avatar for each one and saves all
 * finished avatars at once. For each face, bindFaceViews crops the face area out of sourceBitmap,
 * adds a numbered thumbnail to bottomActions and starts its upload; onAvatarLoaded then collects
 * each finished avatar with its face position. The select button saves at once when every face has
 * an avatar, and otherwise asks first through a confirm dialog. submitSelection sorts and saves
 * the collected avatars and records them in savedPhotos; onDestroy deletes the files of any loaded
 * avatar that was never saved.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import app.ui.ActionLambda
import app.clothes2.ClothesSelectionState
import app.collect.SortUtils
import app.avatar.render.AvatarUtils
import app.core.DialogHelper
import app.privario.EditorViewHolder
import app.issue.IssueBridge
import app.animation2.ConfirmDialogFragment
import app.animation2.ExpandablePanel
import app.animation2.FaceBindListener
import app.animation2.FaceLoadListener
import app.animation2.FacePreviewSortKey
import app.animation2.FaceRectInfo
import app.avatar4.ScreenUtils
import app.sorting.SelectorComparator
import storage.AvatarFiles
import app.ui.util.ViewUtils

import mobi.elmerio.selvolix.R

import java.io.File

class FacialMultiAllPreviewActivity : ExpandablePanel(), FaceBindListener, FaceLoadListener {

    /**
     * Set in setupViews from the Source extra; it gates the events logged on this screen.
     */
    private var isTracked = false
    private var isSubmitted = false

    /**
     * Avatars finished so far, in arrival order until submitSelection sorts them.
     */
    private val photos = ArrayList<ClothesSelectionState>()
    /**
     * Maps each finished avatar to the face position reported with it; positionOf reads it back.
     */
    private val photoMap = HashMap<Any, Any>()
    /**
     * Avatars passed to saveAvatarInfo; onDestroy leaves their files in place.
     */
    private val savedPhotos = ArrayList<ClothesSelectionState>()
    /**
     * Holds one entry per bound face; its size is the face count shown in the title and compared
     * with photos.
     */
    private val faceInfos = ArrayList<FaceRectInfo>()
    /**
     * Thumbnail side length, 74dp in pixels, used for both width and height.
     */
    private val faceSize = ScreenUtils.dp(74)

    override fun onFaceLayoutReady() {
        // Appends the face count, so a title T with three faces reads T(3).
        titleText?.text = titleText?.text.toString() + "(" + faceInfos.size + ")"
        if (isTracked){
            // The flag is set before the fetch, so the fetch runs at most once while the flag
            // stays true; the same guard comes before every logged event in these screens.
            if(!AvatarUtils.remoteConfigFetched && IssueBridge.enabled){
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "originhome_result_show", null)
        }
    }

    override fun bindFaceViews(
        index: Int, selectorView: FaceSelectorView,
        rectView: FaceRectView
    ) {
        // Every face starts out selected on this screen.
        selectorView.setSelect(true)
        val rect = selectorView.rect

        // Each face gets a fresh FaceRectInfo, shared with its thumbnail view and counted in
        // faceInfos.
        val faceInfo =
            FaceRectInfo()
        faceInfos.add(faceInfo)

        val view =
            FaceAvatarView(this, index)
        bottomActions?.addView(
            view,
            LinearLayout.LayoutParams(
                faceSize,
                faceSize
            )
        )

        // Throws if no source bitmap has been set by the time faces are bound.
        val sourceBmp = sourceBitmap!!

        view.setFaceRectInfo(faceInfo)
        view.setLoadListener(this)
        // Labels are one-based, so face index 0 shows 1.
        view.tv_num.text = (index + 1).toString()

        // The crop size equals the selector's rect; Bitmap.createBitmap throws for a width or
        // height of zero or less.
        val w = rect.right - rect.left
        val h = rect.bottom - rect.top
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val avatarActivity = view.activity
        // If the activity is going away, the thumbnail stays added but nothing is drawn or
        // uploaded.
        if (avatarActivity.isDestroyed || avatarActivity.isFinishing) return
        // Copies only the face rect of the source into the new bitmap at 1:1 scale.
        canvas.drawBitmap(
            sourceBmp,
            rect,
            Rect(0, 0, w, h),
            view
                .paint
        )
        view.uploadScan(bitmap)

        ViewUtils.setClickListener(view.load_fail, ActionLambda(8, view, bitmap))
    }

    override fun setupViews(){
        // This screen shows bottomPanel with its thumbnails and hides bottomPanel2.
        bottomPanel?.visibility = View.VISIBLE
        bottomPanel2?.visibility = View.GONE

        titleText?.text = resources.getString(R.string.scanner_crown_btn)
        selectButton?.text = resources.getString(R.string.all)

        // Only a Source extra of 9 turns on isTracked.
        if (intent.getIntExtra("Source", 0) == 9){
            isTracked = true
            if(!AvatarUtils.remoteConfigFetched && IssueBridge.enabled){
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "originhome_scanpage_show", null)
        }
    }

    override fun onSelectClick(view: View?) {
        // Fewer finished avatars than faces means some faces have no avatar yet. The dialog gets
        // this activity as its listener, and onAlertConfirm then saves only the finished ones.
        if (photos.size < faceInfos.size){
            val dialog = ConfirmDialogFragment()
            dialog.listener = this
            dialog.show(supportFragmentManager)
        } else {
            submitSelection()
        }
    }

    fun submitSelection() {
        // map refers to photos itself, so the sort below reorders photos in place.
        val map = photos
        // Blocks repeat clicks while the activity is finishing.
        selectButton?.isClickable = false
        isSubmitted = true
        // Called with the number of avatars about to be saved, for example 3 for three finished
        // faces.
        DialogHelper.grantLockedAvatarCoins(map.size)

        // SortUtils sorts in place with the keys of kinds 0 and 1, so the avatars are saved in
        // sorted order.
        val comparators =
            arrayOf<Function1<Any?, Any?>>(FacePreviewSortKey(this, 0), FacePreviewSortKey(this, 1))
        SortUtils.sortWith(map, SelectorComparator(comparators))

        // Recording each saved avatar stops onDestroy from deleting its files.
        for (info in map) {
            EditorViewHolder.getInstance().saveAvatarInfo(info)
            savedPhotos.add(info)
        }

        if (isTracked){
            if(!AvatarUtils.remoteConfigFetched && IssueBridge.enabled){
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "originhome_addsuccess", null)
        }

        // Reports success to the caller; finishing then leads to the onDestroy cleanup of anything
        // unsaved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** A face's avatar is ready: it joins the photos to save, keyed by the face's position; from the first one on they can be added. */
    override fun onAvatarLoaded(info: ClothesSelectionState, position: Int) {
        photoMap[info] = position
        photos.add(info)
        enableConfirmButton()
    }

    /** The confirm dialog's yes: the finished avatars are added. */
    fun onAlertConfirm() = submitSelection()

    /** The face position of a finished avatar (FacePreviewSortKey kind 0). */
    fun positionOf(info: Any?): Int = photoMap[info] as Int? ?: Int.MAX_VALUE

    override fun onDestroy() {
        super.onDestroy()
        // Only avatars that were never passed to saveAvatarInfo lose their files.
        for (name in photos) {
            if (!savedPhotos.contains(name)){
                if(name != null && !TextUtils.isEmpty(name.avatarName)){
                    val time = name.createdAt
                    // A zero timestamp skips the entry and leaves both files on disk.
                    if (time == 0L) {
                        continue
                    }
                    // The image file and the item file are each removed when present.
                    var path = AvatarFiles.getPatoImagePath(name.avatarName, time, true)
                    var file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                    path = AvatarFiles.getPatoItemPath(name)
                    file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }
}

/**
 * The receiver is ignored; the call goes straight to EditorViewHolder.saveAvatarInfo.
 */
private fun EditorViewHolder.saveAvatarInfo(info: ClothesSelectionState) = EditorViewHolder.saveAvatarInfo(info)
