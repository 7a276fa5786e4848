package callback

import converter.ValueConverter

/** Receives one untyped event ([c]) and converts stored values ([convert]), as AdLoader implements it. */
interface EventCallback : ValueConverter {
    fun c(o: Any?)
}
