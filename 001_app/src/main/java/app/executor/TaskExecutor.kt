package app.executor

/** The single-thread task executor (executor.TaskExecutor) under the package CallbackAdapter imports it from. */
typealias TaskExecutor = executor.TaskExecutor
