package logs

/** One App Center log. */
typealias LogItem = com.microsoft.appcenter.ingestion.models.Log
