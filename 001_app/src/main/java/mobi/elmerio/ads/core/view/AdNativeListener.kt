package mobi.elmerio.ads.core.view

import ads.model.AdError as AdErrorCode
import app.ads2.NativeAdHolder as AdNative

/**
 * Callbacks for a native ad's lifecycle, from load to destroy.
 */
interface AdNativeListener {

    /**
     * Called when the native ad loading fails.
     * @param native the native ad that fails.
     * @param errorCode the load error code corresponding to the loading fail.
     */
    fun onNativeFailed(native: AdNative, errorCode: AdErrorCode)

    /**
     * Called when the native ad loading success.
     * @param native the native ad that is loaded.
     */
    fun onNativeLoaded(native: AdNative)

    /**
     * Called when the native ad shows.
     * @param native the native ad that is shown.
     */
    fun onNativeShown(native: AdNative)

    /**
     * Called when the native ad clicks.
     * @param native the native ad that is clicked.
     */
    fun onNativeClicked(native: AdNative)

    /**
     * Called when the native ad destroys.
     * @param native the native ad that is destroyed.
     */
    fun onNativeDestroy(native: AdNative)
}
