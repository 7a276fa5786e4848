package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorksResultData

internal suspend fun ChallengeViewModel.fetchWorksAppend(challengeId: String) {
    val response = pkApiRepository.getVoteStatus(challengeId)
    if (response.isSuccessful) {
        // A cached work item is appended after the server's works. With a null server list it
        // becomes the only entry.
        val data = pkWorkCache.getWorkData()
        if (data != null) {
            val list: ArrayList<WorkItemData> = ArrayList()
            val workList = (response.body() as WorksResultData?)?.workList
            if (workList != null) {
                list.addAll(workList)
            }
            list.add(data)
            worksAppendLive.postValue(list)
        } else {
            // Without a cached item the server list is posted as is, possibly null.
            worksAppendLive.postValue((response.body() as WorksResultData?)?.workList)
        }
    }
}
