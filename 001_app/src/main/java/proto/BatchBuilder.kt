package proto

/** Collects values into one batch list. */
class BatchBuilder {
    @JvmField
    val batchList: MutableList<Any?> = ArrayList()

    fun addAllBatch(values: Iterable<*>) {
        batchList.addAll(values)
    }
}
