/*
 * Builds the LiveData holders behind the clothes editor and merges them into combined values. Each
 * primary and common holder is lazy: the first read launches its loader on the shared
 * single-thread dispatcher, and that holder is posted once, when the loader's callback fires.
 * combineLive registers every input on a MediatorLiveData and reruns a builder in the given scope
 * on each change. combineSources picks five primary or secondary holders by flag and publishes the
 * non-null values of all nine as a list.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataHub(val scope: CoroutineScope) {

    /**
     * Built on first read; passing this lets combineSources reach the private holders, and flag
     * true selects the primary ones, which starts their loads.
     */
    private val combinedPrimary: MediatorLiveData<List<Any>> by lazy { combineSources(this, true) }
    private val combinedSecondary: MediatorLiveData<List<Any>> by lazy { combineSources(this, false) }
    /**
     * Declared as LiveData though it is a MutableLiveData; sourceC casts it back to post into it.
     */
    private val extraItems: LiveData<Any?> by lazy { MutableLiveData<Any?>() }

    /** The holder of extraItems, read by the photo filter list (FilterListEmitter): the photo editor config once loaded. */
    val sourceC: Lazy<LiveData<Any?>> = lazy { extraItems.also { data -> photo.loader.PhotoEditorConfig.whenReady { (data as MutableLiveData<Any?>).postValue(it) } } }
    private val extraGroups: LiveData<Any?> by lazy { MutableLiveData<Any?>() }

    /**
     * The holder of the clothes view model's suit data: a ServiceBundle published once all nine
     * primary and common sources hold a value (CombinedSourcesLambda), read by LiveDataProvider.
     */
    val liveData: Lazy<LiveData<Any?>> = lazy {
        // This order must match CombinedSourcesLambda's parameters, since they are handed over by
        // index 0 to 8.
        val sources = listOf(primaryItems, primaryGroups, primaryTags, primarySections, primaryEntries,
            commonItems, commonGroups, commonTags, commonSections)
        // The empty second list adds no sources, so only these nine trigger rebuilds.
        combineLive(scope, sources, emptyList<Any>(), CombinedSourcesLambda(sources[0], sources[1], sources[2],
            sources[3], sources[4], sources[5], sources[6], sources[7], sources[8]))
    }
    private val extraTags: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val extraSections: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val extraEntries: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    /**
     * Reading this holder starts its load at once, even before anything observes it.
     */
    private val primaryItems: LiveData<Any?> by lazy { load(::LoadFirstContinuation) }
    /**
     * Secondary holders start with no value, so they read as null and listOfNotNull in
     * combineSources leaves them out.
     */
    private val secondaryItems: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val primaryGroups: LiveData<Any?> by lazy { load(::LoadSecondContinuation) }
    private val secondaryGroups: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val primaryTags: LiveData<Any?> by lazy { load(::LoadThirdContinuation) }
    private val secondaryTags: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val commonItems: LiveData<Any?> by lazy { load(::LoadSixthContinuation) }
    private val commonGroups: LiveData<Any?> by lazy { load(::LoadSeventhContinuation) }
    private val commonTags: LiveData<Any?> by lazy { load(::LoadEighthContinuation) }
    private val commonSections: LiveData<Any?> by lazy { load(::LoadNinthContinuation) }
    private val primarySections: LiveData<Any?> by lazy { load(::LoadFourthContinuation) }
    private val secondarySections: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val primaryEntries: LiveData<Any?> by lazy { load(::LoadFifthContinuation) }
    private val secondaryEntries: LiveData<Any?> by lazy { MutableLiveData<Any?>() }

    // Creates a LiveData that the given loader fills on the single-thread dispatcher
    private fun load(loader: (MutableLiveData<Any?>) -> (suspend CoroutineScope.() -> Unit)): LiveData<Any?> {
        val data = MutableLiveData<Any?>()
        // The loader suspends in suspendCoroutine instead of blocking, so the single thread stays
        // free for other loads while callbacks are pending; postValue is needed because this is
        // not the main thread.
        scope.launch(dispatcher, block = loader(data))
        return data
    }

    companion object {
        /**
         * Being in the companion object, this one thread is shared by every DataHub instance.
         */
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        @JvmField
        val ioDispatcher = Dispatchers.IO

        /**
         * A LiveData that builder fills again (in scope) whenever one of inputs or sources
         * changes.
         */
        @JvmStatic
        fun combineLive(
            scope: CoroutineScope, inputs: List<LiveData<*>>, sources: List<Any?>,
            builder: (ObservableValue) -> Unit
        ): MediatorLiveData<Any?> {
            val result = MediatorLiveData<Any?>()
            val target = ObservableValue(result)
            for (source in inputs + sources) {
                // Each change of any source launches a separate builder run, so three holders
                // posting in turn give three runs; the builder is not told which source changed
                // and reads current values instead.
                result.addSource(source as LiveData<*>) { scope.launch { builder(target) } }
            }
            return result
        }

        /** combineLive, by the name the photo filter view model calls it. */
        @JvmStatic
        fun launchCombined(
            scope: CoroutineScope, inputs: List<LiveData<*>>, sources: List<Any?>,
            builder: (ObservableValue) -> Unit
        ): MediatorLiveData<Any?> = combineLive(scope, inputs, sources, builder)

        // Merges the five flag-dependent sources with the four shared ones
        @JvmStatic
        fun combineSources(dataHub: DataHub, flag: Boolean): MediatorLiveData<List<Any>> {
            // flag true selects the five primary holders, false the secondary ones; the last four
            // are the same either way.
            val sourceH = if (flag) dataHub.primaryItems else dataHub.secondaryItems
            val sourceI = if (flag) dataHub.primaryGroups else dataHub.secondaryGroups
            val sourceJ = if (flag) dataHub.primaryTags else dataHub.secondaryTags
            val sourceK = if (flag) dataHub.primarySections else dataHub.secondarySections
            val sourceL = if (flag) dataHub.primaryEntries else dataHub.secondaryEntries
            val sourceM = dataHub.commonItems
            val sourceN = dataHub.commonGroups
            val sourceO = dataHub.commonTags
            val sourceP = dataHub.commonSections
            val sources = listOf(sourceH, sourceI, sourceJ, sourceK, sourceL, sourceM, sourceN, sourceO, sourceP)
            @Suppress("UNCHECKED_CAST")
            return combineLive(dataHub.scope, sources, emptyList<Any>()) {
                // Nulls are dropped, so positions shift: with flag true and only primaryItems and
                // commonItems loaded, the list has two elements with commonItems at index 1.
                it.setValue(listOfNotNull(
                    sourceH.value, sourceI.value, sourceJ.value, sourceK.value, sourceL.value,
                    sourceM.value, sourceN.value, sourceO.value, sourceP.value
                ))
            } as MediatorLiveData<List<Any>>
        }
    }
}
