/*
 * Refreshes a remote config file for push content in the background. scheduleUpdate reads an
 * interval in hours from the push config and saves a timestamp in preferences. Once that interval
 * has passed, it cancels earlier work tagged "PushWorkerUpdate" and enqueues a one-time request
 * that needs a network. doWork then downloads the file at "RemoteYamlConfigUrl" with Glide and
 * copies it over the path from DataUtils.getPushContentPath().
 */
package mobi.elmerio.selvolix.push.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.bumptech.glide.Glide;
import app.prefs.PreferenceUtils;

import app.avatar.render.AvatarUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

import app.util4.DataUtils;

import app.sticker2.JsonMap;

public class PushWorkerUpdate extends Worker {
    public static void scheduleUpdate(Context context) {
        JsonMap pushMap = DataUtils.findApkContentPush();
        // Without a push config there is nothing to schedule.
        if (pushMap == null) {
            return;
        }
        long lastUpdateTime = PreferenceUtils.getLong(0L, "Push", "KEY_LAST_UPDATE_TIME");
        long nowTimeMillis = System.currentTimeMillis();
        int updateInterval = pushMap.getInt("RemoteYamlConfigUpdateIntervalByHour", -1);
        // A configured 0 means the 24-hour default.
        if (updateInterval == 0) {
            updateInterval = 24;
        }
        // Multiplied as long. 24 hours gives 86,400,000 ms.
        long mIntervalUpdateTime = updateInterval * 3600000L;
        // Math.abs also treats a clock that moved backwards past the interval as due.
        if (Math.abs(nowTimeMillis - lastUpdateTime) > mIntervalUpdateTime) {
            // The time is saved before the work runs, so a failed download still waits a full
            // interval before the next scheduling.
            PreferenceUtils.putLong(System.currentTimeMillis(), "Push", "KEY_LAST_UPDATE_TIME");
            Constraints requiredConstraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest saveRequest =
                    new OneTimeWorkRequest.Builder(PushWorkerUpdate.class)
                            .setConstraints(requiredConstraints)
                            .addTag("PushWorkerUpdate")
                            .build();
            WorkManagerImpl impl = WorkManagerImpl.getInstance(context);
            // Earlier work with the same tag is cancelled on WorkManager's task thread before the
            // new request is enqueued.
            CancelWorkRunnable runnable = CancelWorkRunnable.forTag("PushWorkerUpdate", impl);
            impl.getWorkTaskExecutor().executeOnTaskThread(runnable);
            WorkManagerImpl.getInstance(context).enqueue(saveRequest);
        }
    }

    public PushWorkerUpdate(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull @Override public final Result doWork() {
        JsonMap pushMap = DataUtils.findApkContentPush();
        // A missing config or URL ends with success, so WorkManager does not retry.
        if (pushMap == null) {
            return Result.success();
        }
        final String yamlPath = pushMap.getString("RemoteYamlConfigUrl");
        if (TextUtils.isEmpty(yamlPath)) {
            return Result.success();
        }
        final String pushContentFile = DataUtils.getPushContentPath();
        try {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, and get() blocks this worker
            // thread until the download ends or fails.
            File file = Glide.with(getApplicationContext())
                    .downloadOnly()
                    .load(yamlPath)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            // Parent folders are created so that the copy has a place to write.
            File parent = new File(pushContentFile).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            final File destFile = new File(pushContentFile);
            // Any earlier copy is deleted first, so that the new download replaces it.
            if (destFile.exists()) {
                destFile.delete();
            }
            AvatarUtils.copyFile(file, destFile);
            // The downloaded file is deleted after the copy, leaving only the copy at the content
            // path.
            if (file != null) {
                file.delete();
            }
        } catch (ExecutionException | InterruptedException e) {
            // A failed or interrupted download asks WorkManager to run the work again later.
            return new Result.Retry();
        }
        return Result.success();
    }
}
