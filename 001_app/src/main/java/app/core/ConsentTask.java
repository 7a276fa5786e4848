/*
 * Runnable that passes a boolean flag to AnalyticsState.callProvider in a Bundle: mode 0 sets the
 * GDPR assent key and checks the reply for an error, any other mode sends an init call.
 */
package app.core;

import android.os.Bundle;

public final class ConsentTask implements Runnable {
    public final int mode;
    public final boolean enabled;

    public ConsentTask(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Bundle args = new Bundle();
                args.putBoolean("is_gdpr_assent_accepted", enabled);
                // errorFromBundle turns the provider reply into an ErrorInfo; a non-null one is
                // only converted to a string.
                ErrorInfo error = AnalyticsState.errorFromBundle(AnalyticsState.callProvider(args, "set_is_gdpr_assent_accepted"));
                if (error != null) {
                    error.toString();
                }
                break;
            }
            default: {
                Bundle args = new Bundle();
                args.putBoolean("is_upgrade_god", enabled);
                AnalyticsState.callProvider(args, "init");
                break;
            }
        }
    }
}
