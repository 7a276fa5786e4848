package crashlogs

// App Center Crashes' log kinds, as app.jobs.DispatchTask (kind 6) tells them apart
typealias ErrorLog = com.microsoft.appcenter.crashes.ingestion.models.ManagedErrorLog
typealias AttachmentLog = com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
typealias HandledLog = com.microsoft.appcenter.crashes.ingestion.models.HandledErrorLog
