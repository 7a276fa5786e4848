package app.diy.sticker

/** A DIY element page (pose, emoji, background, font, sticker): the list of one KEY_PAGE_TYPE. */
typealias PageFragment = DiyFragment
