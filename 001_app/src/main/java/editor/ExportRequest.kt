package editor

/** What an export writes: the output [path]. */
class ExportRequest(val path: String? = null)
