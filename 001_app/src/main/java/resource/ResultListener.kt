package resource

import app.background.model.DataListener

/**
 * A typed result callback (selvolix.select.StickerListCallback): the config loaders deliver through
 * DataListener.onDataLoaded, which hands the result on to onResult.
 */
interface ResultListener<T> : DataListener {
    fun onResult(result: T)

    @Suppress("UNCHECKED_CAST")
    override fun onDataLoaded(data: Any?) = onResult(data as T)
}
