package app.util

/** App Center's log, under the name some callers give it. */
typealias AppLog = com.microsoft.appcenter.utils.AppCenterLog
