package datasource

/** A data source that reports its length in bytes, -1 when unknown. */
interface LengthSource {
    fun getLength(): Long
}
