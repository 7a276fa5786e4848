/*
 * Carries the fixed version 1.9.22 as one packed integer, so versions compare as numbers.
 */
package app.common

class VersionInfo : Comparable<VersionInfo> {

    val code: Int

    companion object {
        @JvmField
        val INSTANCE = VersionInfo()
    }

    init {
        require(1 in 0..255 && 9 in 0..255 && 22 in 0..255) { "Version components are out of range: 1.9.22" }
        // 1.9.22 packed as (major shl 16) + (minor shl 8) + patch
        val versionInfo = 67862
        code = versionInfo
    }

    /**
     * Subtracting packed codes orders by major, then minor, then patch.
     */
    override fun compareTo(other: VersionInfo): Int = code - other.code

    override fun equals(other: Any?) = (this === other) || (other is VersionInfo) && (code == other.code)

    override fun hashCode() = code

    override fun toString() = "1.9.22"
}
