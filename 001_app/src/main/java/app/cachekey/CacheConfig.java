package app.cachekey;

import J3.k_2;

import app.core.k1_2;

import app.data.DataWrapper;

public final class CacheConfig extends DataWrapper {
    public final String prefix = "pk_cache";
    public final k_2 lazyFirst = k1_2.z(new ChallengeLiveDataFactory(this, 2));
    public final k_2 lazySecond = k1_2.z(new ChallengeLiveDataFactory(this, 0));
    public final k_2 lazyThird = k1_2.z(new ChallengeLiveDataFactory(this, 1));

    public CacheConfig() {
        super(3);
    }

    /**
     * Every instance returns the same fixed prefix, so all CacheConfig objects share one cache
     * key.
     */
    @Override
    public final String getCacheKey() {
        return prefix;
    }

}
