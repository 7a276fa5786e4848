// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): load error codes. Only the no-fill answer
// of the stand-in is listed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL("No ads found.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    public int getIntCode() {
        return ordinal();
    }

    @Override
    public String toString() {
        return message;
    }
}
