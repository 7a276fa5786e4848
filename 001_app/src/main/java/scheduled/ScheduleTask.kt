/*
 * Wraps one scheduler call as a Runnable, so scheduling an event with its transport context and
 * callback can be posted and run later.
 */
package scheduled

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.Scheduler

/** Schedules one event on a scheduler (kind 15: TopicQueue's send). */
class ScheduleTask(
    private val scheduler: Scheduler,
    private val context: TransportContext,
    private val callback: TransportScheduleCallback,
    private val event: EventInternal,
    private val kind: Int,
) : Runnable {
    /**
     * The stored context, event and callback go to the scheduler exactly as passed in.
     */
    override fun run() = scheduler.schedule(context, event, callback)
}
