package jobs

/**
 * The merged small-task Runnable (app.dispatch5.SwitchTask) under the name MultiCallback posts it by:
 * kind 6 fills the challenge page's reward list, kind 8 the work detail's.
 */
typealias IndexedJob = app.dispatch5.SwitchTask
