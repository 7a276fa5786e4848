package app.util

import app.defaults.DefaultSets
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import mobi.elmerio.selvolix.R

/**
 * A pose cell's corner badge (ElementAdapter's imageThree): the lock while the pose waits for its unlock video; 0 (no
 * icon) otherwise.
 */
fun StickerItemInfo.imageResId(): Int = if (DefaultSets.isLocked(this)) R.drawable.lock_ic_2 else 0
