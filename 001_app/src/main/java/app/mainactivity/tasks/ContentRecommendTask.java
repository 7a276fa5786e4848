/*
 * Queued task that, when the shared RecommendManager allows it, refreshes stale avatar and photo
 * resources and then tries to show one recommendation. New content comes first: if every cached
 * listener is active, the next VersionUpdateItem that has a listener for its function is tracked
 * and logged, the manager is marked as showing, and a GameRunnable is posted after showDelay. In
 * every other case the next daily EntranceCandidate is shown instead.
 */
package app.mainactivity.tasks;

import app.dispatch3.AnalyticsLogger;
import app.avatar2.AvatarDefaults;
import app.gltexture.GameRunnable;
import app.home.nav.MainTabController;
import app.privario.EditorViewHolder;
import app.recommend.EntranceCandidate;
import app.recommend.PartSelectionListener;
import app.recommend.RecommendItemState;
import app.recommend.RecommendManager;
import app.recommend.AvatarStateHolder;
import app.recommend.VersionStore;
import app.recommend.VersionUpdateItem;
import app.utils.QueuedTask;
import download.DownloadTask;
import download.ResourceSource;
import photo.loader.ResourceLoader;

import java.util.HashMap;
import java.util.Iterator;

public final class ContentRecommendTask implements QueuedTask {
    @Override
    public final boolean canExecute() {
        HashMap hashMap = RecommendManager.providers;
        RecommendManager a = AvatarStateHolder.state;
        // execute repeats this check itself and does nothing when it fails.
        return a.canRecommend();
    }

    @Override
    public final boolean isEnabled() {
        return canExecute();
    }

    @Override
    public final void execute() {
        HashMap hashMap = RecommendManager.providers;
        RecommendManager a = AvatarStateHolder.state;
        if (a.canRecommend()) {
            update();
            HashMap cacheMap = RecommendManager.cacheMap;
            // An empty cache skips this loop, and any listener whose isActive is false ends it
            // early; both fall through to the daily queue.
            if (!cacheMap.values().isEmpty()) {
                Iterator it = cacheMap.values().iterator();
                // new content is only tried once every listener is ready
                do {
                    if (!it.hasNext()) {
                        VersionUpdateItem item = (VersionUpdateItem) a.newContentQueue.nextItem();
                        if (item != null) {
                            String key = item.function;
                            PartSelectionListener partSelectionListener = (PartSelectionListener) cacheMap.get(key);
                            // A null item, or an item whose function has no listener, breaks out,
                            // and the daily candidate is tried in the same run.
                            if (partSelectionListener != null) {
                                partSelectionListener.trackEvent(key, item.version);
                                AnalyticsLogger.INSTANCE.logEvent("App_NewContentRecommend_Show", "Origin", key);
                                // The showing flag, last show time and key are set before the
                                // delayed runnable fires; the return keeps the daily queue from
                                // also showing something in this run.
                                a.isShowing = true;
                                a.updateLastShowTime();
                                a.newContentKey = key;
                                a.handler.postDelayed(new GameRunnable(6, a, key), a.showDelay);
                                return;
                            }
                        }
                        break;
                    }
                } while (((PartSelectionListener) it.next()).isActive());
            }
            EntranceCandidate candidate = (EntranceCandidate) a.dailyQueue.nextItem();
            if (candidate != null) {
                a.showRecommend(candidate.function);
            }
        }
    }

    /**
     * Refreshes up to four resources, each only if it reports itself stale: the store of both
     * entries of getGenderImage, then the sources of the photo tab tip and the photo source tip.
     */
    private void update() {
        String str = VersionStore.featureVersion;
        DownloadTask downloadTask = ((AvatarDefaults) EditorViewHolder.getInstance().getGenderImage().second).store;
        if (downloadTask.isStale()) {
            downloadTask.refresh();
        }
        DownloadTask downloadTask2 = ((AvatarDefaults) EditorViewHolder.getInstance().getGenderImage().first).store;
        if (downloadTask2.isStale()) {
            downloadTask2.refresh();
        }
        // The editor root must be a UiDelegateHolder and each tip a ResourceLoader over a
        // ResourceSource, or these casts throw ClassCastException.
        ResourceSource resourceSource = (ResourceSource) ((ResourceLoader) ((app.avatar.assets.UiDelegateHolder) EditorViewHolder.getInstance().root).getPhotoTabTipText()).source;
        if (resourceSource.isStale()) {
            resourceSource.refresh();
        }
        ResourceSource resourceSource2 = (ResourceSource) ((ResourceLoader) ((app.avatar.assets.UiDelegateHolder) EditorViewHolder.getInstance().root).getPhotoSourceTip()).source;
        if (resourceSource2.isStale()) {
            resourceSource2.refresh();
        }
    }
}
