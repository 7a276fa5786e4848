package network

import okhttp3.Call
import java.io.IOException

/** An OkHttp call's failure handler, which DispatchTask (kind 11) runs with the call and its error. */
class RpcCallback(@JvmField val onFailure: (Call, IOException) -> Unit)
