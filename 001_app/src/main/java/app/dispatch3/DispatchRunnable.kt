package app.dispatch3

import androidx.lifecycle.MutableLiveData
import app.editor.EditorBinder
import app.avatar4.ScreenUtils
import com.applovin.impl.og
import com.applovin.impl.p1_2
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import app.util3.CrossProcessLock
import java.io.IOException

/**
 * Runs one of several fixed actions chosen by kind, casting target to the type that kind expects;
 * a mismatched target throws ClassCastException when run, not when built. Any kind other than 0 to
 * 7 treats target as a RenriMexActivity.
 */
class DispatchRunnable(val kind: Int, val target: Any, val flag: Boolean) : Runnable {

    /**
     * Binds kind 7, so flag is false and that branch only proceeds past the check on entry when it
     * reports true.
     */
    constructor(installations: FirebaseInstallations) : this(7, installations, false)

    override fun run() {
        when (kind) {
            0 -> (target as MutableLiveData<Boolean>).setValue(flag)
            1 -> (target as CreateAvatarActivity).avatarEditor.ready = flag
            2 -> EditorBinder.finishWithSaveResult(target as EditorBinder, flag)
            3 -> EditorBinder.closeWithSaveResult(target as EditorBinder, flag)
            4 -> og.k(target as og, flag)
            5 -> p1_2.a_2.f(target as p1_2.a_2, flag)
            6 -> (target as WorkVotingActivity).let {
                VoteReporter.reportResult(it, flag, it.sourceName())
                it.finish()
            }
            7 -> {
                val installations = target as FirebaseInstallations
                val forceRefresh = flag
                // The entry check, the server call and the state reports are
                // FirebaseInstallations' private doNetworkCallIfNecessary(forceRefresh); its public
                // getToken(forceRefresh) runs them.
                installations.getToken(forceRefresh)
            }
            else -> (target as RenriMexActivity).onGameResult(flag)
        }
    }
}

// The dress-up game's result (a win when the score reached 100) shows the victory or the failure page.
private fun RenriMexActivity.onGameResult(isWin: Boolean) = if (isWin) showVictoryPage(false) else showFailurePage(false)

// A finished vote round opens the work's result page (as WorkEditActions does with ScreenUtils.openWorkResult).
private object VoteReporter {
    fun reportResult(activity: WorkVotingActivity, isWin: Boolean, workId: String) = ScreenUtils.openWorkResult(activity, isWin, workId)
}

// Kind 1: the avatar editor is ready for edits when it is not applying a change (isApplying holds
// edits back while an avatar is swapped or saved).
private val CreateAvatarActivity.avatarEditor get() = this
private var CreateAvatarActivity.ready: Boolean
    get() = !isApplying
    set(value) { isApplying = !value }
