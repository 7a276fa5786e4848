package threading

/** The executors a manager runs its work on. */
class ExecutorHolder(@JvmField val ioExecutor: Any = executor.TaskExecutor())
