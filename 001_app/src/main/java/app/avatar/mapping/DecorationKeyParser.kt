package app.avatar.mapping

import app.billing.MultiCallback
import mapping.ValueMapper

/**
 * Reads one section of yato/decoration_mapping.yaml: each entry maps an old decoration id to the
 * id it is sold under now (MultiCallback kind 1: the value as an int, 0 dropped).
 */
object DecorationKeyParser {
    private val idValue = MultiCallback(1)

    @JvmField
    val keyCallback = ValueMapper { key, value -> idValue.b(key, value) }
}
