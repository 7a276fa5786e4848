package imagecache

import android.os.Process
import java.util.concurrent.ThreadFactory

/** The thread of the active resources' cleanup: background priority, named as Glide names it. */
class ThreadFactory2 : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        r.run()
    }, "glide-active-resources")
}
