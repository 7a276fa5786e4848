package app.executors

import java.util.concurrent.Executor

/** Where image load callbacks run: DEFAULT is the main thread (Glide's own callback executor). */
object CallbackExecutors {
    @JvmField val DEFAULT: Executor = com.bumptech.glide.util.Executors.mainThreadExecutor()
}
