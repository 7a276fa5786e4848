package app.avatar.render

import org.robolectric.RuntimeEnvironment
import org.yaml.snakeyaml.Yaml
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The CDN's art for every style page of the app's bundled art-style config, in a folder the server
 * stand-in serves: per unit type and style id the zip /res/sato/<type>_<id>.zip holding one solid
 * square SVG for the front default view, stored as the app keeps it (hashed name, zlib).
 */
object ArtStyleCdn {
    fun fill(root: File) {
        val config = RuntimeEnvironment.getApplication().assets.open("yato/artstyle_config_default.yaml").use { Yaml().load<Map<String, Map<String, List<Int>>>>(it) }
        val svg = "<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 100 100'><rect width='100' height='100' fill='#e53935'/></svg>"
        val packed = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(svg.toByteArray()) } }.toByteArray()
        for ((type, entry) in config) for (id in entry["styles"].orEmpty()) {
            val zip = File(root, "res/sato/${type}_$id.zip").apply { parentFile!!.mkdirs() }
            ZipOutputStream(zip.outputStream()).use {
                it.putNextEntry(ZipEntry(AvatarUtils.getHashedFileName("artstyledefault_${type}_${id}_front_default")))
                it.write(packed)
            }
        }
    }
}
