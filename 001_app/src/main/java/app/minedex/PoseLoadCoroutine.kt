package app.minedex

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineDispatchers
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
