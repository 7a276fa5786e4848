package app.push

import android.content.Context
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor
import org.yaml.snakeyaml.error.YAMLException
import java.io.FileInputStream
import java.io.IOException

/**
 * Reads the push content YAML (PushWorkerUpdate downloads it; the app's assets hold the default)
 * into a map. A file that can't be read, or whose top level is not a map, gives null.
 */
object YamlLoader {
    @JvmStatic
    fun loadMap(context: Context, path: String, fromAssets: Boolean): Map<*, *>? {
        return try {
            val input = if (fromAssets) context.assets.open(path) else FileInputStream(path)
            input.use { Yaml(SafeConstructor(LoaderOptions())).load<Any?>(it) as? Map<*, *> }
        } catch (e: IOException) {
            null
        } catch (e: YAMLException) {
            null
        }
    }
}
