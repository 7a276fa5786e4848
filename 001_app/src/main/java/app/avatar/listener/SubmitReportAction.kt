/*
 * Reports a work through pkApiRepository, then sets voteResultLiveData to the removed vote's
 * details on success, or to RemovedVoteInfo.EMPTY on failure.
 */
package app.avatar.listener

import app.vote.RemovedVoteInfo

suspend fun ReportViewModel.submitReportAction(pkId: String, avatarId: String, imageUrl: String, voteType: Int) {
    val response = pkApiRepository.reportWork(pkId, avatarId)
    if (response.isSuccessful) {
        voteResultLiveData.setValue(RemovedVoteInfo(pkId, imageUrl, voteType))
    } else {
        voteResultLiveData.setValue(RemovedVoteInfo.EMPTY)
    }
}
