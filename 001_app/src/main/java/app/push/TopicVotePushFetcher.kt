package app.push

import app.cachekey.CacheConfig as ObjectStore
import kotlin.jvm.internal.Ref
import mobi.elmerio.selvolix.network.pk.TopicVotePushInfo
import mobi.elmerio.selvolix.push.core.PushWorkerDisplay

class TopicVotePushFetcher(
    private val display: PushWorkerDisplay,
    private val pushInfoHolder: Ref.ObjectRef<PushInfo?>,
) {
    /**
     * Only a valid response replaces the holder's PushInfo; a null body or an invalid one leaves
     * it unchanged.
     */
    suspend fun fetch() {
        (display.repository.requestWithTimezone().body() as TopicVotePushInfo?)?.let {
            if(it.isValid()) {
                // first() throws if voteList is empty. Only URLs are set here, so the photo
                // bitmaps are still null at this point.
                pushInfoHolder.element = PushInfo(
                    pushType = "PUSH_TYPE_PK_TOPIC_VOTE",
                    title = it.pushTitle,
                    message = it.pushContent,
                    buttonText = it.pushButton,
                    pushId = it.pushId ?: "",
                    photo1Url = it.voteList.first().getWorksUrl(),
                    photo2Url = it.voteList.first().getOpponentWorksUrl(),
                    jumpTo = "Vote",
                    remote = true,
                )
                // The raw response is persisted under "pushTopicVote" after the holder is updated.
                ObjectStore().save(it, "pushTopicVote")
            }
        }
    }
}

// Saved in the challenge cache (prefix pk_cache), where VoteFragment reads the pushed vote back.
private fun ObjectStore.save(data: mobi.elmerio.selvolix.cache.BaseCacheData, key: String) = saveCache(data, key)
