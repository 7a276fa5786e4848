package element

/**
 * Written from its callers (StickerPanelAdapter, SelectSelvolixActivity, SelectFaceSelvolixActivity):
 * one row of the sticker panel, its content with the price state it is drawn with, which is
 * StickerResultBuilder's PricedEntry (content, layout).
 */
typealias PhotoElementItem = selvolix.select.entry.PricedEntry

/** The panel's title row (StickerResultBuilder's HeaderEntry). */
typealias ElementFaceButton = selvolix.select.entry.HeaderEntry

/** The panel's label row (StickerResultBuilder's FooterEntry). */
typealias ElementLabel = selvolix.select.entry.FooterEntry
