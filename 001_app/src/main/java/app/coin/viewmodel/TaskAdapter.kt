package app.coin.viewmodel

import kotlinx.coroutines.CoroutineScope
import photo.loader.ResourceLoader
import phototools.CoinResult

/** The photo tools config (templates by group and sample backgrounds), built once on first use. */
internal val photoToolsLoader = ResourceLoader(1)

/**
 * The background work of CoinViewModel.loadCoins (kind 2): reads the photo tools config. [arg] is
 * unused by this kind.
 */
internal fun TaskAdapter(kind: Int, arg: Any?): suspend CoroutineScope.() -> CoinResult = {
    photoToolsLoader.getValue() as CoinResult
}
