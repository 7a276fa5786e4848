/*
 * A preview screen where the user picks one of several detected faces and continues with that face
 * alone. bindFaceViews records each face's number badge by index and collects one-based labels,
 * which onFaceLayoutReady loads into a horizontal number list. selectFace keeps the badge
 * highlight, the list's highlighted item and the list's scroll position in step, and onError sends
 * an index from the list through the same path. The select button crops the chosen face from
 * sourceBitmap into MultiFaceUtils.previewBitmap and launches the next screen for a result.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.photoedit.ClickActionListener
import app.avatar.render.AvatarUtils
import app.issue.IssueBridge
import app.resource.meta.ItemListener
import app.popup.PopupUtils
import app.animation2.ExpandablePanel
import app.animation2.MultiFaceUtils
import app.animation2.SelectNumberAdapter
import app.ui.recyclerfx.CenterSmoothScroller
import app.ui.recyclerfx.EdgeSpacingDecoration
import app.avatar4.ScreenUtils

import mobi.elmerio.selvolix.R


import kotlin.math.max
import kotlin.math.min

class FacialMultiSinglePreviewActivity : ExpandablePanel(), ItemListener {

    companion object{
        /**
         * Matches the default used when reading the Source extra.
         */
        const val DEFAULT_SOURCE = 0
    }

    private var source = DEFAULT_SOURCE
    /**
     * -1 means no face has been chosen, and the select button does nothing until one is.
     */
    private var selectedIndex = -1
    private val adapter = SelectNumberAdapter(R.layout.layout_select_number_item, null, 6)
    /**
     * One-based face numbers in bind order, shown by the adapter.
     */
    private val labels = ArrayList<Int>()
    /**
     * Indexed by face index, so bindFaceViews must run for indices 0, 1, 2 and so on in order for
     * selectFace and onSelectClick to find the right badge.
     */
    private val selectorViews = ArrayList<FaceSelectorView>()

    init {
        // No list item is highlighted until selectFace sets one, which matches selectedIndex -1.
        adapter.selectedPosition = -1
    }

    override fun onFaceLayoutReady() {
        // Replaces the adapter contents wholesale, so the list items become exactly labels.
        adapter.items.clear()
        adapter.items.addAll(labels)
        adapter.notifyDataSetChanged()

        if (source == 9){
            if(!AvatarUtils.remoteConfigFetched && IssueBridge.enabled){
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "originhome_result2_show", null)
        }
    }

    override fun bindFaceViews(
        index: Int, selectorView: FaceSelectorView,
        rectView: FaceRectView
    ) {
        // On a fresh screen selectedIndex is -1, so every badge starts unselected.
        if (index == selectedIndex) {
            selectorView.setSelect(true)
        } else {
            selectorView.setSelect(false)
        }
        selectorViews.add(selectorView)
        selectorView.setOnClickListener(ClickActionListener(this, 3))
        rectView.setOnClickListener(ClickActionListener(this, 3))
        labels.add(index + 1)
    }

    override fun setupViews(){
        panelHeight = ScreenUtils.dp(210)
        titleText?.text = resources.getString(R.string.result)
        selectButton?.text = resources.getString(R.string.select)

        val manager = LinearLayoutManager(bottomPanel?.context, RecyclerView.HORIZONTAL, false)
        // This screen shows bottomPanel2 with the number list in place of bottomPanel.
        bottomPanel?.visibility = View.GONE
        bottomPanel2?.visibility = View.VISIBLE
        thumbnailList?.layoutManager = manager
        adapter.itemListener = this
        thumbnailList?.adapter = adapter
        thumbnailList?.addItemDecoration(EdgeSpacingDecoration(12, 0, 4))

        // Kept so that onFaceLayoutReady can check it later.
        source = intent.getIntExtra("Source", 0)
        if (source == 9){
            if(!AvatarUtils.remoteConfigFetched && IssueBridge.enabled){
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", "originhome_scanpage2_show", null)
        }
    }

    fun selectFace(view : View) {
        app.mainpage.AppSound.playClick()
        var index = -1
        if (view is FaceSelectorView) {
            index = view.index
        } else if (view is FaceRectView) {
            index = view.index
        }
        // Views of any other type carry no index and are ignored.
        if (index == -1) return
        val numberView = selectorViews[index]
        // The bounce plays even when this face is already selected.
        numberView.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))
        // Tapping the current face again changes nothing apart from the animation and the
        // enableConfirmButton call.
        if (selectedIndex != index) {
            if (selectedIndex != -1) {
                val last = selectorViews[selectedIndex]
                last.setSelect(false)
            }
            numberView.setSelect(true)
            selectedIndex = index
            if (selectedIndex >= 0) {
                val llm = thumbnailList?.layoutManager as LinearLayoutManager
                // Keeps two neighbours in view around the choice. Example with items 3 to 7 fully
                // visible: picking 4 gives 2 < 3 and scrolls toward 2; picking 6 gives 8 > 7 and
                // scrolls toward min(8, last item).
                if (selectedIndex - 2 < llm.findFirstCompletelyVisibleItemPosition()) {
                    val scroller = CenterSmoothScroller(thumbnailList?.context)
                    scroller.targetPosition = max(selectedIndex - 2, 0)
                    llm.startSmoothScroll(scroller)
                } else if (selectedIndex + 2 > llm.findLastCompletelyVisibleItemPosition()) {
                    val scroller = CenterSmoothScroller(thumbnailList?.context)
                    scroller.targetPosition = min(selectedIndex + 2, adapter.items.size - 1)
                    llm.startSmoothScroll(scroller)
                }
                // The old and new list items are both refreshed so that only one shows the
                // highlight; an old position of -1 has nothing to refresh.
                val oldPos = adapter.selectedPosition
                if (selectedIndex != oldPos) {
                    adapter.selectedPosition = selectedIndex
                    if (oldPos >= 0) {
                        adapter.notifyItemChanged(oldPos)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
        }
        enableConfirmButton()
    }

    override fun onError(data: Any) {
        // The list passes the position as a Number; picking the face that is already selected is
        // ignored.
        val index = (data as Number).toInt()
        if (index == selectedIndex) {
            return
        }
        // Going through selectFace keeps the badge, the list highlight and the scroll position in
        // step with the list.
        val view = selectorViews[index]
        selectFace(view)
        enableConfirmButton()
    }

    override fun onSelectClick(view: View?) {
        if (selectedIndex == -1) return
        val numberView = selectorViews[selectedIndex]
        val rect = numberView.rect

        // The crop size equals the badge's rect; a width or height of zero or less makes
        // Bitmap.createBitmap throw.
        val w = rect.right - rect.left
        val h = rect.bottom - rect.top
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val sourceBmp = sourceBitmap
        // With no source bitmap, or while the activity is closing, the crop is dropped: an
        // unusable-photo event fires and an error tip is shown.
        if(sourceBmp == null || isFinishing || destroyed) {
            mobi.elmerio.selvolix.camera.FaceRecognitionEvents.photoUnusable()
            PopupUtils.showTip(this, R.drawable.ic_error_cross, R.string.unknown_error, R.string.back_to_home)
            return
        }
        canvas.drawBitmap(
            sourceBmp,
            rect,
            Rect(0, 0, w, h),
            paint
        )
        // The crop is passed on through MultiFaceUtils.previewBitmap, not through the intent
        // extras.
        MultiFaceUtils.previewBitmap = bitmap

        // The launch carries a copy of this screen's intent extras.
        ScreenUtils.launchForResult(this, MultiFaceUtils.copyExtras(this.intent), requestCode)
    }
}
