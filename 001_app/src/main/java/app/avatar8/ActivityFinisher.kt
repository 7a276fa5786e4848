/*
 * A callable that closes the recommendation activity: kind 0 only finishes it, and any other kind
 * first sets result -1 (RESULT_OK) and then finishes.
 */
package app.avatar8

import android.app.Activity
import mobi.elmerio.selvolix.clothesrecommend.RecommendMultiItemsActivity

class ActivityFinisher(
    val activity: RecommendMultiItemsActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val host: Activity = activity
                host.setResult(-1)
                host.finish()
            }
        }
    }
}
