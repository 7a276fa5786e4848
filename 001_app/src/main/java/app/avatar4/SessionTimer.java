/*
 * Accumulates app usage time across sessions in preferences and schedules an event for the next
 * usage milestone. updateLiveTime adds the span since sessionStart to appLiveTime and saves it.
 * scheduleTimeDurationEvent posts a DelayedTask on the main thread for the first milestone above
 * both appLiveTime and lastEventTime.
 */
package app.avatar4;

import android.os.Handler;
import android.os.Looper;

import app.common.IntPair;
import app.prefs.PreferenceUtils;

// 时间追踪与定时事件管理的工具类，用于统计应用使用时长并触发相应的用户行为事件
public abstract class SessionTimer {

    // 当前会话开始时间戳，用于计算会话持续时间
    public static long sessionStart;
    
    // 应用总运行时间，从首次启动开始累积计算
    public static long appLiveTime = PreferenceUtils.getLong(0L, "app_time", "app_live_time");
    
    // 上次触发事件的时间点，用于防止重复触发
    public static long lastEventTime = PreferenceUtils.getLong(0L, "app_time", "last_event_time");
    
    // 主线程处理器，用于在主线程中执行定时任务
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 预定义的时间里程碑数组，定义关键的时间点和对应的事件名称
    // 包含从5分钟到20分钟的多个重要时间节点
    public static final IntPair[] milestones = {
        new IntPair(300000L, "app_timeduration_300s"),    // 5分钟
        new IntPair(600000L, "app_timeduration_600s"),    // 10分钟
        new IntPair(720000L, "app_timeduration_720s"),    // 12分钟
        new IntPair(900000L, "app_timeduration_900s"),    // 15分钟
        new IntPair(1200000L, "app_timeduration_1200s")   // 20分钟
    };

    /**
     * 调度时间里程碑事件
     * 检查当前应用运行时间是否达到预定义的时间里程碑，如果达到则安排相应的事件触发
     */
    public static void scheduleTimeDurationEvent() {
        // Nothing is scheduled once appLiveTime reaches the last milestone, 1200000 ms.
        if (appLiveTime >= ((Number) milestones[milestones.length - 1].first).longValue()) {
            return;
        }

        IntPair currentDuration = null;
        // Milestones ascend, so the first hit is the nearest. With appLiveTime 650000 and
        // lastEventTime 600000, 720000 is chosen and posted 70000 ms ahead.
        for (IntPair duration : milestones) {
            if (appLiveTime < ((Number) duration.first).longValue() && 
                ((Number) duration.first).longValue() > lastEventTime) {
                currentDuration = duration;
                break;
            }
        }

        if (currentDuration != null) {
            long targetTime = ((Number) currentDuration.first).longValue();
            String eventName = (String) currentDuration.second;
            
            if (targetTime > 0) {
                long delay = targetTime - appLiveTime;
                if (delay < 0) {
                    delay = 0;
                }
                
                // The wait counts from appLiveTime as last saved, so time since sessionStart that
                // updateLiveTime has not yet added makes the real wait longer.
                mainHandler.postDelayed(new DelayedTask(targetTime, eventName), delay);
            }
        }
    }

    /**
     * 更新应用运行时间
     * 记录当前时间并累积运行时间
     */
    public static void updateLiveTime() {
        long currentTime = System.currentTimeMillis();

        // The first call, with sessionStart still 0, only starts the session, and a clock that
        // moved backwards adds nothing.
        if (currentTime - sessionStart > 0 && sessionStart > 0) {
            long timeDifference = System.currentTimeMillis() - sessionStart;
            appLiveTime += timeDifference;
            PreferenceUtils.putLong(appLiveTime, "app_time", "app_live_time");
        }
        // Restarting the session here keeps the next call from counting the same span twice.
        sessionStart = System.currentTimeMillis();
    }
}
