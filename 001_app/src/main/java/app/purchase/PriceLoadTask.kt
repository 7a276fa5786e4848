package app.purchase

import app.imagelist.ItemEntry
import app.imagelist.PurchaseViewHolder
import app.viewmodel2.DataViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * The picked image row's load (SaveFlowLambda kind 1): fetches the image on the IO dispatcher,
 * marks the item ready when it arrived, then hands the outcome to [checkRestore].
 * [launchPricing] is the row's follow-up the caller built beside it; it is kept with the task.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PriceLoadTask(
    holder: PurchaseViewHolder,
    entry: ItemEntry,
    viewModel: DataViewModel,
    launchPricing: Any?,
    checkRestore: (Any?) -> Any?
): suspend CoroutineScope.() -> Unit = {
    val item = entry.imageItem
    val loaded = withContext(Dispatchers.IO) {
        val source = item.description
        try {
            if (source.startsWith("http")) {
                URL(source).openStream().use { it.readBytes() }.isNotEmpty()
            } else if (source.startsWith("file:///android_asset/")) {
                app.utils.TextFilterUtils.application!!.assets.open(source.removePrefix("file:///android_asset/")).use { it.read() } >= 0
            } else {
                File(source).exists()
            }
        } catch (e: Exception) {
            false
        }
    }
    item.ready = loaded
    checkRestore(loaded)
}
