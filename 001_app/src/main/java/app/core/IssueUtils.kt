package app.core

/** The remote-config and event bridge, under the name these callers use for it. */
typealias IssueUtils = app.issue.IssueBridge
