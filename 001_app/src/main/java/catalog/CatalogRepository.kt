package catalog

/**
 * A catalog source reached through locator.ServiceLocator (app.livedata's loaders): holds the last
 * catalog data put into it and hands it to each load callback.
 */
class CatalogRepository {
    @Volatile
    var data: Any? = null

    fun load(callback: (Any?) -> Unit) {
        callback(data)
    }
}
