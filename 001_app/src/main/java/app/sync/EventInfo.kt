/*
 * Holds one event record with value equality: two records match when id, name, time and parameter
 * map are all equal, and the hash code is built from the same four fields so equal records hash
 * alike.
 */
package app.sync

class EventInfo(
    val eventId: String?,
    val eventName: String?,
    val eventTime: String?,
    eventParameter: LinkedHashMap<String, Any>?
) {
    /**
     * The caller's LinkedHashMap is kept and exposed as a read-only Map type, so the caller's
     * later changes to it still show here.
     */
    val eventParameter: Map<String, Any>? = eventParameter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is EventInfo) {
            return this.eventId == other.eventId && this.eventName == other.eventName && this.eventTime == other.eventTime && this.eventParameter == other.eventParameter
        }

        return false
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and each step multiplies by 31 before adding the next field's
        // hash.
        var result = eventId?.hashCode() ?: 0
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (eventTime?.hashCode() ?: 0)
        result = 31 * result + (eventParameter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventInfo(id=$eventId, name=$eventName, time=$eventTime, parameter=$eventParameter)"
    }
}
