package app.push;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import mobi.elmerio.selvolix.push.core.PushWorkerDisplay;

public abstract class PushScheduler {
    public static void schedulePush(Context context, PushInfo pushInfo) {
        // Without a context nothing is scheduled, and the call returns silently.
        if (context == null) {
            return;
        }
        Data inputData;
        // A null pushInfo still enqueues a worker, only without the push fields.
        if (pushInfo == null) {
            inputData = Data.c;
        } else {
            Data.Builder dataBuilder = new Data.Builder();
            dataBuilder.c("pushType", pushInfo.pushType);
            dataBuilder.c("pushId", pushInfo.pushId);
            dataBuilder.c("title", pushInfo.title);
            dataBuilder.c("message", pushInfo.message);
            dataBuilder.c("buttonText", pushInfo.buttonText);
            dataBuilder.c("iconBgUrl", pushInfo.iconBgUrl);
            dataBuilder.c("buttonBgUrl", pushInfo.buttonBgUrl);
            dataBuilder.c("pushBgUrl", pushInfo.pushBgUrl);
            dataBuilder.c("jumpTo", pushInfo.jumpTo);
            // notificationId and remote are put into the builder's map as they stand, not through
            // the call used for the string fields.
            dataBuilder.a.put("notificationId", pushInfo.notificationId);
            dataBuilder.a.put("remote", pushInfo.remote);
            inputData = dataBuilder.a();
        }
        OneTimeWorkRequest.Builder requestBuilder =
                new OneTimeWorkRequest.Builder(PushWorkerDisplay.class);
        requestBuilder.b.e = inputData;
        // This tag must match the one cancelled below, so each new call replaces any push still
        // pending.
        OneTimeWorkRequest workRequest =
                requestBuilder
                        .a("AppContentPushTag")
                        .e(
                                new Constraints.Builder()
                                        .a()
                        )
                        .b();
        // Cancel any pending push work with the same tag before enqueuing the new one
        WorkManagerImpl workManager = WorkManagerImpl.d(context);
        workManager.d.b(CancelWorkRunnable.c(workManager, "AppContentPushTag"));
        WorkManagerImpl.d(context)
                .b(workRequest);
    }
}
