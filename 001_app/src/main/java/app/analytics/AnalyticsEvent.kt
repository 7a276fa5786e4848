package app.analytics

/** An experiment's value read and its event logged (app.experiments.ExperimentToggleTask), as the save flow names it. */
typealias AnalyticsEvent = app.experiments.ExperimentToggleTask
