/*
 * Builds one merged clothes configuration from a list of items and caches it. Mode 0 uses config
 * maps, one YAML file per entry of ConfigCache.configPaths. Any other mode uses suit infos, one
 * entry per key of ConfigCache.suitInfos. Callers register a ResultListener through
 * addCallbackAndFetch or addCallbackAndFetchAsync, and each index still at status 0 is marked
 * loading and handed to a SuitInfoLoader or loaded inline. setResult folds each finished item into
 * partialResult; once the last index reaches status 2, the merged object is published in
 * cachedResult and the queued listeners receive it. loadAll instead loads the pending items
 * synchronously on the caller's thread.
 */
package app.suits;

import app.push.YamlLoader;

import app.avatar.render.AvatarUtils;
import app.avatar.render.ConfigCache;
import app.clothes.data.ClothesGroupMap;
import app.clothes.data.ClothesIndex;
import app.model2.ChannelBundle;
import app.model2.ConfigHolder;
import app.parse.MapParser;
import app.util4.DataUtils;
import app.utils.TextFilterUtils;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerArray;

import lazy.ResultForwarder;
import lazy.ResultListener;

/**
 * Loads the clothes configuration item by item, merges the parts and hands the
 * merged result to the waiting callbacks once every item is done.
 */
public final class ClothesCache {

    // 0: config maps, otherwise: suit infos
    public final int mode;

    /**
     * Guards the status changes made by the fetch methods, partialResult and pendingCallbacks.
     * Java monitors are reentrant, so a result delivered while addCallbackAndFetchAsync still
     * holds the lock can take it again in setResult.
     */
    public final Object lock;

    // per item: 0 = not started, 1 = loading, 2 = done
    public final AtomicIntegerArray statuses;
    /**
     * Running merge of the items given to setResult so far. It starts null, which merge treats as
     * empty, and becomes cachedResult once every item is done.
     */
    public Object partialResult;
    /**
     * Volatile so that loadAll can return it without taking the lock once it is set. It stays null
     * until every item is done, unless the constructor filled it because there are no items.
     */
    public volatile Object cachedResult;
    /**
     * Listeners added by the two addCallback methods. They wait here until the result is ready,
     * and the list is emptied each time they are notified.
     */
    public final ArrayList pendingCallbacks;

    /**
     * mode is assigned before itemCount and merge run, because both switch on it. The status array
     * is sized once here, so its length is fixed from then on.
     */
    public ClothesCache(int mode) {
        this.mode = mode;
        lock = new Object();
        statuses = new AtomicIntegerArray(itemCount());
        pendingCallbacks = new ArrayList();
        // With no files registered the merge of nothing is the empty holder, not null.
        if (statuses.length() == 0) cachedResult = merge(null, null);
    }

    // every callback that waited for the load receives the result (two faces of a photo wait together)
    public final void flushCallbacks(List callbacks) {
        // Both setResult and the addCallback methods call this with the lock held, so cachedResult
        // is already published when each listener runs.
        for (Object callback : callbacks) {
            ((ResultListener) callback).onSuccess(cachedResult);
        }
        // Clearing the list afterwards keeps a listener from being notified a second time by a
        // later flush.
        callbacks.clear();
    }

    /**
     * Mode 0 counts config paths and every other mode counts suit info entries, matching how
     * loadItem and fetchItem index them.
     */
    public final int itemCount() {
        int ret = 0;
        int mode = this.mode;
        switch (mode) {
            default:
                mode = ConfigCache.suitInfos.size();
                ret = mode;
                break;
            case 0:
                mode = ConfigCache.configPaths.size();
                ret = mode;
                break;
        }
        return ret;
    }

    /**
     * Combines an accumulated result (obj) with one newly loaded item (obj2). Either argument may
     * be null and is then treated as empty, so merge(null, null) yields an empty ClothesIndex or
     * ConfigHolder.
     */
    public final Object merge(Object obj, Object obj2) {
        int mode = this.mode;
        switch (mode) {
            // Any non-zero mode builds a new ClothesIndex and copies both sides into fresh
            // HashMaps, second side last, so obj2 wins on equal keys: itemsById {a:X} merged with
            // {a:Y} gives {a:Y}. Neither input is changed.
            default: {
                ClothesIndex index1 = (ClothesIndex) obj;
                ClothesIndex index2 = (ClothesIndex) obj2;
                ClothesIndex clothesIndex = new ClothesIndex();
                HashMap byId = new HashMap();
                if (index1 != null && (index1.itemsById != null)) {
                    byId.putAll(index1.itemsById);
                }
                if (index2 != null && (index2.itemsById != null)) {
                    byId.putAll(index2.itemsById);
                }
                clothesIndex.itemsById = byId;
                HashMap byType = new HashMap();
                if (index1 != null && (index1.itemsByType != null)) {
                    byType.putAll(index1.itemsByType);
                }
                if (index2 != null && (index2.itemsByType != null)) {
                    byType.putAll(index2.itemsByType);
                }
                clothesIndex.itemsByType = byType;
                return clothesIndex;
            }
            // Config mode changes obj in place and returns it, creating the holder and its entries
            // map when they are null. A key new to the target is simply added, and a present key
            // whose bundle is null is replaced by the incoming bundle.
            case 0: {
                ConfigHolder holder = (ConfigHolder) obj;
                ConfigHolder incoming = (ConfigHolder) obj2;
                if (holder == null) {
                    holder = new ConfigHolder();
                }
                Map target = holder.entries;
                if (target == null) {
                    target = new HashMap();
                    holder.entries = target;
                }
                if (incoming != null) {
                    Map source = incoming.entries;
                    if (source != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                            String key = (String) entry.getKey();
                            ChannelBundle bundle = (ChannelBundle) entry.getValue();
                            if (target.containsKey(key)) {
                                ChannelBundle existing = (ChannelBundle) target.get(key);
                                if (existing != null) {
                                    // articles: existing first, then incoming
                                    SparseArrayCompat oldArticles = existing.articles;
                                    SparseArrayCompat newArticles = bundle.articles;
                                    // Because putAll overwrites, the incoming article wins on a
                                    // shared id: existing {3:A} plus incoming {3:B} gives {3:B}.
                                    SparseArrayCompat mergedArticles = new SparseArrayCompat();
                                    if (oldArticles != null) {
                                        mergedArticles.putAll(oldArticles);
                                    }
                                    if (newArticles != null) {
                                        mergedArticles.putAll(newArticles);
                                    }
                                    existing.articles = mergedArticles;
                                    // videos: incoming first, then existing
                                    SparseArrayCompat oldVideos = existing.videos;
                                    SparseArrayCompat newVideos = bundle.videos;
                                    // The order is reversed here, so the existing video wins:
                                    // existing {3:V} plus incoming {3:W} keeps {3:V}. New ids from
                                    // either side are kept.
                                    SparseArrayCompat mergedVideos = new SparseArrayCompat();
                                    if (newVideos != null) {
                                        mergedVideos.putAll(newVideos);
                                    }
                                    if (oldVideos != null) {
                                        mergedVideos.putAll(oldVideos);
                                    }
                                    existing.videos = mergedVideos;
                                    // The existing bundle, which now holds both sides, stays in
                                    // the map in place of the incoming one.
                                    bundle = existing;
                                }
                                target.put(key, bundle);
                                continue;
                            }
                            target.put(key, bundle);
                        }
                    }
                }
                return holder;
            }
        }
    }

    /**
     * Returns true only when every status is 2. With zero items the loop never runs, so it returns
     * true.
     */
    public final boolean allDone() {
        int count = statuses.length();
        boolean allDone = true;
        for (int i = 0; i < count; i++) {
            if (statuses.get(i) != 2) {
                allDone = false;
                break;
            }
        }
        return allDone;
    }

    /**
     * Loads index i synchronously on the caller's thread. The suit mode takes the key at position
     * i of suitInfos and reads it through SuitInfoLoader; the config mode parses the YAML at
     * configPaths position i into a ConfigHolder.
     */
    public final Object loadItem(int i) {
        Object obj;
        if (mode != 0) {
            obj = new SuitInfoLoader(ConfigCache.suitInfos.keyAt(i), 1).loadSuitInfo();
        } else {
            Map loaded = YamlLoader.loadMap(TextFilterUtils.application, (String) ConfigCache.configPaths.get(i), true);
            ConfigHolder holder = new ConfigHolder();
            holder.entries = (Map) DataUtils.parseStringMap(loaded, MapParser.typeTwo);
            obj = holder;
        }
        return obj;
    }

    /**
     * Lists the indices still at status 0. Indices already loading (1) or done (2) are left out,
     * so repeated fetch calls do not start a second load of the same item.
     */
    public final ArrayList pendingIndices() {
        ArrayList arr = new ArrayList();
        int len;
        int i = 0;
        for (len = statuses.length(); i < len; ++i) {
            if (statuses.get(i) == 0) {
                Integer value = Integer.valueOf(i);
                arr.add(value);
            }
        }
        return arr;
    }

    /**
     * Uses double-checked locking. The volatile read serves later calls without the lock, and the
     * second check inside keeps two racing threads from both loading. Only status-0 indices are
     * loaded, merged starting from null, and the statuses are not changed. When every index is
     * already loading or done and nothing has been published, nothing is merged and null is stored
     * and returned.
     */
    public final Object loadAll() {
        Object obj = cachedResult;
        if (obj == null) {
            synchronized (lock) {
                if (cachedResult == null) {
                    obj = null;
                    ArrayList indices = pendingIndices();
                    for (Iterator it = indices.iterator(); it.hasNext();) {
                        Object obj1 = it.next();
                        int intValue = ((Integer) obj1).intValue();
                        obj = merge(obj, loadItem(intValue));
                    }
                    cachedResult = obj;
                }
            }
        }
        return cachedResult;
    }

    /**
     * Hands the forwarder to a SuitInfoLoader for item i. Config mode passes i itself as the
     * config path position (loader mode 0); other modes pass the suitInfos key at position i
     * (loader mode 1).
     */
    public final void fetchItem(ResultForwarder forwarder, int i) {
        switch (this.mode) {
            case 0:
                (new SuitInfoLoader(i, 0)).whenReady(forwarder);
                return;
            default:
                int id = ConfigCache.suitInfos.keyAt(i);
                SuitInfoLoader loader = new SuitInfoLoader(id, 1);
                loader.whenReady(forwarder);
        }
    }

    /**
     * resolveSuitLinks edits the result in place before it is published. The callback then runs
     * under the lock with the resolved object.
     */
    public final void setResult(int index, Object result) {
        // Marking the index done and merging happen in one locked step, so only the call that
        // completes the last outstanding index sees allDone as true.
        synchronized (lock) {
            statuses.set(index, 2);
            partialResult = merge(partialResult, result);
            if (allDone()) {
                // Links are resolved on partialResult before it is assigned to cachedResult, so
                // readers on loadAll's lock-free path never see the unresolved object.
                resolveSuitLinks(partialResult);
                cachedResult = partialResult;
                flushCallbacks(pendingCallbacks);
            }
        }
    }

    public final void noop(Object obj) {}

    // For every suit in itemsByType, collects the groups of the items it refers to and stores them in itemsById
    public void resolveSuitLinks(Object obj) {
        // Only mode 1 does anything; every other mode returns at once. The loop walks itemsByType
        // and writes into itemsById, so it never changes the map it iterates. For example, if type
        // t maps to {p1:id1, p2:id2}, the groups of id1 and id2 are combined, whichever the
        // HashMap visits later winning on a shared key, and stored as itemsById[t].
        if (this.mode == 1) {
            ClothesIndex index = (ClothesIndex) obj;
            Map groupsByType = index.itemsByType;
            Map groupsById = index.itemsById;
            if (groupsByType != null && groupsById != null) {
                for (Map.Entry typeEntry : (Set<Map.Entry>) groupsByType.entrySet()) {
                    String typeId = (String) typeEntry.getKey();

                    ClothesGroupMap mergedGroup = new ClothesGroupMap();
                    HashMap collectedGroups = new HashMap();
                    for (Map.Entry idEntry : (Set<Map.Entry>) ((Map) typeEntry.getValue()).entrySet()) {
                        // Ids missing from itemsById, and groups whose groups map is null, are
                        // skipped rather than failing.
                        ClothesGroupMap group = (ClothesGroupMap) groupsById.get(idEntry.getValue());
                        if (group == null) {
                            continue;
                        }
                        Map groups = group.groups;
                        if (groups == null) {
                            continue;
                        }
                        collectedGroups.putAll(groups);
                    }

                    mergedGroup.groups = collectedGroups;
                    groupsById.put(typeId, mergedGroup);
                }
            }
        }
    }

    /** fetch under the name the sticker tab tip's callers use. */
    public final void load(ResultListener listener) {
        fetch(listener);
    }

    /** addCallbackAndFetch under the name the config readers call. */
    public final void fetch(ResultListener listener) {
        addCallbackAndFetch(listener);
    }

    /**
     * The listener is queued first, so it is flushed either right here when all items are already
     * done, or later when the last result arrives. Each pending index is set to 1 before its fetch
     * starts, so a second caller finds nothing new to start and only waits.
     */
    public final void addCallbackAndFetch(ResultListener listener) {
        synchronized (lock) {
            pendingCallbacks.add(listener);
            if (!allDone()) {
                ArrayList indices = pendingIndices();
                Iterator iterator = indices.iterator();

                while (iterator.hasNext()) {
                    int i = ((Integer) iterator.next()).intValue();
                    statuses.set(i, 1);
                    ResultForwarder bridge = new ResultForwarder(this, i, 0);
                    fetchItem(bridge, i);
                }
                return;
            }
            // Everything is already complete, so every queued listener is flushed now with the
            // cached result, including any left from earlier calls.
            flushCallbacks(pendingCallbacks);
        }
    }

    /**
     * Follows the same protocol as addCallbackAndFetch, except that each item goes through
     * fetchItemAsync with a ResultForwarder built with 1 instead of 0.
     */
    public final void addCallbackAndFetchAsync(ResultListener listener) {
        synchronized (this.lock) {
            this.pendingCallbacks.add(listener);
            if (!this.allDone()) {
                ArrayList indices = this.pendingIndices();
                Iterator iterator = indices.iterator();

                while (iterator.hasNext()) {
                    int i = ((Integer) iterator.next()).intValue();
                    this.statuses.set(i, 1);
                    ResultForwarder bridge = new ResultForwarder(this, i, 1);
                    this.fetchItemAsync(bridge, i);
                }
                return;
            }
            this.flushCallbacks(this.pendingCallbacks);
        }
    }

    /**
     * Gets item i without waiting on a loader callback. The suit mode takes the loader's
     * getValue() and the config mode parses the YAML itself. The value then goes straight to
     * forwarder.onSuccess while addCallbackAndFetchAsync still holds the lock.
     */
    public final void fetchItemAsync(ResultForwarder forwarder, int i) {
        int mode = this.mode;
        if (mode != 0) {
            SuitInfoLoader loader = new SuitInfoLoader(ConfigCache.suitInfos.keyAt(i), 1);
            forwarder.onSuccess((ClothesIndex) loader.getValue());
        } else {
            ConfigHolder holder;
            synchronized (new Object()) {
                Map loaded = YamlLoader.loadMap(TextFilterUtils.application, (String) ConfigCache.configPaths.get(i), true);
                holder = new ConfigHolder();
                holder.entries = (Map) DataUtils.parseStringMap(loaded, MapParser.typeTwo);
            }
            forwarder.onSuccess(holder);
        }
    }

}
