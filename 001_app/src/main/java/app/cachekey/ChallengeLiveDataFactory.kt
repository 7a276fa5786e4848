/*
 * Builds a MutableLiveData that starts from a JSON string saved in preferences, and kind chooses
 * the record: 0 reads the active challenge, 1 the ended challenge, and any other value the vote
 * result. Each branch reads the string under config.prefix and parses it with the Gson held in
 * config.value. If that gives nothing, it falls back to the type's EMPTY instance, so the LiveData
 * never starts out null.
 */
package app.cachekey

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceUtils
import com.google.gson.Gson
import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo
import mobi.elmerio.selvolix.pk.vote.VoteResultData

class ChallengeLiveDataFactory(
    private val config: CacheConfig,
    private val kind: Int
) : Function0<Any> {
    /**
     * The return type is Any, so callers must cast the result to the MutableLiveData type that
     * matches the kind they passed.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val pref = PreferenceUtils.getString(config.prefix, "active_challenge", "")
                var parsed: ActiveChallengeInfo? = null
                // An empty or missing string skips parsing, and invalid JSON is caught and
                // printed. Either way parsed stays null, so EMPTY is used.
                if (!TextUtils.isEmpty(pref)) {
                    try {
                        // If config.value is not a Gson, the cast throws inside the try, so this
                        // branch still yields EMPTY.
                        parsed = (config.value as Gson).fromJson(pref, ActiveChallengeInfo::class.java) as ActiveChallengeInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                MutableLiveData<ActiveChallengeInfo>(parsed ?: ActiveChallengeInfo.EMPTY)
            }

            1 -> {
                val pref = PreferenceUtils.getString(config.prefix, "ended_challenge", "")
                var parsed: EndedChallengeInfo? = null
                if (!TextUtils.isEmpty(pref)) {
                    try {
                        parsed =
                            (config.value as Gson).fromJson(pref, EndedChallengeInfo::class.java) as EndedChallengeInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                MutableLiveData<EndedChallengeInfo>(parsed ?: EndedChallengeInfo.EMPTY)
            }

            else -> {
                val pref = PreferenceUtils.getString(config.prefix, "vote", "")
                var parsed: VoteResultData? = null
                if (!TextUtils.isEmpty(pref)) {
                    try {
                        parsed = (config.value as Gson).fromJson(pref, VoteResultData::class.java) as VoteResultData
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                MutableLiveData<VoteResultData>(parsed ?: VoteResultData.EMPTY)
            }
        }
    }
}
