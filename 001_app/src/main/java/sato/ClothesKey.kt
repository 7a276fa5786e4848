package sato

/**
 * A file that ResourceLoader downloads for a clothes unit (a zip of one unit's layers, or one SVG):
 * where it comes from, where it is downloaded to and kept, and whether it is already there.
 * Equal resources are one download, so implementations define equals and hashCode by their key.
 */
interface ClothesKey {
    fun isCached(): Boolean

    fun getFolder(): String

    fun getLocalPath(): String

    fun getRemoteUrl(): String

    fun getTempPath(): String

    fun isZip(): Boolean

    fun isZipped(): Boolean

    /** A download removed from the queue leaves no partial file behind. */
    fun release() {
        java.io.File(getTempPath()).delete()
    }
}
