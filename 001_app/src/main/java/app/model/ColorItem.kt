package app.model

/** One colour of a custom goods item, as "#RRGGBB", and whether it is the chosen one. */
class ColorItem {
    var color: String = ""
    var selected: Boolean = false
}
