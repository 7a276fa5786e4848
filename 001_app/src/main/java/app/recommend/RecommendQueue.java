/*
 * A round-robin queue of recommendation candidates with a per-day cap, persisted in preferences.
 * The constructor restores the cursor, today's count and its day from keys prefixed with the queue
 * name. nextItem advances the cursor, saving each step, and returns the first available candidate,
 * counting it against totalMax. markShown records the show date on a daily item, so that item's
 * isAvailable turns false for the rest of that day.
 */
package app.recommend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.prefs.PreferenceUtils;
import app.avatar.mapping.StringUtils;

public final class RecommendQueue {
    public final String name;
    public final ArrayList items = new ArrayList();
    /**
     * -1 means nothing has been handed out yet, so the first advance lands on index 0.
     */
    public int currentIndex = -1;
    public int dailyCount;
    public int totalMax = 0;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    public HashMap itemsByFunction;
    public String lastDate = "";

    public RecommendQueue(String str) {
        this.name = str;
        this.currentIndex = PreferenceUtils.getInt(-1, this.name + "_queue_config", this.name + "_current_index");
        this.dailyCount = PreferenceUtils.getInt(0, this.name + "_queue_config", this.name + "_daily_count");
        // lastDate is the stored day of dailyCount, or today if none; nextItem resets dailyCount when today differs from it.
        String today = this.dateFormat.format(new Date(System.currentTimeMillis()));
        // Stored as an int, so the day string must parse as one; yyyyMMdd fits that range.
        this.lastDate = String.valueOf(PreferenceUtils.getInt(Integer.parseInt(today), this.name + "_queue_config",
                this.name + "_last_date"));
    }

    public final EntranceCandidate nextItem() {
        EntranceCandidate candidate = null;
        String today = this.dateFormat.format(new Date(System.currentTimeMillis()));
        if (!(this.lastDate == null || this.lastDate.equals(today))) {
            this.dailyCount = 0;
            this.lastDate = today;
        }
        // Starting at dailyCount limits the tries to totalMax - dailyCount: with totalMax 3 and
        // dailyCount 2, one slot is examined, and none once the count reaches 3.
        for (int i = this.dailyCount; i < this.totalMax; i++) {
            if (this.items != null && this.items.size() > 0) {
                this.currentIndex++;
                // Wraps past the end or after a negative restored index: in a 3-item list, index 2
                // advances to 3 and wraps to 0.
                if (this.currentIndex > this.items.size() - 1 || this.currentIndex < 0) {
                    this.currentIndex = 0;
                }
                // The cursor is saved even when the candidate turns out unavailable, so a skipped
                // item is not retried first on the next call.
                PreferenceUtils.putInt(this.currentIndex, StringUtils.concat(this.name, "_queue_config"),
                        StringUtils.concat(this.name, "_current_index"));
                candidate = (EntranceCandidate) this.items.get(this.currentIndex);
            }
            if (candidate != null && candidate.isAvailable()) {
                // The count and day are saved only when a candidate is returned.
                this.dailyCount++;
                PreferenceUtils.putInt(this.dailyCount, StringUtils.concat(this.name, "_queue_config"),
                        StringUtils.concat(this.name, "_daily_count"));
                PreferenceUtils.putInt(Integer.parseInt(today), StringUtils.concat(this.name, "_queue_config"),
                        StringUtils.concat(this.name, "_last_date"));
                return candidate;
            }
        }
        return null;
    }

    public void markShown(String function) {
        // Call this only on the daily queue. Its map holds RecommendItemState values; the
        // new-content queue holds VersionUpdateItem, and because RecommendItemState is final, the
        // cast rejects those. Unknown functions are ignored.
        RecommendItemState item = (RecommendItemState) this.itemsByFunction.get(function);
        if (item != null) {
            Date today = new Date(System.currentTimeMillis());
            item.lastShowDate = item.dateFormat.format(today);
            // Same key AvatarStateHolder reads at startup, so the date survives a restart.
            PreferenceUtils.putString("normal_recommend_item_config",
                    StringUtils.appendKey(new StringBuilder(), item.function, "_show_date"),
                    item.lastShowDate);
        }
    }
}
