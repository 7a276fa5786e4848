package com.microsoft.appcenter;

import com.microsoft.appcenter.channel.Channel;

/** Reads an App Center service's channel (protected in AbstractAppCenterService, so read from its package). */
public final class ServiceChannels {
    private ServiceChannels() {
    }

    public static Channel channel(AbstractAppCenterService service) {
        return service.mChannel;
    }
}
