/*
 * Wraps one view in a LoadingStateHolder, passing the slide distance and keep-visible flag through
 * with EmptyCallback.DEFAULT_CALLBACK.
 */
package anim

import android.view.View
import app.ui.recyclerfx.EmptyCallback
import app.ui.recyclerfx.LoadingStateHolder

/**
 * Builds the slide-and-fade holder for a view.
 */
object ViewAnimators {
    @JvmStatic
    fun create(view: View, slideDistance: Int, keepVisible: Boolean): LoadingStateHolder {
        return LoadingStateHolder(listOf(view), slideDistance, keepVisible, EmptyCallback.DEFAULT_CALLBACK)
    }
}
