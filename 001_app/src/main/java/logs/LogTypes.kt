package logs

/** App Center's log record and the batch of them sent in one request. */
typealias Item = com.microsoft.appcenter.ingestion.models.Log
typealias Result = com.microsoft.appcenter.ingestion.models.LogContainer
