package app.zalbetec.items

import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo

/**
 * List item that wraps one stored DIY sticker record.
 */
class ZalbeTecEntry(val zalbeTecDbInfo: ZalbeTecDbInfo) : ItemModel

/** The record under the name the DIY menu's click handler reads. */
val ZalbeTecEntry.dbInfo: ZalbeTecDbInfo get() = zalbeTecDbInfo
