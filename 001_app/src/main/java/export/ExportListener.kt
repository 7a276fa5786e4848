package export

/** Follows one export: its progress (0 to 1), its state changes, and how it ended; onRelease when it is let go. */
interface ExportListener {
    fun onExportSuccess(result: ExportResult)

    fun onExportProgress(progress: Double)

    fun onExportFailed(error: Exception)

    fun onStateChanged(state: Int)

    fun onRelease()
}
