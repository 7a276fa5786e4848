package app.core

/** The clothes-style test state (styleChecked, styleValue), kept by AppHelper; the name these callers use. */
typealias StyleIssueState = AppHelper
