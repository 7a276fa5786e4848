package app.sticker.source

import app.avatar.image.EditorRepositories

/** Waits on the calling (loader) thread for the value an editor config loader delivers. */
internal fun awaitLoad(loader: EditorRepositories.Loader): Any? {
    val latch = java.util.concurrent.CountDownLatch(1)
    var result: Any? = null
    loader.load { result = it; latch.countDown() }
    latch.await()
    return result
}

/** An editor config loader read on the calling thread: load() and getData() wait for its value. */
internal class AwaitedLoader(private val loader: () -> EditorRepositories.Loader) {
    fun load(): Any? = awaitLoad(loader())

    fun getData(): Any? = load()
}
