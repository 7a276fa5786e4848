package app.zalbetec.items

import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo

/**
 * List item that wraps one stored DIY sticker record.
 */
class ZalbeTecEntry(val zalbeTecDbInfo: ZalbeTecDbInfo) : ItemModel
