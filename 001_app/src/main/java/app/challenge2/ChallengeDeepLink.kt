/*
 * Handles a deep link in one of two modes: mode 0 reads challengeId from the page's Bundle binding
 * and opens ChallengeTopicActivity, and any other mode reads "code" from the page's owner map and
 * shows LinkRewardFragment. canHandle must run and return true before open, since it sets the
 * lateinit challengeCode that open reads.
 */
package app.challenge2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.action.DeepLink
import app.avatar.image.LinkRewardFragment
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity

class ChallengeDeepLink(val mode: Int) : DeepLink() {
    lateinit var challengeCode: String

    override fun canHandle(): Boolean {
        return when (mode) {
            0 -> {
                // Any value type is turned into text by toString; a missing ID becomes empty and
                // makes canHandle false.
                val challengeId: Any? = (page?.binding as Bundle?)?.get("challengeId")
                challengeCode = challengeId?.toString() ?: ""
                page != null && !TextUtils.isEmpty(challengeCode)
            }
            else -> {
                // An owner that is not this map type returns false before challengeCode is set.
                val extras: HashMap<String, String?> =
                    (page?.owner as? HashMap<String, String?>) ?: return false
                if (TextUtils.isEmpty(extras["code"])) {
                    false
                } else {
                    challengeCode = extras["code"] ?: ""
                    true
                }
            }
        }
    }

    override fun open(activity: Activity?) {
        when (mode) {
            0 -> {
                activity?.let {
                    val comIntent = Intent(activity,ChallengeTopicActivity::class.java)
                    comIntent.putExtra("competition_id", challengeCode)
                    comIntent.putExtra("from", "deepLink")
                    it.startActivity(comIntent)
                }
            }else->{
                activity?.let {
                    val fragment = LinkRewardFragment()
                    val arguments = Bundle()
                    arguments.putString("code", challengeCode)
                    fragment.setArguments(arguments)
                    fragment.code = challengeCode
                    // The cast requires an AppCompatActivity; any other Activity throws
                    // ClassCastException.
                    fragment.show((activity as AppCompatActivity).getSupportFragmentManager())
                }
            }
        }

    }

}
