/*
 * Builds a Result from the publicSourceDir of the context's ApplicationInfo. When no
 * ApplicationInfo is available, it returns the UNAVAILABLE source result.
 */
package com.facebook.ads.redexgen.core;

/**
 * {@link ResultBuilder} that builds the {@link Result} from the application's public source directory.
 */
public final class PublicSourceResolver implements ResultBuilder {
    public final AppContext context;

    public PublicSourceResolver(AppContext context) {
        this.context = context;
    }

    @Override
    public final Result resolveResult() {
        Result result = null;
        if (AppContext.getApplicationInfo(this.context) != null) {
            // A null publicSourceDir is passed to resultFromValue unchanged, because only the
            // ApplicationInfo itself is checked.
            result = this.context.resultFromValue(AppContext.getApplicationInfo(this.context).publicSourceDir);
        } else {
            result = this.context.resultFromSource(ResultSource.UNAVAILABLE);
        }
        return (Result) result;
    }
}
