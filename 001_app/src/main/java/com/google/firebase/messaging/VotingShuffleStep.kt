package com.google.firebase.messaging

import android.view.animation.Animation
import app.ui.pk.imageFirst
import app.ui.pk.imageSecond
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity

/**
 * The merged runnable's kind 18 (ViewAnimationListener kind 15 posts it): the voting shuffle's next
 * step, the two images' cross-fade started again, the first with the fade-out that just ended.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun j_2(kind: Int, animation: Animation?, activity: WorkVotingActivity): Runnable = Runnable {
    activity.binding.imageFirst.startAnimation(animation)
    activity.binding.imageSecond.startAnimation(activity.mouthImageAnimation)
}
