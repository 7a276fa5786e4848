package protolite

/** A repeated field's list that knows whether it may still be changed. */
interface BaseList {
    val isMutable: Boolean
}

/** A repeated field's list: immutable once built, mutable after a copy. */
class ProtoList<E>(items: Collection<E>, override val isMutable: Boolean) : ArrayList<E>(items), BaseList

object LiteMessage {
    /** A mutable copy of a repeated field's list. */
    @JvmStatic
    fun <E> mutableCopy(list: List<E>): MutableList<E> = ProtoList(list, true)
}

object StoreListUtil {
    /** Adds every value to the list, rejecting nulls as proto lists do. */
    @JvmStatic
    fun <E> addAll(values: Iterable<E>, list: MutableList<E>) {
        for (value in values) {
            if (value == null) throw NullPointerException("Element at index " + list.size + " is null.")
            list.add(value)
        }
    }
}

/**
 * A message builder: edits go to [instance], which is copied first (copyOnWrite) once the
 * builder has handed it out.
 */
abstract class LiteBuilder(@JvmField var instance: Any?) {
    @JvmField
    var isBuilt = false

    fun copyOnWrite() {
        if (isBuilt) {
            instance = copyInstance(instance)
            isBuilt = false
        }
    }

    protected abstract fun copyInstance(message: Any?): Any?
}
