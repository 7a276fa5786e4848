/*
 * Offers two no-argument providers over the local database. daoProvider returns the DAO's getAll()
 * result, and dbProvider returns the database instance; each call looks these up again.
 */
package zalbetec

import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDb

/**
 * The constructor is private, so the two companion instances are the only providers.
 */
class ZalbeTecDataSource private constructor(private val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        // Kind 0 reads through the DAO, and any other kind returns the database itself.
        when (kind) {
            0 -> {
                return ZalbeTecDb.getInstance().zalbeTecDao().getAll()
            }
            else -> {
                return ZalbeTecDb.getInstance()
            }
        }
    }

    companion object {
        val dbProvider: ZalbeTecDataSource =
            ZalbeTecDataSource(
                1
            )
        val daoProvider: ZalbeTecDataSource =
            ZalbeTecDataSource(
                0
            )
    }
}
