/*
 * Runnable whose type picks one of three jobs. INSTALLER_TASK hands a new INSTALL_TASK to a
 * one-thread pool, so the profile work runs off the caller's thread. INSTALL_TASK calls
 * ProfileInstaller.writeProfile on the current thread, with callbacks that drop every diagnostic
 * and result. Any other type fetches the advertising ID into DeviceUtils and then clears
 * DeviceUtils.advertisingIdFetching.
 */
package androidx.profileinstaller

import android.content.Context
import app.device.info.DeviceUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class ProfileInstallerTask(private val context: Context, private val type: Int) : Runnable {

    companion object {
        const val INSTALLER_TASK = 0
        const val INSTALL_TASK = 1
    }

    override fun run() {
        when(type) {
            INSTALLER_TASK -> {
                // With a core size of 0, the pool still starts one worker for the queued task. A
                // keep-alive of 0 lets that thread end once the queue is empty.
                val executor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

                val task = ProfileInstallerTask(context, INSTALL_TASK)
                executor.execute(task)
            }

            INSTALL_TASK -> {
                // Runs whatever writeProfile submits inline, on the calling thread.
                val executor = Executor { it.run() }
                // Both callbacks are empty, so neither the codes nor the outcome of writing the
                // profile reach any other code.
                val diagnostics = object : ProfileInstaller.DiagnosticsCallback { override fun onDiagnosticReceived(code: Int, data: Any?) {}; override fun onResultReceived(code: Int, data: Any?) {} }
                ProfileInstaller.writeProfile(context, executor, diagnostics, false)
            }

            else -> {
                // Any other type fetches the advertising ID. A null ID is stored as "". On an
                // Exception, the stored ID is left as it was.
                var id = ""
                try {
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    id = info.id ?: ""
                    DeviceUtils.advertisingId = id
                } catch (e: Exception) {
                    // ignore
                }
                // Reached on success and after a caught Exception alike.
                DeviceUtils.advertisingIdFetching = false
            }
        }
    }
}
