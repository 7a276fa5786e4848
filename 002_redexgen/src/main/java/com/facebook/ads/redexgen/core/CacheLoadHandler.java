/*
 * Reacts to the result of caching a native ad for an AdPresenter2. onSuccess stores the data model
 * as the presenter's pendingData and informs the event listener and the ad listener in a set
 * order. onFailure clears any pendingData, logs a CACHE_FAILURE_ERROR and reports it to the ad
 * listener if one is set. Both methods read or write the presenter's shared pendingData field, so
 * a failure after an earlier success discards what that success stored.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class CacheLoadHandler implements LoadCallback {
    public static byte[] encodedStrings;
    public final AdPresenter2 adPresenter;
    public final NativeAdData dataModel;
    /**
     * When true, onSuccess also fires notifyReady on the event listener and onAdShown on the ad
     * listener.
     */
    public final boolean showOnLoad;

    static {
        initStrings();
    }

    public CacheLoadHandler(AdPresenter2 adPresenter, NativeAdData dataModel, boolean showOnLoad) {
        this.adPresenter = adPresenter;
        this.dataModel = dataModel;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onFailure() {
        State nextState = State.CHECK_PENDING;
        AdErrorType adErrorType = null;
        String errorMessage = null;
        while (true) {
            switch (nextState) {
                case CHECK_PENDING:
                    // Earlier pending data has its carousel views unregistered before the
                    // reference is dropped, so no views stay registered to discarded data.
                    if (this.adPresenter.pendingData != null) {
                        nextState = State.DETACH_PENDING;
                        break;
                    } else {
                        nextState = State.NOTIFY_FAILURE;
                        break;
                    }
                case DETACH_PENDING:
                    this.adPresenter.pendingData.unregisterCarouselViews();
                    this.adPresenter.pendingData = null;
                    nextState = State.NOTIFY_FAILURE;
                    break;
                case NOTIFY_FAILURE:
                    adErrorType = AdErrorType.CACHE_FAILURE_ERROR;
                    errorMessage = decode(0, 27, 95);
                    // The failure is logged through the renderer's events before the listener is
                    // told, so it is recorded even when no listener is set.
                    AdPresenter2.getRenderer(this.adPresenter).getEvents().logCacheFailure(IdGenerator.generate(AdPresenter2.getRequestId(this.adPresenter)), adErrorType.getErrorCode(), errorMessage);
                    nextState = AdPresenter2.getAdListener(this.adPresenter) != null ? State.NOTIFY_LISTENER : State.COMPLETE;
                    break;
                case NOTIFY_LISTENER:
                    AdPresenter2.getAdListener(this.adPresenter).onError(AdErrorInfo.getAdError(adErrorType, errorMessage));
                    nextState = State.COMPLETE;
                    break;
                case COMPLETE:
                    return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        State nextState = State.STORE_PENDING;
        while (true) {
            switch (nextState) {
                case STORE_PENDING:
                    // Stored first, so the listeners called below already see the new pendingData.
                    this.adPresenter.pendingData = this.dataModel;
                    nextState = this.showOnLoad ? State.CHECK_EVENT_LISTENER : State.CHECK_CONTENT_LISTENER;
                    break;
                case CHECK_EVENT_LISTENER:
                    // The event listener's notifyReady comes before any ad listener callback.
                    nextState = AdPresenter2.getAdEventListener(this.adPresenter) != null ? State.NOTIFY_EVENT : State.CHECK_CONTENT_LISTENER;
                    break;
                case NOTIFY_EVENT:
                    AdPresenter2.getAdEventListener(this.adPresenter).notifyReady();
                    nextState = State.CHECK_CONTENT_LISTENER;
                    break;
                case CHECK_CONTENT_LISTENER:
                    nextState = AdPresenter2.getAdListener(this.adPresenter) != null ? State.CHECK_LOADED : State.COMPLETE;
                    break;
                case CHECK_LOADED:
                    // onAdReady fires only when the load state equals LOADED and the ad has not
                    // been shown; otherwise the flow goes on to the show check.
                    nextState = AdPresenter2.getLoadState(this.adPresenter).equals(LoadState.LOADED) && !AdPresenter2.isShown(this.adPresenter) ? State.NOTIFY_READY : State.CHECK_SHOW;
                    break;
                case NOTIFY_READY:
                    AdPresenter2.getAdListener(this.adPresenter).onAdReady();
                    nextState = State.CHECK_SHOW;
                    break;
                case CHECK_SHOW:
                    // Reached only when an ad listener is present; without one, neither onAdReady
                    // nor onAdShown is called, even if showOnLoad is true.
                    nextState = this.showOnLoad ? State.NOTIFY_SHOW : State.COMPLETE;
                    break;
                case NOTIFY_SHOW:
                    AdPresenter2.getAdListener(this.adPresenter).onAdShown();
                    nextState = State.COMPLETE;
                    break;
                case COMPLETE:
                    return;
            }
        }
    }

    // Decodes a slice of the obfuscated string table
    public static String decode(int start, int length, int key) {
        // Works on a copy of indices start to start + length - 1, leaving the shared table intact.
        byte[] range = Arrays.copyOfRange(encodedStrings, start, start + length);
        int i = 0;
        int i2 = 2;
        while (true) {
            switch (i2) {
                case 2:
                    i2 = i < range.length ? 3 : 4;
                    break;
                case 3:
                    // Subtracts the key and then 60 from each byte. The byte cast wraps results
                    // modulo 256, so a value below -128 wraps around from 127.
                    range[i] = (byte) (range[i] - key);
                    range[i] = (byte) (range[i] - 60);
                    i++;
                    i2 = 2;
                    break;
                case 4:
                    return new String(range);
            }
        }
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-31, -4, 4, 7, 0, -1, -69, 15, 10, -69, -1, 10, 18, 9, 7, 10, -4, -1, -69, -4, -69, 8, 0, -1, 4, -4, -55};
    }

    private enum State {
        CHECK_PENDING,
        DETACH_PENDING,
        NOTIFY_FAILURE,
        NOTIFY_LISTENER,
        STORE_PENDING,
        CHECK_EVENT_LISTENER,
        NOTIFY_EVENT,
        CHECK_CONTENT_LISTENER,
        CHECK_LOADED,
        NOTIFY_READY,
        CHECK_SHOW,
        NOTIFY_SHOW,
        COMPLETE
    }
}
