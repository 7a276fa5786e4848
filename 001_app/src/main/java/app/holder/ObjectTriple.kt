package app.holder

/** Three values passed together to a posted task (kotlin.Triple). */
typealias ObjectTriple = Triple<Any?, Any?, Any?>
