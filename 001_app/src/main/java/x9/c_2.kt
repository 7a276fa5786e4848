package x9

/**
 * Turns a stored value into the type its reader wants ([b] gets the key and the raw value), as the
 * app's merged app.billing.MultiCallback implements it.
 */
interface c_2 {
    fun b(o: Any?, o2: Any?): Any?
}
