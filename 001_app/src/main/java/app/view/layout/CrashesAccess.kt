package app.view.layout

import com.microsoft.appcenter.ServiceChannels
import com.microsoft.appcenter.channel.Channel
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.ingestion.models.Log
import errorqueue.PendingErrorReports
import java.util.UUID

// App Center Crashes' internals that SwitchRunnable kind 1 (its user-confirmation step) uses. The
// channel is protected (read from its package); the rest is private, with no public equivalent,
// so it is reached reflectively.

/** The unprocessed reports by id (Crashes.mUnprocessedErrorReports), live. */
internal val Crashes.f_3: PendingErrorReports get() = PendingErrorReports.of(this)

/** The service's channel (AbstractAppCenterService.mChannel). */
internal val Crashes.b: Channel get() = ServiceChannels.channel(this)

/** Channel.enqueue(log, groupName, flags). */
internal fun Channel.f(log: Log, groupName: String, flags: Int) = enqueue(log, groupName, flags)

/** Deletes a report's stored log and throwable files (Crashes.removeAllStoredErrorLogFiles). */
internal fun Crashes.x(id: UUID) {
    Crashes::class.java.getDeclaredMethod("removeAllStoredErrorLogFiles", UUID::class.java)
        .apply { isAccessible = true }.invoke(this, id)
}

/** The minidump path of older native reports, kept in the stack trace field. */
internal var com.microsoft.appcenter.crashes.ingestion.models.Exception.fallbackFilePath: String?
    get() = stackTrace
    set(value) {
        stackTrace = value
    }

internal object CrashesAccess {
    /** Sends a report's attachments, or only the processed marker when null (Crashes.sendErrorAttachment). */
    fun r(crashes: Crashes, id: UUID, attachments: Iterable<ErrorAttachmentLog>?) {
        Crashes::class.java.getDeclaredMethod("sendErrorAttachment", UUID::class.java, Iterable::class.java)
            .apply { isAccessible = true }.invoke(crashes, id, attachments)
    }
}

/** The device and SDK the report came from (ErrorReport.getDevice()). */
internal val com.microsoft.appcenter.crashes.model.ErrorReport.sdkInfo: com.microsoft.appcenter.ingestion.models.Device?
    get() = device
