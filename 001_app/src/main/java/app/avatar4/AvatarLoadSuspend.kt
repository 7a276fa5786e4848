/*
 * Loads the selected avatar's category index and the current clothes selection in parallel on the
 * IO dispatcher. It waits for both, then runs a SuitIdFilter over them on the Default dispatcher.
 */
package app.avatar4

import app.avatar4.SuitIdFilter as ShareState
import app.privario.EditorViewHolder
import app.util4.DataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadAvatarSuspend(list: ArrayList<Any>): Any? {
    val avatarInfo = EditorViewHolder.getInstance().selectedAvatarInfo
    // Load on IO thread
    val categoriesAsync = async(Dispatchers.IO) { DataUtils.loadCategoryIndex(avatarInfo) }
    val clothesAsync = async(Dispatchers.IO) { AvatarRepository.fetchCurrentAvatar() }
    val categories = categoriesAsync.await()
    val clothes = clothesAsync.await()
    // Every element of list must be a String, or the cast throws ClassCastException.
    return withContext(Dispatchers.Default) { ShareState(categories, clothes, list.map { it as String }).load() }
}
