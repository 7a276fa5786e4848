package callbacks

import android.view.View
import app.challenge.ChallengeListFragment2
import loading.LoadListener
import mobi.elmerio.selvolix.R

/** A fragment's load listener, by kind: 12 hides the works list's loading animation once a work's picture has loaded. */
class FragmentCallback(private val target: Any, private val kind: Int) : LoadListener {
    override fun onLoaded() {
        when (kind) {
            12 -> (target as ChallengeListFragment2).view?.findViewById<View>(R.id.loading)?.visibility = View.GONE
        }
    }
}
