package app.ads.proto

import protolite.LiteBuilder
import protolite.ProtoList

/** A proto message holding a repeated list of store names. */
class StoreMessage {
    @JvmField
    var stores: MutableList<String> = ProtoList(emptyList(), false)
}

/** Builds a StoreMessage. */
class StoreBuilder : LiteBuilder(StoreMessage()) {
    override fun copyInstance(message: Any?): Any? =
        StoreMessage().also { it.stores = ProtoList((message as StoreMessage).stores, false) }

    fun build(): StoreMessage {
        isBuilt = true
        return instance as StoreMessage
    }
}
