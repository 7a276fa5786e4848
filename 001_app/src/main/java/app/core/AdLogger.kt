package app.core

/** The ad-chance reports of AppUtils (reportDrataZa), under the name these callers use. */
typealias AdLogger = AppUtils
