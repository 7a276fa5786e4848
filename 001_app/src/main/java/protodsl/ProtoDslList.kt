package protodsl

/** A read-only view of a proto builder's repeated field. */
class ProtoDslList(private val delegate: List<Any?>) : List<Any?> by delegate
