package app.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.loader.ConfigFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the decoration screen's three bundled configs in the given scope: the home decoration
 * lists (DecorationInfo), the per-slot split lists (DecorationInfo2) and the slot id mappings
 * (Decoration2Mapping). Each load starts when its LiveData is first read.
 */
class ScopedTaskRunner(private val scope: CoroutineScope) {

    val decorationInfoData: LiveData<Any?> by lazy { load(7) }

    val decorationListsData: LiveData<Any?> by lazy { load(6) }

    val decorationIdMapsData: LiveData<Any?> by lazy { load(5) }

    // ConfigFactory's type picks the file: 5 decoration_mapping, 6 ui_home_decoration_split,
    // 7 (any above 6) ui_home_decoration.
    private fun load(type: Int): LiveData<Any?> {
        val data = MutableLiveData<Any?>()
        scope.launch(Dispatchers.IO) { data.postValue(ConfigFactory<Any>(type).create()) }
        return data
    }
}
