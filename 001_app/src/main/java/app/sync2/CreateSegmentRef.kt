/*
 * Builds the next SemaphoreSegment from its id and the segment before it, which may be null,
 * passing 0 as the third argument.
 */
package app.sync2

object CreateSegmentRef : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override operator fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        val size = AvatarGridAdapter.segmentSize
        return SemaphoreSegment(id, prev, 0)
    }
}
