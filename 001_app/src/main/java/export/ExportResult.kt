package export

/** The outcome of a finished export, handed to ExportListener.onExportSuccess. */
class ExportResult
