/*
 * Runs one of two deferred setup jobs, and the constructor used decides which one. In mode 0 it
 * records the choreographer and view size on a GlRenderer, hands any existing eglSurface to
 * releasePbufferSurface, checks the GL thread and creates an EGL window surface on the given
 * SurfaceHolder. In mode 1 it fills an ExpandablePanel from a JSON item list. A single item shows
 * the panel directly. Several items first hide the panel's views and start the expand and colour
 * animations. A null or empty list hides the panel. sizeA and sizeB are the view size in mode 0
 * and are copied onto the panel in mode 1.
 */
package app.gltexture

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.opengl.GLES20
import android.view.Choreographer
import android.view.SurfaceHolder
import android.view.View
import android.view.animation.LinearInterpolator
import app.animation2.ExpandAnimatorListener
import app.animation2.ExpandablePanel
import app.purchase.GlErrorChecker
import callbacks.ResultAdapter
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay
import mobi.elmerio.selvolix.R
import org.json.JSONArray

class GameSetupRunnable : Runnable {
    /**
     * mode is fixed by the constructor, so data is always a JSONArray in mode 1 and a
     * SurfaceHolder in mode 0.
     */
    val mode: Int
    val target: Any?
    val sizeA: Int
    val sizeB: Int
    val data: Any?

    constructor(adapter: ResultAdapter, items: JSONArray?, sizeA: Int, sizeB: Int) : super() {
        mode = 1
        target = adapter
        data = items
        this.sizeA = sizeA
        this.sizeB = sizeB
    }

    constructor(renderer: GlRenderer?, sizeA: Int, sizeB: Int, holder: SurfaceHolder?) : super() {
        mode = 0
        target = renderer
        data = holder
        this.sizeA = sizeA
        this.sizeB = sizeB
    }

    override fun run() {
        when (mode) {
            0 -> {
                (target as GlRenderer).run {
                    // Choreographer.getInstance() returns the instance for the calling thread's
                    // looper, so this branch must run on a thread that has a Looper.
                    choreographer = Choreographer.getInstance()
                    viewWidth = sizeA
                    viewHeight = sizeB
                    // The old surface is released before the thread check. eglSurface still refers
                    // to it until the new surface is assigned below.
                    eglSurface?.also { view.glThread.releasePbufferSurface(it) }
                    val manager = view.glThread
                    GlThreadManager.checkThread(manager)
                    // EGL_RENDER_BUFFER = EGL_BACK_BUFFER, terminated by EGL_NONE
                    val attributes = intArrayOf(12422, 12420, 12344)
                    // The EGL display, config and EGL10 object are taken from the holder's generic
                    // fields by cast, so those fields must already hold these types.
                    val holder = manager.eglHolder
                    val display = holder.key as EGLDisplay
                    val config = holder.separator as EGLConfig
                    val egl = holder.store as EGL10
                    val surface = egl.eglCreateWindowSurface(display, config, data as SurfaceHolder?, attributes)
                    // On failure the error checker is thrown with eglGetError(), so eglSurface is
                    // never assigned a failed surface.
                    if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
                        throw GlErrorChecker("eglCreateWindowSurface failed.", egl.eglGetError())
                    }
                    eglSurface = surface
                    GLES20.glDisable(2929)
                }
                return
            }
            else -> {
                ((target as ResultAdapter).host as ExpandablePanel).also {
                    // A panel that is finishing or released is not touched at all: it is neither
                    // shown nor hidden.
                    if (!it.isFinishing && !it.released) {
                        (data as JSONArray?)?.also { jsonArr ->
                            if (jsonArr.length() > 0) {
                                it.sizeA = sizeA
                                it.sizeB = sizeB
                                it.items = jsonArr
                                // Exactly one item shows the panel at once and skips the hiding
                                // and the animations. For example, length 1 sets single and
                                // returns, while length 3 goes on to animate.
                                if (jsonArr.length() == 1) {
                                    it.single = true
                                    ExpandablePanel.showPanel(it)
                                    return
                                }
                                it.single = false
                                it.firstView?.visibility = View.GONE
                                it.secondView?.visibility = View.GONE
                                it.thirdView?.visibility = View.GONE
                                it.fourthView?.visibility = View.GONE
                                it.alphaView?.alpha = 0.1f
                                it.thirdView?.animation = null
                                val panelColor = it.resources.getColor(R.color.idea_white)
                                // setPanelColor ignores its animate flag and only sets the
                                // container background. The container is therefore white until the
                                // colour animation below starts from black.
                                it.setPanelColor(panelColor, true)
                                it.fifthView?.visibility = View.GONE

                                val duration = it.duration
                                // Both height animators run from 1 up to their target over the
                                // same duration. ExpandAnimatorListener gets index 0 for area A
                                // and index 1 for area B.
                                val progressAnimation = ValueAnimator.ofInt(1, it.heightA)
                                    .setDuration(duration)
                                progressAnimation.addUpdateListener(
                                    ExpandAnimatorListener(
                                        it, 0
                                    )
                                )
                                it.backgroundA?.setBackgroundColor(it.resources.getColor(R.color.idea_white))
                                progressAnimation.start()

                                val progressAnimation2 = ValueAnimator.ofInt(1, it.heightB)
                                    .setDuration(duration)
                                progressAnimation2.addUpdateListener(ExpandAnimatorListener(it, 1))
                                it.backgroundB?.setBackgroundColor(it.resources.getColor(R.color.idea_white))
                                progressAnimation2.start()

                                // With ArgbEvaluator the container's backgroundColor is blended
                                // channel by channel from black to #eff1f8. Without it the packed
                                // ints would be interpolated as plain numbers and pass through
                                // unrelated colours.
                                val backgroundAnimation = ObjectAnimator.ofInt(
                                    it.container,
                                    "backgroundColor", *listOf(
                                        Color.parseColor("#000000"),
                                            Color.parseColor("#eff1f8")).toIntArray())
                                backgroundAnimation.setEvaluator(ArgbEvaluator())
                                backgroundAnimation.setInterpolator(LinearInterpolator())
                                backgroundAnimation.setDuration(duration)
                                backgroundAnimation.start()
                                // showPanel runs right after the animators start, so the panel
                                // appears while they are still running.
                                ExpandablePanel.showPanel(it)
                                return
                            }
                        }
                        // Reached when the array is null or empty.
                        it.hidePanel()
                    }
                }
            }
        }
    }
}

// The multi-face preview's views under the names the expand animation uses: the face rows and
// the select button are hidden while it runs, the photo is dimmed, and the bottom area (A) and
// the title bar (B) grow from 1 to their height (the two ExpandAnimatorListener targets).
private val ExpandablePanel.firstView: View? get() = bottomPanel
private val ExpandablePanel.secondView: View? get() = bottomPanel2
private val ExpandablePanel.thirdView: View? get() = selectButton
private val ExpandablePanel.fourthView: View? get() = titleText
private val ExpandablePanel.fifthView: View? get() = thumbnailList
private val ExpandablePanel.alphaView: View? get() = photoView
private val ExpandablePanel.backgroundA: View? get() = expandableView
private val ExpandablePanel.backgroundB: View? get() = expandableLayout
/**
 * Example: panelHeight 0 and a measured height of 240 give 240. If expandableView is null as well,
 * the result is 0 and the animator runs from 1 down to 0.
 */
private val ExpandablePanel.heightA: Int get() = if (panelHeight > 0) panelHeight else expandableView?.measuredHeight ?: 0
/**
 * This is 0 until a layout pass has measured the view.
 */
private val ExpandablePanel.heightB: Int get() = expandableLayout?.measuredHeight ?: 0
/**
 * The platform's medium animation time, shared by all three animators.
 */
private val ExpandablePanel.duration: Long get() = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
private fun ExpandablePanel.setPanelColor(color: Int, @Suppress("UNUSED_PARAMETER") animate: Boolean) = container?.setBackgroundColor(color)
