package callbacks

import app.jobs.DispatchTask
import com.microsoft.appcenter.utils.async.AppCenterConsumer
import com.microsoft.appcenter.utils.async.DefaultAppCenterFuture

/**
 * An App Center future's callback for a DispatchTask (kinds 2 to 5, 7 and 8): the result is passed
 * on to the future the task holds in its target.
 */
class CallbackTask(@JvmField val owner: Any?, @JvmField val kind: Int) : AppCenterConsumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        ((owner as DispatchTask).target as DefaultAppCenterFuture<Any?>?)?.complete(result)
    }
}
