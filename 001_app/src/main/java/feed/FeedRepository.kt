package feed

/**
 * A feed source reached through locator.ServiceLocator (app.livedata's loaders): holds the last
 * feed data put into it and hands it to each load callback.
 */
class FeedRepository {
    @Volatile
    var data: Any? = null

    fun load(callback: (Any?) -> Unit) {
        callback(data)
    }
}
