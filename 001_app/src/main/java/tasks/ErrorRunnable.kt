package tasks

import app.coin.ui.CoinPresenter
import editor.ExportTask

/** Kind 7: an export failed with [error]; tells the export task's listener on the thread it is posted to. */
class ErrorRunnable(val kind: Int, val owner: Any, val error: Exception) : Runnable {
    override fun run() {
        ((owner as CoinPresenter).coinView as ExportTask).listener?.onExportFailed(error)
    }
}
