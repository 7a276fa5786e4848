/*
 * Submits a vote with status 0 when enabled, else 1, ignoring the response.
 */
package app.avatar.listener

suspend fun ReportViewModel.updateVoteState(pkId: String, key: String, enabled: Boolean) {
    val status = if (!enabled) 1 else 0
    pkApiRepository.submitVote(pkId, key, status)
}
