package callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Task continuations told by index. Index 16 ends Firebase Messaging's fallback start of its
 * service by binding (MultiCallback type 17): whatever the bind gave, the result is 403, the
 * messaging library's code for "illegal state, fell back to binding".
 */
class IndexedContinuation<T>(private val index: Int) : Continuation<T, Any?> {
    override fun then(task: Task<T>): Any? = 403
}
