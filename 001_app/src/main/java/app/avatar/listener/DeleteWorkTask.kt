/*
 * For a work with an id, calls the repository's getCollectionInfo with that id; a null worksId
 * does nothing.
 */
package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData

suspend fun ChallengeViewModel.deleteWorkTask(workItem: WorkItemData) {
    workItem.worksId?.apply {
        pkApiRepository.getCollectionInfo(this)
    }
}
