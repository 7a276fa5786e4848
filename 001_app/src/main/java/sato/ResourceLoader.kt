/*
 * Maps avatar units to downloadable resources and tracks each resource's download. A unit becomes
 * either an SvgResource or a ZipResource, and equal keys collapse into one set entry. Three
 * concurrent maps keyed by resource hold the running FutureTask, its progress and its waiting
 * listeners. A batch request passes from downloadAll to addListener, which registers the listener
 * and calls startDownload. startDownload records the task and submits it to EventBus, and
 * finishResource clears all three records before telling the listeners. Other callers only read
 * this state: averageProgress and allLoaded report on it, and prefetchAndWait blocks on the tasks.
 */
package sato

import app.avatar3.AvatarUnitState
import app.clothes.data.ClothesGroupMap
import app.core.ItemActionListener
import app.util7.ChallengeSelectionListener
import app.jobs.DispatchTask
import app.avatar2.AvatarPath
import app.model2.ConfigHolder
import app.avatar.render.EventBus
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

object ResourceLoader {

    /**
     * Guards compound read-modify-write steps on listenerMap and the clearing in finishResource;
     * single map operations rely on the maps' own thread safety.
     */
    val LOCK = Any()
    /**
     * Holds one running FutureTask per uncached resource; an entry exists from startDownload until
     * finishResource or cancelPending removes it.
     */
    val taskMap = ConcurrentHashMap<ClothesKey, FutureTask<*>>()
    /**
     * Progress is set to 0 when a download starts; averageProgress treats a missing entry as 0 and
     * a cached resource as 100.
     */
    val progressMap = ConcurrentHashMap<ClothesKey, Float>()
    /**
     * Listeners waiting on a resource; finishResource removes the whole list at once, so each
     * registration is told at most once.
     */
    val listenerMap = ConcurrentHashMap<ClothesKey, CopyOnWriteArrayList<DownloadListener>>()

    /**
     * Builds the resource set from the units; set membership uses each resource's getKey, so units
     * sharing a zip folder and index yield one ZipResource.
     */
    @JvmStatic
    fun toResources(units: List<UnitInfo>, artStyleInfo: ConfigHolder): Set<ClothesKey> {
        val all = ArrayList<ClothesKey>()
        for (unit in units) {
            val resources = HashSet<ClothesKey>()
            val unitType = unit.unitType
            // These unit types are single svg files; all others come as zip bundles.
            val isProp = listOf(
                "lefteyeshadow", "righteyeshadow", "lefteyeliner", "righteyeliner",
                "lefteyelash", "righteyelash", "lefteyebrowpierced", "righteyebrowpierced",
                "lipspierced", "nosepierced", "blush", "facesticker"
            ).contains(unitType)
            if (isProp) {
                val svgName = unit.svgName
                val r = if (svgName.isNotEmpty()) SvgResource(svgName, artStyleInfo) else null
                if (r != null) resources.add(r)
            } else {
                val variant = unit.variantInfo
                val folder = variant.first
                val index = variant.second
                // svgPath is empty unless the unit is resolved, so an unresolved unit adds
                // nothing.
                val r = if (unit.svgPath.isNotEmpty() && folder.isNotEmpty() && index != -1)
                    ZipResource(folder, index, unit.zipPath) else null
                if (r != null) resources.add(r)
            }
            all.addAll(resources)
        }
        return all.toSet()
    }

    /**
     * Keeps only layers that carry an itemInfo and whose unit resolves to a folder and index; the
     * input order is preserved.
     */
    @JvmStatic
    fun filterLoadable(layers: List<AvatarUnitState>): ArrayList<UnitInfo> {
        val raw = ArrayList<UnitInfo>()
        for (layer in layers) {
            val unit = layer.itemInfo
            if (unit != null) raw.add(unit)
        }
        val result = ArrayList<UnitInfo>()
        for (unit in raw) {
            if (unit.isResolved()) result.add(unit)
        }
        return result
    }

    /** filterLoadable under the name PortraitLoader calls: the resources a template list needs. */
    @JvmStatic
    fun collectMissing(layers: List<AvatarUnitState>): ArrayList<UnitInfo> = filterLoadable(layers)

    /** The loadable units of a layer list (filterLoadable), under the name the avatar loaders use. */
    @JvmStatic
    fun prepare(layers: List<AvatarUnitState>): ArrayList<UnitInfo> = filterLoadable(layers)

    /** Downloads the units' resources (downloadAll), under the name the avatar loaders use. */
    @JvmStatic
    fun load(units: ArrayList<UnitInfo>, artStyleInfo: ConfigHolder, batchCallback: CompletionForwarder?, globalListener: Callback2?) =
        downloadAll(units, artStyleInfo, batchCallback, globalListener)

    /**
     * Builds one UnitInfo per clothes group from the config video at the group's priority and the
     * avatar path layer of the same unit type, with styleIndex -1.
     */
    @JvmStatic
    fun collectUnits(groupMap: ClothesGroupMap, config: ConfigHolder, avatarPath: AvatarPath): ArrayList<UnitInfo> {
        // If several layers share a unit type, associateBy keeps the last one.
        val previewMap = avatarPath.avatarUnitLayerInfoList.associateBy { it.unitType }
        val configEntries = config.entries
        val videosKeys = ArrayList<UnitInfo>()
        val groups = groupMap.groups.values
        for (tag in groups) {
            val type = tag.label
            val priority = tag.priority
            var info: UnitInfo? = null
            val bundle = configEntries[type]
            val videoList = bundle?.videos
            val video = videoList?.get(priority)
            val previewItem = previewMap[type]
            // A unit is built only when the config video exists and the matching layer has both a
            // vision and a state.
            if (video != null && previewItem?.unitVision != null && previewMap[type]?.unitState != null) {
                info = UnitInfo(video, type!!, priority, previewItem.unitVision, previewMap[type]!!.unitState, -1)
            }
            if (info != null) videosKeys.add(info)
        }
        val result = ArrayList<UnitInfo>()
        for (unit in videosKeys) {
            if (unit.isResolved()) result.add(unit)
        }
        return result
    }

    /**
     * Returns a copy so callers can iterate while other threads add or remove listeners.
     */
    @JvmStatic
    fun getListeners(resource: ClothesKey): ArrayList<DownloadListener> {
        synchronized(LOCK) {
            val list = listenerMap[resource] ?: CopyOnWriteArrayList()
            return ArrayList(list)
        }
    }

    @JvmStatic
    fun finishResource(resource: ClothesKey, success: Boolean) {
        // All state is cleared under the lock first, then the removed listeners are told, so a
        // listener re-adding itself here starts a new registration.
        val listeners = synchronized(LOCK) {
            taskMap.remove(resource)
            progressMap.remove(resource)
            listenerMap.remove(resource) ?: CopyOnWriteArrayList()
        }
        for (listener in listeners) listener.onFinished(resource, success)
    }

    /**
     * For each uncached resource of the units, removes the progress and task records and takes the
     * task out of EventBus.tasks; listenerMap entries are left in place.
     */
    @JvmStatic
    fun cancelPending(units: List<UnitInfo>, artStyleInfo: ConfigHolder) {
        val resources = ArrayList<ClothesKey>()
        for (resource in toResources(units, artStyleInfo))
            if (!resource.isCached()) resources.add(resource)
        for (resource in resources) {
            progressMap.remove(resource)
            val task = taskMap.remove(resource)
            if (task != null) EventBus.tasks.remove(task)
        }
    }

    /**
     * A cached resource answers the listener at once with success and registers nothing; otherwise
     * the listener is registered and a download is started or joined.
     */
    @JvmStatic
    fun addListener(resource: ClothesKey, listener: DownloadListener) {
        if (resource.isCached()) {
            listener.onFinished(resource, true)
            return
        }
        synchronized(LOCK) {
            val list = listenerMap.getOrPut(resource) { CopyOnWriteArrayList() }
            // Adding the same listener twice for one resource leaves a single entry, so it hears
            // onFinished only once.
            if (!list.contains(listener)) list.add(listener)
        }
        startDownload(resource)
    }

    @JvmStatic
    fun downloadAll(units: ArrayList<UnitInfo>, artStyleInfo: ConfigHolder, batchCallback: CompletionForwarder?, globalListener: Callback2?) {
        // Empty input reports a count of 0 and never calls the batch callback.
        if (units.isEmpty()) {
            globalListener?.notifyResult(0)
            return
        }
        val uncached = ArrayList<ClothesKey>()
        for (resource in toResources(units, artStyleInfo))
            if (!resource.isCached()) uncached.add(resource)
        val resources = uncached.toSet()
        if (resources.isEmpty()) {
            globalListener?.notifyResult(0)
            return
        }
        // One counting listener is shared by every uncached resource, and it is given the
        // deduplicated set that it counts against.
        val batchListener = CountingDownloadListener(batchCallback, resources, globalListener)
        for (resource in resources) addListener(resource, batchListener)
    }

    /**
     * Starts at most one download per resource, and a resource that is already cached finishes at
     * once with success.
     */
    @JvmStatic
    fun startDownload(resource: ClothesKey) {
        if (resource.isCached()) {
            finishResource(resource, true)
            return
        }
        // Cheap early exit that avoids touching the temp file; the putIfAbsent below is the real
        // guard against two starts.
        if (taskMap.containsKey(resource)) return
        val tmpPath = resource.getTempPath()
        val tmpFile = File(tmpPath)
        // A failure to create the temp file is only printed, and the download is still submitted.
        if (!tmpFile.exists()) {
            try {
                val parent = tmpFile.parentFile
                parent?.mkdirs()
                tmpFile.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val callable = DispatchTask(resource)
        val listener = ChallengeSelectionListener(resource, 22)
        callable.target = ItemActionListener(resource, 23)
        callable.extra = listener
        // This is the Runnable constructor, so get() on the task returns the resource itself once
        // DispatchTask has run.
        val task = FutureTask<Any>(callable, resource)
        // Task and zero progress are recorded before listeners hear onAdded and before
        // submission, so a fast finish cannot be overwritten afterwards.
        if (taskMap.putIfAbsent(resource, task) != null) return
        progressMap[resource] = 0f
        for (l in getListeners(resource)) l.onAdded(resource)
        EventBus.submit(task)
    }

    /**
     * Starts the uncached resources, then blocks the calling thread on each task in turn;
     * failures, interrupts and cancellations are printed, not thrown.
     */
    @JvmStatic
    fun prefetchAndWait(units: ArrayList<UnitInfo>, artStyleInfo: ConfigHolder) {
        if (units.isEmpty()) return
        val resources = ArrayList<ClothesKey>()
        for (resource in toResources(units, artStyleInfo))
            if (!resource.isCached()) resources.add(resource)
        for (resource in resources) startDownload(resource)
        for (resource in resources) {
            // A task already finished and removed by finishResource has no entry, so it is skipped
            // rather than waited on.
            val task = taskMap[resource] ?: continue
            try {
                task.get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: CancellationException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: one cached, one at 50 and one with no entry gives (100 + 50 + 0) / 3 = 50; an empty
     * list divides 0 by 0, and the NaN result converts to 0.
     */
    @JvmStatic
    fun averageProgress(units: ArrayList<UnitInfo>, artStyleInfo: ConfigHolder): Int {
        val resources = toResources(units, artStyleInfo).toList()
        var sum = 0f
        for (resource in resources) {
            sum += if (resource.isCached()) 100f else progressMap[resource] ?: 0f
        }
        return (sum / resources.size).toInt()
    }

    /**
     * Returns true for an empty unit list.
     */
    @JvmStatic
    fun allLoaded(units: List<UnitInfo>, artStyleInfo: ConfigHolder): Boolean {
        for (resource in toResources(units, artStyleInfo))
            if (!resource.isCached()) return false
        return true
    }
}
