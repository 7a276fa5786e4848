package work

/** The app's merged delayed-step Runnable (app.dispatch.TaskRunnable) under the name MultiCallback imports. */
typealias TaskRunnable = app.dispatch.TaskRunnable
