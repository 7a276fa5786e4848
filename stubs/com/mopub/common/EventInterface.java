// Stand-in for the event hooks of the app's MoPub build (com.mopub SDK, not served): a request's start,
// success and failure, which the MoPub loaders report to.
package com.mopub.common;

import com.mopub.mobileads.MoPubErrorCode;

public interface EventInterface {
    void trackEventStart();

    void trackEventSuccess(String eventName);

    void trackEventFail(String eventName, MoPubErrorCode errorCode);
}
