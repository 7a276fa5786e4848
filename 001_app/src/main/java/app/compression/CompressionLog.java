package app.compression;

import android.util.Log;

/**
 * The export jobs' log: levels 0 verbose, 1 info, 2 warning, 3 error, written under one tag.
 */
public final class CompressionLog {
    public static final CompressionLog logger = new CompressionLog("Transcoder");

    public final String tag;

    public CompressionLog(String tag) {
        this.tag = tag;
    }

    public void log(int level, String message, Throwable error) {
        int priority = level <= 0 ? Log.VERBOSE : level == 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, tag, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
