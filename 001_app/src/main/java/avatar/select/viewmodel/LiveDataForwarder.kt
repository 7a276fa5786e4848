package avatar.select.viewmodel

import androidx.lifecycle.MutableLiveData
import app.diy.model.ZalbeTecInfo
import lazy.ResultListener
import minedex.MineDexInfo

/**
 * Kind 0 expects a MineDexInfo and every other kind a ZalbeTecInfo. Any other result type
 * throws ClassCastException.
 */
class LiveDataForwarder(private val kind: Int, private val liveData: MutableLiveData<Any>) : ResultListener {
    override fun onSuccess(t: Any) {
        when (kind) {
            0 -> liveData.postValue(t as MineDexInfo)
            else -> liveData.postValue(t as ZalbeTecInfo)
        }
    }
}
