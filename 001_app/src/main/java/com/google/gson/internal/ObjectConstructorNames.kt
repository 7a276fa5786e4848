package com.google.gson.internal

/** Gson's ObjectConstructor under its shrunk name: p() builds the object. */
interface n_2 : ObjectConstructor<Any> {
    fun p(): Any

    override fun construct(): Any = p()
}
