/*
 * Schedules one-time background work that shows a push message. schedulePush packs a PushInfo's
 * fields into WorkManager input Data and builds a request tagged "AppContentPushTag". It then
 * cancels earlier work under that tag and enqueues the new request. A null context does nothing,
 * and a null PushInfo still enqueues the work with empty input.
 */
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
        if (context == null) {
            return;
        }
        Data inputData;
        if (pushInfo == null) {
            inputData = Data.EMPTY;
        } else {
            Data.Builder dataBuilder = new Data.Builder();
            // These key strings are what the worker class named below receives in its input Data.
            // Renaming one here changes which key it gets.
            dataBuilder.putString("pushType", pushInfo.pushType);
            dataBuilder.putString("pushId", pushInfo.pushId);
            dataBuilder.putString("title", pushInfo.title);
            dataBuilder.putString("message", pushInfo.message);
            dataBuilder.putString("buttonText", pushInfo.buttonText);
            dataBuilder.putString("iconBgUrl", pushInfo.iconBgUrl);
            dataBuilder.putString("buttonBgUrl", pushInfo.buttonBgUrl);
            dataBuilder.putString("pushBgUrl", pushInfo.pushBgUrl);
            dataBuilder.putString("jumpTo", pushInfo.jumpTo);
            // notificationId and remote go in as an int and a boolean, not as strings.
            dataBuilder.putInt("notificationId", pushInfo.notificationId);
            dataBuilder.putBoolean("remote", pushInfo.remote);
            inputData = dataBuilder.build();
        }
        OneTimeWorkRequest.Builder requestBuilder =
                new OneTimeWorkRequest.Builder(PushWorkerDisplay.class);
        requestBuilder.setInputData(inputData);
        OneTimeWorkRequest workRequest =
                requestBuilder
                        .addTag("AppContentPushTag")
                        .setConstraints(
                                new Constraints.Builder()
                                        .build()
                        )
                        .build();
        // Cancel any pending push work with the same tag before enqueuing the new one
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // The cancel-by-tag is posted to the task executor before enqueue is called, so earlier
        // pending push work under the tag is dropped in favour of this request.
        workManager.getWorkTaskExecutor().executeOnTaskThread(CancelWorkRunnable.forTag("AppContentPushTag", workManager));
        WorkManagerImpl.getInstance(context)
                .enqueue(workRequest);
    }
}
