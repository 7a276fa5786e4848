package app.dispatch3

import androidx.lifecycle.MutableLiveData
import app.editor.EditorBinder
import app.voting.VoteReporter
import com.applovin.impl.og
import com.applovin.impl.p1_2
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity
import s1.FirebaseInstallations
import s1.FirebaseInstallationsException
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
                // read the stored entry while holding both the in-process and the cross-process lock
                val entry = synchronized(FirebaseInstallations.m) {
                    val app = installations.a
                    app.a()
                    val lock = CrossProcessLock.g(app.a)
                    try {
                        installations.c.d()
                    } finally {
                        lock?.h()
                    }
                }
                val updated = try {
                    val status = entry.b
                    // Entries with status 5 or 3 go through i; all others go through c, and only
                    // when forced or when the check on entry passes.
                    if (status == 5 || status == 3) {
                        installations.i(entry)
                    } else {
                        if (!forceRefresh && !installations.d.a(entry)) {
                            // Without a forced refresh and with a failing check, nothing is stored
                            // or reported.
                            return
                        }
                        installations.c(entry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    // Failures are passed to j and skip storing, so the stored entry stays
                    // unchanged.
                    installations.j(e)
                    return
                }
                // The updated entry is stored and compared with the previous one before any status
                // is reported.
                installations.f(updated)
                installations.m(entry, updated)
                if (updated.b == 4) {
                    installations.l(updated.a)
                }
                val status = updated.b
                // Status 5 reports a FirebaseInstallationsException, 1 and 2 report an
                // IOException, and every other status goes to k.
                if (status == 5) {
                    installations.j(FirebaseInstallationsException())
                } else if (status != 2 && status != 1) {
                    installations.k(updated)
                } else {
                    installations.j(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                }
            }
            else -> (target as RenriMexActivity).onGameResult(flag)
        }
    }
}
