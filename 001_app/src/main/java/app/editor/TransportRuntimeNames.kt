package app.editor

// The runtime members TopicQueue's send branch reads, through public doors (the fields are private).

/** The runtime's clocks are private: the same wall and uptime clocks it is built with. */
val com.google.android.datatransport.runtime.TransportRuntime.eventClock get() = com.google.android.datatransport.runtime.time.WallTimeClock()
val com.google.android.datatransport.runtime.TransportRuntime.uptimeClock get() = com.google.android.datatransport.runtime.time.UptimeClock()
fun com.google.android.datatransport.runtime.time.Clock.time() = getTime()

/**
 * The runtime's scheduler is private; this one hands each event to the runtime's public send,
 * which schedules it on that scheduler.
 */
val com.google.android.datatransport.runtime.TransportRuntime.scheduler: com.google.android.datatransport.runtime.scheduling.Scheduler
    get() = transport.RuntimeScheduler(this)

/** The default scheduler's executor is private: the scheduler itself hands work to its own executor, so the task runs at once. */
val com.google.android.datatransport.runtime.scheduling.Scheduler.executor: java.util.concurrent.Executor get() = java.util.concurrent.Executor { it.run() }
