package listing

/**
 * A list source reached through locator.ServiceLocator (app.livedata's loaders): holds the last
 * list data put into it and hands it to each load callback.
 */
class ListRepository {
    @Volatile
    var data: Any? = null

    fun load(callback: (Any?) -> Unit) {
        callback(data)
    }
}
