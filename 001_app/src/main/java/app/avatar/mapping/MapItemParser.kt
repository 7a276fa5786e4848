/*
 * Turns one raw map record into a Background when the parser's type is 0, and into a Decoration
 * for any other type. Both branches read the same id, icon, version, discounted price, release
 * time and tag list. Only the Background branch also reads the decoration id list and the hidden
 * flag. Every call shares the one dateFormat instance.
 */
package app.avatar.mapping

import android.text.TextUtils
import app.decoration5.Background
import app.decoration5.Decoration
import app.util4.DataUtils
import registry.TypeAdapterRegistry
import mapping.MapValueMapper as BaseItemAdapter
import adutil.AdUtils.withCoinDiscount as applyDiscount
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class MapItemParser(registry: TypeAdapterRegistry, val type: Int) : BaseItemAdapter(registry) {

    /**
     * Parses release strings as a four-digit year, month and day with no separators, in the
     * default time zone, so a parsed value is the epoch milliseconds of that local midnight.
     */
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    /** A string field of the map; a missing or non-string one reads as "". */
    private fun parseString(key: String, map: Map<*, *>): String = DataUtils.parseString(map[key]) ?: ""

    override fun transformMap(map: Map<*, *>): Any {
        if (type == 0) {
            val id = DataUtils.toInt(map["id"])
            val icon = parseString("icon", map)
            val list = DataUtils.asList(map["decorations"])
            val version = parseString("version", map)
            // The price parsed from the whole map goes through the coin discount before it is
            // stored, so the built item carries the discounted price.
            val priceInfo = applyDiscount(DataUtils.parsePriceInfo(map))
            val decorations = mutableListOf<Int>()
            for (item in list) {
                // Each entry is turned into text and parsed as an int; a non-numeric entry throws
                // NumberFormatException out of transformMap.
                decorations.add(Integer.parseInt(item.toString()))
            }
            val release: String = parseString("release", map)
            var start: Long = 0
            // An empty or missing release keeps start at 0, and so does one that fails to parse;
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over rather than
            // fail.
            if (!TextUtils.isEmpty(release)) {
                try {
                    val parse: java.util.Date? = dateFormat.parse(release)
                    parse?.let {
                        start = parse.time
                    }
                } catch (e: ParseException) {
                    start = 0L
                }
            }
            val tagList: MutableList<String> = mutableListOf()
            for(tagItem in DataUtils.asList(map["tag"])) {
                (tagItem as? String)?.toString()?.let {
                    tagList.add(it)
                }
            }
            // A missing hidden value reads as false.
            val hidden = DataUtils.toBoolean(map["hidden"], false)
            return Background(id, icon, decorations.toList(), version, priceInfo, start, hidden, tagList)
        } else {
            // Any type other than 0 builds a Decoration, which carries no decoration list and no
            // hidden flag.
            val id = DataUtils.toInt(map["id"])
            val icon = parseString("icon", map)
            val version = parseString("version", map)
            val priceInfo = applyDiscount(DataUtils.parsePriceInfo(map))
            val release: String = parseString("release", map)
            var start: Long = 0
            if (!TextUtils.isEmpty(release)) {
                try {
                    val parse: java.util.Date? = dateFormat.parse(release)
                    parse?.let {
                        start = parse.time
                    }
                } catch (e: ParseException) {
                    start = 0L
                }
            }
            val tagList: MutableList<String> = mutableListOf()
            for(tagItem in DataUtils.asList(map["tag"])) {
                (tagItem as? String)?.toString()?.let {
                    tagList.add(it)
                }
            }
            return Decoration(id, icon, version, priceInfo, start, tagList)
        }
    }
}
