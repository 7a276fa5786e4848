package logs

/** One App Center log, as app.jobs.DispatchTask (kind 6) receives it. */
typealias LogEntry = com.microsoft.appcenter.ingestion.models.Log
