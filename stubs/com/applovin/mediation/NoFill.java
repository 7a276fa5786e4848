// Stand-in helper for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): not an SDK class.
// Every load in the stand-ins ends here: no network answers, so the load fails with "No Fill" (code 204),
// delivered on the main thread as the SDK does.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class NoFill implements MaxError {
    public static final NoFill INSTANCE = new NoFill();

    private NoFill() {
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    @Override
    public String toString() {
        return "MaxError{code=204, message=No Fill}";
    }
}
