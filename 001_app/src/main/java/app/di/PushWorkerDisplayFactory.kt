package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import mobi.elmerio.selvolix.push.core.PushWorkerDisplay
import network.pk.PkVoteRepository

/**
 * Builds PushWorkerDisplay, whose constructor also takes the vote repository. Any other worker
 * gets null, so WorkManager falls back to its default factory.
 */
class PushWorkerDisplayFactory(val provider: ServiceProviderFactory) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        if (workerClassName != PushWorkerDisplay::class.java.name) {
            return null
        }
        return PushWorkerDisplay(appContext, workerParameters, provider.module.pkVoteRepositoryProvider.get() as PkVoteRepository)
    }
}
