/*
 * Builds the single RecommendManager shared through state and instance, once when the class loads.
 * It reads the DailyRecommend config map. When TotalEnabled is false, the manager keeps its empty
 * queues, zero timings and disabled flag. Otherwise it sets the timings and fills the daily queue
 * with one RecommendItemState per NormalRecommend entry, restoring each item's show date, no-click
 * count and cancel flag from preferences and loading string resources for four known functions. It
 * then fills the new-content queue with VersionUpdateItem entries that carry a version string.
 * String resources load only if BaseApplication.instance is already set when the class loads.
 */
package app.recommend;

import mobi.elmerio.selvolix.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.di.BaseApplication;
import app.config.ConfigLoader;
import app.core.ConfigArray;
import app.sticker2.JsonMap;
import app.prefs.PreferenceUtils;

public abstract class AvatarStateHolder {

    /**
     * Assigned on both branches of the static block, since a static final field must be set
     * exactly once there.
     */
    public static final RecommendManager state;

    static {
        RecommendManager mgr = new RecommendManager();
        mgr.handler = new Handler(Looper.getMainLooper());
        mgr.clickedItems = new HashMap();

        // The name prefixes the preference keys that RecommendQueue's constructor reads, so the
        // stored cursor, daily count and day belong to this name.
        RecommendQueue newContent = new RecommendQueue("NewRecommend");
        newContent.itemsByFunction = new HashMap();
        mgr.newContentQueue = newContent;

        // Same rule as above: renaming this queue detaches it from the progress stored under the
        // old name.
        RecommendQueue daily = new RecommendQueue("NormalRecommend");
        daily.itemsByFunction = new HashMap();
        mgr.dailyQueue = daily;

        // These defaults are all a disabled manager ever has.
        mgr.enabled = false;
        mgr.isShowing = false;
        mgr.showInterval = 0;
        mgr.showDelay = 0;
        mgr.currentKey = "";
        mgr.newContentKey = "";

        JsonMap config = new JsonMap(
                ConfigLoader.getConfig().getMap("DailyRecommend"));

        mgr.enabled = config.getBoolean("TotalEnabled");
        if (!mgr.enabled) {
            state = mgr;
        } else {
            // Seconds are converted to milliseconds: 30 becomes 30000, and the -1 default becomes
            // -1000.
            mgr.showInterval = config.getInt("ShowIntervalSecond", -1) * 1000;
            // Already in milliseconds, so it is not scaled.
            mgr.showDelay = config.getInt("DisappearDelayMilliSecond", -1);
            // 0 when no show time was stored.
            mgr.lastShowTime = PreferenceUtils.getLong(0L, "common_recommend", "common_recommend_last_show_time");

            JsonMap normalCfg = config.getObject("NormalRecommend");
            // One per-day cap from config, copied to every daily item as maxPerDay.
            int singleMax = normalCfg.getInt("SingleMax", -1);
            ConfigArray normalList = normalCfg.getArray("List");

            // Works on the queue's own list; clearing it first makes add(i, ...) below append in
            // config order.
            ArrayList dailyItems = daily.items;
            dailyItems.clear();

            for (int i = 0; i < normalList.size(); i++) {
                JsonMap item = normalList.getMapAt(i);
                String function = item.getString("Function");

                RecommendItemState state2 = new RecommendItemState();
                ArrayList messages = new ArrayList();
                state2.messages = messages;
                ArrayList titles = new ArrayList();
                state2.titles = titles;
                // Each item gets its own formatter; isAvailable and markShown compare and store
                // days in this yyyyMMdd text form.
                state2.dateFormat = new SimpleDateFormat("yyyyMMdd");
                state2.function = function;
                // Same file and key that RecommendQueue.markShown writes, so a show recorded there
                // is seen here on the next start; empty when never shown.
                state2.lastShowDate = PreferenceUtils.getString("normal_recommend_item_config",
                        function + "_show_date", "");
                // Stored under the function plus _no_click_show, 0 when absent.
                state2.noClickShowCount = PreferenceUtils.getInt(0, "normal_recommend_item_config",
                        function + "_no_click_show");
                // A stored true makes isAvailable return false on every later call.
                state2.cancelled = PreferenceUtils.getBoolean("normal_recommend_item_config",
                        function + "_cancel", false);
                state2.enabled = item.getBoolean("Enabled");
                state2.maxPerDay = singleMax;

                // Without the application context, messages and titles stay empty, but the item is
                // still queued.
                Context ctx = BaseApplication.instance;
                if (ctx != null) {
                    // Functions other than these four keep empty lists; each known one gets six
                    // messages and one title.
                    switch (function) {
                        case "avatar":
                            messages.add(ctx.getString(R.string.avatar_recommend_item_msg1));
                            messages.add(ctx.getString(R.string.avatar_recommend_item_msg2));
                            messages.add(ctx.getString(R.string.avatar_recommend_item_msg3));
                            messages.add(ctx.getString(R.string.avatar_recommend_item_msg4));
                            messages.add(ctx.getString(R.string.avatar_recommend_item_msg5));
                            messages.add(ctx.getString(R.string.avatar_recommend_item_msg6));
                            titles.add(ctx.getString(R.string.avatar_recommend_item_title));
                            break;
                        case "clothes":
                            messages.add(ctx.getString(R.string.clothes_recommend_item_msg1));
                            messages.add(ctx.getString(R.string.clothes_recommend_item_msg2));
                            messages.add(ctx.getString(R.string.clothes_recommend_item_msg3));
                            messages.add(ctx.getString(R.string.clothes_recommend_item_msg4));
                            messages.add(ctx.getString(R.string.clothes_recommend_item_msg5));
                            messages.add(ctx.getString(R.string.clothes_recommend_item_msg6));
                            titles.add(ctx.getString(R.string.clothes_recommend_item_title));
                            break;
                        case "photo":
                            messages.add(ctx.getString(R.string.photo_recommend_item_msg1));
                            messages.add(ctx.getString(R.string.photo_recommend_item_msg2));
                            messages.add(ctx.getString(R.string.photo_recommend_item_msg3));
                            messages.add(ctx.getString(R.string.photo_recommend_item_msg4));
                            messages.add(ctx.getString(R.string.photo_recommend_item_msg5));
                            messages.add(ctx.getString(R.string.photo_recommend_item_msg6));
                            titles.add(ctx.getString(R.string.photo_recommend_item_title));
                            break;
                        case "sticker":
                            messages.add(ctx.getString(R.string.sticker_recommend_item_msg1));
                            messages.add(ctx.getString(R.string.sticker_recommend_item_msg2));
                            messages.add(ctx.getString(R.string.sticker_recommend_item_msg3));
                            messages.add(ctx.getString(R.string.sticker_recommend_item_msg4));
                            messages.add(ctx.getString(R.string.sticker_recommend_item_msg5));
                            messages.add(ctx.getString(R.string.sticker_recommend_item_msg6));
                            titles.add(ctx.getString(R.string.sticker_recommend_item_title));
                            break;
                    }
                }

                // The indexed list drives nextItem's round robin, and the map lets markShown find
                // an item by function. A repeated function leaves both entries in the list but
                // only the later one in the map.
                dailyItems.add(i, state2);
                daily.itemsByFunction.put(state2.function, state2);
            }

            // The cap is the smaller of TotalMax and the item count: TotalMax 5 with 3 items gives
            // 3. A missing TotalMax gives -1, and nextItem's loop then never runs.
            daily.totalMax = Math.min(normalCfg.getInt("TotalMax", -1), dailyItems.size());

            // NewRecommend queue setup
            RecommendQueue versionQueue = mgr.newContentQueue;
            versionQueue.getClass();

            // Unlike NormalRecommend, this array sits directly under DailyRecommend.
            ConfigArray versionList = config.getArray("NewRecommend");

            ArrayList versionItems = versionQueue.items;
            versionItems.clear();

            for (int i = 0; i < versionList.size(); i++) {
                JsonMap item = versionList.getMapAt(i);
                String function = item.getString("Function");

                // New-content items restore nothing from preferences; only function, enabled flag
                // and version are set.
                VersionUpdateItem uItem = new VersionUpdateItem();
                uItem.function = function;
                uItem.enabled = item.getBoolean("Enabled");

                Context ctx = BaseApplication.instance;
                if (ctx != null) {
                    // This list knows face where the daily one knows avatar; any other function
                    // gets no version.
                    switch (function) {
                        case "clothes":
                            uItem.version = ctx.getString(R.string.recommend_version_clothes);
                            break;
                        case "face":
                            uItem.version = ctx.getString(R.string.recommend_version_face);
                            break;
                        case "photo":
                            uItem.version = ctx.getString(R.string.recommend_version_photo);
                            break;
                        case "sticker":
                            uItem.version = ctx.getString(R.string.recommend_version_sticker);
                            break;
                    }
                }

                versionItems.add(i, uItem);
                versionQueue.itemsByFunction.put(uItem.function, uItem);
                // Rewritten on each pass, so it ends equal to the entry count; an empty array
                // leaves the queue's initial 0, and nextItem then returns null.
                versionQueue.totalMax = versionItems.size();
            }

            state = mgr;
        }
    }

    /** The manager under the name the sticker list reads (set after state, below its block). */
    public static final RecommendManager instance = state;
}
