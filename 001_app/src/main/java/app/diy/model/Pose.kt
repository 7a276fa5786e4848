package app.diy.model

// Equality, hash and text list the id first, unlike the constructor order.
class Pose(val file : String,val id : Int,val url : String,val videoUnlock:Boolean) {

    /**
     * Equality compares all four properties, so two poses that share an id but differ in file are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pose) return false
        return id == other.id && file == other.file && url == other.url && videoUnlock == other.videoUnlock
    }

    /**
     * The hash mixes the same four properties in the same order as equals, keeping the two
     * consistent.
     */
    override fun hashCode(): Int =
        ((id * 31 + file.hashCode()) * 31 + url.hashCode()) * 31 + videoUnlock.hashCode()

    override fun toString(): String = "Pose(id=$id, file=$file, url=$url, videoUnlock=$videoUnlock)"
}
