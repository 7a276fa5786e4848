package engine

/** Where a pooled job takes its work from (the job controller's source, type 2). */
interface JobSource

/** Told when a pooled job has finished (the job controller's callback, type 2). */
interface JobCallback
