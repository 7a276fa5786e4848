package configdownload

/**
 * Marks a StickerPageController built for a config download (type 23); it is kept in the
 * controller's extra while the owner is the fetching ComponentHost and the binding its callback.
 */
object DownloadConfig
