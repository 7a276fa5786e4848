package crashfiles

import com.microsoft.appcenter.crashes.utils.ErrorLogHelper
import java.io.File
import java.util.UUID

/** App Center's stored error files (ErrorLogHelper): one report's log file, and the directory of them all. */
object AdManager {
    fun removeReport(id: UUID) = ErrorLogHelper.removeStoredErrorLogFile(id)

    fun getReportDir(): File = ErrorLogHelper.getErrorStorageDirectory()
}
