package app.avatar8

/** The cart sheet's ticked items, published after each toggle (ClothesSelectAdapter). */
object StyleManager {
    var selected3: Set<Any?>? = null
}
