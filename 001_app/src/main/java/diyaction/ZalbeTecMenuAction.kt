package diyaction

import app.zalbetec.items.ZalbeTecEntry
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDb

/**
 * The actions of a DIY sticker's menu; kind 5 deletes the sticker's database row off the main
 * thread (the DIY list observes the table, so the item goes).
 */
class ZalbeTecMenuAction(@JvmField val entry: ZalbeTecEntry, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                val uuid = entry.zalbeTecDbInfo.uuid
                app.core.AppUtils.execute(Runnable { ZalbeTecDb.getInstance().zalbeTecDao().delete(uuid) })
            }
        }
        return Unit
    }
}
