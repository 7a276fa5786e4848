package app.subscription2

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import okhttp3.Call

/** Blocking helpers of the subscription report; call them off the main thread. */
object ReflectionHelper {

    /** The advertising id, or null when it can't be had. */
    @JvmStatic
    fun getGaid(context: Context): String? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
    }

    /** Runs the call; true when the server answered with a 2xx code. */
    @JvmStatic
    fun executeCall(call: Call): Boolean {
        return try {
            call.execute().use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
    }
}
