package app.challenge

import android.view.View

/**
 * Callable handed around as a callback; it only hides the fragment's loading cover.
 */
class LoadingCoverHider(private val fragment: ChallengeListFragment) : () -> Unit {
    /** The form the coroutine launch uses; the continuation is not kept. */
    constructor(fragment: ChallengeListFragment, continuation: Any?) : this(fragment)

    override fun invoke() {
        fragment.img_loading_cover.visibility = View.GONE
    }
}
