package engine

import app.coin.ui.CoinPresenter
import editor.ExportTask
import export.ExportResult

/** Kind 7: an export finished; tells the export task's listener on the thread it is posted to. */
class PostRunnable(val owner: Any, val kind: Int) : Runnable {
    override fun run() {
        ((owner as CoinPresenter).coinView as ExportTask).listener?.onExportSuccess(ExportResult())
    }
}
