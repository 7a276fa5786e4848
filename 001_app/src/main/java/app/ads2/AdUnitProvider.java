/*
 * Abstract source of ad metadata: subclasses map a chance name, or a fallback placement, to an
 * AdMeta, and the constructor fixes whether the provider is active.
 */
package app.ads2;

import ads.model.AdMeta;

public abstract class AdUnitProvider {

    public final boolean active;

    public abstract AdMeta resolveAdUnit(String chanceName);

    public abstract AdMeta resolveFallbackAdUnit(String placement);

    public AdUnitProvider(boolean z) {
        this.active = z;
    }

}
