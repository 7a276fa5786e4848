package app.coin.price

import mobi.elmerio.selvolix.coin.db.PurchaseDb

class PurchaseQueryLoader : Function0<Any> {
    override fun invoke(): Any {
        // The behaviour depends on which shared instance is called; any instance other than the
        // first two loads video unlocks.
        return when (this) {
            LOAD_DB -> {
                PurchaseDb.getConn()
            }
            LOAD_PURCHASES -> {
                val connection = PurchaseStore.getDatabase().purchaseDao()
                // Duplicate keys collapse into one entry; the last row wins.
                connection.getAll().associateBy({ "${it.unitType}${it.unitId}" }, { true })
            }
            else -> {
                val connection = PurchaseStore.getDatabase().videoUnlockDao()
                // A null unlockState is stored as 0.
                connection.getAll().associateBy({ "${it.unitType}${it.unitId}" }, { it.unlockState ?: 0 })
            }
        }
    }

    companion object {
        val LOAD_DB = PurchaseQueryLoader()
        val LOAD_PURCHASES = PurchaseQueryLoader()
        val LOAD_VIDEO_UNLOADS = PurchaseQueryLoader()
    }
}
