package zalbetec

import androidx.lifecycle.LiveData
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo

/** The saved DIY stickers, read from the DIY sticker database when first needed. */
object DiyStickerRepository {
    @Suppress("UNCHECKED_CAST")
    val allStickers: LiveData<List<ZalbeTecDbInfo>> by lazy { ZalbeTecDataSource.daoProvider.invoke() as LiveData<List<ZalbeTecDbInfo>> }
}
