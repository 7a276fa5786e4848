/*
 * Hands out a new MutableLiveData seeded with the challenge list cached in pkCache, from the
 * active or the ended cache depending on index.
 */
package app.avatar.listener

import androidx.lifecycle.MutableLiveData
import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo

class ChallengeInfoSupplier(private val vm: ChallengeViewModel, private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Index 0 picks the active cache, and any other index, negative ones included, picks the
        // ended cache.
        return when(index) {
            0 -> MutableLiveData((vm.pkCache.lazySecond.value.value ?: ActiveChallengeInfo.EMPTY).challengeList)
            else -> MutableLiveData((vm.pkCache.lazyThird.value.value ?: EndedChallengeInfo.EMPTY).challengeList)
        }
    }
}
