package app.thread

import app.avatar.render.EventBus

/** Runs avatar loads off the main thread. */
object AvatarLoader {
    @JvmStatic
    fun post(task: Runnable) = EventBus.postBackground(task)
}
