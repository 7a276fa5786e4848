package app.avatar.listener

import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorksResultData

internal suspend fun ChallengeViewModel.fetchWorksAppend(challengeId: String) {
    val response = pkApiRepository.getVoteStatus(challengeId)
    if (response.isSuccessful) {
        // The works holding a place (the states the work page draws as places) and the medalled ones among them,
        // which the profile counts as its ranks and badges.
        val works = (response.body() as WorksResultData?)?.workList.orEmpty()
        coinsLive.postValue(ArrayList(works.filter { it.state in setOf(4, 10, 20, 30, 40, 41, 42) }))
        challengeLive.postValue(works.filter { it.state in 40..42 })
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
