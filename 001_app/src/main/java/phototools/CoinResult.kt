package phototools

import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import photo.model.BackgroundItem

/**
 * The photo tools config, parsed: the template photos of each group (photoMap) and the background
 * items of each group (categories), both in config order.
 */
class CoinResult(
    val photoMap: Map<String, List<PhotoItem>>,
    val categories: Map<String, List<BackgroundItem>>?,
)
