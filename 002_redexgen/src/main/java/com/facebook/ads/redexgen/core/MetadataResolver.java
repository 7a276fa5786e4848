/*
 * Builds a Result from the string stored under value-store key 10010. When the settings report a
 * RESTRICTED platform, it returns the RESTRICTED source result without reading the store. When the
 * store has no value, it returns the UNAVAILABLE source result.
 */
package com.facebook.ads.redexgen.core;

/**
 * {@link ResultBuilder} that builds the {@link Result} from the value stored under key 10010.
 */
public final class MetadataResolver implements ResultBuilder {
    public final AppContext context;

    public MetadataResolver(AppContext context) {
        this.context = context;
    }

    @Override
    public final Result resolveResult() throws Throwable {
        Result result = null;
        // The platform check comes first, so on a RESTRICTED platform the value store is never
        // queried.
        if (AppContext.getSettings(this.context).getPlatformType() == PlatformType.RESTRICTED) {
            return (Result) this.context.resultFromSource(ResultSource.RESTRICTED);
        }
        String validSignature = AppContext.getValueStore(this.context).getString(10010);
        if (validSignature != null) {
            result = this.context.resultFromValue(validSignature);
        } else {
            result = this.context.resultFromSource(ResultSource.UNAVAILABLE);
        }
        return (Result) result;
    }
}
