/*
 * Turns an integer kind into a no-argument callback that, when invoked, opens one screen from the
 * home fragment held by the owning delegate. Each kind maps to a fixed destination, and several
 * kinds share one destination. Any kind outside 0 to 15 opens the profile. Kind 2 alone builds its
 * own intent: it clears the festival first-show flag, then starts the festival activity through
 * the companion helper.
 */
package app.home.ui

import app.dispatch3.AnalyticsLogger
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.mainpage.HomeFragment
import com.safedk.android.utils.Logger
import mobi.elmerio.selvolix.festival.FestivalActivity

class HomeActionLambda(
    val owner: HomeViewDelegate,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> owner.homeFragment.openChallenge()
            1 -> owner.homeFragment.openBackgroundDecoration()
            2 -> {
                val fragment: HomeFragment = owner.homeFragment
                // The flag is cleared before the event is logged, so the first-click event is
                // recorded once per true value of festivalEntranceFirstShow, however often this
                // callback runs.
                if (fragment.festivalEntranceFirstShow) {
                    fragment.festivalEntranceFirstShow = false
                    AnalyticsLogger.logEvent("op_homepage_entrance_first_click_on_first_show")
                }
                val activity: FragmentActivity = fragment.requireActivity()
                val intent = Intent(activity, FestivalActivity::class.java)
                intent.putExtra("FestivalFrom", "homepage")
                safedkStartActivity(activity, intent)
            }
            3 -> owner.homeFragment.openStore()
            4 -> owner.homeFragment.openCoinCenter()
            5 -> owner.homeFragment.openPhotoEditor()
            6 -> owner.homeFragment.openSyviNex()
            7 -> owner.homeFragment.openStore()
            8 -> owner.homeFragment.openDailySignIn()
            9 -> owner.homeFragment.openStickers()
            10 -> owner.homeFragment.openPkVoting()
            11 -> owner.homeFragment.openStore()
            12 -> owner.homeFragment.openPhotoEditor()
            13 -> owner.homeFragment.openChallenge()
            14 -> owner.homeFragment.openChallenge()
            15 -> owner.homeFragment.openStore()
            else -> { owner.homeFragment.openProfile() }
        }
    }

    companion object {
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent still produces the log line, but nothing is started.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
