package clicks

import android.view.View
import app.minedex.MineDexAction
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

/**
 * A click listener that holds nothing but its kind (the shrinker merged the app's stateless click
 * lambdas into it); the screen is the clicked view's. Kind 5 is the pose screen's check mark: it
 * saves the pose as the Save beside it does (MineDexAction kind 2).
 */
class SimpleClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> MineDexAction(2, v!!.context as MineDexActivity).invoke()
            else -> Unit
        }
    }
}
