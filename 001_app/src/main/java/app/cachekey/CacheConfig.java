/*
 * Holds a fixed cache key and three lazily made LiveData holders, typed for vote results, active
 * challenges and ended challenges. Each holder is built by ChallengeLiveDataFactory on first
 * access.
 */
package app.cachekey;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.data.DataWrapper;

import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo;
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo;
import mobi.elmerio.selvolix.pk.vote.VoteResultData;

public final class CacheConfig extends DataWrapper {
    public final String prefix = "pk_cache";
    /**
     * LazyKt.lazy runs the factory only once, on the first read of the value, and by default it
     * synchronizes that first initialization; until then the factory is not called.
     */
    public final Lazy<MutableLiveData<VoteResultData>> lazyFirst = (Lazy) LazyKt.lazy(new ChallengeLiveDataFactory(this, 2));
    public final Lazy<MutableLiveData<ActiveChallengeInfo>> lazySecond = (Lazy) LazyKt.lazy(new ChallengeLiveDataFactory(this, 0));
    public final Lazy<MutableLiveData<EndedChallengeInfo>> lazyThird = (Lazy) LazyKt.lazy(new ChallengeLiveDataFactory(this, 1));

    public CacheConfig() {
        super(3);
    }

    @Override
    public final String getCacheKey() {
        return prefix;
    }

    /** DataWrapper's list, typed as ModelRotation declares it (the Kotlin side returns List<*>). */
    @SuppressWarnings("unchecked")
    @Override
    public final java.util.List<Object> getItems() {
        return (java.util.List<Object>) super.getItems();
    }
}
