package app.challenge

import android.view.View

/**
 * Callable handed around as a callback; it only hides the fragment's loading cover.
 */
class LoadingCoverHider(private val fragment: ChallengeListFragment) : () -> Unit {
    override fun invoke() {
        fragment.img_loading_cover.visibility = View.GONE
    }
}
