package app.format

import app.avatar.mapping.StringUtils

/** The builder form of appending a value and then a separator (StringUtils.appendTail): 300 and " " give "300 ". */
object StringBuilderHelper {
    @JvmStatic
    fun appendWithSeparator(builder: StringBuilder, value: Int, separator: String): String =
        StringUtils.appendTail(builder, value, separator)
}
