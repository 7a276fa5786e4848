package eventstore

import com.applovin.sdk.AppLovinUserService

/**
 * Callbacks told by index; index 13 is AppLovin's consent dialog closing after the SDK started
 * (MultiCallback.onSdkInitialized). Nothing waits on that dialog, so its close changes nothing.
 */
class IndexedCallback(private val index: Int) : AppLovinUserService.OnConsentDialogDismissListener {
    override fun onDismiss() {
    }
}
