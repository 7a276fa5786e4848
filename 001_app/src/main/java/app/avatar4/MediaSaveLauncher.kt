/*
 * Moves a media save onto Dispatchers.IO: launch builds a MediaSaver from its own arguments and
 * suspends until the save and its main-thread callback finish.
 */
package app.avatar4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSaveLauncher(
    private val sourcePath: String,
    private val displayName: String,
    private val mediaType: MediaType2,
    private val saveBlock: () -> Unit,
    private val finishBlock: () -> Unit
) {
    suspend fun launch() {
        withContext(Dispatchers.IO) {
            MediaSaver(sourcePath, displayName, mediaType, saveBlock, finishBlock).save()
        }
    }
}
