package layout

import android.view.View

/** Runs task once, at the view's first layout, then stops listening. */
class RunOnLayoutListener(private val view: View, private val task: Runnable) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        task.run()
    }
}
