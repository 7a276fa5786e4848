/*
 * A daily recommendation entry whose availability depends on flags persisted in preferences and on
 * the day it was last shown.
 */
package app.recommend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.avatar4.PortraitLoader;

public final class RecommendItemState extends EntranceCandidate {
    public String lastShowDate;
    public int noClickShowCount;
    public boolean cancelled;
    public boolean enabled;
    public int maxPerDay;
    public ArrayList messages;
    public ArrayList titles;
    public SimpleDateFormat dateFormat;

    public RecommendItemState() {
    }

    @Override
    public final boolean isAvailable() {
        Date today = new Date(System.currentTimeMillis());
        // A cancelled or config-disabled item is never offered, whatever the date.
        if (this.cancelled || !this.enabled) {
            return false;
        }
        // An avatar entry also requires PortraitLoader.hasAvatarSlot() to be false.
        if ("avatar".equals(this.function)) {
            return !this.lastShowDate.equals(this.dateFormat.format(today)) && !PortraitLoader.hasAvatarSlot();
        }
        // Once markShown stores today's string in lastShowDate, the item is skipped until the
        // formatted date changes.
        return !this.lastShowDate.equals(this.dateFormat.format(today));
    }
}
