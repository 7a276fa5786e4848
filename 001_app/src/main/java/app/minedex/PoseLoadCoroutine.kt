package app.minedex

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import coroutines.CoroutineLauncher
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

/**
 * Marks loading finished only after runInContext returns; if it throws, the flag stays unset.
 */
internal suspend fun MineDexActivity.loadPose(poseId: String) {
    val i = MineDexActivity.bottomBarHeight
    CoroutineLauncher.runInContext(CoroutineDispatchers.background, ShareState(this, poseId, null))
    val i2 = MineDexActivity.bottomBarHeight
    (poseViewModel.loadFinishedLiveData.value as MutableLiveData<Boolean>).setValue(true)
}

private val CoroutineDispatchers.background get() = kotlinx.coroutines.Dispatchers.IO

/** Loads the pose named by the challenge's code (MineDexLambda kind 0) in the view model's scope. */
class PoseLoadCoroutine(private val activity: MineDexActivity, private val poseId: String) {
    suspend fun run() = activity.loadPose(poseId)
}

/** The background step of loadPose: the named pose becomes the selected one of the pose list. */
private class ShareState(private val activity: MineDexActivity, private val poseId: String, continuation: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.poseDataViewModel.selectedPoseName.postValue(poseId)
    }
}
