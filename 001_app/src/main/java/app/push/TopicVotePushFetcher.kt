package app.push

import app.storage.ObjectStore
import kotlin.jvm.internal.Ref
import mobi.elmerio.selvolix.push.core.PushWorkerDisplay

class TopicVotePushFetcher(
    private val display: PushWorkerDisplay,
    private val pushInfoHolder: Ref.ObjectRef<PushInfo>,
) {
    /**
     * Only a valid response replaces the holder's PushInfo; a null body or an invalid one leaves
     * it unchanged.
     */
    suspend fun fetch() {
        display.pushService.fetchTopicVote().body()?.let {
            if(it.isValid) {
                // first() throws if voteItems is empty. Only URLs are set here, so the photo
                // bitmaps are still null at this point.
                pushInfoHolder.element = PushInfo(
                    pushType = "PUSH_TYPE_PK_TOPIC_VOTE",
                    title = it.title,
                    message = it.message,
                    buttonText = it.buttonText,
                    pushId = it.pushId ?: "",
                    photo1Url = it.voteItems.first().worksUrl,
                    photo2Url = it.voteItems.first().opponentWorksUrl,
                    jumpTo = "Vote",
                    remote = true,
                )
                // The raw response is persisted under "pushTopicVote" after the holder is updated.
                ObjectStore().save(it, "pushTopicVote")
            }
        }
    }
}
