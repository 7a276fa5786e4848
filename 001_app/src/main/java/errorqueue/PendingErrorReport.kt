package errorqueue

import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ManagedErrorLog
import com.microsoft.appcenter.crashes.model.ErrorReport
import java.util.AbstractMap
import java.util.UUID

/**
 * One of Crashes' unprocessed reports (its private ErrorLogReport): the error log and the report
 * built from it. App Center gives no public access, so both are read reflectively.
 */
class PendingErrorReport(val source: Any) {
    val log: ManagedErrorLog get() = read("log") as ManagedErrorLog
    val report: ErrorReport get() = read("report") as ErrorReport

    private fun read(name: String): Any? =
        source.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(source)
}

/**
 * A live view of Crashes' unprocessed reports by id; removing through its iterators removes from
 * Crashes' own map.
 */
class PendingErrorReports(private val reports: MutableMap<UUID, Any>) :
    kotlin.collections.AbstractMutableMap<UUID, PendingErrorReport>() {

    override val entries: MutableSet<MutableMap.MutableEntry<UUID, PendingErrorReport>> =
        object : kotlin.collections.AbstractMutableSet<MutableMap.MutableEntry<UUID, PendingErrorReport>>() {
            override val size: Int get() = reports.size

            override fun add(element: MutableMap.MutableEntry<UUID, PendingErrorReport>): Boolean =
                reports.put(element.key, element.value.source) == null

            override fun iterator(): MutableIterator<MutableMap.MutableEntry<UUID, PendingErrorReport>> {
                val it = reports.entries.iterator()
                return object : MutableIterator<MutableMap.MutableEntry<UUID, PendingErrorReport>> {
                    override fun hasNext() = it.hasNext()
                    override fun next(): MutableMap.MutableEntry<UUID, PendingErrorReport> =
                        it.next().let { AbstractMap.SimpleEntry(it.key, PendingErrorReport(it.value)) }
                    override fun remove() = it.remove()
                }
            }
        }

    override fun put(key: UUID, value: PendingErrorReport): PendingErrorReport? =
        reports.put(key, value.source)?.let { PendingErrorReport(it) }

    companion object {
        /** Crashes' private mUnprocessedErrorReports, as a live view. */
        @Suppress("UNCHECKED_CAST")
        fun of(crashes: Crashes): PendingErrorReports = PendingErrorReports(
            Crashes::class.java.getDeclaredField("mUnprocessedErrorReports")
                .apply { isAccessible = true }.get(crashes) as MutableMap<UUID, Any>
        )
    }
}
