package com.microsoft.appcenter;

import com.microsoft.appcenter.channel.Channel;

/**
 * Not a library class: reaches the protected channel of an App Center service (package access)
 * for the app's merged runnable app.task.AnalyticsEvent (kinds 2 and 4).
 */
public final class AppCenterAccess {
    private AppCenterAccess() {
    }

    /** The channel the service sends its logs through (the one AppCenter shares with all services). */
    public static Channel channel(AbstractAppCenterService service) {
        return service.mChannel;
    }
}
