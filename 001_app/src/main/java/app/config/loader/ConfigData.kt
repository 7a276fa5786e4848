package app.config.loader

import android.content.Context
import androidx.collection.SparseArrayCompat
import app.push.YamlLoader
import app.util4.DataUtils
import clothes.parse.ClothesInfoParser
import mapping.ValueMapper
import registry.TypeAdapterRegistry

/**
 * The YAML and DataUtils readers that ConfigFactory calls, under the names it calls them by.
 */
internal object ConfigData {
    fun loadMapConfig(context: Context, path: String, fromAssets: Boolean): Map<*, *>? = YamlLoader.loadMap(context, path, fromAssets)

    fun getPath(map: Any?, vararg keys: String): Any? = DataUtils.getPath(map, *keys)

    @Suppress("UNCHECKED_CAST")
    fun <T> parse(data: Any?, clazz: Class<T>, registry: TypeAdapterRegistry, parser: ClothesInfoParser?): ArrayList<T> =
        with(DataUtils) { data.parseList(clazz, registry, parser) as ArrayList<T> }

    fun parseStringMap(data: Any?, mapper: ValueMapper): HashMap<String, Any> =
        with(DataUtils) { data.toStringKeyMap(mapper) }

    // MultiCallback's b is the value mapper's combine (kind 2: a map of ints to a SparseIntArray)
    fun parseStringMap(data: Any?, mapper: app.billing.MultiCallback): HashMap<String, Any> =
        parseStringMap(data, ValueMapper { key, value -> mapper.b(key, value) })

    fun parseBaItems(key: String, map: Map<*, *>): ArrayList<Any> = DataUtils.parseConfigItems(key, map)

    fun toSparseArray(data: Any?, mapper: ValueMapper): SparseArrayCompat<Any> =
        with(DataUtils) { data.toSparseArray(mapper) }
}
