package anim.ui

import android.animation.Animator

/** What AnimatorEndListener kind 0 tells its target about one animation: started, cancelled, finished. */
interface BannerAdHelper {
    fun onStarted(animation: Animator?)

    fun onCancelled()

    fun onFinished()
}
