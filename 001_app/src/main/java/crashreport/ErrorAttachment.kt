package crashreport

/** App Center's error attachment (a minidump sent with a native crash report; app.view.layout.SwitchRunnable kind 1). */
typealias ErrorAttachment = com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
