/*
 * Creates each new SemaphoreSegment from its id and the previous segment, which may be null, with
 * 0 as the third argument.
 */
package app.sync2

object CreateSegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override operator fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        val size = AvatarGridAdapter.segmentSize
        return SemaphoreSegment(id, prev, 0)
    }
}
