package app.sticker2

/** The photo editor config's booth items (PrivaRioHelper.privaRioItems) as one mutable list. */
object PhotoItemUtils {
    @JvmStatic
    fun flatten(configMap: Map<*, *>?): ArrayList<Any?> = PrivaRioHelper.privaRioItems(configMap) as ArrayList<Any?>
}
