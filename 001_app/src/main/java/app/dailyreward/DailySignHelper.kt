/*
 * Chooses which daily sign-in screen to show, then opens it. resolveSignInType settles a numeric
 * type once and persists it so later launches reuse it. It tries a remote test group first, then a
 * config entry, then falls back to 2. showDailySignFragment branches on the shared signInType to
 * update task progress and add the matching fragment. The type must be resolved before showing,
 * because -1 or any value outside 1 to 4 makes showDailySignFragment do nothing.
 */
package app.dailyreward

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.avatar.render.AvatarUtils
import app.coin.DailyRewardDialog
import app.config.ConfigLoader
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.tasks.TaskCenterManager

object DailySignHelper {

    /**
     * Loaded from the Daily_Sign_File preferences when the object is first used; -1 means no type
     * has been chosen yet.
     */
    var signInType: Int = PreferenceUtils.getInt(-1, "Daily_Sign_File", "key_sign_in_type")

    fun refreshSignInType() = resolveSignInType()

    fun resolveSignInType() {
        // Only an unresolved type is worked out, so a stored choice sticks across launches and
        // repeat calls do nothing.
        if (signInType == -1) {
            val testGroup: String
            if (!IssueBridge.enabled) {
                testGroup = "TestGroup1"
            } else {
                AvatarUtils.remoteConfigFetched = true
                testGroup = IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }

            // Any group other than TestGroup1 forces type 4; otherwise a DailyBonusType config
            // value wins. E.g. TestGroup1 with DailyBonusType 3 gives 3, while TestGroup2 gives 4
            // whatever the config says.
            if (testGroup != "TestGroup1") {
                signInType = 4
            } else if (ConfigLoader.config.containsKey("DailyBonusType")) {
                signInType = ConfigLoader.config.getInt("DailyBonusType")
            }

            // Reached when the config lacks DailyBonusType or holds -1 itself, so the stored type
            // never stays -1.
            if (signInType == -1) {
                signInType = 2
            }

            // Persisting lets the choice survive restarts, which the -1 check above relies on.
            PreferenceUtils.putInt(signInType, "Daily_Sign_File", "key_sign_in_type")
        }
    }

    fun showDailySignFragment(
        fragmentManager: FragmentManager,
        from: String?,
        right: Int,
        top: Int,
        width: Int,
        height: Int
    ) {
        // Type 1 shows DailyRewardDialog without the geometry values; types 2, 3 and 4 run
        // identical steps with DailyCoinDoubleFragment.
        if (signInType == 1) {
            // Here the coin-task reset runs before advanceSignIn; the other branches run it after
            // handlePushSignIn.
            TaskCenterManager.resetCoinTaskIfNeeded()
            TaskCenterManager.advanceSignIn()
            var fragment =
                fragmentManager.findFragmentByTag("DailySignInFragment")

            // Reusing a fragment found by tag keeps a single instance; arguments go only on a new
            // one, so an existing fragment keeps its original from value.
            if (fragment == null) {
                fragment = DailyRewardDialog()
                val args = Bundle()
                args.putString("from", from)
                fragment.arguments = args
            }

            // Adding an already added fragment throws IllegalStateException, so a repeat call
            // while it is showing is skipped.
            if (!fragment.isAdded) {
                val transaction = fragmentManager.beginTransaction()
                // container id 0, operation 1 = add
                transaction.add(0, fragment, "DailySignInFragment")
                transaction.commit()
            }
        } else if (signInType == 2) {
            val taskCenterManager = TaskCenterManager
            TaskCenterManager.handlePushSignIn()
            taskCenterManager.resetCoinTaskIfNeeded()
            var fragment =
                fragmentManager.findFragmentByTag("NewDailySignInFragment")

            if (fragment == null) {
                fragment = DailyCoinDoubleFragment()
                val args = Bundle()
                args.putInt("right", right)
                args.putInt("top", top)
                args.putInt("width", width)
                args.putInt("height", height)
                args.putString("from", from)
                fragment.arguments = args
            }

            if (!fragment.isAdded) {
                val transaction = fragmentManager.beginTransaction()
                transaction.add(0, fragment, "NewDailySignInFragment")
                transaction.commit()
            }
        } else if (signInType == 3) {
            val taskCenterManager = TaskCenterManager
            TaskCenterManager.handlePushSignIn()
            taskCenterManager.resetCoinTaskIfNeeded()
            var fragment =
                fragmentManager.findFragmentByTag("NewDailySignInFragment")

            if (fragment == null) {
                fragment = DailyCoinDoubleFragment()
                val args = Bundle()
                args.putInt("right", right)
                args.putInt("top", top)
                args.putInt("width", width)
                args.putInt("height", height)
                args.putString("from", from)
                fragment.arguments = args
            }

            if (!fragment.isAdded) {
                val transaction = fragmentManager.beginTransaction()
                transaction.add(0, fragment, "NewDailySignInFragment")
                transaction.commit()
            }
        } else if (signInType == 4) {
            val taskCenterManager = TaskCenterManager
            TaskCenterManager.handlePushSignIn()
            taskCenterManager.resetCoinTaskIfNeeded()
            var fragment =
                fragmentManager.findFragmentByTag("NewDailySignInFragment")

            if (fragment == null) {
                fragment = DailyCoinDoubleFragment()
                val args = Bundle()
                args.putInt("right", right)
                args.putInt("top", top)
                args.putInt("width", width)
                args.putInt("height", height)
                args.putString("from", from)
                fragment.arguments = args
            }

            if (!fragment.isAdded) {
                val transaction = fragmentManager.beginTransaction()
                transaction.add(0, fragment, "NewDailySignInFragment")
                transaction.commit()
            }
        }
    }
}
