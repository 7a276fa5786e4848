/*
 * Packs a small integer case, a target and an argument into one Runnable, so one class can carry
 * many deferred actions. run() casts the target and the argument as that case needs and then
 * performs the action. Cases 0 and 1 work on a GLImageView's pipeline after checking that they run
 * on its GL thread, and case 1 reads the rendered frame back into an array the caller supplies.
 * Cases 8 and 9 post themselves to the main thread when run anywhere else. The other cases act on
 * a dialog, panels, loaders, the home guide dialog and a unit cache.
 */
package app.gltexture

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import app.animation2.ExpandablePanel
import app.dispatch5.PhotoShareItem
import app.guide.GuideDialogFragment
import app.home.nav.HomeNavController
import app.home.ui.HomeViewDelegate
import app.recommend.PartSelectionListener
import app.recommend.RecommendManager
import app.util3.UnitCache
import callbacks.ResultAdapter
import app.game.level.ClothesInfo
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.camera.multiface.FaceRectView
import mobi.elmerio.selvolix.camera.multiface.FaceSelectorView
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView
import app.background.model.DataListener
import app.listener.ShareCallback
import lazy.AbstractLoader
import lazy.ResultListener
import app.clothes.ui4.ClothesAdapter

class GameRunnable : Runnable {
    /**
     * type picks the branch in run(). target and argument are stored untyped, so the caller must
     * pair them as that branch casts them, for example type 0 needs a GLImageView and a Source.
     */
    constructor(type: Int, target: Any?, argument: Any?) : super() {
        this.type = type
        this.target = target
        this.argument = argument
    }

    val type: Int
    val target: Any?
    val argument: Any?

    override fun run() {
        // There is no range check. Any type outside 0 to 10 falls through to the else branch,
        // which treats the target as a UnitCache.
        when (type) {
            0 -> {
                (target as GLImageView).run {
                    val source = argument as Source
                    // The source is swapped only after the thread check on the pipeline's pool, so
                    // the change happens on the thread that owns the GL state.
                    GlThreadManager.checkThread(pipeline.pool)
                    pipeline.source = source
                }
                return
            }
            1 -> {
                (target as GLImageView).run {
                    GlThreadManager.checkThread(pipeline.pool)
                    val source = pipeline.source
                    GlThreadManager.checkThread(pipeline.pool)
                    val processor = pipeline.processor
                    // The caller reads the array after this runs. If the read-back yields null,
                    // the slot keeps its old value. The array must be non-null whenever a result
                    // arrives, because the slot is written through !!.
                    val bitmaps = argument as Array<Bitmap?>?
                    // The frame is read back into the first slot, then its framebuffer is released.
                    ObjectRecycler(source, processor, app.gltexture.ResultListener { result ->
                        if (result != null) {
                            bitmaps!![0] = result.bitmap
                            result.recycle()
                        }
                    }).execute()
                }
                return
            }
            2 -> {
                (target as DialogFragment).run {
                    // While the fragment is being removed the popup is left alone. A popup that is
                    // not showing is not dismissed.
                    if (!isRemoving) {
                        (argument as PopupWindow).apply {
                            if (isShowing) dismiss()
                        }
                    }
                }
                return
            }
            3 -> {
                (target as ClothesAdapter).applyClothes(
                    argument as ClothesInfo
                )
                return
            }
            4 -> {
                (target as ExpandablePanel).run {
                    val faceRectView = argument as FaceRectView
                    // When container is null, the face rectangle view is simply not attached. The
                    // same holds for the selector in case 5.
                    container?.addView(faceRectView)
                }
                return
            }
            5 -> {
                (target as ExpandablePanel).run {
                    val faceNumSelector = argument as FaceSelectorView
                    container?.addView(faceNumSelector)
                }
                return
            }
            6 -> {
                (target as RecommendManager).run {
                    // The listener is looked up in the manager's shared cache by key. If no entry
                    // is found, nothing happens: the show time is not updated and newContentKey is
                    // not reset.
                    val key = argument as String?
                    (cacheMap[key] as PartSelectionListener?)?.also {
                        it.onSelected(key)
                        updateLastShowTime()
                        newContentKey = ""
                    }
                }
                return
            }
            7 -> {
                // The loader's value is read on whatever thread runs this and handed straight to
                // onSuccess. This branch has no failure path.
                val result = (target as AbstractLoader).getValue()
                (argument as ResultListener).onSuccess(result)
                return
            }
            // Off the main thread the runnable posts itself and returns. The second run passes the
            // looper check, so the callback fires once, on the main thread.
            8 -> {
                // The saved photo reaches the editor's share step on the main thread, where its LiveData is set.
                if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { app.ads.util.MainThreadUtils.runOnMainThread(this); return }
                (target as ShareCallback).onShareResult(
                    argument as PhotoShareItem?
                )
                return
            }
            9 -> {
                // The tag map reaches its listener on the main thread, where its LiveData are set.
                if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { app.ads.util.MainThreadUtils.runOnMainThread(this); return }
                (target as DataListener).onDataLoaded(
                    argument as MutableMap<Any?, Any?>?
                )
                return
            }
            10 -> {
                (target as MainActivity).run {
                    val key = argument as String
                    // gameIconTop stays 0 when there is no home fragment or its page delegate is
                    // not a HomeViewDelegate. The guide is still added with that value.
                    var gameIconTop = 0
                    (uiDelegate as? HomeNavController)?.run {
                        // tabCenterXs is read at indexes 0 to 2, so it must hold at least three
                        // entries. The third entry is passed under item_bottom.
                        val centers = tabCenterXs
                        val stickerLeft = centers[0]
                        val privaRioLeft = centers[1]
                        val itemBottom = centers[2]
                        val mainActivity = activity
                        mainActivity.homeFragment?.apply {
                           (pageDelegate as? HomeViewDelegate)?.run {
                               gameIconTop = renriMexView.top
                           }
                        }
                        val newInstance = GuideDialogFragment()
                        val arguments = Bundle()
                        arguments.putInt("sticker_left", stickerLeft)
                        arguments.putInt("photo_booth_left", privaRioLeft)
                        arguments.putInt("item_bottom", itemBottom)
                        arguments.putInt("game_icon_top", gameIconTop)
                        arguments.putString("show_type", key)
                        newInstance.setArguments(arguments)
                        val dialogFm = mainActivity.supportFragmentManager
                        // The guide is added only when no fragment tagged recommend_guide is
                        // already added, so repeated posts do not stack guide dialogs.
                        val findFragmentByTag = dialogFm.findFragmentByTag("recommend_guide")
                        if (
                            (findFragmentByTag == null || !findFragmentByTag.isAdded)
                            && !newInstance.isAdded
                        ) {
                            val transaction = dialogFm.beginTransaction()
                            transaction.add(newInstance, "recommend_guide")
                            // commit() only queues the transaction. The dialog appears when the
                            // fragment manager executes it.
                            transaction.commit()
                        }
                    }
                }
                return
            }
            else -> {
                (target as UnitCache).run {
                    // Loaded entries go in first, and pendingCache then overwrites any matching
                    // keys. For example, argument {a=1, b=2} with pendingCache {b=3} leaves cache
                    // {a=1, b=3}.
                    cache.putAll(argument as Map<Any, Any>)
                    cache.putAll(pendingCache)
                    // pendingCache is emptied so its entries are not applied a second time.
                    pendingCache.clear()
                    // The flags change only after the merge, so a reader that checks cacheEnabled
                    // sees the merged map.
                    cacheEnabled = true
                    loadScheduled = false
                }
                return
            }
        }
    }
}

// The recommendation manager's shared listener cache, reached from a manager instance.
private val RecommendManager.cacheMap get() = RecommendManager.cacheMap

// The content tip of the key has been on screen for the display delay: the screen ends it.
private fun PartSelectionListener.onSelected(key: String?) = setPartSelected(key)
