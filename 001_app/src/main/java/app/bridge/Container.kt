package app.bridge

/** A growable list of values. */
interface Container : MutableList<Any?>

/** A [Container] backed by an array, starting with room for [initialCapacity] values. */
class ArrayContainer(initialCapacity: Int) : ArrayList<Any?>(initialCapacity), Container
