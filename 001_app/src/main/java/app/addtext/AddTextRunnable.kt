/*
 * Runs one of five unrelated UI jobs picked by an integer code, with owner, argument and payload
 * holding objects that each branch casts with as, so wrong types throw ClassCastException when the
 * task runs. Code 0 scrolls a colour list, 1 sends a Bundle through AnalyticsState, 2 and 3 run an
 * ObjectRecycler into a bitmap array, 4 sizes and tilts an ImageView, and any other code forwards
 * two lists to a ResultCallback.
 */
package app.addtext

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils
import app.core.AnalyticsState
import app.gltexture.BitmapSlot
import app.gltexture.BitmapTexture
import app.gltexture.GlThreadManager
import app.gltexture.ObjectRecycler
import app.gltexture.ResultListener
import app.gltexture.Transformer
import app.sticker2.ResultCallback
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView
import ui.image.ImageLayoutSpec

class AddTextRunnable(
    val type: Int,
    val owner: Any?,
    val argument: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val adapter = owner as ColorPickerAdapter
                val recyclerView = argument as RecyclerView
                val activity = payload as AddTextActivity

                val position = adapter.selected
                val lm = recyclerView.layoutManager
                // Any other kind of layout manager leaves the list where it is.
                if (lm is LinearLayoutManager) {
                    // Keeps two neighbours of the selection visible: with selected 5 and first
                    // fully visible item 4, target 3 is before it, so the list scrolls back to 3;
                    // with selected 9 and last fully visible 10, target 11 is past it, so the list
                    // scrolls forward, capped at itemCount - 1.
                    val target = position - 2
                    if (target < lm.findFirstCompletelyVisibleItemPosition()) {
                        // Clamped at 0 because selecting item 0 or 1 gives a negative target; the
                        // activity's shared scroller gets its target reset on every run.
                        recyclerView.smoothScrollToPosition(Math.max(target, 0))
                        activity.linearSmoothScroller.targetPosition = Math.max(target, 0)
                        lm.startSmoothScroll(activity.linearSmoothScroller)
                    } else {
                        val target2 = position + 2
                        if (target2 > lm.findLastCompletelyVisibleItemPosition()) {
                            recyclerView.smoothScrollToPosition(
                                Math.min(
                                    target2,
                                    adapter.itemCount - 1
                                )
                            )
                            activity.linearSmoothScroller.targetPosition =
                                Math.min(target2, adapter.itemCount - 1)
                            lm.startSmoothScroll(activity.linearSmoothScroller)
                        }
                    }
                }
            }
            1 -> {
                val idIssue = owner as String
                val key = argument as String
                val b = Bundle()
                b.putString("id_issue", idIssue)
                b.putString("et_key", key)

                // A null payload leaves et_input out of the bundle entirely.
                val input = payload as Double?
                if (input != null) {
                    b.putDouble("et_input", input)
                }
                AnalyticsState.callProvider(b, "record_issue_et")?.toString()
            }
            2 -> {
                val iv = owner as GLImageView
                val pipeline = iv.pipeline
                // Checks the thread for the view's pipeline before building a new one on its
                // source.
                GlThreadManager.checkThread(pipeline.pool)
                val target = pipeline.source

                val bitmaps = payload as Array<Bitmap>
                // Code 2 builds its slot on index 0 of the payload array, while code 3 uses index
                // 2.
                val slot = BitmapSlot(bitmaps, 0)
                val transformer = argument as Transformer
                // The frame is read back into the slot, then its framebuffer is released.
                ObjectRecycler(target, transformer, ResultListener { result ->
                    if (result != null) {
                        slot.setBitmap(result.bitmap)
                        result.recycle()
                    }
                }).execute()
            }
            3 -> {
                // Wraps the owner bitmap so the same ObjectRecycler path can run on a plain
                // bitmap.
                val texture = BitmapTexture(owner as Bitmap)

                val bitmaps = payload as Array<Bitmap>
                val slot = BitmapSlot(bitmaps, 2)

                val transformer = argument as Transformer
                ObjectRecycler(texture, transformer, ResultListener { result ->
                    if (result != null) {
                        slot.setBitmap(result.bitmap)
                        result.recycle()
                    }
                }).execute()
            }
            4 -> {
                val bitmap = payload as Bitmap
                val iv = owner as ImageView
                val layoutParams =
                    iv.layoutParams as ConstraintLayout.LayoutParams
                val ts = argument as ImageLayoutSpec

                // Spec sizes are scaled by screen density and truncated: a width of 100 at density
                // 2.75 gives 275, and a bottom margin of 7 gives 19.
                layoutParams.width = (ts.width * AvatarUtils.getScreenDensity()).toInt()
                layoutParams.height = (ts.height * AvatarUtils.getScreenDensity()).toInt()
                layoutParams.bottomMargin =
                    (ts.bottomMargin * AvatarUtils.getScreenDensity()).toInt()
                // The pivot uses the view's current width and height from its last layout pass,
                // and the -15 rotation tilts counter-clockwise about it.
                iv.pivotX = iv.width.toFloat() / 2f
                iv.pivotY = iv.height.toFloat() / 2f
                iv.rotation = -15f
                iv.setImageBitmap(bitmap)
            }
            else -> {
                // Reached by any code outside 0 to 4, which must come with a ResultCallback owner.
                val skuDetail = argument as ArrayList<*>
                val purchases = payload as ArrayList<*>
                (owner as ResultCallback).onResult(skuDetail, purchases)
            }
        }
    }
}
