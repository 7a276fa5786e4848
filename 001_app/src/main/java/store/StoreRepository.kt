package store

/**
 * A store source reached through locator.ServiceLocator (app.livedata's loaders): holds the last
 * store data put into it and hands it to each load callback.
 */
class StoreRepository {
    @Volatile
    var data: Any? = null

    fun load(callback: (Any?) -> Unit) {
        callback(data)
    }
}
