package app.model

/** One size of a custom goods item ("S", "M", ...) and whether it is the chosen one. */
class SizeItem {
    var size: String = ""
    var selected: Boolean = false
}
